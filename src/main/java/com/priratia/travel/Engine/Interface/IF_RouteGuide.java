package com.priratia.travel.Engine.Interface;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.PIF_AreaName_t;
import com.priratia.travel.Engine.Interface.Type.PIF_ArrivalRecord_t;
import com.priratia.travel.Engine.Interface.Type.PIF_CurrentRoadInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_DestEditPoint_t;
import com.priratia.travel.Engine.Interface.Type.PIF_JGNodeGuideInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_JGPassCityInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_JGRoadBasicInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_JGRoadDetailInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_LaneInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_RunStatisticInfo_t;
import com.priratia.travel.Engine.Interface.Type.PIF_ShortcutMenus_t;
import com.priratia.travel.Engine.Interface.Type.TypeDef;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.ShortByReference;

/**
 * JNA binds each method to the exported C function of the same name. That means no method may be
 * renamed, and misspellings such as Defualt, TraffAaution or Gudie must stay as they are. Java
 * types stand for C widths: int is a 32-bit int, byte a char, short a uint16. IntByReference and
 * ShortByReference are int and uint16 out pointers, read with getValue() after the call. Structure
 * parameters go in as pointers, and their fields are read back from native memory when the call
 * returns.
 */
public interface IF_RouteGuide extends Library {
	/**
	 * JNA turns this base name into a platform file name, for example libEngine.so on Linux and
	 * Android or Engine.dll on Windows. Changing it changes which file is searched for.
	 */
	String ENGINE_LIBRARY_NAME = "Engine";

	/**
	 * JNA loads the library once, when this interface is first initialized. If the library cannot
	 * be found, an UnsatisfiedLinkError is thrown at that point, and any later use of the
	 * interface fails with NoClassDefFoundError. Each function is looked up only on its first
	 * call, so a name missing from the library fails only when that method is called.
	 */
	IF_RouteGuide INSTANCE = (IF_RouteGuide) Native.loadLibrary(
			ENGINE_LIBRARY_NAME, IF_RouteGuide.class);

	/**
	 * 系统启动完成
	 * 
	 */
	void PIF_NotifySystemStartFinished();

	/**
	 * byte PIF_IsArrivalLastDest(); return 目的导航完成 1 是 0 否
	 */
	byte PIF_IsArrivalLastDest();

	/**
	 * byte PIF_IsGuideStatus(); 判断导航是否开启 return 1:开启导航 0：未启动导航
	 */
	byte PIF_IsGuideStatus();

	/**
	 * byte PIF_IsJGGuideInfoMakeEnd(); 判断导游信息是否生成完毕( 返回值：1表示导游信息已经生成结束;
	 * 0表示导游信息未生成结束 )
	 */
	byte PIF_IsJGGuideInfoMakeEnd();

	/**
	 * byte PIF_IsJourneyGuideInfoPrepare(int nStartRouteNo, int nEndRouteNo)
	 * 判断导游信息是否生成完毕(int nStartRouteNo) (int nEndRouteNo) return 导航状态 1是 0否
	 */

	byte PIF_IsJourneyGuideInfoPrepare(int nStartRouteNo, int nEndRouteNo);

	/**
	 * byte PIF_IsMatchOnStatus(); 判断匹配状态 TRUE 匹配中，FALSE 未匹配
	 */
	byte PIF_IsMatchOnStatus();

	/**
	 * byte PIF_IsOffRouteStatus(); 判断偏航状态 1表示偏航 0表示未偏航
	 */
	byte PIF_IsOffRouteStatus();

	/**
	 * byte PIF_IsUFOFrontGuideNodeGuided(); TRUE表示本次导航中发出过报引图上的 第一个导游点 FALSE 表示没发过
	 */
	byte PIF_IsUFOFrontGuideNodeGuided();

	/**
	 * int PIF_SetAppSoundMixWithIPod(int bAppSoundMixWithIPod); 设置语音混音 按Value
	 * 0混音 1不混音
	 */
	int PIF_SetAppSoundMixWithIPod(int bAppSoundMixWithIPod);

	/**
	 * int PIF_GetAppSoundMixWithIPod(IntByReference bAppSoundMixWithIPod); 获取语音混音
	 * 获取 0混音 1不混音
	 */
	int PIF_GetAppSoundMixWithIPod(IntByReference bAppSoundMixWithIPod);

	/**
	 * int PIF_GetIsShowMultiLanguageReferrenceWords( int *
	 * bIsShowMultiLanguageReferrenceWords ); 获取是否启用多语言参考词发音
	 * 返回值：1开启，0关闭
	 */
	int PIF_GetIsShowMultiLanguageReferrenceWords(
			IntByReference bIsShowMultiLanguageReferrenceWords);

	/***************************************************************************
	 * int PIF_SetIsShowMultiLanguageReferrenceWords( int
	 * bIsShowMultiLanguageReferrenceWords );
	 * bIsShowMultiLanguageReferrenceWords: 1启用, 0关闭 设置是否启用多语言参考词发音
	 */
	int PIF_SetIsShowMultiLanguageReferrenceWords(
			int bIsShowMultiLanguageReferrenceWords);

	/***************************************************************************
	 * int PIF_FormatGuideInfoDist( int nDist, int * outnResultDist ) 将nDist格式化
	 * 格式化为：格式化后的距离(单位)
	 */
	int PIF_FormatGuideInfoDist(int nDist, IntByReference outnResultDist);

	/***************************************************************************
	 * int PIF_GetAreaNameByLocation( PIF_GEO_LOCATION location,
	 * PIF_AreaName_t * outAreaInfo ) 根据经纬度信息获得所在行政区域名信息
	 * 
	 * @param location
	 * @param outAreaInfo
	 * @return
	 */
	int PIF_GetAreaNameByLocation(GeoLocation_t location,
			PIF_AreaName_t outAreaInfo);

	/***************************************************************************
	 * int PIF_GetAvgSpeed( int nType, int * outAvgSpeed ) 获取源平均速度 获取平均车速的默认值
	 * Type：0高速，1一般道路，2高速轮渡
	 */
	int PIF_GetAvgSpeed(int nType, IntByReference outAvgSpeed);

	/***************************************************************************
	 * int PIF_GetCurArrivalDestNo( int * outCurArrivalDestNo ) 获得当前到达目的号
	 */
	int PIF_GetCurArrivalDestNo(IntByReference outCurArrivalDestNo);

	/***************************************************************************
	 * int PIF_GetCurrentAreaName( PIF_AreaName_t * outAreaInfo )
	 * 获取当前行政区域信息
	 * 
	 * @param outAreaInfo
	 * @return
	 */
	int PIF_GetCurrentAreaName(PIF_AreaName_t outAreaInfo);

	/***************************************************************************
	 * int PIF_GetCurrentRoadKind( int * outRoadKind ) 获得当前所在路类型
	 */
	int PIF_GetCurrentRoadKind(IntByReference outRoadKind);

	/***************************************************************************
	 * int PIF_GetCurrentRoadName( PIF_CurrentRoadInfo_t * outRoadInfo )
	 * 获取当前道路名称信息
	 */
	int PIF_GetCurrentRoadName(PIF_CurrentRoadInfo_t outRoadInfo);

	/***************************************************************************
	 * int PIF_GetDirNameInfo( char *outGuideInfoStrBuffer ) 获取方向词和自车所在道路的道路名
	 * 自车状态方向词+偏航状态词 硬件0旋转Name1+连接词1+硬件90旋转Name2+连接词2
	 * +硬件180旋转Name3+连接词3+硬件270旋转Name4
	 */
	int PIF_GetDirNameInfo(byte[] outGuideInfoStrBuffer);

	/***************************************************************************
	 * int PIF_GetGiveUpDestInfo(PIF_DestEditPoint_t *outDestInfo)
	 * 获取waypoint放弃目的点的信息
	 * 
	 * @param outDestInfo
	 * @return
	 */
	int PIF_GetGiveUpDestInfo(PIF_DestEditPoint_t outDestInfo);

	/***************************************************************************
	 * int PIF_GetGuideLevel( int * outLevel ) 获取语音导航案内的详略程度 获取语音导航 指示模式：0、标准；
	 * 1、目的导航；2、概要导航。
	 */
	int PIF_GetGuideLevel(IntByReference outLevel);

	/***************************************************************************
	 * int PIF_GetGuideMarkCount( int *outCount ) 获取导游标记的个数
	 * 获取引导标志信息的个数 引导标志信息 结构类型
	 */
	int PIF_GetGuideMarkCount(IntByReference outCount);

	/***************************************************************************
	 * int PIF_GetGuideMarkInfo( char *outGuideMarkInfo ) 获取引导标志信息
	 */
	int PIF_GetGuideMarkInfo(byte[] outGuideMarkInfo);

	/***************************************************************************
	 * 获取区域名称打开关闭参数
	 * 
	 * @param outAreaName
	 * @return
	 */
	int PIF_GetGuideOptionAreaName(IntByReference outAreaName);

	// 获取位图打开关闭的参数
	int PIF_GetGuideOptionBMP(IntByReference outBMP);

	/***************************************************************************
	 * 获取CourseAccident 0 关闭 1、2同时打开
	 * 
	 * @param outCourseAccident
	 * @return
	 */
	int PIF_GetGuideOptionCourseAccident(IntByReference outCourseAccident);

	/***************************************************************************
	 * int PIF_GetGuideOptionCurve( int * outIsShowGuideCurve )
	 * 获取是否显示导航曲线的标志 1、打开显示导游曲线 0、关闭显示导游曲线
	 */
	int PIF_GetGuideOptionCurve(IntByReference outIsShowGuideCurve);

	/***************************************************************************
	 * 获取GuideOptionCross
	 * 
	 * @param outCcurve
	 * @return
	 */
	int PIF_GetGuideOptionCross(IntByReference outCcurve);

	/***************************************************************************
	 * 获取方向看板的打开关闭参数
	 */
	int PIF_GetGuideOptionDirectionBoard(IntByReference outDirectionBoard);

	/***************************************************************************
	 * int PIF_GetGuideOptionEDog( int * outEDog_Open ) 获取电子眼打开或关闭
	 */
	int PIF_GetGuideOptionEDog(IntByReference outEDog_Open);

	/***************************************************************************
	 * 获取电子眼的详细选项
	 * 
	 * @param Open
	 * @param outPhototype
	 * @return
	 */
	int PIF_GetGuideOptionEEyeDetail(int Open,
			IntByReference outPhototype);

	/***************************************************************************
	 * 获取Ferry的参数
	 * 
	 * @param outFerry
	 * @return
	 */
	int PIF_GetGuideOptionFerry(IntByReference outFerry);

	// 获取加油站1,2,3;
	int PIF_GetGuideOptionGasStation(IntByReference outGasStation);

	/***************************************************************************
	 * 获取是否放大 0 关闭 1、2同时打开
	 * 
	 * @param outISZoom
	 * @return
	 */
	int PIF_GetGuideOptionISZoom(IntByReference outISZoom);

	/***************************************************************************
	 * int PIF_GetGuideOptionJGDistShowMode( int *outShowMode ) 获取导游线的显示模式 00
	 * 距离显示 01 线方式 10 色方式
	 */
	int PIF_GetGuideOptionJGDistShowMode(IntByReference outShowMode);

	/***************************************************************************
	 * 获取跃导的打开关闭参数
	 * 
	 * @param outJointPoint_Open
	 * @return
	 */
	int PIF_GetGuideOptionJointPoint(IntByReference outJointPoint_Open);

	/***************************************************************************
	 * int PIF_GetGuideOptionLane( int * outIsShowGuideLane )
	 * 获取引导车道信息标志信息 1、打开显示车道信息 0、关闭显示车道信息
	 */
	int PIF_GetGuideOptionLane(IntByReference outIsShowGuideLane);

	/***************************************************************************
	 * 获取普通差异MV的打开关闭参数
	 * 
	 * @param outMV_Normal
	 * @return
	 */
	int PIF_GetGuideOptionMV_Normal(IntByReference outMV_Normal);

	/***************************************************************************
	 * int PIF_GetGuideOptionMark( int * outMarkOpenFlag )
	 * 获取Mark点guide选项status 当前是否显示Menu Mark模板图片
	 */
	int PIF_GetGuideOptionMark(IntByReference outMarkOpenFlag);

	/***************************************************************************
	 * int PIF_GetGuideOptionOverSpeed( int * outIsShowOverSpeed )
	 * 获得获取是否显示超速标志的标识 1、打开显示超速 0、关闭显示超速
	 */
	int PIF_GetGuideOptionOverSpeed(IntByReference outIsShowOverSpeed);

	/***************************************************************************
	 * 获取超速显示的详细设置
	 * 
	 * @param type
	 * @param outPhototype
	 * @return
	 */
	int PIF_GetGuideOptionOverSpeedDetail(int type,
			IntByReference outPhototype);

	/***************************************************************************
	 * int PIF_GetGuideOptionParking( int * outParking_Open )
	 * 获取停车场标识是否显示的标识 1、打开显示停车场 0、关闭显示停车场
	 */
	int PIF_GetGuideOptionParking(IntByReference outParking_Open);

	/***************************************************************************
	 * 获取铁路道闸的开启关闭参数
	 * 
	 * @param outOpen
	 * @return
	 */
	int PIF_GetGuideOptionRailWay(IntByReference outOpen);

	// 获取休息站打开关闭的参数
	int PIF_GetGuideOptionRestInfo(IntByReference RestInfo);

	/***************************************************************************
	 * int PIF_GetGuideOptionRoadName( int * outRoadName_Open )
	 * 获取是否显示道路名在显示屏上。 1、打开道路名在显示屏上 0、关闭道路名在显示屏上
	 */
	int PIF_GetGuideOptionRoadName(IntByReference outRoadName_Open);

	/***************************************************************************
	 * 获取环岛的打开关闭参数
	 * 
	 * @param outRounBabout
	 * @return
	 */
	int PIF_GetGuideOptionRoundabout(IntByReference outRounBabout);

	// 获取服务区的参数Guide图标
	int PIF_GetGuideOptionServiceArea(IntByReference outServiceArea);

	/***************************************************************************
	 * int PIF_GetGuideOptionTMC( int * TMC_Switch )
	 * 获取TMC打开或关闭 0: 关闭 1: 打开
	 */
	int PIF_GetGuideOptionTMC(IntByReference outTMCSwitch);

	/***************************************************************************
	 * int PIF_GetGuideOptionTimerGuide( int * TimeGuide )
	 * 获取定时器引导是否打开或关闭 0: 关闭 1: 打开
	 */
	int PIF_GetGuideOptionTimerGuide(IntByReference outTimeGuide);

	// 获取收费站引导图标的打开与关闭
	int PIF_GetGuideOptionTollStation(IntByReference outTollStation);

	// 获取信息交通警示事故的提前量
	int PIF_GetGuideOptionTraffAautionAccident(IntByReference Accident);

	// 获取信息交通警示其他的提前量
	int PIF_GetGuideOptionTraffAautionOther(IntByReference Other);

	/***************************************************************************
	 * 实   现：	int PIF_GetGuideOptionTraffAautionRailRoad( int *RailRoadAautionRate )
	 * 参   数：	RailRoadAautionRate		[OUT]区间:[100 - 500](m)
	 *
	 * @param RailRoadAautionRate 获取到的值
	 *
	 *            获取信息交通警示铁路口的提前量
	 */
	int PIF_GetGuideOptionTraffAautionRailRoad(
			IntByReference RailRoadAautionRate);

	/***************************************************************************
	 * 实   现：	int PIF_GetGuideOptionTraffAautionScurry( int *SearchEDogRantion )
	 * 参   数：	SearchEDogRantion		[OUT]:区间:[100 - 500](m)
	 *
	 * @param SearchEDogRantion 获取到的值
	 *
	 *            获取信息交通警示流动测速的提前量
	 */
	int PIF_GetGuideOptionTraffAautionScurry(
			IntByReference SearchEDogRantion);

	/***************************************************************************
	 * 实   现：	int PIF_GetGuideOptionTraffAautionTotal( int * iTraffAautionTotal )
	 * 参   数：	iTraffAautionTotal		[OUT] 获取是否全部显示信息交通警示 TRUE 全显示 False 部分显示
	 *
	 * @param iTraffAautionTotal 获取到的值
	 *
	 *            获取信息交通警示性能设置
	 */
	int PIF_GetGuideOptionTraffAautionTotal(
			IntByReference iTraffAautionTotal);

	/***************************************************************************
	 * 获取红绿灯设置的参数
	 * 
	 * @param outTrafficLight
	 * @return
	 */
	int PIF_GetGuideOptionTrafficLight(IntByReference outTrafficLight);

	// 获取隧道参数设置
	int PIF_GetGuideOptionTunnel(IntByReference outTunnel);

	/***************************************************************************
	 * 实   现：	int PIF_GetHistoryLocusGuideState( int iClass, int *byMngNo )
	 * 参   数：	iClass			[IN] 历史轨迹的分类
	 * byMngNo			[OUT] 历史轨迹的管理号
	 *
	 * @param byMngNo 获取到的值
	 *
	 *            得到历史轨迹的导航状态
	 */
	int PIF_GetHistoryLocusGuideState(int iClass,
			IntByReference byMngNo);

	/***************************************************************************
	 * 实   现：	int PIF_GetJGNodeCountByFilterCondition( int nRadiusRate, BYTE byGriddownLoadFifter, int *pnCount )
	 * 参   数：	nRadiusRate				[IN] 范围
	 * byGriddownLoadFifter		[IN] 过滤条件
	 * pnCount					[OUT] 节点个数
	 *
	 * @param pnCount 获取到的节点个数
	 *
	 *            获得一定范围内过滤条件下图幅的节点个数
	 */
	int PIF_GetJGNodeCountByFilterCondition(int nRadiusRate,
			byte byGriddownLoadFifter, IntByReference pnCount);

	/***************************************************************************
	 * 实   现：	int PIF_GetJGStatisticInfoCntForPassCity( BYTE stExpandFilterCondtion, int *pnStatisticCount )
	 * 参   数：	stExpandFilterCondtion	[IN] 扩展条件
	 * pnStatisticCount		[OUT] 总统计信息数
	 *
	 * @param pnStatisticCount 总统计信息数
	 *
	 *            获取进入过的城市的统计个数
	 */
	int PIF_GetJGStatisticInfoCntForPassCity(byte stExpandFilterCondtion,
			IntByReference pnStatisticCount);

	/***************************************************************************
	 * 实   现：	int PIF_GetJGStatisticInfoCntForRoadBasicInfo( int *pnStatisticCount )
	 * 参   数：	pnStatisticCount		[OUT] 基本统计总数
	 * 返   回：     =0 表示正常 =-1表示参数格式有错误
	 *
	 * @param pnStatisticCount 基本统计总数
	 *
	 *            获取道路基本统计总数
	 */
	int PIF_GetJGStatisticInfoCntForRoadBasicInfo(
			IntByReference pnStatisticCount);

	/***************************************************************************
	 * 实   现：	int PIF_GetJGStatisticInfoCntForRoadDetailInfo( PIF_JGRoadBasicInfo_t *stResult, int *pnStatisticCount )
	 * 参   数：	pnStatisticCount		[OUT] 详细统计总数
	 *
	 * @param pnStatisticCount 详细统计总数
	 *
	 *            获取道路详细统计总数
	 */
	int PIF_GetJGStatisticInfoCntForRoadDetailInfo(
			PIF_JGRoadBasicInfo_t stResult,
			IntByReference pnStatisticCount);

	/***************************************************************************
	 * 实   现：	int PIF_GetJGStatisticInfoCourseLen( int *pnSum )
	 * 参   数：	pnSum		[OUT] 一定范围内所有传过城市的经过的路段距离统计
	 *
	 * @param pnSum 距离和
	 *
	 *            获取历史航迹导航-获取指定范围内的路区间段的距离和
	 */
	int PIF_GetJGStatisticInfoCourseLen(IntByReference pnSum);

	/***************************************************************************
	 * 实   现：	int PIF_GetJGStatisticInfoDetailForPassCity( int uStart, int uNum, int *pnReallyCount, PIF_JGPassCityInfo_t *stResult )
	 * 参   数：
	 * uStart					[IN]:游标开始值，用于索引偏移 0: 为首条记录
	 * uNum					[IN]:所要读取的数目0：表示读取从第一条起不限量
	 * pnReallyCount			[OUT]:读取到集合中统计的数目
	 * stResult				[OUT]:统计具体内容
	 *
	 * @param stResult 统计具体内容
	 *
	 *            获取指定区间的进入过的城市的统计
	 */
	int PIF_GetJGStatisticInfoDetailForPassCity(int uStart, int uNum,
			IntByReference pnReallyCount, PIF_JGPassCityInfo_t[] stResult);

	/***************************************************************************
	 * 实   现：	int PIF_GetJGStatisticInfoDetailForRoadBasicInfo( int uStart, int uNum, int *pnReallyCount, PIF_JGRoadBasicInfo_t * pstResult )
	 * 参   数：
	 * uStart					[IN]:游标开始值，用于索引偏移 0: 为首条记录
	 * uNum					[IN]:所要读取的数目0：表示读取从第一条起不限量
	 * pnReallyCount			[OUT]:读取到集合中统计的数目
	 * pstResult				[OUT]:统计具体内容
	 *
	 * @param pstResult 统计具体内容
	 *
	 *            获取道路基本历史记录统计
	 */
	int PIF_GetJGStatisticInfoDetailForRoadBasicInfo(int uStart, int uNum,
			IntByReference pnReallyCount, PIF_JGRoadBasicInfo_t[] pstResult);

	/***************************************************************************
	 * 实   现：	int PIF_GetJGStatisticInfoDetailForRoadDetailInfo( PIF_JGRoadBasicInfo_t *stResult, int uStart, int uNum, int *pnReallyCount, PIF_JGRoadDetailInfo_t * pstResult )
	 * 参   数：
	 * uStart					[IN]:游标开始值，用于索引偏移 0: 为首条记录
	 * uNum					[IN]:所要读取的数目0：表示读取从第一条起不限量
	 * pnReallyCount			[OUT]:读取到集合中统计的数目
	 * pstResult			[OUT]:统计具体内容
	 *
	 * @param pstResult 统计具体内容
	 *
	 *            获取选中路基本信息的进入时间详细统计
	 */
	int PIF_GetJGStatisticInfoDetailForRoadDetailInfo(
			PIF_JGRoadBasicInfo_t stResult, int uStart, int uNum,
			IntByReference pnReallyCount, PIF_JGRoadDetailInfo_t[] pstResult);

	/***************************************************************************
	 * 实   现：	int PIF_GetJGStatisticInfoIndexForUFOCurrentPassCity( int *pnIndex )
	 * 参   数：	pnIndex			[OUT]:所要得到UFO的车在进入过的城市的统计中的索引
	 * 返   回：     =0 表示正常 =-1表示参数格式有错误
	 *
	 * @param pnIndex 索引
	 *
	 *            获取UFO当前所在城市在进入过的城市统计中的索引
	 */
	int PIF_GetJGStatisticInfoIndexForUFOCurrentPassCity(
			IntByReference pnIndex);

	/***************************************************************************
	 * int PIF_GetJourneyGuideInfo( int nStartRouteNo, int nEndRouteNo, int
	 * nStartIndex, int nSearchNum, int *outRealGuideNodeNum,
	 * PIF_JGNodeGuideInfo_t* outGuideInfo ); 获取旅行导游信息 nStartRouteNo int
	 * 开始点Routno nEndRouteNo int 结束点Routno int 开始节点在数组中的下标 int
	 * 查询个数 outRealGuideNodeNum int 真实导航节点个数 outGuideInfo
	 * PIF_JGNodeGuideInfo_t* 导游点信息
	 */
	int PIF_GetJourneyGuideInfo(int nStartRouteNo, int nEndRouteNo,
			int nStartIndex, int nSearchNum, IntByReference outRealGuideNodeNum,
			PIF_JGNodeGuideInfo_t[] outGuideInfo);

	/***************************************************************************
	 * int PIF_GetLaneInfo( PIF_LaneInfo_t * outLaneInfo )
	 * 获取车道信息 outLaneInfo PIF_LaneInfo_t * OUT 车道信息
	 */
	int PIF_GetLaneInfo(PIF_LaneInfo_t outLaneInfo);

	/***************************************************************************
	 * int PIF_GetLaneInfoShowMode( int * outLaneShowMode )
	 * 获得多车道显示全屏或者不全屏
	 */
	int PIF_GetLaneInfoShowMode(IntByReference outLaneShowMode);

	/***************************************************************************
	 * int PIF_GetLanguageKind( int * outLanKind ) 获取当前语言的种类 outLanKind 当前语言的种类
	 * enum{ LANGUAGE_CHINESE = 0, 中文 LANGUAGE_ENGLISH, 英文 LANGUAGE_JAPAN,
	 * 日文 LANGUAGE_GERMAN, 德语 LANGUAGE_FRENCH, 法语 LANGUAGE_RUSSIAN, 俄语
	 * LANGUAGE_ITALIAN, 意大利 LANGUAGE_SPANISH, 西班牙 LANGUAGE_PORTUGALS, 葡萄牙
	 * LANGUAGE_CHINESETRA 繁体 } PIF_LANGUAGE_KIND;
	 */
	int PIF_GetLanguageKind(IntByReference outLanKind);

	/***************************************************************************
	 * 获取当前语音文件所用语种，和语言选择
	 */
	int PIF_GetLanguageOfSHow(IntByReference iLanguage);

	/***************************************************************************
	 * int PIF_GetLastArrivalRecord( PIF_ArrivalRecord_t * outLastArrivalRecord
	 * ) 获取最后到达目的号 outLastArrivalRecord PIF_ArrivalRecord_t *
	 * OUT最后到达目的
	 */
	int PIF_GetLastArrivalRecord(PIF_ArrivalRecord_t outLastArrivalRecord);

	/***************************************************************************
	 * int PIF_GetLocusGudieTrackStatus( int * outTrailStatus )
	 * 获取当前轨迹处在游览或者添加状态 1 表示游览 0表示添加
	 */
	int PIF_GetLocusGudieTrackStatus(IntByReference pnTrackStatus);

	/***************************************************************************
	 * int PIF_GetLocusOnTrackPos( PIF_GEO_LOCATION * p_stLocPos )
	 * 获取轨迹所在位置
	 */
	int PIF_GetLocusOnTrackPos(GeoLocation_t p_stLocPos);

	/***************************************************************************
	 * int PIF_GetMatchStatus( int * outMatchStatus ) 获取GPS定位、项目匹配状态
	 * outMatchStatus 1gps定位 2项目匹配 3不定位不匹配
	 */
	int PIF_GetMatchStatus(IntByReference outMatchStatus);

	/***************************************************************************
	 * int PIF_GetNearestRoadName( int nRoadKind, const PIF_GEO_LOCATION
	 * PtDst_Agctn, PIF_GEO_LOCATION *stNearRoadLocation, char
	 * *outNearestRoadName ) 获取最近道路名称
	 */
	int PIF_GetNearestRoadName(int nRoadKind, GeoLocation_t PtDst_Agctn,
			GeoLocation_t stNearRoadLocation, byte[] outNearestRoadName);

	/***************************************************************************
	 * int PIF_GetNextGuideNodeID( int nCurrentRouteNo, int nSearchNum, int
	 * nSearchIndex, int *outNodeID ) 获取下一导游点ID nCurrentRouteNo 当前路径点
	 * nSearchNum 向前查询的个数 outNodeID 下一导游点ID
	 */
	int PIF_GetNextGuideNodeID(int nCurrentRouteNo, int nSearchNum,
			int nSearchIndex, IntByReference outNodeID);

	/***************************************************************************
	 * 获取是否只是在WIFI模式下下载TMC更新包
	 * 
	 * @param outOnlyInWIFIModeDownloadOption
	 * @return
	 */
	int PIF_GetOnlyInWIFIModeDownloadOption(
			IntByReference outOnlyInWIFIModeDownloadOption);

	/***************************************************************************
	 * 功能：获取广告语的音
	 * 
	 * @param bOpen
	 * @return
	 */
	int PIF_GetOptionAdvertisePromptSound(IntByReference bOpen);

	/***************************************************************************
	 * 获取Buttom点击音的开启关闭
	 * 
	 * @param outButtonSound
	 * @return
	 */
	int PIF_GetOptionButtonSound(IntByReference outButtonSound);

	/***************************************************************************
	 * int PIF_GetOptionMatchRoute( int * outOptionMatchRoute )
	 * 获取是否可以匹配路径，如果不能则不显示车标。 outOptionMatchRoute 1 可以匹配路径 0 不能匹配路径
	 */
	int PIF_GetOptionMatchRoute(IntByReference outOptionMatchRoute);

	/***************************************************************************
	 * int PIF_GetOptionMute( int * outOptionMute ) 取得系统静音状态
	 * outOptionMute 1、静音 0、非静音
	 */
	int PIF_GetOptionMute(IntByReference outOptionMute);

	/***************************************************************************
	 * int PIF_GetOptionSimulateGuide( int * outIsSimulateGuide )
	 * 获得是否模拟导航
	 */
	int PIF_GetOptionSimulateGuide(IntByReference outIsSimulateGuide);

	/***************************************************************************
	 * 获取直线轨迹打开关闭参数
	 * 
	 * @param Option
	 * @param outStraightLine
	 * @return
	 */
	int PIF_GetOptionStraightLine(int Option,
			IntByReference outStraightLine);

	/***************************************************************************
	 * int PIF_GetOptionVolume( int * outVolume )
	 * 取得当前系统语音播报的音量大小 outVolume 当前音量大小
	 */
	int PIF_GetOptionVolume(IntByReference outVolume);

	/***************************************************************************
	 * int PIF_GetOverSpeed( int nUnitKind, int * outOverSpeedValue )
	 * 获得超速限制 nUnitKind //Kind
	 */
	int PIF_GetOverSpeed(TypeDef.PIF_RoadUniteKindEnum nUnitKind,
			IntByReference outOverSpeedValue);

	/***************************************************************************
	 * int PIF_GetRecommendPointType( int * outRecommendPointType )
	 * 获取推荐点类型 outRecommendPointType 推荐点类型
	 */
	int PIF_GetRecommendPointType(IntByReference outRecommendPointType);

	/***************************************************************************
	 * int PIF_GetRestDistByFuel( int * outDistance ) 获得根据当前油量的剩余可行距离 outDistance
	 * int * OUT 剩余距离
	 */
	int PIF_GetRestDistByFuel(IntByReference outDistance);

	/***************************************************************************
	 * int PIF_GetRestInfo( int PointID, int index, int* outRestInfo, int*
	 * outRestDist ) PointID 导航点ID index 休息站下标从0开始 outRestInfo 标识要显示休息站类型
	 * outRestDist 对应路径点到达该休息站的距离
	 */
	int PIF_GetRestInfo(int nRoutNo, int nIndex,
			IntByReference nRestType, IntByReference nRestDist);

	/***************************************************************************
	 * int PIF_GetRestInfoByRouteNo( int nRouteNo, int *outRestInfo, int
	 * *outRestDist ) 通过RouteNo获得休息站信息 nRouteNo 要求的路径点 outRestInfo 标识要显示休息站类型
	 * outRestDist 对应路径点到达该休息站的距离
	 */
	int PIF_GetRestInfoByRouteNo(int nRouteNo, IntByReference outRestInfo,
			IntByReference outRestDist);

	/***************************************************************************
	 * int PIF_GetRoadKindForUFORunOnInGuiding( int * outRoadKind )
	 * 获取车辆当前行走道路的种类 outRoadKind 当前道路种类
	 */
	int PIF_GetRoadKindForUFORunOnInGuiding(IntByReference outRoadKind);

	/***************************************************************************
	 * int PIF_GetRoadNameForm( int * outRoadNameForm ) 获得路名在屏幕上的显示方式
	 * outRoadNameForm 0 汉字方式 1 字母方式
	 */
	int PIF_GetRoadNameForm(IntByReference outRoadNameForm);

	/***************************************************************************
	 * int PIF_GetRunStatisticInfo( PIF_RunStatisticInfo_t *
	 * outRunStatisticInfo ) 获取系统统计信息的使用年月累计，本次运行时间累计，电子狗累计，ETA
	 * stCycleRegionInfo 设定的地理范围值（最大、最小、中心坐标、地理名称）、导航启动累计、ETA累计、
	 * 电子狗累计、本次累计事件、GPS累计时间、电子狗累计拍照、广告个数、广告内容、GPS非正常累计时间 outRunStatisticInfo
	 * PIF_RunStatisticInfo_t * OUT 系统统计信息
	 */
	int PIF_GetRunStatisticInfo(PIF_RunStatisticInfo_t outRunStatisticInfo);

	/***************************************************************************
	 * int PIF_GetSegmentPassInfo( int *outSegmentNo, int *outPassInfo )
	 * 获取当前所在的段在标题区显示的行政号segment no 和是否已经通过。 outSegmentNo 当前所在的segment
	 * no outPassInfo 是否通过 1已通过 0未通过
	 */
	int PIF_GetSegmentPassInfo(IntByReference pnSegmentNo,
			IntByReference outPassInfo);

	/***************************************************************************
	 * int PIF_GetShadowExpunctionForm( int * outShadowExpunctionForm )
	 * 获得地图上隐藏道路名的方式 outShadowExpunctionForm 0 无隐藏 1 四分之一隐藏（第2，4个字符
	 * ） 2 ##模式
	 */
	int PIF_GetShadowExpunctionForm(IntByReference outShadowExpunctionForm);

	/***************************************************************************
	 * int PIF_GetShortcutMenu( PIF_ShortcutMenus_t *stuMenuInfo )
	 * 获取底下快捷菜单的menu stuMenuInfo PIF_ShortcutMenus_t * OUT
	 * 最大4个快捷菜单的ID信息 结构体内容:nMenuCount 快捷菜单的个数（最多4个） menuID[4] 快捷菜单的ID
	 */
	int PIF_GetShortcutMenu(PIF_ShortcutMenus_t stuMenuInfo);

	/***************************************************************************
	 * int PIF_GetSoundOptionRole( int * outRole )
	 * 获得当前语音的播音角色 outRole 当前语音的播音角色 性别 0 男声 1 女声 类型 0 恢复语音 1 特殊语音
	 */
	int PIF_GetSoundOptionRole(IntByReference outRole);

	/***************************************************************************
	 * int PIF_GetTMCUpdateTime( uint16 * pwTMCUpdateTime ) 获取上次TMC更新时间 文档中
	 * 时间格式HHMM, 当前的时间
	 */
	int PIF_GetTMCUpdateTime(ShortByReference pwTMCUpdateTime);

	/***************************************************************************
	 * int PIF_GetTimeFormat( int * TimeFormat )
	 * 获取当前系统时间的显示格式 1、24小时制 0、12小时制
	 */
	int PIF_GetTimeFormat(IntByReference TimeFormat);

	/***************************************************************************
	 * int PIF_GetTurnInfo( int iNodeID ) 获取转弯游览
	 * 
	 * @param iNodeID
	 *            自动游览转弯信息ID OR手动游览节点ID
	 */
	int PIF_GetTurnInfo(int iNodeID);

	/***************************************************************************
	 * int PIF_GetUFONextJourneyGuideNodeID( int nRouteNo, int *outNodeID )
	 * 获取UFO行走过程中的下一导游点ID outNodeID 下一导游点ID
	 */
	int PIF_GetUFONextJourneyGuideNodeID(int nRouteNo,
			IntByReference outNodeID);

	/***************************************************************************
	 * int PIF_RevertToDefault() 恢复默认设置
	 */
	int PIF_RevertToDefault();

	/***************************************************************************
	 * int PIF_RTIC_GetRoadShowKind( int * outRoadShowKind ) @命令ID
	 * IIF_GuideRouteInfoCommandReqIDQuery_RTIC_RoadShowKind @功能：获取无线道路显示模式
	 * 0-不显示道路 1-显示所有道路
	 */
	int PIF_RTIC_GetRoadShowKind(IntByReference outRoadShowKind);

	/***************************************************************************
	 * int PIF_RTIC_GetRoadTracficState( int * outRoadTracficState ) @命令ID
	 * IIF_GuideRouteInfoCommandReqIDQuery_RTIC_RoadTracficState @功能：获取无线道路状态
	 * 0-畅通 1-繁忙 2-拥堵
	 */
	int PIF_RTIC_GetRoadTracficState(IntByReference outRoadTracficState);

	/***************************************************************************
	 * int PIF_RTIC_SetRoadShowKind( int nRoadShowKind ) @命令ID
	 * IIF_GuideRouteInfoCommandReqIDSet_RTIC_RoadShowKind @功能：设置无线道路显示模式
	 * 0-不显示道路 1-显示所有道路
	 */
	int PIF_RTIC_SetRoadShowKind(int nRoadShowKind);

	/***************************************************************************
	 * int PIF_RTIC_SetRoadTracficState( int nRoadTracficState ) @命令ID
	 * IIF_GuideRouteInfoCommandReqIDSet_RTIC_RoadTracficState @功能：设置无线道路状态
	 * 0-畅通 1-繁忙 2-拥堵
	 */
	int PIF_RTIC_SetRoadTracficState(int nRoadTracficState);

	/***************************************************************************
	 * 导航选项的设置，与对应的获取函数相对应
	 */
	// 设置平均车速
	int PIF_SetAvgSpeed(int nType, int nAvgSpeed);

	// 设置语音导航案内的详略程度
	int PIF_SetGuideLevel(int nLevel);

	/**
	 * This pairs with PIF_GetGuideOptionAreaName. Whatever value is set here is read back there.
	 */
	int PIF_SetGuideOptionAreaName(int nAreaName);

	/**
	 * This pairs with PIF_GetGuideOptionBMP.
	 */
	int PIF_SetGuideOptionBMP(int nBMP);

	/**
	 * The encoding matches the getter: 0 off, and 1 and 2 both mean on.
	 */
	int PIF_SetGuideOptionCourseAccident(int nCourseAccident);

	/**
	 * This restores only the course accident option. PIF_SetGuideOptionDefualt restores the guide
	 * options as a group.
	 */
	int PIF_SetGuideOptionCourseAccidentDefault();

	/**
	 * This pairs with PIF_GetGuideOptionCross.
	 */
	int PIF_SetGuideOptionCross(int nCross);

	/**
	 * 1 shows the guide curve and 0 hides it, matching PIF_GetGuideOptionCurve.
	 */
	int PIF_SetGuideOptionCurve(int nIsShowGuideCurve);

	/**
	 * This pairs with PIF_GetGuideOptionDirectionBoard.
	 */
	int PIF_SetGuideOptionDirectionBoard(int nDirectionBoard);

	/**
	 * This pairs with PIF_GetGuideOptionEDog, the on/off switch. The detail items are set through
	 * PIF_SetGuideOptionEEyeDetail.
	 */
	int PIF_SetGuideOptionEDog(int nEDog_Open);

	/**
	 * This pairs with PIF_GetGuideOptionFerry.
	 */
	int PIF_SetGuideOptionFerry(int nFerry);

	/**
	 * This is read back through PIF_GetGuideOptionGasStation, whose comment lists the values 1, 2
	 * and 3.
	 */
	int PIF_SetGuideOptionGasStation(int nGasStation);

	/**
	 * The encoding matches the getter: 0 off, and 1 and 2 both mean on.
	 */
	int PIF_SetGuideOptionISZoom(int nISZoom);

	/**
	 * The encoding matches PIF_GetGuideOptionJGDistShowMode: 00 distance display, 01 line style,
	 * 10 colour style.
	 */
	int PIF_SetGuideOptionJGDistShowMode(int nShowMode);

	/**
	 * This pairs with PIF_GetGuideOptionJointPoint.
	 */
	int PIF_SetGuideOptionJointPoint(int nJointPoint_Open);

	/**
	 * 1 shows lane information and 0 hides it, matching PIF_GetGuideOptionLane.
	 */
	int PIF_SetGuideOptionLane(int nIsShowGuideLane);

	/**
	 * This pairs with PIF_GetGuideOptionMV_Normal.
	 */
	int PIF_SetGuideOptionMV_Normal(int nMV_Normal);

	/**
	 * This pairs with PIF_GetGuideOptionMark, which reports whether the Menu Mark image is shown.
	 */
	int PIF_SetGuideOptionMark(int nMarkOpenFlag);

	/**
	 * 1 shows the overspeed sign and 0 hides it. The limit itself is set separately through
	 * PIF_SetOverSpeed.
	 */
	int PIF_SetGuideOptionOverSpeed(int nIsShowOverSpeed);

	// 设置超速显示的详细设置
	int PIF_SetGuideOptionOverSpeedDetail(int type, int nValue);

	/**
	 * 1 shows parking marks and 0 hides them, matching PIF_GetGuideOptionParking.
	 */
	int PIF_SetGuideOptionParking(int nParking_Open);

	/**
	 * This pairs with PIF_GetGuideOptionRailWay.
	 */
	int PIF_SetGuideOptionRailWay(int nOpen);

	/**
	 * This pairs with PIF_GetGuideOptionRestInfo.
	 */
	int PIF_SetGuideOptionRestInfo(int nRestInfo);

	/**
	 * 1 shows road names on the screen and 0 hides them, matching PIF_GetGuideOptionRoadName.
	 */
	int PIF_SetGuideOptionRoadName(int nRoadName_Open);

	/**
	 * This pairs with PIF_GetGuideOptionRoundabout.
	 */
	int PIF_SetGuideOptionRoundabout(int nRoundabout);

	/**
	 * This pairs with PIF_GetGuideOptionServiceArea.
	 */
	int PIF_SetGuideOptionServiceArea(int nServiceArea);

	/**
	 * 0 turns TMC off and 1 turns it on, matching PIF_GetGuideOptionTMC.
	 */
	int PIF_SetGuideOptionTMC(int nTMCSwitch);

	/**
	 * 0 turns timer guidance off and 1 turns it on, matching PIF_GetGuideOptionTimerGuide.
	 */
	int PIF_SetGuideOptionTimerGuide(int nTimeGuide);

	/**
	 * This pairs with PIF_GetGuideOptionTollStation.
	 */
	int PIF_SetGuideOptionTollStation(int nTollStation);

	// 设置信息交通警示的提前量
	int PIF_SetGuideOptionTraffAautionAccident(int nAccident);

	/**
	 * This is the lead distance for other traffic cautions, read back through
	 * PIF_GetGuideOptionTraffAautionOther.
	 */
	int PIF_SetGuideOptionTraffAautionOther(int nOther);

	/**
	 * The getter documents the range as 100 to 500 metres, so values set here are read back within
	 * that range.
	 */
	int PIF_SetGuideOptionTraffAautionRailRoad(int nRailRoadAautionRate);

	/**
	 * The getter documents the range as 100 to 500 metres for mobile speed-check warnings.
	 */
	int PIF_SetGuideOptionTraffAautionScurry(int nSearchEDogRantion);

	/**
	 * Nonzero (TRUE) shows all traffic caution information and 0 (FALSE) shows only part of it,
	 * matching the getter.
	 */
	int PIF_SetGuideOptionTraffAautionTotal(int iTraffAautionTotal);

	/**
	 * This pairs with PIF_GetGuideOptionTrafficLight.
	 */
	int PIF_SetGuideOptionTrafficLight(int nTrafficLight);

	/**
	 * This pairs with PIF_GetGuideOptionTunnel.
	 */
	int PIF_SetGuideOptionTunnel(int nTunnel);

	// 设置多车道显示全屏或者不全屏
	int PIF_SetLaneInfoShowMode(int nLaneShowMode);

	// 设置语言的种类
	int PIF_SetLanguageKind(int nLanKind);

	/**
	 * This restores the value read by PIF_GetLanguageKind, which is 0 for Chinese through the
	 * traditional Chinese entry.
	 */
	int PIF_SetLanguageKindDefault();

	/**
	 * The case here (Show) differs from the getter PIF_GetLanguageOfSHow. JNA symbol lookup is
	 * case-sensitive, so each name must match its own export exactly.
	 */
	int PIF_SetLanguageOfShow(int iLanguage);

	// 设置是否只是在WIFI模式下下载TMC更新包
	int PIF_SetOnlyInWIFIModeDownloadOption(
			int nOnlyInWIFIModeDownloadOption);

	/**
	 * This pairs with PIF_GetOptionAdvertisePromptSound.
	 */
	int PIF_SetOptionAdvertisePromptSound(int bOpen);

	/**
	 * This pairs with PIF_GetOptionButtonSound. PIF_SetOptionButtonSoundDefault restores the
	 * default.
	 */
	int PIF_SetOptionButtonSound(int nButtonSound);

	/**
	 * 1 allows matching to the route and 0 disallows it. With 0, the getter's comment says the
	 * vehicle mark is not shown.
	 */
	int PIF_SetOptionMatchRoute(int nOptionMatchRoute);

	/**
	 * 1 mutes and 0 unmutes, matching PIF_GetOptionMute. PIF_SetOptionMuteDefault restores the
	 * default state.
	 */
	int PIF_SetOptionMute(int nOptionMute);

	/**
	 * This pairs with PIF_GetOptionSimulateGuide. PIF_SetOptionSimulateGuideDefault restores the
	 * default.
	 */
	int PIF_SetOptionSimulateGuide(int nIsSimulateGuide);

	/**
	 * Option selects the same item as the Option argument of PIF_GetOptionStraightLine. Read back
	 * with the same Option value.
	 */
	int PIF_SetOptionStraightLine(int Option, int nStraightLine);

	/**
	 * This pairs with PIF_GetOptionVolume. PIF_SetOptionVolumeDefault restores the default.
	 */
	int PIF_SetOptionVolume(int nVolume);

	// 设置超速限制
	int PIF_SetOverSpeed(int nUnitKind, int nOverSpeedValue);

	/***************************************************************************
	 * 恢复默认应该调用的函数
	 */
	// 恢复平均车速默认设置
	int PIF_SetAvgSpeedDefault();

	// 恢复扩展计算条件的默认设置
	int PIF_SetCalcExpandCondtionDefault();

	// 恢复绕道的默认设置
	int PIF_SetCircuitousDistanceDefault();

	// 主动放弃中间目的地
	int PIF_SetDecideGiveUpDest(PIF_DestEditPoint_t stDestInfo, byte bOrder);

	// 恢复默认的计算条件设置
	int PIF_SetDefaultClacConditionDefault();

	// 恢复引导等级默认设置
	int PIF_SetGuideLevelDefault();

	// 恢复导航默认选项设置
	int PIF_SetGuideOptionDefualt();

	/***************************************************************************
	 * 设置电子眼的详细选项
	 */
	int PIF_SetGuideOptionEEyeDetail(int Option, int Value);

	/***************************************************************************
	 * int PIF_SetGuideOptionOverSpeedDetailDefault() 恢复超速显示详细设置的默认设置
	 */
	int PIF_SetGuideOptionOverSpeedDetailDefault();

	/**
	 * This resets the overspeed limit. PIF_SetOverSpeedExpressDefault, FerryDefault,
	 * GeneralDefault and HighwayDefault below each reset a single road kind.
	 */
	int PIF_SetOverSpeedDefault();

	/***************************************************************************
	 * int PIF_SetHistoryLocusGuideState(int iClass, int byMngNo); 设置历史轨迹导航
	 */
	int PIF_SetHistoryLocusGuideState(int iClass, int byMngNo);

	/***************************************************************************
	 * int PIF_SetInitialUFOInfoDefault() 初始化UFO信息默认设置
	 */
	int PIF_SetInitialUFOInfoDefault();

	// 恢复无序计算条件的默认设置
	int PIF_SetNoOrderCalcConditionDefault();

	/**
	 * This restores the button sound option read by PIF_GetOptionButtonSound.
	 */
	int PIF_SetOptionButtonSoundDefault();

	/***************************************************************************
	 * 恢复静音状态
	 */
	int PIF_SetOptionMuteDefault();

	// 恢复模拟导航
	int PIF_SetOptionSimulateGuideDefault();

	// 恢复播音角色默认设置
	int PIF_SetOptionSoundRoleDefault();

	// 恢复音量默认设置
	int PIF_SetOptionVolumeDefault();

	// 恢复平均车速
	int PIF_SetAvgSpeedExpressDefault();

	/**
	 * This is one of the per-road-kind average speed resets. PIF_SetAvgSpeedDefault resets the
	 * average speeds without naming a kind.
	 */
	int PIF_SetAvgSpeedFerryDefault();

	/**
	 * This is the per-kind reset for general roads. PIF_SetAvgSpeed takes the kind as nType, where
	 * the getter lists 0 highway, 1 general road, 2 highway ferry.
	 */
	int PIF_SetAvgSpeedGeneralDefault();

	/**
	 * This is the per-kind reset for highways.
	 */
	int PIF_SetAvgSpeedHighwayDefault();

	/**
	 * This is the per-kind overspeed reset, the counterpart of PIF_SetOverSpeedDefault for a
	 * single road kind.
	 */
	int PIF_SetOverSpeedExpressDefault();

	/**
	 * This is the per-kind overspeed reset for ferries.
	 */
	int PIF_SetOverSpeedFerryDefault();

	/**
	 * This is the per-kind overspeed reset for general roads.
	 */
	int PIF_SetOverSpeedGeneralDefault();

	/**
	 * This is the per-kind overspeed reset for highways.
	 */
	int PIF_SetOverSpeedHighwayDefault();

	// 设置推荐点类型
	int PIF_SetRecommendPointType(int nType);

	// 恢复动态参考距离设置
	int PIF_SetReferDistRouteRateDefault();

	// 恢复高速参考设置
	int PIF_SetReferHighwayRouteRateDefault();

	// 设置路名在屏幕上的显示方式
	int PIF_SetRoadNameForm(int Form);

	// 恢复路名显示方式默认设置
	int PIF_SetRoadNameFormDefault();

	// 设置地图上隐藏道路名的方式
	int PIF_SetShadowExpunctionForm(int form);

	// 恢复隐藏道路名方式默认设置
	int PIF_SetShadowExpunctionFormDefault();

	/**
	 * 快捷菜单
	 */
	int PIF_SetShortcutMenuDefault();

	/**
	 * The structure holds nMenuCount, which is at most 4, and menuID[4]. Counts above 4 do not fit
	 * the ID array.
	 */
	int PIF_SetShortcutMenu(PIF_ShortcutMenus_t stuMenuInfo);

	// 设置播音角色
	int PIF_SetSoundOptionRole(int iOptionRoleType);

	// 恢复皮肤和语言包默认设置
	int PIF_SetSkinLanguageKindDefault();

	// 恢复默认系统设置
	int PIF_SetSysOptionDefualt();

	/***************************************************************************
	 * int PIF_SetTMCUpdateTime( uint16 wTMCUpdateTime ); 设置TMC时间
	 */
	int PIF_SetTMCUpdateTime(short wTMCUpdateTime);

	/**
	 * The value restored here is read back through PIF_GetTMCUpdateTime, in HHMM form. Java short
	 * is signed, so a uint16 above 32767 shows as negative unless masked with 0xFFFF.
	 */
	int PIF_SetTMCUpdateTimeDefault();

	/***************************************************************************
	 * int PIF_SetTimeFormat( int Fomat ) 设置当前的时间显示格式 0、12小时制 1、24小时制
	 */
	int PIF_SetTimeFormat(int iFomat);

	/**
	 * This restores the format read by PIF_GetTimeFormat, where 1 means 24-hour and 0 means
	 * 12-hour.
	 */
	int PIF_SetTimeFormatDefault();

	// 开始导航
	int PIF_StartGuide();

	// 开始导航语音
	int PIF_StartGuideSound();

	// 启动导航不产生开始发音；
	int PIF_StartGuideWithOutStartSound();

	// 停止导航
	int PIF_StopGuide();

	// 播放触摸音
	int PIF_TouchSound();

	/***************************************************************************
	 * int PIF_iSetRoadwayDisplayModeDefault() 设置行车模式默认设置
	 */
	int PIF_iSetRoadwayDisplayModeDefault();

}
