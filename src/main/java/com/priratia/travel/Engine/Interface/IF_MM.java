/*
 * Declares the JNA binding to the driver layer of the native Engine library for GPS, sensor and
 * geomagnetism data. Native.loadLibrary builds INSTANCE once, when the interface is first
 * initialized. Each method declared on INSTANCE calls the Engine function of the same name. The
 * nested Structure subclasses mirror native structs: getFieldOrder fixes their memory layout, and
 * nested structures and arrays are laid out inline. The integer constants are driver handles,
 * action codes and value codes. A caller passes a handle as mm_id, together with an action code
 * and a buffer that the native side reads or fills.
 */
package com.priratia.travel.Engine.Interface;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.NativeLongByReference;

import java.util.Arrays;
import java.util.List;

public interface IF_MM extends Library {

    /**
     * JNA maps this base name to the platform's file name, for example libEngine.so on Linux or
     * Engine.dll on Windows, and searches jna.library.path and the system library path for it.
     */
    String ENGINE_LIBRARY_NAME = "Engine";
    /**
     * Runs during interface initialization. If the library or one of its dependencies cannot be
     * found, loadLibrary throws UnsatisfiedLinkError, the first access to IF_MM fails, and no
     * member here can be used.
     */
    IF_MM INSTANCE = (IF_MM) Native.loadLibrary( ENGINE_LIBRARY_NAME, IF_MM.class);
    String DEFAULT_MEGA162_VERSION = "SPG8001_DR02.XX_20080829";


    /***************************************************************************************************************/
    /*---------- Class/struct or union declaration ----------*/

    public static class UPF_GPS_compass_head_type_t {
        public static final int UPF_VDD_HORIZONTAL_UP = 0;    /* water plane ：ComDir */
        public static final int UPF_VDD_VERTICAL_LEFT = 1;    /* phone in the left side vertical to the horizontal plane ：ComDir Minus 90 */
        public static final int UPF_VDD_HORIZONTAL_DOWN = 2;  /* headphone jack end is facing the sky level horizontal plane ：ComDir Minus 180 */
        public static final int UPF_VDD_VERTICAL_RIGHT = 3;   /* phone in the right side vertical to the horizontal plane ：ComDir Minus 270 */
        public static final int UPF_VDD_COMPASS_UNKOWN = 4;   /* unkown place */
        /**
         * One past the last orientation value, so valid head types run from 0 to 4 and the count
         * can size a table with one entry per orientation.
         */
        public static final int UPF_VDD_COMPASS_CNT = 5;

    }

    public static class UPF_GPS_Antenna_Status {
        /**
         * The engine values below start at 0x01, so 0 cannot collide with any value the engine
         * reports.
         */
        public static final int GPS_ANTENNA_STATUS_VDD_UNKNOWN = 0;//GPS_ANTENNA_STATUS_VDD_UNKNOWN为VDD自身变量,Engine无此定义
        public static final int GPS_ANTENNA_STATUS_DONTKNO = 0x01; /**< 天线未知 */
        public static final int GPS_ANTENNA_STATUS_OK = 0x02; /**< 天线状态正常 */
        public static final int GPS_ANTENNA_STATUS_SHORT = 0x03; /**< 天线短路 */
        public static final int GPS_ANTENNA_STATUS_OPEN = 0x04; /**< 天线断开 */
    }

    public static class UPF_Satellite_Signal_Intensity {
        public static final int GPS_SATELLITE_NONE_SIGNAL = 0x00; /**< 卫星无信号 */
        public static final int GPS_SATELLITE_WEAK_SIGNAL = 0x01; /**< 卫星微弱强度信号 */
        public static final int GPS_SATELLITE_MODERATE_SIGNA = 0x02; /**< 卫星中等强度信号 */
        public static final int GPS_SATELLITE_BETTER_SIGNAL = 0x03; /**< 卫星强信号 */

    }
    public static class UPF_GPS_Position_Status {
        public static final int GPS_POSITION_STATUS_INVALID = 0x31; /**< 定位状态无效 */
        public static final int GPS_POSITION_STATUS_2D = 0x32; /**< 二维定位 */
        public static final int GPS_POSITION_STATUS_3 = 0x33; /**< 三维定位 */

    }
    public static class UPF_GPS_Position_Model {
        public static final int GPS_POSITION_MODEL_A = 0x41; /**< 自动定位模式 */
        public static final int GPS_POSITION_MODEL_M = 0x4D; /**< 手动定位模式 */

    }

    /**
     * Per-satellite record. Under default alignment the two bytes sit at offsets 0 and 1, the
     * short at 2, and the SNR byte at 4. Padding then moves the int to offset 8, which gives 12
     * bytes per entry.
     */
    public  static class UPF_GPS_Satelite_Data extends Structure {
        public byte satellite_id;  // /**< 卫星号 */
        public byte elevation;  //<卫星高度角，即卫星与接受机的连线和地平面的夹角>
        public short azimuth;//<卫星方位角，真北方向顺时针旋转到卫星方向所经过的角度>
        public byte signal_noise_ration;  // <信噪比(SNR)，即载波信号与噪声信号的功率比值。>
        public int signal_intensity;  // /**< 卫星信号强度，取值见：UPF_Satellite_Signal_Intensity */

        /**
         * JNA lays fields out in exactly this order and throws an Error if these names differ from
         * the public fields, so any new field must be added here too.
         */
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("satellite_id", "elevation", "azimuth", "signal_noise_ration", "signal_intensity");
        }
    }
    public static class UPF_GPS_Satellite_Pos extends Structure {
        public byte elevation;  // /**< 卫星高度角，即卫星与接受机的连线和地平面的夹角 */
        public short azimuth;  // /**< 卫星方位角，真北方向顺时针旋转到卫星方向所经过的角度 */
        

    	@Override
		protected java.util.List getFieldOrder() {
			
			// Native order comes from this list, not from declaration order. So azimuth sits at
			// offset 0 and elevation at offset 2, and one byte of tail padding makes the struct 4
			// bytes.
			return Arrays.asList(new String[] { "azimuth", "elevation" });
		}
    	
    }
    
    /**
     * Holds a short and five bytes, which is 7 bytes of data. Default alignment pads this to 8,
     * and that is the space the time takes at the start of UPF_GPS_PositionInfo.
     */
    public static class UPF_GPS_Time extends Structure {
        public short year; /**< 年 19xx */
        public byte month; /**< 月 0-11*/
        public byte day; /**< 日 1-31*/
        public byte hour; /**< 时 1-24*/
        public byte minute; /**< 分 1-60*/
        public byte second; /**< 秒 1-60*/


        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("year", "month", "day", "hour", "minute", "second");
        }
        
    }

    /**
     * Three 4-byte floats with no padding, 12 bytes in all.
     */
    public  static class UPF_Geo_Magnetism_Info extends  Structure{
        public float x_angle;
        public float y_angle;
        public float z_angle;

        @Override
        protected java.util.List getFieldOrder() {

            return Arrays.asList("x_angle", "y_angle", "z_angle");
        }
    }

    /**
     * The two ints force 4-byte alignment. So the two leading flag bytes are followed by 2 bytes
     * of padding, serial_number starts at offset 4, and the six trailing bytes end at 18, which is
     * padded to 20.
     */
    public  static class UPF_Gyro_Append_Info extends  Structure{
        public  byte is_has_gyro_msg; //本条信息是否包含陀螺信息：0不包含；1包含；（陀螺减补盲模块信息）
        public  byte is_no_gps; //本条定位信息是没有GPS的：0有GPS；1没有GPS；（陀螺减补盲模块信息）
        public  int serial_number; //序号（陀螺减补盲模块信息）
        public  int slope_signal; //斜率信号（陀螺减补盲模块信息）
        public  byte  is_need_feed_back; //Engine是否需要反馈计算结果（陀螺减补盲模块信息）
        public  byte is_unlock_db_road_for_gyro; //是否可去锁车在陀螺下，即车在地图上有路可走（陀螺减补盲模块信息）
        public  byte is_use_gyro_angle_on_cross; //是否可去使用陀螺角度在路口处需做车头校正（陀螺减补盲模块信息）
        public  byte is_use_dr_on_tunnel; // 是否可让时速计在陀螺隧道下需使用车速计算位置（陀螺减补盲模块信息）
        public  byte is_use_dr_speed_for_stop; //是否可让时速计在陀螺静止下使用时速计算位置（陀螺减补盲模块信息）
        public  byte is_use_dr_on_slope; //是否可让时速计在坡道下使用时速计算位置（陀螺减补盲模块信息）

        @Override
        protected List getFieldOrder() {
            return Arrays.asList("is_has_gyro_msg", "is_no_gps", "serial_number", "slope_signal",
                    "is_need_feed_back", "is_unlock_db_road_for_gyro", "is_use_gyro_angle_on_cross",
                    "is_use_dr_on_tunnel", "is_use_dr_speed_for_stop", "is_use_dr_on_slope");
        }
    }
    
    /**
     * Main fix record. time and gyro_append_info are Structure fields, which JNA creates and
     * embeds by value at their place in the field order. The native side therefore sees one flat
     * block, not pointers.
     */
    public static class UPF_GPS_PositionInfo extends Structure {
        public  UPF_GPS_Time time;			    // /**< 定位时间，包含定位的日期和时间信息 */
        public int longitude;  						   //<经度信息>
        public int latitude;							//<纬度信息>
        public short speed;								// <速度信息>
        public short direction;							//<方向信息>
        public int altitude;							//<海拔高度>
        public  byte quality_indicator;   //<GPS设备质量指标>
        public  byte num_of_satellites;   //<定位星数量>
        public  byte position_model;      //<定位模式  UPF_GPS_Position_Model>
        public  byte position_status;     //<定位状态>
        public  short PDOP;               //<三维位置精度因子>
        public  short HDOP;				   // <水平位置精度因子>
        public  short VDOP;			 	   //<垂直位置精度因子>
        public int longitude_ex; //扩大系数 倍数
        public int latitude_ex;  //扩大系数 倍数
        public short speed_ex;  //扩大系数 倍数
        public short direction_ex;  //扩大系数 倍数
        public int altitude_ex;  //扩大系数 倍数

        //每条gps增加一个序列号
        public int sequence_no;


        public int desay_dr_valid_flag; //DR数据是否有效，0：无效，1：有效


        public int desay_dr_status_flag;//DR状态标记

        public int gps_valid_flag; //此标识仅提供给engine解析时使用，Engine不在回调函数中使用。
        //Engine解析完成后，会将所计算的real_gps_valid填充到该字段中，回调时，该字段可以直接使用。
        public byte is_encrypt;
        public byte is_valid_gps_info;


        public int antenna_status;

//GPS陀螺融合信息
        public UPF_Gyro_Append_Info gyro_append_info;

        @Override
        protected java.util.List getFieldOrder() {

            // This order must match the native struct member for member, including the two nested
            // records at the start and the end. A change on either side shifts every later offset.
            return Arrays.asList("time", "longitude", "latitude", "speed", "direction", "altitude",
                    "quality_indicator", "num_of_satellites", "position_model", "position_status",
                    "PDOP", "HDOP", "VDOP", "longitude_ex", "latitude_ex", "speed_ex",
                    "direction_ex", "altitude_ex", "sequence_no", "desay_dr_valid_flag", "desay_dr_status_flag",
                    "gps_valid_flag", "is_encrypt", "is_valid_gps_info", "antenna_status", "gyro_append_info");
        }


    }

    public   static  class UPF_GPS_Satelites_Info extends Structure {
        public int signal_satelites_num;  /**< 可见卫星数 */
        public int avail_satelites_num;   /**< 可用卫星数 */
        /**
         * An array field must be allocated here because JNA needs its length to compute the
         * layout, and a null array makes layout fail. toArray allocates one contiguous block of 12
         * records, which JNA embeds as 144 bytes right after the two counts.
         */
        public UPF_GPS_Satelite_Data satelite_datas[] = (UPF_GPS_Satelite_Data[]) new UPF_GPS_Satelite_Data().toArray(MAX_SATELLITES_INFO_NUM); /**< 卫星信息-从高度角高到底排列 */


        @Override
        protected List getFieldOrder() {
            return Arrays.asList("signal_satelites_num", "avail_satelites_num", "satelite_datas");
        }
    }
    /**
     * Two ints and a short, which is 10 bytes of data padded to 12.
     */
    public   static  class UPF_GPS_Set_Data extends Structure {
        public int longitude;  /**< 当前经度 */
        public int latitude;  /**< 当前纬度 */
        public short direction;  /**< 当前演算角度 */

        @Override
        protected List getFieldOrder() {
            return Arrays.asList("longitude", "latitude", "direction");
        }
    }


    /*---------- Functions declaration ----------*/


    public static final int MAX_SATELITES_NUM = 12;
    /**
     * Sets the length of UPF_GPS_Satelites_Info.satelite_datas, so it has to equal the native
     * array size. MAX_SATELITES_NUM has the same value, but the structure does not use it.
     */
    public static final int MAX_SATELLITES_INFO_NUM = 12;
    public static final int MAX_MEGA162_SATELITES_NUM = 20;
    public static final int MAX_MEGA162_GPGSV_STATEMENTS_COUNT = 8;
    public static final int MAX_SERIAL_PORT_NAME_LENGTH = 20;


    /**
     * Together with MIN_SATEL_ID, this limits satellite numbers to 1..32, which fits the byte
     * satellite_id field.
     */
    public static final int MAX_SATEL_ID               =32;				//最大卫星号
    public static final int MIN_SATEL_ID               =1;				//最小卫星好
    public static final int MAX_SATEL_ELEVATION        =90;				//卫星仰角最大值
    /**
     * azimuth needs a short because 359 is beyond a Java byte's range of -128 to 127. elevation,
     * at most 90, fits in a byte.
     */
    public static final int MAX_SATEL_AZIMUTH          =359;				//卫星位市角最大值
    public static final int MAX_SATEL_SNR              =99;				//信噪比最大值


    /**
     * The value -1 assigned to the mega162, reset and boot commands at the end of this interface.
     */
    public static final int IOCLT_GPS_INVALID = -1;

    /**
     * VDD对GPS的接口函数
     */
    public static final int VDD_GPS_DRIVER_HANDLE = 0x10B1;                    /*!< VDD对GPS的接口定义 */



    /**
     * 此函数将返回硬件设备的GPS WRITE操作值
     *
     * @param mm_id     IN MM的标识ID,用于MM间发送消息,传VDD_GPS_DRIVER_HANDLE
     * @param action    IN 用于芯片执行动作
     * @param buff      IN ioctl数据占位符
     * @param BuffSize  IN ioctl数据区域大小
     * @param pWrite    IN 与芯片中写入的值一致
     * @return  ==0写入成功
     *          !=0写入失败
     */
    public int UPF_VDD_GPS_Write(NativeLong mm_id, NativeLong action, Pointer buff, NativeLong BuffSize, NativeLongByReference pWrite);

    /**
     * 此函数将返回硬件设备的IOCTL数据
     *
     * @param mm_id          IN MM的标识ID,用于MM间发送消息,传VDD_GPS_DRIVER_HANDLE
     * @param action         IN 用于芯片执行动作
     * @param inputbuffer    IN ioctl输入数据占位符,如果不需要,可用传递空值--指针将为NULL
     * @param inputBuffSize  IN ioctl输入数据区域大小
     * @param outputbuffer   IN ioctl输出数据占位符
     * @param outputBuffSize IN ioctl输出数据区域大小
     * @return ==0写入成功
     * !=0写入失败
     */
    public int UPF_VDD_GPS_Ioctl(NativeLong mm_id, NativeLong action, byte[] inputbuffer, NativeLong inputBuffSize, byte[] outputbuffer, NativeLong outputBuffSize);

    /**
     * 向地磁驱动写入数据
     *
     * @param mm_id     IN MM的标识ID,传VDD_GEOMAGNETISM_DRIVER_HANDLE
     * @param action    IN 写入动作
     * @param buff      IN 数据占位符
     * @param BuffSize  IN 数据区域大小
     * @param pWrite    IN 与芯片中写入的值一致
     * @return  ==0写入成功
     *          !=0写入失败
     */
    public int UPF_VDD_Geomagnetism_Write(NativeLong mm_id, NativeLong action, Pointer buff, NativeLong BuffSize, NativeLongByReference pWrite);


    
    
    /**
     * VDD对VDD_SENSOR的接口函数
     */
    public static final int VDD_SENSOR_DRIVER_HANDLE = 0x10B2;                          /*!< VDD对VDD_SENSOR的接口定义 */

    /**
     * The three driver handles are VDD_DRIVER_HANDLE_BASE plus 1, 2 and 3. Here 0x10B0 + 3 =
     * 0x10B3, while GPS is 0x10B1 and the sensor is 0x10B2.
     */
    public static final int VDD_GEOMAGNETISM_DRIVER_HANDLE = 0x10B3;                    /*!< VDD对地磁的接口定义 */

    /**
     * VDD_SENSOR ioctl的值
     */
    public static final int IOCTL_IOS_SET_COMPASS_SERVER_FLAG = 9;								/*!< 此命令将设置是否在VDD的VDD_SENSOR服务中使用指南针参数 设置确认 */

    /**IOCTL命令**/
    public static final int VDD_INVALID_HANDLE = -1;
    public static final int VDD_DRIVER_HANDLE_BASE = 0x10B0;                            /*!< 用户模块Driver Handle 基准值 */
    /**
     * Like the five commands after it, this equals VDD_INVALID_HANDLE, so its value is -1 rather
     * than a distinct action number.
     */
    public static final int IOCTL_GPS_GET_DATA = VDD_INVALID_HANDLE;                        /*!< 此命令将获得GPS数据 */

    public static final int IOCTL_GPS_SET_DATA = VDD_INVALID_HANDLE;                        /*!< 此命令将设置GPS数据 */
    public static final int IOCTL_VDD_START_LOG_OUTPUT = VDD_INVALID_HANDLE;                   /*!< 此命令开始log输出，一旦执行需和IOCTL_VDD_STOP_LOG_OUTPUT配对以免资源丢失 */
    public static final int IOCTL_VDD_STOP_LOG_OUTPUT = VDD_INVALID_HANDLE;                   /*!< 此命令停止log输出，一旦执行不得再使用此日志句柄，将于IOCTL_VDD_START_LOG_OUTPUT配对以免资源丢失 */
    public static final int IOCTL_VDD_SWITCH_ORIGINAL_LOG_OUTPUT = VDD_INVALID_HANDLE; 		/*!< 此命令将在原始log和普通log之间切换，原始log不做宏替换 */
    public static final int IOCTL_VDD_SAVE_ORIGINAL_LOG = VDD_INVALID_HANDLE; 					/*!< 此命令将原始log通知给VDD。 */

    /**
     * The GPS ioctl codes 0 to 5 and the iOS codes 6 to 11, including
     * IOCTL_IOS_SET_COMPASS_SERVER_FLAG at 9, each use a different number. They are not declared
     * in numeric order.
     */
    public static final int IOCTL_GPS_REG_ANTENNA_CALLBACK = 0; 			/*!< 此函数注册GPS天线状态回调函数，复位GPS停电次数 */
    public static final int IOCTL_GPS_SEND_QUERY_ANTENNA_STATUS_COMMAND = 3; /*!< 此命令请求VDD发送查询GPS天线状态的指令到GPS */
    public static final int IOCTL_GPS_GET_ANTENNA_STATUS = 1; 				/*!< 此命令获取GPS天线状态 */
    public static final int IOCTL_GPS_GET_SATELITES_INFO = 2; 				/*!< 此命令获取GPS卫星信息 */

    public static final int IOCTL_GPS_SEND_CURRENT_UFO_POS = 4; 			/*!< 此命令获取路线guider_npCurrentUfo变量值 */
    public static final int IOCTL_GPS_GET_COMPASS_SATELLITES_INFO = 5; 		/*!< 此命令获取GPS卫星坐标 */


    public static final int IOCTL_IOS_SET_COMPASS_HEAD_TYPE = 7;                                /*!< 此命令将设置指南针方法类型 */
    public static final int IOCTL_IOS_START_UPDATE_HEADING = 8;                                 /*!< 此命令trunOnCompass */
    public static final int IOCTL_IOS_SET_COMPASS_HEADING = 10;                                 /*!< 此命令setCurDir */
    public static final int IOCTL_IOS_STOP_UPDATE_HEADING = 11;								/*!< 此命令TurnOffCompass */

    public static final int IOCTL_IOS_LOCATION_SERVICE_FAIL_ERROR = 6 ;								/*!< 此命令LocationServiceFailError返回 */
    //写操作
//WRITEfunctype
    public static final int WRITE_GPS_PUSH_GPS_DATA = 0;
    public static final int WRITE_GPS_PUSH_COMPASS_SATELLITE_DATA = 2;
    /**
     * Used with UPF_VDD_Geomagnetism_Write and the geomagnetism handle, so it shares the value 0
     * with WRITE_GPS_PUSH_GPS_DATA but goes to a different entry point.
     */
    public static final int WRITE_GPS_PUSH_GEOMAGNETISM_DATA = 0;
    public static final int WRITE_GPS_PUSH_SATELLITE_DATA = 1;
    public static final int READ_GPS_GET_DATA = 0;

    /**
     * Every command from here to IOCTL_SYSTEM_COLD_BOOT is IOCLT_GPS_INVALID, which is -1.
     */
    public static final int	IOCTL_GPS_RESET_M162 = IOCLT_GPS_INVALID;			//注册GPS复位舵机回调函数
    public static final int IOCTL_GPS_SEND_QUERY_MEGA162_VERSION_COMMAND = IOCLT_GPS_INVALID;
    public static final int IOCTL_GPS_GET_MEGA162_VERSION = IOCLT_GPS_INVALID;		//获取GPS芯片版本号
    public static final int IOCTL_GPS_REG_MEGA162_VERSION_CALLBACK = IOCLT_GPS_INVALID;//注册从芯片中获取GPS芯片版本回调函数
    public static final int IOCTL_SYSTEM_HOT_RESET = IOCLT_GPS_INVALID;             //注册热启动函数
    public static final int IOCTL_SYSTEM_COLD_BOOT = IOCLT_GPS_INVALID;             //注册冷启动函数

    /**
     * These have the same numbers as GPS_SATELLITE_WEAK_SIGNAL (0x01) and
     * GPS_SATELLITE_BETTER_SIGNAL (0x03) in UPF_Satellite_Signal_Intensity.
     */
    public static final int GPS_SATELLITE_INVALID_INTENSITY = 0x01;
    public static final int GPS_SATELLITE_VALID_INTENSITY = 0x03;


}
