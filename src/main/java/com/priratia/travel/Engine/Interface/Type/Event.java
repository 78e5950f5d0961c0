/*
 * Encodes engine and UI events as plain int numbers. MAKE_EVENT packs a class number shifted left
 * 12 bits, a type number shifted left 8 bits and a low code into one value, using the class and
 * type tables in the nested classes. The ME_ constants form one long run of codes starting at
 * 0x2000, each defined from a neighbour, up to the end marker ME_DEFINE_END. Nothing here holds
 * state apart from the instance field FIRE_LEVEL0; callers only read the constants and call the
 * static helpers.
 */
package com.priratia.travel.Engine.Interface.Type;

public class Event {
	
	/**
	 * Bit position of the type field. MAKE_EVENT_TYPE shifts by the literal 8 rather than by this
	 * constant, so a change here has to be matched there.
	 */
	public static final int EVENT_TYPE_OFFSET 	= 8;  
	/**
	 * Bit position of the class field, which leaves bits 8 to 11 for the type, so a type fits 16
	 * values (0 to 15). MAKE_EVENT_CLASS likewise shifts by the literal 12.
	 */
	public static final int EVENT_CLASS_OFFSET 	= 12;  
	
	/**
	 * Class numbers for the top field of an event. EVENT_CLASS_ENUM_MAX is one past the last
	 * class, so it serves both as the count (3) and as an exclusive bound. Engine class 2 shifted
	 * by 12 gives 0x2000, the same value as ME.
	 */
	public class EVENT_CLASS_ENUM{
		static final public int EVENT_CLASS_UI_LIB    		= 0;
		static final public int EVENT_CLASS_UI_INSIDE 		= 1;
		static final public int EVENT_CLASS_ENGINE    		= 2;
		static final public int EVENT_CLASS_ENUM_MAX  		= 3;
	}
	
	// 事件编号从0开始;0被设置为FIRE_LEVEL0
	// UI事件由第一组，即用户自定义那一组开始顺序编排
	// libui做为事件源的事件另组编号
	// 组与组尽量接续
	
	public class EVENT_CLASS_UI_LIB_TYPE_ENUM{
		/**
		 * Each class has its own type table numbered from 0, and each table's _MAX entry is one
		 * past its last type.
		 */
		static final public int EVENT_CLASS_UI_LIB_TYPE_START_UILIB    	    = 0;///<启动UI主线程
		static final public int EVENT_CLASS_UI_LIB_TYPE_MAX    	    		= 1;
	}
	
	public class EVENT_CLASS_UI_INSIDE_TYPE_ENUM{
		static final public int EVENT_CLASS_UI_INSIDE_TYPE_LIB    = 0;
		static final public int EVENT_CLASS_UI_INSIDE_TYPE_OTHER  = 1;
		static final public int EVENT_CLASS_UI_INSIDE_TYPE_MAX    = 2;
	}

	/**
	 * The common engine type is 0, so engine-class events built with it have zero type bits, as
	 * every ME_ code below does.
	 */
	public class EVENT_CLASS_ENGINE_TYPE_ENUM{
		static final public int EVENT_CLASS_ENGINE_TYPE_COMMON  = 0;///< 使用底层组通用事件类型
		static final public int EVENT_CLASS_ENGINE_TYPE_MAX  = 1;
	}
	
	/**
	 * Moves a class number into bits 12 and up; for EVENT_CLASS_ENGINE (2) the result is 0x2000
	 * (8192). No range check or masking is applied.
	 */
	static public int MAKE_EVENT_CLASS (int _EventClass_) {return (_EventClass_ << 12);}
	/**
	 * Moves a type number into bits 8 to 11. A type of 16 or more reaches bit 12 and overlaps the
	 * class field, because nothing masks it.
	 */
	static public int MAKE_EVENT_TYPE (int _EventType_) {return (_EventType_ << 8 );}

	
	/**
	 * Combines the three fields with bitwise OR, so the parts stay separate only while the code is
	 * below 256 and the type is below 16; a larger code sets type or class bits instead. Example:
	 * MAKE_EVENT(2, 0, 5) = 0x2000 | 0 | 5 = 0x2005 (8197), which equals ME_TG_UG_05.
	 */
	static public int MAKE_EVENT (int _EventClass_, int _EventType_, int _EventCode_) { return (MAKE_EVENT_CLASS(_EventClass_) | MAKE_EVENT_TYPE(_EventType_) | _EventCode_); }
	
	
	// 第1组开始用来做为用户自定义事件的起点
	public static final int ME                       = (0x1<<13);
	/**
	 * ME is 1 << 13 = 0x2000, the same bit pattern as MAKE_EVENT_CLASS(EVENT_CLASS_ENGINE) with
	 * type 0. The first group adds 1 to 69 to it, so no constant here equals ME itself, and
	 * ME_TG_UG_69 is 0x2045.
	 */
	public static final int ME_TG_UG_01              = ME+1;
	public static final int ME_TG_UG_02              = ME+2;
	public static final int ME_TG_UG_03              = ME+3;
	public static final int ME_TG_UG_04              = ME+4;
	public static final int ME_TG_UG_05              = ME+5;
	public static final int ME_TG_UG_06              = ME+6;
	public static final int ME_TG_UG_07              = ME+7;
	public static final int ME_TG_UG_08              = ME+8;
	public static final int ME_TG_UG_09              = ME+9;
	public static final int ME_TG_UG_10              = ME+10;
	public static final int ME_TG_UG_11              = ME+11;
	public static final int ME_TG_UG_12              = ME+12;
	public static final int ME_TG_UG_13              = ME+13;
	public static final int ME_TG_UG_14              = ME+14;
	public static final int ME_TG_UG_15              = ME+15;
	public static final int ME_TG_UG_16              = ME+16;
	public static final int ME_TG_UG_17              = ME+17;
	public static final int ME_TG_UG_18              = ME+18;
	public static final int ME_TG_UG_19              = ME+19;
	public static final int ME_TG_UG_20              = ME+20;
	public static final int ME_TG_UG_21              = ME+21;
	public static final int ME_TG_UG_22              = ME+22;
	public static final int ME_TG_UG_23              = ME+23;
	public static final int ME_TG_UG_24              = ME+24;
	public static final int ME_TG_UG_25              = ME+25;
	public static final int ME_TG_UG_26              = ME+26;
	public static final int ME_TG_UG_27              = ME+27;
	public static final int ME_TG_UG_28              = ME+28;
	public static final int ME_TG_UG_29              = ME+29;
	public static final int ME_TG_UG_30              = ME+30;
	public static final int ME_TG_UG_31              = ME+31;
	public static final int ME_TG_UG_32              = ME+32;
	public static final int ME_TG_UG_33              = ME+33;
	public static final int ME_TG_UG_34              = ME+34;
	public static final int ME_TG_UG_35              = ME+35;
	public static final int ME_TG_UG_36              = ME+36;
	public static final int ME_TG_UG_37              = ME+37;
	public static final int ME_TG_UG_38              = ME+38;
	public static final int ME_TG_UG_39              = ME+39;
	public static final int ME_TG_UG_40              = ME+40;
	public static final int ME_TG_UG_41              = ME+41;
	public static final int ME_TG_UG_42              = ME+42;
	public static final int ME_TG_UG_43              = ME+43;
	public static final int ME_TG_UG_44              = ME+44;
	public static final int ME_TG_UG_45              = ME+45;
	public static final int ME_TG_UG_46              = ME+46;
	public static final int ME_TG_UG_47              = ME+47;
	public static final int ME_TG_UG_48              = ME+48;
	public static final int ME_TG_UG_49              = ME+49;
	public static final int ME_TG_UG_50              = ME+50;
	public static final int ME_TG_UG_51              = ME+51;
	public static final int ME_TG_UG_52              = ME+52;
	public static final int ME_TG_UG_53              = ME+53;
	public static final int ME_TG_UG_54              = ME+54;
	public static final int ME_TG_UG_55              = ME+55;
	public static final int ME_TG_UG_56              = ME+56;
	public static final int ME_TG_UG_57              = ME+57;
	public static final int ME_TG_UG_58              = ME+58;
	public static final int ME_TG_UG_59              = ME+59;
	public static final int ME_TG_UG_60              = ME+60;
	public static final int ME_TG_UG_61              = ME+61;
	public static final int ME_TG_UG_62              = ME+62;
	public static final int ME_TG_UG_63              = ME+63;
	public static final int ME_TG_UG_64              = ME+64;
	public static final int ME_TG_UG_65              = ME+65;
	public static final int ME_TG_UG_66              = ME+66;
	public static final int ME_TG_UG_67              = ME+67;
	public static final int ME_TG_UG_68              = ME+68;
	public static final int ME_TG_UG_69              = ME+69;
	// 其他组可以接续实用
	
	// UI写给Engine的事件
	public static final int ME_IS_VIEW_01            = ME_TG_UG_69     + 1;
	/**
	 * From here on each code is the previous constant plus one, so adding or removing a line
	 * shifts every later value, including ME_DEFINE_END. ME_IS_VIEW_01 follows ME_TG_UG_69 at
	 * offset 70.
	 */
	public static final int ME_IS_VIEW_02            = ME_IS_VIEW_01   + 1;
	public static final int ME_IS_VIEW_03            = ME_IS_VIEW_02   + 1;
	public static final int ME_IS_VIEW_04            = ME_IS_VIEW_03   + 1;
	public static final int ME_IS_VIEW_05            = ME_IS_VIEW_04   + 1;
	public static final int ME_IS_VIEW_06            = ME_IS_VIEW_05   + 1;
	public static final int ME_IS_VIEW_07            = ME_IS_VIEW_06   + 1;
	public static final int ME_IS_VIEW_08            = ME_IS_VIEW_07   + 1;
	public static final int ME_IS_VIEW_09            = ME_IS_VIEW_08   + 1;
	public static final int ME_IS_VIEW_10            = ME_IS_VIEW_09   + 1;
	public static final int ME_IS_VIEW_11            = ME_IS_VIEW_10   + 1;
	public static final int ME_IS_VIEW_12            = ME_IS_VIEW_11   + 1;
	public static final int ME_IS_VIEW_13            = ME_IS_VIEW_12   + 1;
	public static final int ME_IS_VIEW_14            = ME_IS_VIEW_13   + 1;
	public static final int ME_IS_VIEW_15            = ME_IS_VIEW_14   + 1;
	public static final int ME_IS_VIEW_16            = ME_IS_VIEW_15   + 1;
	public static final int ME_IS_VIEW_17            = ME_IS_VIEW_16   + 1;
	public static final int ME_IS_VIEW_18            = ME_IS_VIEW_17   + 1;
	public static final int ME_IS_VIEW_19            = ME_IS_VIEW_18   + 1;
	public static final int ME_IS_VIEW_20            = ME_IS_VIEW_19   + 1;
	
	
	/**
	 * This block takes offsets 90 to 103 from ME; the view block before it ends at offset 89.
	 */
	public static final int ME_TG_VM_01             = ME_IS_VIEW_20   + 1;
	public static final int ME_TG_VM_02             = ME_TG_VM_01     + 1;
	public static final int ME_TG_VM_03             = ME_TG_VM_02     + 1;
	public static final int ME_TG_VM_04             = ME_TG_VM_03     + 1;
	public static final int ME_TG_VM_05             = ME_TG_VM_04     + 1;
	public static final int ME_TG_VM_06             = ME_TG_VM_05     + 1;
	public static final int ME_TG_VM_07             = ME_TG_VM_06     + 1;
	public static final int ME_TG_VM_08             = ME_TG_VM_07     + 1;
	public static final int ME_TG_VM_09             = ME_TG_VM_08     + 1;
	public static final int ME_TG_VM_10             = ME_TG_VM_09     + 1;
	public static final int ME_TG_VM_11             = ME_TG_VM_10     + 1;
	public static final int ME_TG_VM_12             = ME_TG_VM_11     + 1;
	public static final int ME_TG_VM_13             = ME_TG_VM_12     + 1;
	public static final int ME_TG_VM_14             = ME_TG_VM_13     + 1;
	
	/**
	 * The next blocks take offsets 104 to 111, 112 to 113, 114 to 124 and 125 to 126 in turn.
	 */
	public static final int ME_IS_SEARCH_01          = ME_TG_VM_14     + 1;
	public static final int ME_IS_SEARCH_02          = ME_IS_SEARCH_01 + 1;
	public static final int ME_IS_SEARCH_03          = ME_IS_SEARCH_02 + 1;
	public static final int ME_IS_SEARCH_04          = ME_IS_SEARCH_03 + 1;
	public static final int ME_IS_SEARCH_05          = ME_IS_SEARCH_04 + 1;
	public static final int ME_IS_SEARCH_06          = ME_IS_SEARCH_05 + 1;
	public static final int ME_IS_SEARCH_07          = ME_IS_SEARCH_06 + 1;
	public static final int ME_IS_SEARCH_08          = ME_IS_SEARCH_07 + 1;
	
	
	public static final int ME_SERVER_01             = ME_IS_SEARCH_08 + 1;
	public static final int ME_SERVER_02             = ME_SERVER_01    + 1;
	
	public static final int ME_UPF_01                = ME_SERVER_02    + 1;
	public static final int ME_UPF_02                = ME_UPF_01       + 1;
	public static final int ME_UPF_03                = ME_UPF_02       + 1;
	public static final int ME_UPF_04                = ME_UPF_03       + 1;
	public static final int ME_UPF_05                = ME_UPF_04       + 1;
	public static final int ME_UPF_06                = ME_UPF_05       + 1;
	public static final int ME_UPF_07                = ME_UPF_06       + 1;
	public static final int ME_UPF_08                = ME_UPF_07       + 1;
	public static final int ME_UPF_09                = ME_UPF_08       + 1;
	public static final int ME_UPF_10                = ME_UPF_09       + 1;
	public static final int ME_UPF_11                = ME_UPF_10       + 1;
	
	public static final int ME_VFW_01                = ME_UPF_11       + 1;
	public static final int ME_VFW_02                = ME_VFW_01       + 1;

	/**
	 * ME_SHUTDOWN sits at offset 127 (0x207F). Every later code up to the end marker stays below
	 * offset 256, so all of them keep the type bits at 0.
	 */
	public static final int ME_SHUTDOWN              = ME_VFW_02       + 1;				///< 提示引擎退出
	public static final int ME_VERSION               = ME_SHUTDOWN     + 1;				///< 提示引擎进入系统版本更新
	public static final int ME_ULOG_INTERRUPT        = ME_VERSION      + 1;				///< 提示引擎因高优先级的log而中断线程运行
	public static final int ME_POWERSTATUS           = ME_ULOG_INTERRUPT + 1;				///< 通知引擎电源发生了变化
	public static final int ME_HANDWRITER_FORUI_START = ME_POWERSTATUS  + 1;		///< 通知引擎手写引擎启动
	public static final int ME_HANDWRITER_FORUI_STOP  = ME_HANDWRITER_FORUI_START + 1;		///< 通知引擎手写引擎停止

	public static final int ME_DVD_MEDIA_CHANGING     = ME_HANDWRITER_FORUI_STOP+1;		///< 环境变量改变(DVD) 介质
	public static final int ME_DVD_LIGHT_CHANGING     = ME_DVD_MEDIA_CHANGING+1;		///< 环境变量改变(DVD) 车灯
	public static final int ME_DVD_BLUETOOTH_CHANGING = ME_DVD_LIGHT_CHANGING+1;		///< 环境变量改变(DVD) 蓝牙

	/**
	 * ME_SERVICE is at offset 136. The five constants after it are not declared in value order.
	 */
	public static final int ME_SERVICE                = ME_DVD_BLUETOOTH_CHANGING+1;
	/**
	 * Skips one value (ME_SERVICE + 2, offset 138) to leave ME_SERVICE + 1 for ME_APP_ACTIVE,
	 * which is declared two lines later.
	 */
	public static final int ME_CCIP_CALLING_FINDCAR        = ME_SERVICE+2;
	public static final int ME_CCIP_PHONE_STATUS_CHANAGE   = ME_CCIP_CALLING_FINDCAR+1;
	/**
	 * Takes the slot at offset 137 left free above. Changing either the +1 or the +2 would make
	 * two codes collide.
	 */
	public static final int ME_APP_ACTIVE             = ME_SERVICE+1;
	/**
	 * Continues from the phone code (offset 139), not from ME_APP_ACTIVE. This keeps offsets 136
	 * to 141 distinct and without gaps, with ME_APP_ACTIVE_BACK at 141.
	 */
	public static final int ME_APP_ACTIVE_FORE        = ME_CCIP_PHONE_STATUS_CHANAGE+1;


	
	public static final int ME_APP_ACTIVE_BACK 	  = ME_APP_ACTIVE_FORE+1;						///< 切屏功能


	public static final int ME_VMAP_SCALE             = ME_APP_ACTIVE_BACK + 1;		///< 地图放大级别活动消息

	public static final int ME_VMAP_SCALE_RANGE       = ME_VMAP_SCALE+1;	///< 地图缩放级别发生变化


	public static final int ME_VMAP_STATE       = ME_VMAP_SCALE_RANGE+1;	///< 是否是卫星图状态

	public static final int ME_VMAP_SCROLL       = ME_VMAP_STATE+1;	///< 地图滚动状态
	public static final int ME_VMAP_SCROLLSTOP   = ME_VMAP_SCROLL+1;	///< 地图停止滚动
	
	/**
	 * End marker at offset 147 (0x2093, 8339), one past the last real code, so it can serve as an
	 * exclusive upper bound for ME_ values. It moves whenever a code is added above it.
	 */
	public static final int ME_DEFINE_END            = ME_VMAP_SCROLLSTOP+1;
	
	
	// 级别, 只是提供给UI使用
	public final int FIRE_LEVEL0		= 0; 
}
