/*
 * Holds the integer constants that the navigation engine interface shares: notification message
 * codes, enum-like value sets grouped in nested classes, bit flags meant to be combined with OR
 * and tested with AND, and buffer-length limits. Nothing here executes; callers compare
 * engine-supplied ints against these values or size buffers and arrays from them. Each nested
 * class contains only static final ints and serves as a namespace, reached as TypeDef.Outer.NAME
 * with no instance needed. Every value is a compile-time constant that Java copies into the code
 * using it, so changing one requires recompiling all users.
 */
package com.priratia.travel.Engine.Interface.Type;

public class TypeDef
{
  //最大路径长
  public static final int MAX_PATH=260;
  //成功
  public static final int PIF_SUCCESS=0;
  //失败
  public static final int PIF_FAILURE=-1;

  // 引擎通知消息
  public static final int ME_SF_START_UP                          = 8193;
  /**
   * Codes rise by one per entry, from ME_SF_START_UP at 8193 through ME_VIEW_SCROLL_STATUS_CHANGE
   * at 8262. The last two jump to 8267 and 8296, so the range is not dense, and a new code must be
   * checked against every existing value for a clash.
   */
  public static final int ME_SF_ROUTE_CALC_FINISHED               = 8194;
  public static final int ME_SF_ROUTE_CALC_UPDATE                 = 8195;
  public static final int ME_SF_ARRIVAL_DEST                      = 8196;
  public static final int ME_SF_ARRIVAL_ROUTE_END                 = 8197;
  public static final int ME_SF_REROUTE                           = 8198;
  public static final int ME_SF_CIRCUITY                          = 8199;
  public static final int ME_SF_SEGMENTPOINT_PASSED               = 8200;
  public static final int ME_SF_DS_ARRIVALDEST                    = 8201;
  public static final int ME_SF_DS_STOP                           = 8202;
  public static final int ME_SF_UFO_RUNNING_STATUS_UPDATA         = 8203;
  public static final int ME_SF_AREA_NAME_CHANGE                  = 8204;
  public static final int ME_SF_ROAD_NAME_CHANGE                  = 8205;
  public static final int ME_SF_START_MARK_GUIDE                  = 8206;
  public static final int ME_SF_STOP_MARK_GUIDE                   = 8207;
  public static final int ME_SF_GUIDE_INFO_UPDATA_CROSS           = 8208;
  public static final int ME_SF_GUIDE_INFO_UPDATA_JOINT           = 8209;
  public static final int ME_SF_GUIDE_INFO_UPDATA_TRAFFIC_LIGHT   = 8210;
  public static final int ME_SF_MAGVIEW_NOTIFY_DRAW               = 8211;
  public static final int ME_SF_MAGVIEW_NOTIFY_EREASE             = 8212;
  public static final int ME_SF_GUIDE_INFO_UPDATA_REST_INFO       = 8213;
  public static final int ME_SF_JG_INFO_UPDATE_JOURNEY            = 8214;
  public static final int ME_SF_JG_INFO_ADD_JOURNEY               = 8215;
  public static final int ME_SF_JG_INFO_DELETE_JOURNEY            = 8216;
  public static final int ME_SF_JG_INFO_MAKED_END                 = 8217;
  public static final int ME_SF_JG_INFO_STATISTIC_UPDATE          = 8218;
  public static final int ME_SF_MATCH_STATUS_UPDATE               = 8219;
  public static final int ME_SF_GUIDE_INFO_UPDATA_LANE            = 8220;
  public static final int ME_SF_GPS_STATUS_CHANGE                 = 8221;
  public static final int ME_SF_GUIDE_FUEL_NOT_ENOUGH             = 8222;
  public static final int ME_SF_ARRIVAL_COURSE_POINT              = 8223;
  public static final int ME_SF_DS_ARRIVAL_LAST_COURSE_POINT      = 8224;
  public static final int ME_SF_UFO_OVERSPEED_DRIVING             = 8225;
  public static final int ME_SF_UFO_SPEED_LEVEL_UPDATE            = 8226;
  public static final int ME_SF_GUIDE_INFO_UPDATE_RA              = 8227;
  public static final int ME_SF_OFFROUTE_STATUS_UPDATE            = 8228;
  public static final int ME_SF_RESTORE_START                     = 8229;
  public static final int ME_SF_RESTORE_FINISHED                  = 8230;
  public static final int ME_SF_DS_SPEED_UPDATE                   = 8231;
  public static final int ME_SF_DS_INFO_UPDATA_TRAFFIC_LIGHT      = 8232;
  public static final int ME_SF_HISTORICAL_LOCUS_REC_FULL         = 8233;
  public static final int ME_SF_GPS_INITIALIZE_FINISHED           = 8234;
  public static final int ME_SF_UFO_LOCATE_FINISHED               = 8235;
  public static final int ME_SF_SYS_RESTORE_FINISHED              = 8236;
  public static final int ME_SF_GUIDE_INFO_UPDATE_EEYE            = 8237;
  public static final int ME_SF_GUIDE_STATUS_CHANGED              = 8238;
  public static final int ME_SF_AVOIDTIME_FOR_ROAD_UPDATE         = 8239;
  public static final int ME_SF_AVOIDTIME_FOR_AREA_UPDATE         = 8240;
  public static final int ME_SF_UFO_RUN_ON_ROAD_KIND_UPDATE       = 8241;
  public static final int ME_SF_DB_MATCH_ERROR                    = 8242;
  public static final int ME_SF_EDB_MATCH_ERROR                   = 8243;
  public static final int ME_SF_SD_CARD_CAPACITY_NO_ENOUGH        = 8244;
  public static final int ME_SF_GUIDING_CORSS_FIRST_TIMING        = 8245;
  public static final int ME_SF_GUIDING_CORSS_PASSED              = 8246;
  public static final int ME_SF_INERTIA_DEDUCE_DRIVE_STATUS_UPDATE = 8247;
  public static final int ME_SF_GUIDE_USER_ASSIST_CHOOSE_ROAD     = 8248;
  public static final int ME_SF_COURSE_GUIDE_STATUS_CHANGED       = 8249;
  public static final int ME_SF_UPDATE_CROSSING_POS               = 8250;
  public static final int ME_SF_GIVE_UP_DEST_STATUS_UPDATE        = 8251;
  public static final int ME_SF_VOLUME_CHANGE                     = 8252;
  public static final int ME_SF_COURSE_ACCIDENT_STATUS_CHANGED    = 8253;
  public static final int ME_SF_GUIDING_SA_FIRST_TIMING           = 8254;
  public static final int ME_SF_GUIDING_SA_PASSED                 = 8255;
  public static final int ME_SF_DR_PARAM_LEARNED                  = 8256;
  public static final int ME_SF_DR_GYRO_LEARNED                   = 8257;
  public static final int ME_SF_DR_PULSE_LEARNED                  = 8258;
  public static final int ME_SF_HAVE_SUBWAY_STATION               = 8259;
  public static final int ME_SF_LOCUS_GUIDE_TRACK_ON              = 8260;
  public static final int ME_SF_LOCUS_GUIDE_TRACK_OFF             = 8261;
  /**
   * This view-side code continues the same run at 8262 even though its prefix differs from the
   * ME_SF_ entries above it.
   */
  public static final int ME_VIEW_SCROLL_STATUS_CHANGE            = 8262;
  public static final int ME_VIEW_SEARCH_POINTDATA_END            = 8267;
  public static final int ME_SF_SEARCH_DONE                       = 8296;

  //! 车辆模型index,0为GPS模型，1为DR模型
  public class PIF_Model_Type_Enum
  {
    /**
     * Values 0 and 1 double as indexes, and PIF_MODEL_COUNT of 2 is one past the last, so it can
     * size an array with one entry per model.
     */
    public static final int PIF_MODEL_GPS		= 0;
    public static final int PIF_MODEL_DR		= 1;
    public static final int PIF_MODEL_COUNT		= 2;
  };
  //运行模式
  public class PIF_RunModeEnum {
    /**
     * The four modes are plain values 0 to 3, not bits, so a stored mode holds exactly one of
     * them.
     */
    public static final int PIF_RUN_MODE_MAXIMIZE = 0;              //全屏运行
    public static final int PIF_RUN_MODE_NORMAL = 1;                //窗口运行
    public static final int PIF_RUN_MODE_MINIMIZE = 2;              //最小化运行
    public static final int PIF_RUN_MODE_DORMANCY = 3;              //休眠
  };
  //语言类型
  public class PIF_LanguageKindEnum
  {
    /**
     * This kind index numbers Chinese 0 and English 1, while PIF_LanguageCode below numbers them 1
     * and 2, so converting between the two needs an explicit mapping rather than a copied int.
     */
    public static final int PIF_LANGUAGE_KIND_MANDARIN		= 0;	// 中文
    public static final int PIF_LANGUAGE_KIND_ENGLISH		= 1;	// 英文
    public static final int PIF_LANGUAGE_KIND_COUNT			= 2;
  };
  /**
   * The value is a selector, not an hour count: 12-hour format is 0 and 24-hour format is 1.
   */
  public class PIF_TimeFormatEnum
  {
    public static final int PIF_TIME_FORMAT_12				= 0;	// 12小时
    public static final int PIF_TIME_FORMAT_24				= 1;	// 24小时
  };
  //高速公路、电子眼等的引导级别
  public class PIF_GuideLevelEnum {
    /**
     * DEFAULT and MINI share the value 0, so a Java switch cannot carry both as case labels, and a
     * stored 0 cannot tell them apart.
     */
    public static final int PIF_GUIDE_LEVEL_DEFAULT = 0;
    public static final int PIF_GUIDE_LEVEL_MINI = 0;               //問答
    public static final int PIF_GUIDE_LEVEL_NORMAL = 1;             //間答
    public static final int PIF_GUIDE_LEVEL_DETAILED = 2;           //提示音
  };
  // 速度级别
  public class PIF_SpeedLevelEnum {
    /**
     * Levels start at 1 and run to 4, while COUNT is 5, so an array of COUNT entries indexed
     * directly by level leaves slot 0 unused. PIF_UFOSpeedLevelEnum below starts at 0, so the two
     * scales are not interchangeable.
     */
    public static final int PIF_SPEED_LEVEL_1 = 1;               // 1级
    public static final int PIF_SPEED_LEVEL_2 = 2;               // 2级
    public static final int PIF_SPEED_LEVEL_3 = 3;
    public static final int PIF_SPEED_LEVEL_4 = 4;
    public static final int PIF_SPEED_LEVEL_COUNT = 5;
  };
  // 模拟导航状态
  public class PIF_DSStatusEnum {
    /**
     * RUN is 0, so a zero-filled status field reads as running rather than stopped.
     */
    public static final int PIF_DS_STATUS_RUN = 0;               // 立即播放
    public static final int PIF_DS_STATUS_STOP = 1;              // 模拟停止
    public static final int PIF_DS_STATUS_PAUSE = 2;             // 模拟暂停
    public static final int PIF_DS_STATUS_COUNT = 3;
  };
  //! 排序的种类
  public class PIF_UD_SortType
  {
    /**
     * Sort keys are single choices 0 to 6, not combinable flags, and COUNT 7 is one past the last.
     */
    public static final int PIF_UD_SORT_BY_DISTANCE	= 0;
    public static final int PIF_UD_SORT_BY_KIND	= 1;													// 按种类
    public static final int PIF_UD_SORT_BY_READING = 2;                                             // 按読み
    public static final int PIF_UD_SORT_BY_CREATE_TIME = 3;                                         // 按创建时间
    public static final int PIF_UD_SORT_BY_MODIFY_TIME	= 4;												// 按变更时间
    public static final int PIF_UD_SORT_BY_POINT_USER_KIND = 5;                                     // 按用户种类
    public static final int PIF_UD_SORT_BY_USER_RANK = 6;                                           // 按用户评价
    public static final int PIF_UD_SORT_TYPE_COUNT = 7;												// 排序种类数
  };
  // 语言类型
  public class PIF_LanguageCode
  {
    /**
     * UNKNOWN is 0, so a zero-filled field maps to unknown, and the named languages run 1 to 7
     * with no count entry.
     */
    public static final int PIF_LANG_CODE_UNKNOWN							= 0; // 未知
    public static final int PIF_LANG_CODE_CHINESE								= 1; // 中国語
    public static final int PIF_LANG_CODE_ENGLISH							= 2; // 英語
    public static final int PIF_LANG_CODE_JAPANESE							= 3; // 日本語
    public static final int PIF_LANG_CODE_KOREAN								= 4; // 韓国語
    public static final int PIF_LANG_CODE_PORTUGUESE							= 5; // ポルトガル語
    public static final int PIF_LANG_CODE_SPANISH								= 6; // スペイン語
    public static final int PIF_LANG_CODE_THAI									= 7; // タイ人
  };
  //个人目的地情报当做履历的一定数量. (注意: 不包括当前查询情报(目的地完数时点))
  public static final int PIF_UD_HISTORICAL_LOCUS_NUM	= 5;
  // 轨迹履历记录状态
  public static final int PIF_UD_HISTORY_LOCUS_REC_INVALID	= 0;
  /**
   * Record states run 0 to 2 with INVALID as 0, so a freshly zeroed record starts out invalid.
   */
  public static final int PIF_UD_HISTORY_LOCUS_REC_ACTIVE	= 1;
  public static final int PIF_UD_HISTORY_LOCUS_REC_VALID	= 2;
  // 语音角色
  public class  PIF_SoundRoleEnum {
    /**
     * Each role value combines dialect and voice gender, running 0 to 8; COUNT 9 can size a
     * per-role table.
     */
    public static final int PIF_SOUND_ROLE_STANDARD_FEMALE = 0;     // 普通话_女
    public static final int PIF_SOUND_ROLE_STANDARD_MALE = 1;       // 普通话_男
    public static final int PIF_SOUND_ROLE_CANTONESE_FEMALE = 2;    // 粤语_女
    public static final int PIF_SOUND_ROLE_CANTONESE_MALE = 3;      // 粤语_男
    public static final int PIF_SOUND_ROLE_SZECHWAN_FEMALE = 4;     // 四川话_女
    public static final int PIF_SOUND_ROLE_TAIWAN_FEMALE = 5;       // 台湾话_女
    public static final int PIF_SOUND_ROLE_NORTH_EAST_FEMALE = 6;   // 东北话_女
    public static final int PIF_SOUND_ROLE_STANDARD_ENGLISH_FEMALE = 7;     // 标准英语_女
    public static final int PIF_SOUND_ROLE_STANDARD_ENGLISH_MALE = 8;     // 标准英语_男
    public static final int PIF_SOUND_ROLE_COUNT = 9;
  };
  //UFO运行 停止，走，倒车。
  public class PIF_UFORunningStatusEnum
  {
	/**
	 * These three motion states exclude one another, with STOP as 0 and COUNT 3 one past BACKING.
	 */
	public static final int PIF_UFO_RUNNING_STATUS_STOP		= 0;	// 停止
	public static final int PIF_UFO_RUNNING_STATUS_RUNNING		= 1;	// 前进
	public static final int PIF_UFO_RUNNING_STATUS_BACKING		= 2;	// 后退
    public static final int PIF_UFO_RUNNING_STATUS_COUNT        = 3;
  };
  // UFO速度级别
  public class PIF_UFOSpeedLevelEnum
  {
	/**
	 * These zero-based bands, LOW 0 to HIGH 2, can index an array of COUNT entries with no gap.
	 */
	public static final int PIF_UFO_SPEED_LEVEL_LOW		= 0;	// 低速
	public static final int PIF_UFO_SPEED_LEVEL_MIDDLE		= 1;	// 中速
	public static final int PIF_UFO_SPEED_LEVEL_HIGH		= 2;	// 高速
    public static final int PIF_UFO_SPEED_LEVEL_COUNT        = 3;
  };
//! 引导生效、不生效
  public class PIF_MatchStatusEnum
  {
	 /**
	  * ON is 0 and OFF is 1, the reverse of a boolean reading, so a test such as value != 0 would
	  * treat OFF as true.
	  */
	 public static final int PIF_MATCH_ON		=0;

	 public static final int PIF_MATCH_OFF			= 1;
  };
  //! 分割点种类
  public class PIF_SegmentPointTypeEnum
  {
    /**
     * Kinds run 0 to 8 with NONE as 0. Entry and exit kinds come in pairs, with each exit one
     * above its entry, for example HIGHWAY_IN 3 and HIGHWAY_OUT 4.
     */
    public static final int	PIF_SEGMENT_POINT_TYPE_NONE					= 0;	// 无
    public static final int	PIF_SEGMENT_POINT_TYPE_UFO					= 1;	// UFO
    public static final int	PIF_SEGMENT_POINT_TYPE_DEST					= 2;	// 目的地
    public static final int	PIF_SEGMENT_POINT_TYPE_HIGHWAY_IN			= 3;	// 高速进口
    public static final int	PIF_SEGMENT_POINT_TYPE_HIGHWAY_OUT			= 4;	// 高速出口
    public static final int	PIF_SEGMENT_POINT_TYPE_EXPRESS_IN			= 5;	// 快速道路进口
    public static final int	PIF_SEGMENT_POINT_TYPE_EXPRESS_OUT			= 6;	// 快速道路出口
    public static final int	PIF_SEGMENT_POINT_TYPE_FERRY_IN				= 7;	// 渡船上船
    public static final int	PIF_SEGMENT_POINT_TYPE_FERRY_OUT			= 8;	// 渡船下船
    public static final int	PIF_SEGMENT_POINT_TYPE_COUNT				= 9;
  };
//! 红绿灯种类
  public class PIF_TrafficLightStatusEnum
  {
    /**
     * GREEN is 0, so a zero-filled light reads as green, and COUNT 3 is one past RED.
     */
    public static final int		PIF_TRAFFIC_LIGHT_GREEN				= 0;
    public static final int		PIF_TRAFFIC_LIGHT_YELLOW			= 1;
    public static final int       PIF_TRAFFIC_LIGHT_RED			= 2;
    public static final int		PIF_TRAFFIC_LIGHT_COUNT                         = 3;	
  };
//! 引导状态
    public class PIF_GuideStatusEnum
  {
	  /**
	   * NONE 0 marks no guidance; START, STOP and UPDATE follow as 1 to 3, with no count entry.
	   */
	  public static final int PIF_GUIDE_STATUS_NONE		= 0;
	  public static final int PIF_GUIDE_STATUS_START	= 1;
	  public static final int PIF_GUIDE_STATUS_STOP		= 2;
	  public static final int PIF_GUIDE_STATUS_UPDATE	= 3;
  };

  //  全局区间名称定义
  public static final int	PIF_NAME_MAX_SIZE	              =256;
  /**
   * Version and format strings share the same 32-unit limit, well under PIF_NAME_MAX_SIZE of 256.
   */
  public static final int	PIF_DB_VERSION_LENGTH	          =32;
  public static final int	PIF_DB_FORMAT_LENGTH	          =32;
  public static final int 	PIF_ENGLISH_CHARACTER	          =26;					//英字の個数
  /**
   * Subtracting 64 from an uppercase ASCII letter gives its position: 'A' is 65 and becomes 1, and
   * 'Z' is 90 and becomes 26, which equals PIF_ENGLISH_CHARACTER above.
   */
  public static final int	PIF_ASCII_DIFFERENCE		          =64;					//英字おける、アルファベット変更する必要があるコードの差異
  public static final int	PIF_VERIFIED_NO_LENGTH	          =64;
  //屏幕状态
  public static final int	PIF_SCREEN_STATE_HORIZONTAL		= 0;	//横屏
  /**
   * HORIZONTAL_VERTICAL is its own value 2, not HORIZONTAL | VERTICAL, since that OR would give 1
   * and read as vertical only; screen states are compared by equality.
   */
  public static final int	PIF_SCREEN_STATE_VERTICAL		= 1;	//竖屏
  public static final int	PIF_SCREEN_STATE_HORIZONTAL_VERTICAL	= 2;    //横竖屏

  /**
   * These telephone, fax and postcode lengths equal PIF_UD_LEN_TELNO, PIF_UD_LEN_FAXES_NO and
   * PIF_UD_LEN_POSTCODE further down, so buffers sized from either set currently hold the same
   * amount.
   */
  public static final int 	PIF_LEN_TELNO			         = 80;
  public static final int	PIF_LEN_FAXES_NO			         = 40;
  public static final int	PIF_LEN_POSTCODE			         = 8;


  // 模拟播放方向
  public class PIF_CourseDS_DirectionEnum
  {
	/**
	 * Only two directions exist, and forward play is 0, so a zero-filled direction plays forward.
	 */
	public static final int	PIF_CourseDS_DIRECTION_START		= 0;	// 顺向,开始点起播放
	public static final int	PIF_CourseDS_DIRECTION_DEST		= 1;	// 逆行，目的地
  };

  // 声像控制定义
  public static final int 	PIF_SYS_OPT_VOLUME_MIN			= 0;	// 声像最小值
  /**
   * Both ends are inclusive, so valid volumes span 101 steps from 0 to 100.
   */
  public static final int 	PIF_SYS_OPT_VOLUME_MAX			= 100;	// 声像最大值
  //! 左转，右转
  public class  PIF_MMTurnInfo_t
  {
	/**
	 * UNKNOW is 0, LEFT 1 and RIGHT 2, and CNT 3 can size a per-direction table.
	 */
	public static final int			PIF_TURN_UNKNOW = 0;
	public static final int			PIF_TURN_LEFT   = 1;
	public static final int			PIF_TURN_RIGHT  = 2;
	public static final int			PIF_TURN_CNT    = 3;
  };

  // 目的地追加属性
  public static final int 	PIF_DEST_APPEND_ATTRI_NONE					= 0x00;				 // 不需要追加
  /**
   * Each attribute is a single bit, so several can be ORed together, for example WAY_POINT | DEST
   * gives 0x05, and one is tested with (attr & FLAG) != 0. NONE is 0, so it can only be checked by
   * equality, never by AND.
   */
  public static final int 	PIF_DEST_APPEND_ATTRI_WAY_POINT				= 0x01;				 // 追加经由点
  public static final int 	PIF_DEST_APPEND_ATTRI_WAY_POINT_PASS		= 0x02;				 // 追加路过经由点
  public static final int 	PIF_DEST_APPEND_ATTRI_DEST					= 0x04;				 // 追加目的地
  public static final int 	PIF_DEST_APPEND_ATTRI_PARKING				= 0x08;				 // 追加停车场
  /**
   * ORIGINAL_START takes the next free bit, 0x10, after PARKING at 0x08.
   */
  public static final int 	PIF_DEST_APPEND_ATTRI_ORIGINAL_START        = 0x10; 

  public class PIF_AskForJGDirectionEnum
  {
	/**
	 * These are three plain choices, 0 to 2, not bits.
	 */
	public static final int PIF_ASKFOR_DIRECTION_HOME                   = 0;
	public static final int PIF_ASKFOR_DIRECTION_UFO                    = 1;
	public static final int PIF_ASKFOR_DIRECTION_DEST                   = 2;
  };
//! 计算类型种类
  public class PIF_CalcTypeEnum
  {
	/**
	 * Calculation kinds run 0 to 13 with UNKNOWN as 0; COUNT is 14, one past FOR_DEMO.
	 */
	public static final int PIF_CALC_TYPE_UNKNOWN                   = 0;
	public static final int PIF_CALC_TYPE_REGULAR                   = 1;
	public static final int PIF_CALC_TYPE_MULTI_ROUTE               = 2;
	public static final int PIF_CALC_TYPE_RECALC                    = 3;
	public static final int PIF_CALC_TYPE_REROUTE_RECALC            = 4;
	public static final int PIF_CALC_TYPE_REROUTE                   = 5;
	public static final int PIF_CALC_TYPE_CIRCUITY                  = 6;
	public static final int PIF_CALC_TYPE_AUTO_CIRCUITY             = 7;
	public static final int PIF_CALC_TYPE_AUTO_CIRCUITY_DIST        = 8;
	public static final int PIF_CALC_TYPE_ROUNDABOUT                = 9;
	public static final int PIF_CALC_TYPE_NO_ORDER                  = 10;
	public static final int PIF_CALC_TYPE_RESTORE                   = 11;
	public static final int PIF_CALC_TYPE_RETURN                    = 12;
	public static final int PIF_CALC_TYPE_FOR_DEMO                  = 13;
	public static final int PIF_CLAC_TYPE_COUNT                     = 14;
  }

  // 避开区间计算结果定义
  public static final int	PIF_AVOID_ROAD_MAX_COUNT	= 4;					// 指定避开道路最大条数
  	
  // 计算结果
  public class PIF_CalcResultEnum
  {
	/**
	 * This result set uses SUCCESS 1 and FAILURE 2, unlike the top-level PIF_SUCCESS 0 and
	 * PIF_FAILURE -1, so a calculation result cannot be compared with those return codes.
	 */
	public static final int	PIF_CALC_RESULT_NONE			= 0;
	public static final int	PIF_CALC_RESULT_SUCCESS		= 1;
	public static final int	PIF_CALC_RESULT_FAILURE		= 2;	
  };

  // 计算状态
  public class PIF_CalcStatusEnum
  {
	/**
	 * The statuses are numbered 0 to 2, and NONE as 0 is what a zero-filled status field holds.
	 */
	public static final int	PIF_CALC_STATUS_NONE			= 0;
	public static final int	PIF_CALC_STATUS_DOING		= 1;
	public static final int	PIF_CALC_STATUS_FINISH		= 2;
  };

  // 计算以外的补充条件
  public static final int  PIF_CALC_APPEND_CONDITION_NONE		= 0x0000;				// 无条件
  /**
   * Each condition is one bit inside 0x003F, so several fit in one word, for example FERRY | TIME
   * gives 0x0003.
   */
  public static final int  PIF_CALC_APPEND_CONDITION_FERRY		= 0x0001;				// 渡船
  public static final int  PIF_CALC_APPEND_CONDITION_TIME		= 0x0002;				// 时间限制规则
  public static final int  PIF_CALC_APPEND_CONDITION_DTIS		= 0x0004;				// DTIS
  public static final int  PIF_CALC_APPEND_CONDITION_CHARGE		= 0x0008;				// 行走取缔
  public static final int  PIF_CALC_APPEND_CONDITION_WEATHER	= 0x0010;				// 恶劣气候
  public static final int  PIF_CALC_APPEND_CONDITION_SECURITY	= 0x0020;

  // 计算扩展条件
  public static final int  PIF_CALC_EX_CON_TIME_RULE			= 0x0001;
  /**
   * The extended conditions use a different bit layout. FERRY is 0x0002 here but 0x0001 in the
   * append conditions above, and TIME_RULE is 0x0001 here while TIME is 0x0002 there, so a word
   * built from one set cannot be read with the other.
   */
  public static final int  PIF_CALC_EX_CON_FERRY				= 0x0002;
  public static final int  PIF_CALC_EX_CON_CHARGE				= 0x0004;
  public static final int  PIF_CALC_EX_CON_TUNNEL				= 0x0008;
  public static final int  PIF_CALC_EX_CON_CAR_TRAINS			= 0x0010;
  public static final int  PIF_CALC_EX_CON_TRAFFIC_PROBLEMS		= 0x0020;
  public static final int  PIF_CALC_EX_CON_MOUNTAIN_PASS		= 0x0040;
  public static final int  PIF_CALC_EX_CON_HIGHWAY				= 0x0080;
  /**
   * TRAFFIC_LIGHT at 0x0100 is the ninth bit, so a word from this set needs more than one byte.
   */
  public static final int  PIF_CALC_EX_CON_TRAFFIC_LIGHT		= 0x0100;

  // 计算结果详细信息
  public static final int  PIF_CLAC_RESULAT_DETAIL_NONE			         = 0x0000;	// 无意义
  /**
   * The detail bits are listed out of order: START 0x01, DESTINATION 0x02, then TIME_LIMIT 0x04,
   * ATROCIOUS_WEATHER 0x08 and WINTER_CLOSED 0x10. All five are distinct bits, so a word such as
   * 0x0003 reports both start and destination unknown.
   */
  public static final int  PIF_CLAC_RESULAT_DETAIL_FAIL_START	         = 0x0001;	// 起点不明
  public static final int  PIF_CLAC_RESULAT_DETAIL_FAIL_DESTINATION      = 0x0002;	// 终点不明
  public static final int  PIF_CLAC_RESULAT_DETAIL_FAIL_WINTER_CLOSED    = 0x0010;	// 冬季异形
  public static final int  PIF_CLAC_RESULAT_DETAIL_FAIL_ATROCIOUS_WEATHER	= 0x0008;	// 恶劣气候
  public static final int  PIF_CLAC_RESULAT_DETAIL_FAIL_TIME_LIMIT        = 0x0004;	// 时间限制规则
  public class  PIF_CalcConditionEnum
  {
    /**
     * Route preferences are plain values 0 to 3, not bits, and COUNT 4 is one past GENERAL.
     */
    public static final int  PIF_CALC_CONDITION_COMMEND	= 0 ;		//推荐
    public static final int  PIF_CALC_CONDITION_HIGHWAY	= 1 ;		//高速
    public static final int  PIF_CALC_CONDITION_DISTANCE= 2 ;		//最短距离
    public static final int  PIF_CALC_CONDITION_GENERAL	= 3 ;		//一般路
    public static final int  PIF_CALC_CONDITION_COUNT	= 4 ;		
  };
 
  // 道路单元种类
  public class PIF_RoadUniteKindEnum
  {
	/**
	 * UNKOWN 0 is included in COUNT 5, so an array of COUNT entries has a slot for it as well as
	 * the four road kinds.
	 */
	public static final int PIF_ROAD_UNITE_KIND_UNKOWN                  = 0;
	public static final int	PIF_ROAD_UNITE_KIND_HIGHWAY		            = 1;	// 高速
	public static final int	PIF_ROAD_UNITE_KIND_CITY_EXPRESS			= 2;	//  城市快速(包括高速和都市高速)
	public static final int	PIF_ROAD_UNITE_KIND_GENERAL				    = 3;	// 一般路
	public static final int	PIF_ROAD_UNITE_KIND_FERRY					= 4;	// 渡船
	public static final int	PIF_ROAD_UNITE_KIND_COUNT					= 5;	// 道路种类
  };

  // 管制的种类
  public class PIF_CourseTypeEnum
  {
	/**
	 * Types start at 1 and no named value is 0, so a zero-filled field matches neither OLD nor
	 * NEW.
	 */
	public static final int	PIF_COURSE_TYPE_OLD			= 1;	// 旧管制
	public static final int	PIF_COURSE_TYPE_NEW			= 2;	// 新管制
  };

  // 路线事故详细信息长度
  public static final int	PIF_COURSE_ACCIDENT_DETAIL_LEN	= 128;

  // GPS定位状态
  public class PIF_GPSPositionStatusEnum
  {
	/**
	 * These are char literals, so the ints are the ASCII codes 49, 50 and 51, not 1, 2 and 3. A
	 * status compared with the number 1 will not match INVALID.
	 */
	public static final int	PIF_GPS_POSITION_STATUS_INVALID		= '1';	// 无效
	public static final int	PIF_GPS_POSITION_STATUS_2D			= '2';	// 2D
	public static final int	PIF_GPS_POSITION_STATUS_3D			= '3';	// 3D
  };

  // 迂回距离种类
  public static final int	PIF_CIRCUITY_DISTANCE_TYPE_0			= 2000;
  /**
   * The comment on TYPE_4 gives 500 as 0.5 km, so these distances are in metres: 2, 4, 8 and 10 km
   * for types 0 to 3. Type numbers do not follow distance order, because type 4 is the shortest.
   */
  public static final int PIF_CIRCUITY_DISTANCE_TYPE_1			= 4000;
  public static final int PIF_CIRCUITY_DISTANCE_TYPE_2			= 8000;
  public static final int PIF_CIRCUITY_DISTANCE_TYPE_3            	= 10000;
  public static final int PIF_CIRCUITY_DISTANCE_TYPE_4            	= 500;	// ０.５Km
	
  // 迂回点最大个数
  public static final int	PIF_CIRCUITY_POINT_MAX_COUNT	= 4;
  
  /**
   * This is half the side length, so the default rectangle is 400 units across, 200 on each side
   * of its middle.
   */
  public static final int  PIF_UD_AVOID_AREA_DEFAULT_RECT_BORDERLINE_HALF_LEN	= 200;		// 默认矩形半边长
  
  // 绕路指定结果种类
  public static final int PIF_CALC_DETAIL_INFO_MASK                   = 0xFFFFFFFF;
  /**
   * The three failure details are separate bits and can be set together, for example 0x00000005
   * means both the avoid-area and the avoid-road steps failed.
   */
  public static final int PIF_CALC_DETAIL_AVOID_AREA_FAIL			= 0x00000001; // 迂回避开区域失败
  public static final int PIF_CALC_DETAIL_DETOUR_FAIL			= 0x00000002;	// 绕开失败
  public static final int PIF_CALC_DETAIL_AVOID_ROAD_FAIL			= 0x00000004;	// 指定避开道路失败


// 引导信息相关定义
    
  public class PIF_GuideModeEnum
  {
	/**
	 * The three modes exclude one another, with NORMAL as 0, and COUNT 3 can size a per-mode
	 * table.
	 */
	public static final int PIF_GUIDE_MODE_NORMAL_MODE  = 0;
	public static final int PIF_GUIDE_MODE_START_POS_MODE = 1;
	public static final int PIF_GUIDE_MODE_DS_MODE        = 2;
	public static final int PIF_GUIDE_MODE_COUNT = 3;
  };

  // 无数据
  public static final int	PIF_NONE_DATA                   = 1;

  // 使用过滤
  public static final int	PIF_USE_FILTRATE				=1;
  
  // 最大车道数
  public static final int	PIF_MAX_LANE_NUM								=16;
    /**
     * Direction codes are bits interleaved by side: straight is 0x01, then right and left
     * alternate for plain, gentle, sharp and U-turn moves up to 0x100. That uses nine bits, so a
     * lane mask for straight plus left is 0x05 and a full mask needs more than a byte. NONE is 0
     * and is checked by equality.
     */
    public static final int	PIF_GUIDE_CODE_STRAIGHT							=0x01;// 直行
    public static final int	PIF_GUIDE_CODE_RIGHT							=0x02;// 右の
    public static final int	PIF_GUIDE_CODE_RIGHT_FORWORD					=0x08;// 右の緩い
    public static final int	PIF_GUIDE_CODE_RIGHT_BACK						=0x20;// 右の強い
    public static final int	PIF_GUIDE_CODE_RIGHT_TURNBACK					=0x80;// 右のＵターン
    public static final int	PIF_GUIDE_CODE_LEFT								=0x04;// 左折
    public static final int	PIF_GUIDE_CODE_LEFT_FORWORD						=0x10;// 左の緩い
    public static final int	PIF_GUIDE_CODE_LEFT_BACK						=0x40;// 左の強い
    public static final int	PIF_GUIDE_CODE_LEFT_TURNBACK					=0x100;// 左のＵターン
    public static final int	PIF_GUIDE_CODE_NONE								=0x00;// 無
    // JG点种类
    public static final int	PIF_JG_INFO_TYPE_DEST							=0x00001;	// 目的地
    public static final int	PIF_JG_INFO_TYPE_WAY_POINT						=0x00002;	// 立ち寄り地
    public static final int	PIF_JG_INFO_TYPE_GS								=0x00004;	// GS
    public static final int	PIF_JG_INFO_TYPE_PARKING						=0x00008;	// パーキング
    public static final int	PIF_JG_INFO_TYPE_HIGHWAY_IN						=0x00010;	// 高速進入
    public static final int	PIF_JG_INFO_TYPE_HIGHWAY_OUT					=0x00020;	// 高速退出点
    public static final int	PIF_JG_INFO_TYPE_EXPRESS_IN						=0x00040;	// 都市高速進入点
    public static final int	PIF_JG_INFO_TYPE_EXPRESS_OUT					=0x00080;	// 都市高速退出点
    public static final int	PIF_JG_INFO_TYPE_TS								=0x00100;	// 料金所
    public static final int	PIF_JG_INFO_TYPE_TUNNEL							=0x00200;	// トンネル
    public static final int	PIF_JG_INFO_TYPE_TUNNEL_OUT						=0x00400;	// トンネル退出
    public static final int	PIF_JG_INFO_TYPE_JCT							=0x00800;	// ＪＣＴ
    public static final int	PIF_JG_INFO_TYPE_SA								=0x01000;	// ＳＡ
    public static final int	PIF_JG_INFO_TYPE_IC								=0x02000;	// ＩＣ
    public static final int	PIF_JG_INFO_TYPE_FERRYIN						=0x04000;	// 渡り地点
    public static final int	PIF_JG_INFO_TYPE_FERRYOUT						=0x08000;	// 渡り上陸点
    public static final int	PIF_JG_INFO_TYPE_RAI							=0x10000;	// RAI
    public static final int	PIF_JG_INFO_TYPE_RAO							=0x20000;	// RAO
    public static final int	PIF_JG_INFO_TYPE_CROSS							=0x100000;	// 交差点の地点名
    public static final int	PIF_JG_INFO_TYPE_VIADUCT_IN						=0x40000;	// 上の道へ
    public static final int	PIF_JG_INFO_TYPE_VIADUCT_OUT					=0x80000;	// 下の道へ
    public static final int	PIF_JG_INFO_TYPE_RNC							=0x200000;	// 名勝名所
    public static final int	PIF_JG_INFO_TYPE_PA								=0x400000;	// PA

    // SA的附加设施
    public static final int	PIF_JG_INFO_SA_BUILD_DININGROOM				=1;	// 食堂
    public static final int	PIF_JG_INFO_SA_BUILD_WC						=2;	// WC
    public static final int	PIF_JG_INFO_SA_BUILD_SHOP					=4;	// SHOP
    public static final int	PIF_JG_INFO_SA_BUILD_GASSTATION				=8;	// GasStation

    // JG过滤原因
    public class PIF_JGInfoFilterConditionEnum
    {
      /**
       * Unlike the JG kinds above, filter conditions are plain values 0 to 10, so a value names
       * one filter, and COUNT 11 is one past SA_PA.
       */
      public static final int	PIF_FILTER_CONDITION_ALL			= 0;	// 所有JG点
      public static final int	PIF_FILTER_CONDITION_SIMPLE			= 1;	// 硬检查
      public static final int	PIF_FILTER_CONDITION_RNC			= 2;	// RNC
      public static final int	PIF_FILTER_CONDITION_SA				= 3;	// SA
      public static final int	PIF_FILTER_CONDITION_HIGH_WAY_GUIDEPOST	= 4;	// HIGH_WAY_GUIDEPOST
      public static final int	PIF_FILTER_CONDITION_IC				= 5;	// IC
      public static final int	PIF_FILTER_CONDITION_SA_IC			= 6;  // SA・IC
      public static final int	PIF_FILTER_CONDITION_TS				= 7;	// TS
      public static final int	PIF_FILTER_CONDITION_SA_LIST		= 8;	// SA列表
      public static final int	PIF_FILTER_CONDITION_PA			= 9;
      public static final int	PIF_FILTER_CONDITION_SA_PA		= 10;
      public static final int	PIF_FILTER_CONDITION_COUNT		= 11;
    };

  // 用户辅助选路类型
  public class PIF_UAChooseRoadType_t
  {
    /**
     * NUL 0 means no assist type, and COUNT 3 is one past MAIN_ROAD.
     */
    public static final int PIF_GUIDE_NUL = 0;
    public static final int PIF_GUIDE_OVERHEAD = 1;
    public static final int PIF_GUIDE_MAIN_ROAD = 2;
    public static final int PIF_GUIDE_TYPE_COUNT = 3;
  };
  public class PIF_UAChooseRoadResult_t
  {
    /**
     * There are two outcomes, GOOD_ROAD 0 and LESS_ROAD 1, with COUNT 2.
     */
    public static final int PIF_GUIDE_GOOD_ROAD = 0;
    public static final int PIF_GUIDE_LESS_ROAD = 1;
    public static final int PIF_GUIDE_RESULT_COUNT = 2;
  };

  /**
   * Input history holds up to 128 entries, and each search string allows up to 40 units.
   */
  public static final int   PIF_UD_INPUT_HISTORY_SIZE       = 128;
  public static final int   PIF_UD_INPUT_SEARCH_STRING_LEN  = 40;
  public static final int	PIF_SHORTCUT_MENU_SET_COUNT     = 5;
  public static final int	PIF_DEST_NUM_COUNT              = 6;
  /**
   * This area-name limit is 64, while PIF_LEN_AREA_NAME below is 32, so a name filling the larger
   * buffer does not fit the smaller one.
   */
  public static final int	PIF_MAX_AREA_NAME_SIZE          =64;
  public static final int PIF_LEN_AREA_NAME               = 32;	// 名前のサイズ

  public class PIF_JointTypeEnum
  {
    /**
     * LEFT is 0 and RIGHT 1 here, whereas PIF_MMTurnInfo_t uses LEFT 1 and RIGHT 2, so joint sides
     * and turn directions cannot be swapped as raw ints.
     */
    public static final int PIF_JOINT_TYPE_LEFT = 0;                // 左
    public static final int PIF_JOINT_TYPE_RIGHT = 1;               // 右
  };

  public static final int   PIF_WRITE_AUTO_HIDE = 5;

  // 存储当前搜索地址种类
  public class PIF_UD_UserPointCategory
  {
    /**
     * UNKNOWN 0 is the zero-filled default, and COUNT 5 is one past ADMIN_REGION.
     */
    public static final int PIF_UPC_UNKNOWN = 0;                    // 未知
    public static final int PIF_UPC_CUSTOM = 1;                     // 个人
    public static final int PIF_UPC_POI = 2;                        // 公用的
    public static final int PIF_UPC_BUSINESS_CIRCLE = 3;            // 商业圈
    public static final int PIF_UPC_ADMIN_REGION = 4;               // 行政区
    public static final int PIF_UPC_COUNT = 5;                      // 种类
  };
  //个人目的地情报列表相关定义
  public static final int	PIF_UD_LEN_NAME				= 512;	// 名称长度
  public static final int	PIF_UD_LEN_READING			= 128;	// 読み字段长度
  public static final int	PIF_UD_LEN_TEXT				= 512;	// 备注长度（目前暂定为名称长度）
  /**
   * Both invalid markers are -1, so 0 stays usable as a real index or ID. The value equals
   * PIF_FAILURE numerically.
   */
  public static final int	PIF_UD_INVALID_USERID		= -1;	// 无效的userID值
  public static final int	PIF_UD_INVALID_INDEX		= -1;	// 无效的索引值
  // 目的地地址检索lct文件缓存使用模式
  public static final int   PIF_UD_USE_LOCUS_HIST   = 1;
  /**
   * This path limit matches MAX_PATH at the top of the class, 260.
   */
  public static final int   PIF_UD_FILE_PATH_MAX_LEN                = 260;  // 过滤条件 固定值作为导航、地图文件路径名最大
  public static final int	PIF_UD_FILE_NAME_MAX_LEN                = 32;  // 过滤条件 固定值作为导航、地图文件名最大
  public static final int	PIF_UD_LEN_TELNO                        = 80;  // 电话号长度
  public static final int	PIF_UD_LEN_FAXES_NO                     = 40;  // ＦＡＸ番号长度
  public static final int	PIF_UD_LEN_POSTCODE                     = 8;   // 邮编长度
  public static final int	PIF_UD_LEN_FILTRATE_NAME	= 512;	// 过滤条件名称长度
  public static final int	PIF_UD_ADDVERTISE_SIZE			         = 512;
  public static final int	PIF_UD_ADDVERTISE_TITLE_LENTCH      	= 32;   // 告示标题长度
  public static final int	PIF_UD_AVOID_AREA_NAME_LEN	= 128;	// 避开区域最大名称
  /**
   * An avoid-area ID takes 2 units, against 128 for its name.
   */
  public static final int	PIF_UD_AVOID_AREA_ID_LEN	= 2;	// 避开区域ID长度
  public static final int	PIF_UD_LEN_ADDR_NAME	= 128;	// 地址名称长度
  public static final int	PIF_UD_LEN_ADDR_READING	= 128;	// 地址読み字段长度
  // 惯性推算行驶状态
  public class PIF_InertiaDeduceDriveStatusEnum
  {
    /**
     * INERTIA_DEDUCE_DRIVE is 0 and NOT_INERTIA_DEDUCE_DRIVE is 1, so a zero-filled status reads
     * as the inertia-deduce state being active. The field is an enum, not a boolean, and COUNT 2
     * is one past the last value.
     */
    public static final int	PIF_INERTIA_DEDUCE_DRIVE		= 0;
    public static final int	PIF_NOT_INERTIA_DEDUCE_DRIVE	= 1;
    public static final int	PIF_INERTIA_DEDUCE_DRIVE_STATUS_CNT	= 2;	// 数目(逆推ドライブ状态)
  };
}
