/*
 * Binds Java calls through JNA to diagnostic functions of the native Engine library: GPS position,
 * time and status, map-matching logs, saved state, and gyro sensor readings and correction. Most
 * methods return an int and write their data into a caller-supplied JNA reference, structure or
 * byte array. The caller therefore allocates the output before the call and reads it afterwards.
 * The two readiness queries return a raw byte rather than a Java boolean, so callers compare it
 * against zero.
 */
package com.priratia.travel.Engine.Interface;

import com.priratia.travel.Engine.Interface.Type.PIF_GPSAzimuth_t;
import com.priratia.travel.Engine.Interface.Type.PIF_GPSDOP_t;
import com.priratia.travel.Engine.Interface.Type.PIF_GPS_Time_t;
import com.priratia.travel.Engine.Interface.Type.PIF_MMGPSInfoStatus_t;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.ShortByReference;

public interface IF_Diag extends Library
{
	/**
	 * JNA maps this base name to the platform's library file, libEngine.so on Android; IF_Download
	 * and IF_EDB load the same name.
	 */
	public static final String ENGINE_LIBRARY_NAME = "Engine";
	/**
	 * Created when the interface is first initialized; if the library cannot be found,
	 * Native.loadLibrary throws UnsatisfiedLinkError then, before any method can be called.
	 */
	IF_Diag INSTANCE = (IF_Diag) Native.loadLibrary(ENGINE_LIBRARY_NAME,IF_Diag.class);
	/**
	* 获取GPS位置信息。
	 PIF_GPSAzimuth_t:航向参数信息。
	 PIF_GPSDOP_t：GPS 精度值
	 iSateCount返回卫星个数
	*/
	public int PIF_GetGPSPositionInfo(IntByReference iSateCount, PIF_GPSAzimuth_t ptGPSAzimuth, PIF_GPSDOP_t ptGPSDOP);
	/**
	* 获取GPS时间
	*/
	public int PIF_GetGPSTime(PIF_GPS_Time_t time);
	/**
	* GPS初始化是否结束
	*/
	public byte PIF_bIsGPSInitializeFinished();
	/**
	* 定位是否结束
	*/
	public byte PIF_bIsLocateFinished();
	/**
	* 获取MM信息，写入pcBuffer
	*/
	public int PIF_GetMMInfo(byte[] pcBuffer);
	/**
	 * No length travels with pcBuffer, so the native side cannot know its size; the array must
	 * already be large enough for everything the engine writes.
	 */
	public int PIF_GetDebugString (byte[] pcBuffer);
	/**
	* 获取GPS信息状态
	*/
	public int PIF_GetGPSInfoStatus(PIF_MMGPSInfoStatus_t ptGPSInfoStatus);
	/**
	* 启动日志
	*/
	public int PIF_StartSaveMMLog ();
	/**
	* 停止日志记录
	*/
	public int PIF_StopSaveMMLog ();
	/**
	* 压缩出文件到指定目录
	*/
	public int PIF_ArchiveMMLog (String archive_name);
	/**
	* 归档后是否删除原mmlog.txt
	*/
	public int PIF_SetArchiveMMLogOff ();
	/**
	* 归档后是否删除原mmlog.txt
	*/
	public int PIF_SetArchiveMMLogOn ();
	/**
	* 返回陀螺仪的零点偏移
	*/
	public int PIF_GetGyroZeroOffsetVoltage (IntByReference sGyroZeroOffsetVoltage);
	/**
	* 返回模型类型
	*/
	public int PIF_GetModelType (IntByReference psModelType);
	/**
	* 在 gps 初始化完成需要角度的时候调用这个函数.
	 本函数将直接从陀螺得到角速度来计算航向.
	*/
	public int PIF_GetInertiaDeduceDriveStatus(IntByReference psAvailableStatus);
	/**
	* 保存所有重要信息。掉电保存
	*/
	public int PIF_SaveAllImportantInfos ();
	/**
	* 返回左陀螺仪传感器电压.
	*/
	public int PIF_GetLeftGyroSensor(ShortByReference psLeftGyroSensor);
	/**
	* 返回右陀螺仪传感器电压.
	*/
	public int PIF_GetRightGyroSensor(ShortByReference psRightGyroSensor);
	/**
	* 纠正后的右陀螺仪值
	*/
	public int PIF_GetRightGyroSensorCorrect (ShortByReference psRightGyroSensor);
	/**
	* 纠正后的左陀螺仪值
	*/
	public int PIF_GetLeftGyroSensorCorrect (ShortByReference psLeftGyroSensor);
	/**
	* 右陀螺纠正开始标志位
	*/
	public int PIF_StartRightGyroSensorCorrect ();
	/**
	* 左陀螺纠正开始标志位
	*/
	public int PIF_StartLeftGyroSensorCorrect ();
	/**
	* 右陀螺纠正结束标志位
	*/
	public int PIF_EndRightGyroSensorCorrect();
	/**
	* 左陀螺纠正结束标志位
	*/
	public int PIF_EndLeftGyroSensorCorrect();
	/**
	* 取得某个陀螺仪的状态
	*/
	public int PIF_IsGyroSensorAvailable(short iGyroSensorNo, ByteByReference pcAvailable);
	/**
	* 设置陀螺仪矫正后的值
	*/
	public int  PIF_SetGyroSensorCorrect();
}
