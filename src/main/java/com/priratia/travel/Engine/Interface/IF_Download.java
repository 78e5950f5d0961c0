/*
 * Binds the native Engine library's database download manager through JNA. GetDBInfoList hands
 * back an engine-allocated array of DBInfo records through a PointerByReference plus a count, and
 * DestoryDBInfoList releases it afterwards. GetDBInfo instead fills one Java-allocated record by
 * key. ActionTo applies a DBAction code to one database. Progress reaches Java asynchronously
 * through a DBListener of callbacks given to AddListener and RemoveListener, and the nested
 * constant classes mirror the engine's status, action, order, group and return codes.
 */
package com.priratia.travel.Engine.Interface;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.Arrays;
import java.util.List;

public interface IF_Download extends Library
{
	public static final String ENGINE_LIBRARY_NAME = "Engine";
	IF_Download INSTANCE = (IF_Download) Native.loadLibrary(ENGINE_LIBRARY_NAME,IF_Download.class);
	/**
	 * Length of every fixed text field in DBInfo; changing it changes the struct size, which must
	 * stay equal to the native record.
	 */
	public final static int  CHARACTER_MAX_LENGTH = 128;
	//下载
	public final static int  KEY_MAX_LEN = 64;  		// key最长参数
	public final static int KEY_ARRAY_CNT = 1024; 		// 数组长度,保证能容纳全部key

	/**
	 * Each callback is invoked from native code, and JNA keeps it callable only while the Java
	 * object stays strongly referenced, so a listener must be held for as long as it is
	 * registered.
	 */
	interface OnUpdate extends Callback {
		public void Callback();
	}

	interface OnError extends Callback {
		public void Callback(String msg);
	}

	interface OnDownloadDone extends Callback {
		public void Callback(DBInfo db_info);
	}

	interface OnConfigUpdateErrorr extends Callback {
		void Callback(String message);
	}


	/**
	 * Native struct of four function pointers in getFieldOrder order; a field left null reaches
	 * the engine as a null function pointer.
	 */
	public static class DBListener extends Structure {

		public OnUpdate onUpdate;
		public OnDownloadDone onDownloadDone;
		public OnError onError;
		public OnConfigUpdateErrorr onConfigUpdateErrorr;

		public void setOnConfigUpdateErrorr(OnConfigUpdateErrorr onConfigUpdateErrorr) {
			this.onConfigUpdateErrorr = onConfigUpdateErrorr;
		}

		@Override
		protected List<String> getFieldOrder() {
			// This list, not declaration order, fixes each field's offset; it must name every
			// public field exactly as declared and follow the native struct's order.
			return Arrays.asList(new String[]{"onUpdate", "onDownloadDone", "onError", "onConfigUpdateErrorr"});
		}

		public OnUpdate getOnUpdate() {
			return onUpdate;
		}

		public void setOnUpdate(OnUpdate onUpdate) {
			this.onUpdate = onUpdate;
		}

		public OnDownloadDone getOnDownloadDone() {
			return onDownloadDone;
		}

		public void setOnDownloadDone(OnDownloadDone onDownloadDone) {
			this.onDownloadDone = onDownloadDone;
		}

		public OnError getOnError() {
			return onError;
		}

		public void setOnError(OnError onError) {
			this.onError = onError;
		}
	}

	/**
	 * Mirrors one native database record. NativeLong follows the platform's C long, 4 bytes on
	 * 32-bit and 8 on 64-bit builds, so the record size depends on the ABI; each 128-byte array is
	 * stored inline.
	 */
	public static class DBInfo extends Structure
	{
		public int status;									///< 状态
		public NativeLong download_speed;									///< 更新：更新速度，下载：下载速度
		public NativeLong downloading_size;				///< 更新：已更新大小，下载：已下载大小
		public byte download_process_percent;				///< 已更新下载进度百分比
		public byte in_used;						///< 是否使用中
		public byte is_local_downloaded;			///< 本地相同DB是否已下载。0-没下载，1-已下载
		public byte key[] = new byte[CHARACTER_MAX_LENGTH];									///< 唯一识别码
		public byte name[] = new byte [CHARACTER_MAX_LENGTH];									///< 名称 UTF-8
		public byte context[] = new byte[CHARACTER_MAX_LENGTH];								///< 描述 UTF-8
		public byte release_date[] = new byte[CHARACTER_MAX_LENGTH];						///< 发布日期 UTF-8
		public NativeLong size;											///< 下载大小
		public byte db_group_tilte[] = new byte[CHARACTER_MAX_LENGTH];	///< 该dbkey所属的组名称，UTF-8
		public short group_no;					////< 该dbkey所属的组编号
		/**
		 * Wraps native memory at p instead of allocating; outside JNA's own callback handling,
		 * read() must be called before the fields hold the native values.
		 */
		public DBInfo(Pointer p) {
			super(p);
		}

		public DBInfo() {

		}

		@Override
		protected List<String> getFieldOrder() {
			return  Arrays.asList("status", "download_speed", "downloading_size",
					"download_process_percent", "in_used", "is_local_downloaded", "key","name","context"
					,"release_date","size", "db_group_tilte", "group_no");
		}

		//获取name字符串
		public String getName() {
			// new String decodes with the default charset, UTF-8 on Android, and trim drops the
			// zero padding because NUL is below the space character: "Asia" followed by 124 zero
			// bytes becomes "Asia". Leading spaces are dropped too.
			return new String(name).trim();
		}

		//获取key字符串
		public String getKey() {
			return new String(key).trim();
		}
	}

	public static class DownloadResult
	{
		public static final int DOWNLOAD_RESULT_UNDOWNLOAD  	= 0; //未下载
		public static final int DOWNLOAD_RESULT_DOWNLOADING		= 1; //下载中
		public static final int DOWNLOAD_RESULT_DOWNLOADED		= 2; //已下载
	}

	/**
	 * Codes for DBInfo.status; DB_STATUS_COUNT equals the number of codes, 0 through 8.
	 */
	public static class DBStatus
	{
		public static final int DB_STATUS_UNDOWNLOAD           = 0;  	// 未下载
		public static final int DB_STATUS_EXSIT_UPDATE         = 1;   	// 存在更新
		public static final int DB_STATUS_DOWNLOAD_PAUSE       = 2;   	// 下载暂停
		public static final int DB_STATUS_DOWNLOADING  		= 3;   	// 下载中
		public static final int DB_STATUS_WAIT_REPLACE         = 4;   	// 待替换
		public static final int DB_STATUS_DOWNLOADED   		= 5;   	// 下载完成
		public static final int DB_STATUS_UPDATING				= 6;	// 更新中
		public static final int DB_STATUS_UPDATE_PAUSE			= 7;	// 更新暂停
		public static final int DB_STATUS_WAITING				= 8;	// 等待中
		public static final int DB_STATUS_COUNT				= 9;	// 总数
	}

	/**
	 * Codes for the action argument of ActionTo.
	 */
	public static class DBAction
	{
		public static final int DB_ACTION_DOWNLOAD           = 0;  	// 下载
		public static final int DB_ACTION_PAUSE              = 1;   	// 暂停
		public static final int DB_ACTION_RESUME			   = 2;   	// 继续
		public static final int DB_ACTION_DELETE			   = 3;   	// 删除
		public static final int DB_ACTION_DELETE_UPDATE      = 4;   	// 删除并检查更新
		public static final int DB_ACTION_COUNT				= 5;	// 总数
	}

	public static class DBListOrder
	{
		public static final int DB_LIST_ORDER_NONE           = 0;  	// 未定义
		public static final int DB_LIST_ORDER_DICTIONARY     = 1;   	// 按字典序，升序排列
		public static final int DB_LIST_ORDER_STATUS         = 2;   	// 按DBStatus，升序排列
		public static final int DB_LIST_ORDER_COUNT			= 4;	// 总数
	}
	
	public static class DBGroup
	{
		public static final int DB_GROUP_NONE				= 0;//不存在分组
		public static final int DB_GROUP_ORIGINAL			= 1;//按原始DB数组排列
		public static final int DB_GROUP_STATUS				= 2;//按DB状态分组
		public static final int DB_GROUP_DOWNLOAD_STATUS	= 3;//按下载分组
		public static final int DB_STATUS_COUNT				= 4;//总数
	}

	public static class RetValue
	{
		public static final int RET_SUCCESS               = 0;   	// 操作成功
		public static final int RET_FAILED                = 1;   	// 操作失败
		public static final int RET_NEED_WAIT             = 2;   	// 操作中断，需等待
		public static final int RET_NONE_DATA             = 3;   	// 操作中断，空数据
	}

	// 获取DB信息列表
	int GetDBInfoList(int db_list_order, int db_group_info_index, PointerByReference p_p_db_info_list, IntByReference p_count, IntByReference p_access_horse );

	/**
	 * Writes into the caller-allocated db_info rather than returning a new record.
	 */
	int GetDBInfo(String key, DBInfo db_info);

	int ActionTo(String key, int action);

	// 释放DB信息列表内存空间
	void DestoryDBInfoList( PointerByReference p_db_info_list_list );

	/**
	 * Keys are written into the caller's byte buffer, whose size is not passed separately;
	 * p_str_length carries the length.
	 */
	int GetRenewableDBKey(byte []p_keys, IntByReference p_str_length);

	void AddListener(  DBListener listener_struct);

	void RemoveListener(  DBListener listener_struct);

}
