/*
 * Binds the native map-view library named Engine to Java through JNA, so that each abstract method
 * forwards to the C export of the same name once INSTANCE has loaded it. Callers pass a view
 * handle as a NativeLong, plain int and byte codes drawn from the constants and enums here, and
 * Structure objects whose getFieldOrder lists fix the C memory layout. Structures and ByReference
 * holders passed as arguments go out as pointers, so results come back by the native side writing
 * into them. JNA copies a Structure's fields to native memory before each call and reads them back
 * afterwards. Enums carry an explicit int code in value that must be passed through getValue(),
 * since several codes differ from ordinal().
 */
package com.priratia.travel.Engine.Interface;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.GeoRect_t;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.Union;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.NativeLongByReference;
import com.sun.jna.ptr.ShortByReference;

import java.nio.Buffer;
import java.util.Arrays;
import java.util.List;

public interface IF_View extends Library {
    /**
     * JNA resolves this base name using the platform's library naming, e.g. libEngine.so on Linux
     * or Engine.dll on Windows, searching jna.library.path and the system paths.
     */
    String JNA_LIBRARY_NAME = "Engine";
    /**
     * Length of stPointDataID in PIF_ViewUserMarkInfo_t; as a NativeLong array it spans 2 × 4 = 8
     * bytes where C long is 32 bits and 2 × 8 = 16 bytes where it is 64 bits.
     */
    public static final int EDBA_POINT_ID_LEN = 2;						// Point ID 长度
    public static final int PIF_SRH_CNT_POIID = 10;
    /**
     * POI category codes as 16-bit hex values; each one appears again, in another order, in
     * PIF_VIEW_POIMARKS, which is the table paired with display titles.
     */
    public static final int PIF_VIEW_POIMARK_TABLE = 0x1080;	        // 餐饮
    public static final int PIF_VIEW_POIMARK_SPORT = 0x8000;	            // 运动
    public static final int PIF_VIEW_POIMARK_PARK = 0x3100;            	// 停车场
    public static final int PIF_VIEW_POIMARK_HOTEL = 0x5080;	            // 旅游住宿
    public static final int PIF_VIEW_POIMARK_SUPERMARKET = 0x6180;	    // 超市
    public static final int PIF_VIEW_POIMARK_SUPERSTORE = 0x6600;	        // 综合卖场
    public static final int PIF_VIEW_POIMARK_BANK = 0x7080;	            // 银行
    public static final int PIF_VIEW_POIMARK_TRAFIC = 0x4000;	            // 交通
    public static final int PIF_VIEW_POIMARK_MEDICAL = 0x9000;	            // 医疗
    public static final int PIF_VIEW_POIMARK_CULTURAL = 0xA080;	        // 科教文化
    public static final int PIF_VIEW_POIMARK_GOVERNMENT = 0xB080;	        // 党政团体
    public static final int PIF_VIEW_POIMARK_HOUSEBUSINESS = 0xC080;	    // 住宅办公
    public static final int PIF_VIEW_POIMARK_DRIVERSERVICE = 0x3180;	            // 驾车服务
    public static final int PIF_VIEW_POIMARK_HANDYSHOP = 0x6100;	            // 手机店
    public static final int PIF_VIEW_POIMARK_CULTURALSPORT = 0x2400;	            // 科教文化娱乐
    public static final int PIF_VIEW_POIMARK_PUBLICSERVICE = 0xB180;	            // 公共服务
    public static final int PIF_VIEW_POIMARK_MASSSERVICE = 0x7000;	    // 生活服务
    public static final int PIF_VIEW_POIMARK_GASSTATION = 0x3080;
    /**
     * Azimuth codes run densely from 0 to 7 and fit the int argument of PIF_MAP_SetAzimuth; 0 is
     * the invalid value.
     */
    int PIF_VIEW_AZIMUTH_INVALID = 0;	//!< 无效的方位。
    int PIF_VIEW_AZIMUTH_NORTH_UP = 1;	//!< 北向上。
    int PIF_VIEW_AZIMUTH_HEADING_UP = 2;	//!< 车头向上。
    int PIF_VIEW_AZIMUTH_3D = 3;	//!< 三维。
    int PIF_VIEW_AZIMUTH_AUTO = 4;	//!< 自动。
    int PIF_VIEW_AZIMUTH_E = 5;	//!< 东向上。
    int PIF_VIEW_AZIMUTH_VIDICON = 6;	//!< 视觉向上。
    int PIF_VIEW_AZIMUTE_ROUTE = 7;	//!< 路线方向。
    /*!
     * 地图显示比例尺枚举。
     */
    short PIF_VIEW_SCALE_LEVEL_10M = 0; //!< 比例尺 10M
    short PIF_VIEW_SCALE_LEVEL_20M = 1; //!< 比例尺 20M
    short PIF_VIEW_SCALE_LEVEL_25M = 2; //!< 比例尺 25M
    short PIF_VIEW_SCALE_LEVEL_36M = 3; //!< 比例尺 36M
    short PIF_VIEW_SCALE_LEVEL_50M = 4; //!< 比例尺 50M
    short PIF_VIEW_SCALE_LEVEL_75M = 5; //!< 比例尺 75M
    short PIF_VIEW_SCALE_LEVEL_100M = 6; //!< 比例尺 100M
    short PIF_VIEW_SCALE_LEVEL_150M = 7; //!< 比例尺 150M
    short PIF_VIEW_SCALE_LEVEL_200M = 8; //!< 比例尺 200M
    short PIF_VIEW_SCALE_LEVEL_250M = 9; //!< 比例尺 250M
    short PIF_VIEW_SCALE_LEVEL_350M = 10; //!< 比例尺 350M
    short PIF_VIEW_SCALE_LEVEL_400M = 11; //!< 比例尺 400M
    short PIF_VIEW_SCALE_LEVEL_500M = 12; //!< 比例尺 500M
    short PIF_VIEW_SCALE_LEVEL_750M = 13; //!< 比例尺 750M
    short PIF_VIEW_SCALE_LEVEL_800M = 14; //!< 比例尺 800M
    short PIF_VIEW_SCALE_LEVEL_1KM = 15; //!< 比例尺 1KM
    short PIF_VIEW_SCALE_LEVEL_1_5KM = 16; //!< 比例尺 1.5KM
    short PIF_VIEW_SCALE_LEVEL_2KM = 17; //!< 比例尺 2KM
    short PIF_VIEW_SCALE_LEVEL_2_5KM = 18; //!< 比例尺 2.5KM
    short PIF_VIEW_SCALE_LEVEL_3KM = 19; //!< 比例尺 3KM
    short PIF_VIEW_SCALE_LEVEL_3_5KM = 20; //!< 比例尺 3.5KM
    short PIF_VIEW_SCALE_LEVEL_5KM = 21; //!< 比例尺 5KM
    short PIF_VIEW_SCALE_LEVEL_6KM = 22; //!< 比例尺 6KM
    short PIF_VIEW_SCALE_LEVEL_7_5KM = 23; //!< 比例尺 7.5KM
    short PIF_VIEW_SCALE_LEVEL_10KM = 24; //!< 比例尺 10KM
    short PIF_VIEW_SCALE_LEVEL_12KM = 25; //!< 比例尺12KM
    short PIF_VIEW_SCALE_LEVEL_15KM = 26; //!< 比例尺 15KM
    short PIF_VIEW_SCALE_LEVEL_20KM = 27; //!< 比例尺 20KM
    short PIF_VIEW_SCALE_LEVEL_25KM = 28; //!< 比例尺 25KM
    short PIF_VIEW_SCALE_LEVEL_35KM = 29; //!< 比例尺 35KM
    short PIF_VIEW_SCALE_LEVEL_40KM = 30; //!< 比例尺 40KM
    short PIF_VIEW_SCALE_LEVEL_50KM = 31; //!< 比例尺 50KM
    short PIF_VIEW_SCALE_LEVEL_75KM = 32; //!< 比例尺 75KM
    short PIF_VIEW_SCALE_LEVEL_80KM = 33; //!< 比例尺 80KM
    short PIF_VIEW_SCALE_LEVEL_100KM = 34; //!< 比例尺 100KM
    short PIF_VIEW_SCALE_LEVEL_150KM = 35; //!< 比例尺 150KM
    short PIF_VIEW_SCALE_LEVEL_200KM = 36; //!< 比例尺 200KM
    short PIF_VIEW_SCALE_LEVEL_350KM = 37; //!< 比例尺 350KM
    short PIF_VIEW_SCALE_LEVEL_500KM = 38; //!< 比例尺 500KM
    /**
     * Scale levels run densely from 0 (10M) to 38 (500KM), so this count of 39 is one past the
     * last valid index. The constants are short while PIF_MAP_SetScaleLevel, PIF_VIEW_AnimateScale
     * and PIF_MAP_GetNextScaleLevel take byte, so each needs an explicit (byte) cast; every value
     * fits, as 38 is below 127.
     */
    short PIF_VIEW_MAX_SCALE_LEVEL_COUNT = 39; //!< 比例尺最大数量
    /**
     * Same codes as SFM_SCREEN_ORIENTATION_* and PIF_ViewScreenOrientationEnum_t: 0 vertical, 1
     * horizontal, the int form PIF_VIEW_SetScreenOrientation takes.
     */
    int PIF_VIEW_SCREEN_ORIENTATION_VERTICAL = 0;
    int PIF_VIEW_SCREEN_ORIENTATION_HORIZONTAL = 1;
    /**
     * Byte length of the inline name arrays acName, acChinese, acPOIname and acChinesePOIname;
     * changing it changes the size and every later offset of each structure holding them.
     */
    int PIF_VIEW_LEN_POINAME = 81;
    int SFM_SCREEN_ORIENTATION_HORIZONTAL = 1;
    int SFM_SCREEN_ORIENTATION_VIRTICAL = 0;
    /**
     * Small codes 0, 1, 2 and 256, unlike the single-bit values below.
     */
    int PIF_VIEW_POINT_DATA_INVALID = 0;			// 无效的PointData数据类型
    int PIF_VIEW_POINT_DATA_USERMARK = 1;			// 用户标注类型
    int PIF_VIEW_POINT_DATA_POIMARK = 2;			// POI标注类型
    int PIF_VIEW_POINT_DATA_HISTORYDEST = 256;	// 历史目的地类型
    /**
     * 0x10000000, 0x40000 and 0x08000000 each set one distinct bit, so they can be tested or
     * combined with bitwise operators without overlapping one another.
     */
    int PIF_VIEW_POINT_DATA__BOLLON_BUTTON = 0x10000000;
    int PIF_VIEW_POINT_DATA_E_EYE = 0x40000;
    int PIF_VIEW_PROPERTY_CITYMAP_ON = 0x08000000;
    int PIF_VIEW_POINTTYPE_USER = 1;
    /**
     * Capacities that size inline arrays: 51 bytes for acRoadName in PIF_NearRoadName_t, 26
     * entries for astIconInfo, 100 for astLikList and 4 for astIconList. Each length is part of
     * the C layout, so it must match the native definition exactly.
     */
    int PIF_VEW_MAX_ROADNAME_COUNT = 51;
    int PIF_VEW_POI_MAXCOUNT = 100;
    int PIF_VIEW_OPEN_MAP_IOCN_COUNT_MAX = 5;
    int PIF_VIEW_CARMEET_ICON_MAX_COUNT = 26;
    int PIF_VIEW_MAX_APPOINTLINKLIST = 100;
    int PIF_VIEW_CIRCUITY_ICON_COUNT_MAX = 4;
    /**
     * Three slot numbers 0 to 2, with 3 one past the last as the invalid marker.
     */
    int PIF_VIEW_NO_1 = 0;
    int PIF_VIEW_NO_2 = 1;
    int PIF_VIEW_NO_3 = 2;
    int PIF_VIEW_NO_INVALID = 3;
    /**
     * Distinct bits 0x01, 0x02 and 0x08, so one mask can hold several at once; for example
     * USERMARK | POIMARK gives 0x03, and testing with & picks out each one.
     */
    int VIEW_COLLECT_POINT_USERMARK = 0x01;
    int VIEW_COLLECT_POINT_POIMARK = 0x02;
    int VIEW_COLLECT_POINT_APPOINTMARK = 0x08;
    /**
     * Interface fields are implicitly public static final, so these two hold fixed values shared
     * by every caller and cannot be assigned.
     */
    int m_EMapHighLightHandle = 0;
    boolean m_bIsShowGuideView = false;
    /**
     * Paired by index with PIF_VIEW_POIMARKS_TITLE: both hold 18 entries, and entry i of one
     * belongs with entry i of the other, e.g. index 2 gives code 0x3080 and title "加油站".
     * Reordering, inserting or removing an entry in one array without the other breaks the
     * pairing. The array reference is final, but its elements can still be written, and such a
     * write is seen by every user.
     */
    int[] PIF_VIEW_POIMARKS = new int[]{
            PIF_VIEW_POIMARK_TABLE,             //餐饮
            PIF_VIEW_POIMARK_CULTURALSPORT,     //娱乐
            PIF_VIEW_POIMARK_GASSTATION,        //加油站
            PIF_VIEW_POIMARK_PARK,              //停车场
            PIF_VIEW_POIMARK_DRIVERSERVICE,     //汽车服务
            PIF_VIEW_POIMARK_TRAFIC,            //交通
            PIF_VIEW_POIMARK_HOTEL,             //旅游住宿
            PIF_VIEW_POIMARK_HANDYSHOP,         //超市
            PIF_VIEW_POIMARK_SUPERMARKET,       //综合卖场
            PIF_VIEW_POIMARK_SUPERSTORE,        //专营店
            PIF_VIEW_POIMARK_BANK,              //银行
            PIF_VIEW_POIMARK_MASSSERVICE,       //生活服务
            PIF_VIEW_POIMARK_SPORT,             //运动
            PIF_VIEW_POIMARK_MEDICAL,           //医疗
            PIF_VIEW_POIMARK_CULTURAL,          //科教文化
            PIF_VIEW_POIMARK_GOVERNMENT,        //党政团体
            PIF_VIEW_POIMARK_PUBLICSERVICE,     //公共服务
            PIF_VIEW_POIMARK_HOUSEBUSINESS      //住宅办公
    };
    /**
     * Display labels in the same order as PIF_VIEW_POIMARKS; index 0 is "餐饮" for 0x1080 and index
     * 17 is "住宅办公" for 0xC080.
     */
    String[] PIF_VIEW_POIMARKS_TITLE = new String[]{
            "餐饮",
            "娱乐",
            "加油站",
            "停车场",
            "汽车服务",
            "交通",
            "旅游住宿",
            "超市",
            "综合卖场",
            "专营店",
            "银行",
            "生活服务",
            "运动",
            "医疗",
            "科教文化",
            "党政团体",
            "公共服务",
            "住宅办公"
    };

    /**
     * Loaded when the interface is first initialized; if the library cannot be found,
     * Native.loadLibrary throws UnsatisfiedLinkError there, while a method whose export is absent
     * fails with the same error only when it is first called.
     */
    IF_View INSTANCE = (IF_View) Native.loadLibrary(JNA_LIBRARY_NAME, IF_View.class);
    IF_View view = null;

    /**
     * In the declarations below, NativeLong matches C long, byte carries flags and small codes,
     * and ByReference types and Structures are passed as pointers the native side writes into; the
     * int or byte return is handed back to the caller as the native code produced it.
     */
    int PIF_VIEW_DetachView(NativeLong hViewHandle);

    int PIF_MAP_FocusUser(NativeLong hViewHandle);

    /**
     * stVector is sent as a pointer to two ints; ucOn is a byte flag, so pass 0 or 1 rather than a
     * Java boolean.
     */
    int PIF_MAP_StartScroll(NativeLong hViewHandle, Vector_t stVector, byte ucOn);

    int PIF_MAP_StopScroll(NativeLong hViewHandle);

    int PIF_MAP_GetSpeedZoomOption(NativeLong hViewHandle, PIF_ViewSpeedZoomOPtion_t
            pstSpeedZoomOption);

    int PIF_MAP_GetDrawPOIMarkDensityValue(NativeLong hViewHandle, ByteByReference
            pucDensity);

    int PIF_MAP_EnableMapSearch(NativeLong hViewHandle,
                                NativeLong lKind, Location_t Pos);

    /**
     * The byte result has no Java boolean meaning, so callers compare it with 0.
     */
    byte PIF_MAP_IS_Can_Scroll(NativeLong hViewHandle, Vector_t stVector);

    int PIF_MAP_CancelDisplayPOIIcon();

    /**
     * The Buffer is handed to native code as an address; a direct NIO buffer passes the address of
     * its own memory.
     */
    int PIF_MAP_CancelDisplayIcon(NativeLong hViewHandle, Buffer pIconData);

    int PIF_VIEW_AttachView(NativeLong hViewHandle);

    int PIF_MAP_UFOStyleChanged(NativeLong hViewHandle);

    /**
     * The segment number is written into plSegmentNo; read it with getValue().longValue() after
     * the call returns.
     */
    int PIF_MAP_GetRouteBrowserCurrentSegmentNo(NativeLong hViewHandle, NativeLongByReference
            plSegmentNo);

    int PIF_MAP_GetRouteBrowserNextSegmentNo(NativeLong hViewHandle, NativeLongByReference plSegmentNo);

    byte PIF_MAP_GetDisplayGuideLine(NativeLong hViewHandle);

    int PIF_MAP_SetAppointRoadInfo(NativeLong hViewHandle, PIF_ViewNearRoadInfo_t
            pstRoadInfo);

    int PIF_MAP_GetAutoSwitchMapMode(NativeLong hViewHandle, ByteByReference
            pInfo);

    int PIF_MAP_SetAutoSwitchMapMode(NativeLong hViewHandle, byte pInfo);

    int PIF_MAP_GetMapMatchColorInfo(NativeLong hViewHandle, int ColorType, IntByReference
            pdwColorValueA, IntByReference pdwColorValueB);

    int PIF_MAP_SetMapMatchColorInfo(NativeLong hViewHandle, int ColorType, int
            dwColorValueA, int dwColorValueB);

    int PIF_MAP_GetCurrentMapMatchColorType(NativeLong hViewHandle, IntByReference
            pColorType);

    int PIF_MAP_SetCurrentMapMatchColorType(NativeLong hViewHandle, int ColorType);

    int PIF_MAP_SetPassedRouteStyle(NativeLong hViewHandle, byte ucRouteStyle);

    int PIF_MAP_GetPassedRouteStyle(NativeLong hViewHandle, ByteByReference
            pucRouteStyle);

    /**
     * JNA writes pFrame's fields to native memory before the call and reads them back afterwards,
     * so the frame's four shorts end up holding whatever the native side stored.
     */
    int PIF_MAP_GetFrame(NativeLong hViewHandle, int enDirection, PIF_ViewFrame_t
            pFrame);

    /**
     * Three out-values come back through the ByReference holders, while pstGeoLocation goes in as
     * a pointer to the GeoLocation_t layout.
     */
    int PIF_MAP_GetEHInfo(NativeLong hViewHandle, GeoLocation_t pstGeoLocation, NativeLongByReference plKiwiCode, ByteByReference
            pbEHAdvance, ByteByReference pbOpen);

    int PIF_MAP_GetEHHandle(NativeLong iViewID, GeoLocation_t pstGeoLocation, NativeLongByReference plKiwiCode);

    int PIF_MAP_GetEHAddByHandle(NativeLongByReference plKiwiCode, ByteByReference pbEHAdvance);

    int PIF_MAP_GetEHNameByHandle(NativeLongByReference plKiwiCode, ByteByReference
            pbwcETAName);

    int PIF_MAP_DisplayElementHot(NativeLong hViewHandle, NativeLongByReference plKiwiCode);

    int PIF_MAP_SetStressMode(byte ucON);

    byte PIF_MAP_GetStressMode(ByteByReference pucON);

    int PIF_MAP_DisplayCourse(NativeLong hViewHandle, PIF_ViewFrame_t
            pstFrame, PIF_ViewFrame_t pstMapFrame);

    /**
     * Converts the screen pixel ints iX, iY into geo values written into plX and plY;
     * PIF_MAP_ConvertGeoToDot goes the opposite way, with NativeLong inputs and int outputs.
     */
    int PIF_MAP_ConvertDotToGeo(NativeLong hViewHandle,
                                int iX, int iY, NativeLongByReference plX, NativeLongByReference plY);

    byte PIF_MAP_IsValidGeo(NativeLong hViewHandle, NativeLong lX);

    int PIF_MAP_IsShowEnableVMap(NativeLong hViewHandle, GeoLocation_t stGeo);

    int PIF_MAP_SetPoiDisplayBits(NativeLong hViewHandle, NativeLong dwPoiDisplayBits);

    /**
     * Returns a NativeLong; its numeric value comes from longValue(), which is 64 bits wide even
     * where C long is 32.
     */
    NativeLong PIF_MAP_GetPoiDisplayBits(NativeLong hViewHandle);

    int PIF_MAP_EndFreeZoom(NativeLong hViewHandle);

    byte PIF_MAP_GetMaxScaleLevel();

    int PIF_MAP_GetViewCenterPosition(NativeLong hViewHandle, GeoLocation_t pPos);

    int PIF_MAP_RequestSearchPointDataEx(NativeLong hViewHandle, Location_t pstScreen, NativeLong lSearchID, int eSearchPosition);

    int PIF_MAP_RequestSearchPointData(NativeLong hViewHandle, Location_t pstScreen, NativeLong lSearchID);

    int PIF_MAP_EndSearchPointData(NativeLong hViewHandle);

    int PIF_MAP_ScrollToGeoPoint(NativeLong hViewHandle, GeoLocation_t CentreGeo);

    int PIF_MAP_DisplayFocusRoute(int iRouteID);

    int PIF_VIEW_WakeupAllViewSync();

    int PIF_VIEW_UpdateOneView(NativeLong hViewHandle);

    int PIF_MAP_SetDisplayRealTimeLocus(NativeLong hViewHandle, byte ucShow);

    int PIF_MAP_NotifyIllumiOnOff(NativeLong hViewHandle, byte IsOn);

    byte PIF_MAP_GetDisplayRealTimeLocus(NativeLong hViewHandle);

    int PIF_MAP_GetColorMode(NativeLong hViewHandle, int uiColorMode, PIF_ViewColorModeParam_t pstMode);

    int PIF_MAP_SetDisplayAvoidArea(NativeLong hViewHandle, byte ucShow);

    byte PIF_MAP_GetDisplayAvoidArea(NativeLong hViewHandle);

    /**
     * pScreenFrameRect and pMapFrameRect are separate PIF_ViewFrame_t objects, each sent as its
     * own pointer; bStartByViewLevel is a byte flag.
     */
    int PIF_MAP_DisplayRoute(NativeLong hViewHandle, NativeLong ulRouteNo, PIF_ViewFrame_t pScreenFrameRect, PIF_ViewFrame_t pMapFrameRect, byte bStartByViewLevel);

    int PIF_MAP_CancelDisplayElementHot(NativeLong hViewHandle, NativeLongByReference plKiwiCode);

    int PIF_MAP_SetOption(NativeLong hViewHandle, NativeLong ulOption, int lValue);

    int PIF_MAP_SetFrame(NativeLong hViewHandle, PIF_ViewFrame_t iFrame);

    byte PIF_MAP_IsOptionOn(NativeLong hViewHandle, NativeLong ulOption);

    /**
     * Takes the current, minimum and maximum levels as bytes and writes the resulting level into
     * pucNewLevel; level constants such as PIF_VIEW_SCALE_LEVEL_1KM (15) need a (byte) cast first.
     */
    int PIF_MAP_GetNextScaleLevel(NativeLong hViewHandle, byte ucScaleLevel, byte ucMinScaleLevel, byte ucMaxScaleLevel, ByteByReference pucNewLevel);

    int PIF_MAP_GetMapAngle(NativeLong hViewHandle, ShortByReference psView);

    /**
     * Although this one sets a value, the angle travels through a ShortByReference, so wrap it as
     * new ShortByReference(angle) rather than passing a short.
     */
    int PIF_MAP_SetMapAngle(NativeLong hViewHandle, ShortByReference psView);

    /**
     * fScale crosses as a C float and the byte result is tested against 0.
     */
    byte PIF_VIEW_DoPinch(NativeLong hViewHandle, float fScale);

    byte PIF_MAP_GetDisplayTmcInfo(NativeLong hViewHandle);

    int PIF_MAP_SetDisplayTmcInfo(NativeLong hViewHandle, byte ucShow);

    int PIF_MAP_GetDrawPOIMarkDensity(NativeLong hViewHandle, ByteByReference pucDensity);

    int PIF_MAP_SetDisplayTrafficLightIcon(GeoLocation_t stPoint);

    int PIF_MAP_CancelDisplayTrafficLightIcon();

    int PIF_MAP_DispLocusArea(NativeLong hViewHandle, NativeLong lLocusId, PIF_ViewFrame_t displayFrame, PIF_ViewFrame_t rcInvalidate);

    /**
     * usDistance is a C short; both Structure arguments are read back after the call,
     * PIF_NearRoadName_t with the name bytes and PIF_ViewNearRoadInfo_t with the link fields.
     */
    int PIF_MAP_GetRoadNearPoint(NativeLong hViewHandle, GeoLocation_t stGeoLocation, short usDistance, PIF_NearRoadName_t pRoadName, PIF_ViewNearRoadInfo_t pNearRoadInfo);

    int PIF_VIEW_GetLanguageMode(IntByReference puiLanguageMode);

    int PIF_View_ChangeMedia(int iType);

    int PIF_MAP_iManualReclaimMemory();

    int PIF_MAP_SetSpeedZoomOption(NativeLong hViewHandle, PIF_ViewSpeedZoomOPtion_t pstSpeedZoomOption);

    int PIF_MAP_RestoreDefaultSetting(NativeLong hViewHandle);

    int PIF_MAP_SetDisplayOpenMapIconIndex(int iIndex);

    byte PIF_MAP_GetDisplaySatellite(NativeLong hViewHandle);

    int PIF_MAP_ConvertGeoToDot(NativeLong hViewHandle,
                                NativeLong lX, NativeLong lY, IntByReference piScreenX, IntByReference piScreenY);

    int PIF_MAP_GetDisplayMode(IntByReference eDisplayMode);

    byte PIF_MAP_GetDisplayScrollLine(NativeLong hViewHandle);

    int PIF_MAP_GetUFOStatus(NativeLong hViewHandle, PIF_ViewUFODisplayInfo_t pUFOInfo);

    int PIF_VIEW_UpdateAllView();

    int PIF_MAP_DragMove(NativeLong hViewHandle, int iOffsetX, int iOffsetY);

    int PIF_MAP_GetFrameByDisplayMode(NativeLong hViewHandle, int eDisplayMode, PIF_ViewFrame_t Frame);

    byte PIF_MAP_IsScrollStatus();

    int PIF_MAP_GetDisplayEEyeIconFlag(NativeLong hViewHandle, NativeLongByReference dwFlag);

    int PIF_MAP_DragStart(NativeLong hViewHandle, int iX, int iY);

    int PIF_MAP_HitButtonType(Location_t pstScreen, GeoLocation_t pstGeoLocation);

    byte PIF_MAP_IsExistMapData(GeoLocation_t stGeoLocation);

    int PIF_VIEW_GetScreenOrientation(IntByReference plScreenOri);

    int PIF_MAP_GetRouteBrowserPoint(NativeLong hViewHandle, ShortByReference
            psView);

    /**
     * An array of Structures is passed as one pointer to its first element, so the elements must
     * lie in one contiguous block; build it with new PIF_ViewPointDataInfo_t().toArray(n), and JNA
     * reads every element back after the call.
     */
    int PIF_MAP_GetPointDataInfo(NativeLong hViewHandle, IntByReference
            aiCount, PIF_ViewPointDataInfo_t[] pPointDataInfo);

    int PIF_MAP_DragEnd(NativeLong hViewHandle);

    int PIF_MAP_SetRouteBrowserStartPoint(NativeLong hViewHandle, NativeLong lRouteID, NativeLong lStartSegmentNo, byte bForward, NativeLong lPointNo);

    int PIF_MAP_SetUFOPosition(NativeLong hViewHandle, GeoLocation_t pCenter);

    int PIF_MAP_SetDisplayGuideLine(NativeLong hViewHandle, byte ucON);

    int PIF_MAP_StartFreeZoom(NativeLong hViewHandle);

    int PIF_MAP_GetAzimuth(NativeLong hViewHandle);

    int PIF_MAP_GetTextIndex(NativeLong hViewHandle);

    int PIF_MAP_SetScaleLevel(NativeLong hViewHandle, byte ucScaleLevel);

    int PIF_MAP_OpenMapByPoint(NativeLong hViewHandle, GeoLocation_t stGeo, byte bIsJump);

    int PIF_MAP_SetDisplaySatellite(NativeLong hViewHandle, byte ucON);

    int PIF_MAP_GetVisible(NativeLong hViewHandle);

    int PIF_MAP_SetVisible(NativeLong hViewHandle, byte bVisible);

    /**
     * lPOI and pucFlag are both passed by pointer, so the values they hold after the call are
     * whatever the native side left there.
     */
    int PIF_MAP_SetDisplayPOIIcon(GeoLocation_t pstPos, NativeLongByReference lPOI, ByteByReference pucFlag);

    int PIF_MAP_SetDisplayIcon(NativeLong hViewHandle, GeoLocation_t stGeoLocation, Buffer pIconData, ByteByReference pucFlag);

    int PIF_MAP_SetMapDisplayMode(NativeLong hViewHandle, int iMode);

    int PIF_MAP_SetTextIndex(NativeLong hViewHandle, int ucIndex);

    /**
     * Both corners go in as separate GeoLocation_t pointers and pViewRect as a PIF_ViewFrame_t
     * pointer; bIsJump is a byte flag, as in PIF_MAP_OpenMapByPoint.
     */
    int PIF_MAP_OpenMapByRect(NativeLong hViewHandle, GeoLocation_t Left, GeoLocation_t Bottom, PIF_ViewFrame_t
            pViewRect, byte bIsJump);

    byte PIF_MAP_IsDrawComplete(NativeLong hViewHandle);

    int PIF_MAP_WaitForFirstDrawComplete();

    int PIF_MAP_SetRouteBrowserStartPointByRouteNo(NativeLong hViewHandle, NativeLong lRouteNo, byte bForward, NativeLong lPointNo);

    int PIF_MAP_StartRouteBrowser(NativeLong hViewHandle, int iType, int iShowStyle, int iValue);

    /**
     * The structure carries a raw Pointer, so the icon memory it names is sent only by address and
     * is neither copied nor read by JNA.
     */
    int PIF_MAP_SetDisplayOpenMapIcon(PIF_ViewOpenMapIconInfo_t
                                              pstOpenMapIconInfo);

    int PIF_MAP_TurnUFOAngle(NativeLong hViewHandle, byte ucDirection, short sPara);

    int PIF_MAP_SetAppointAvoidArea(GeoRect_t rRect);

    int PIF_MAP_SetDisplayCircuityIcon(PIF_ViewCircuityIconInfo_t
                                               pAlongIcon);

    byte PIF_MAP_GetScaleLevel(NativeLong hViewHandle);

    int PIF_MAP_SetDisplayCarMeetIcon(PIF_ViewCarData_t
                                              pstPosInterface);

    int PIF_MAP_ExitRouteBrowser(NativeLong hViewHandle);

    int PIF_VIEW_SetScreenOrientation(int plScreenOri);

    int PIF_VIEW_Freeze(NativeLong hViewHandle);

    int PIF_MAP_IsVMapOptionOn();

    byte PIF_MAP_GetMinScaleLevel();

    int PIF_MAP_SetDisplayRoadInfoBackdoor(NativeLong hViewHandle, byte bON);

    int PIF_VIEW_AnimateScale(NativeLong hViewHandle,
                              byte eScaleLevel, int iTmms);

    int PIF_VIEW_FreezeAllViewSync();

    int PIF_MAP_DisableMapSerach(NativeLong hViewHandle);

    int PIF_MAP_CancelDisplayCircuityIcon();

    int PIF_VIEW_SetLanguageMode(int uiLanguageMode);

    int PIF_MAP_SetAzimuth(NativeLong hViewHandle, int ucAzimuth);

    int PIF_MAG_HideGuideView();

    int PIF_MAP_CancelAppointRoadInfo(NativeLong hViewHandle);

    int PIF_MAP_SetDisplayMode(int uiColorMode);

    int PIF_MAP_GetScaleLevelMin(NativeLong hViewHandle, GeoLocation_t stGeoLocation, ByteByReference pbScaleLevel);

    int PIF_MAP_CancelDisplayOpenMapIcon();

    int PIF_MAP_SetDisplayIntersectionIcon(int iMapID, GeoLocation_t stPos, ByteByReference flag);

    int PIF_VIEW_EndPinch(NativeLong hViewHandle, byte fScale, int duration);

    int PIF_VIEW_Wakeup(NativeLong hViewHandle);

    int PIF_MAP_SetDrawPOIMarkDensity(NativeLong hViewHandle, byte ucDensity);

    int PIF_MAP_SetDrawPOIMarkDensityValue(NativeLong hViewHandle, byte ucDensity);

    int PIF_MAP_SetUfoInfo(Buffer ucpFontBitmap, Buffer ucpGeoImage, short usWidth, short usHeight);

    int PIF_MAP_SetAppointMultiRoadInfo(NativeLong hViewHandle, PIF_ViewMultiLinkListInfo_t pstLinkListInfo);

    int PIF_MAP_StopRouteBrowser(NativeLong hViewHandle);

    int PIF_MAP_CancelAppointAvoidArea();

    int PIF_MAP_SetCursorPos(Vector_t stPos);

    int PIF_MAP_CancelDisplayBolloonIcon();

    int PIF_MAP_CancelDisplayCarMeetIcon();

    int PIF_MAP_CancelDisplayIntersectionIcon();

    int PIF_MAP_TurnMapAngle(NativeLong hViewHandle, byte ucDirection);

    /**
     * JNA converts title to a NUL-terminated C string in the platform default encoding, or in
     * jna.encoding when that property is set, for the duration of the call.
     */
    int PIF_MAP_SetDisplayBolloonIcon(NativeLong hViewHandle, NativeLong eventid, GeoLocation_t location, String title);

    int PIF_MAP_SetDisplayEEyeIconFlag(NativeLong hViewHandle, NativeLong dwBranch, byte bFlag);

    int PIF_MAP_GetUFOAngle(NativeLong hViewHandle, ShortByReference psView);

    int PIF_MAP_SetDisplayScrollLine(NativeLong hViewHandle, byte ucON);

    int PIF_MAP_SetUFOAngle(NativeLong hViewHandle, short sAngle);

    int PIF_MAP_SetColorMode(NativeLong hViewHandle, int uiColorMode, PIF_ViewColorModeParam_t pstMode);

    int PIF_MAP_GetScaleLevelMax(NativeLong hViewHandle, GeoLocation_t stGeoLocation, ByteByReference pbScaleLevel);

    short PIF_MAP_GetSurveyAngle(NativeLong hViewHandle);

    int PIF_MAP_SetSurveyAngle(NativeLong hViewHandle, short sAngle);

    int PIF_MAP_GetMapDisplayMode(NativeLong hViewHandle, IntByReference edisplaymode);

    int PIF_MAG_GetTMCEventInfo(PIF_VIEWTMCEvent_info_t pstEventInfo);

    int PIF_MAG_IsGuideViewReady();

    int PIF_MAG_Is3DFullScreenGuideView();

    byte PIF_MAG_IsTMCEventGuideView();

    /**
     * A single int, so it occupies 4 bytes and is the smaller member of
     * PIF_ViewPointDataMarkInfo_u.
     */
    class PIF_ViewPOIMarkInfo_t extends Structure {
        public int iPOIMarkID;

        /**
         * getFieldOrder must name every public field exactly once, in C declaration order; JNA
         * uses it to compute offsets and throws an Error when the names and the declared fields do
         * not match. Every structure here follows the same rule.
         */
        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "iPOIMarkID"
            });
        }

    }

    class PIF_ViewUserMarkInfo_t extends Structure {
        /**
         * The array length is part of the layout: JNA sizes the field from the array present at
         * construction, so assigning an array of another length changes the struct size.
         */
        public NativeLong[] stPointDataID = new NativeLong[EDBA_POINT_ID_LEN];

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "stPointDataID"
            });
        }
    }

    /**
     * The union is as large as its biggest member: 4 bytes for stPOIMarkInfo against 8 or 16 bytes
     * for stUserMarkInfo, depending on the width of C long. Both members are Structures, so JNA
     * reads and writes only the member selected with setType, which has to be called before either
     * one is read.
     */
    class PIF_ViewPointDataMarkInfo_u extends Union {
        public PIF_ViewPOIMarkInfo_t stPOIMarkInfo;
        public PIF_ViewUserMarkInfo_t stUserMarkInfo;

    }

    /**
     * The kind field leads, then the union, then the byte arrays, so every later offset shifts
     * with the union's size; stGeo is embedded inline as a GeoLocation_t, not as a pointer.
     */
    class PIF_ViewPointDataInfo_t extends Structure {
        public int iPointDataKind;
        public PIF_ViewPointDataMarkInfo_u unPointDataInfo;

        /**
         * 81 inline bytes; Native.toString(acName) decodes them up to the first zero byte, or all
         * 81 when there is none.
         */
        public byte[] acName = new byte[PIF_VIEW_LEN_POINAME];

        public byte[] acChinese = new byte[PIF_VIEW_LEN_POINAME];

        public NativeLong ulKiwiCode;

        public int iDistance;

        public int iFocusIconIndex;

        public GeoLocation_t stGeo;

        public int enPointAttribute;

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "iPointDataKind", "unPointDataInfo", "acName", "acChinese",
                    "ulKiwiCode", "iDistance", "iFocusIconIndex", "stGeo", "enPointAttribute"
            });
        }
    }

    /**
     * The size field is a C short followed directly by 51 inline bytes.
     */
    class PIF_NearRoadName_t extends Structure {

        public short usRoadtNameSize; /*!< 道路名Unicode字节个数 */

        public byte[] acRoadName = new byte[PIF_VEW_MAX_ROADNAME_COUNT]; /*!< 道路名*/

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "usRoadtNameSize",
                    "acRoadName"
            });
        }
    }

    /**
     * ulLinkID is a NativeLong, so it follows the platform width of the C long. acRoadName then
     * follows as 128 inline bytes.
     */
    class PIF_VIEWTMCEvent_info_t extends Structure {
        public NativeLong ulLinkID;//D 出错Link的ID

        public byte[] acRoadName = new byte[128];

        /**
         * Embedded inline by value, as JNA lays out nested Structure fields, so the whole
         * GeoLocation_t sits after the 128 name bytes.
         */
        public GeoLocation_t eventPos;//D 出错的地理位置

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "ulLinkID",
                    "acRoadName",
                    "eventPos"
            });
        }
    }

    /**
     * Codes 0 and 1 for PIF_MAG_SetGuideViewScreenMode, which takes a plain int, so pass
     * getValue().
     */
    enum PIF_GuideViewScreenMode_t {
        PIF_VIEW_GUIDEVIEW_HALFSCREEN(0),
        PIF_VIEW_GUIDEVIEW_FULLSCREEN(1);
        /**
         * Enum constants are single shared instances, so setValue changes the code for every user
         * of that constant in the JVM; the same holds for each enum below.
         */
        private int value;

        PIF_GuideViewScreenMode_t(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

    int PIF_MAG_GetGuideViewScreenMode(IntByReference dwScreenMode);

    int PIF_MAG_SetGuideViewScreenMode(int dwScreenMode);

    int PIF_MAG_ShowGuideView();

    int PIF_MAG_ShowGuideUFO(int guide_3d);


    /**
     * Two ints in 8 bytes, used for screen positions such as pstScreen in the search requests and
     * UFOPosition.
     */
    public class Location_t extends Structure {
        public int X;

        public int Y;

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "X",
                    "Y"
            });
        }
    }

    /**
     * Two Location_t values embedded inline, 16 bytes with no padding.
     */
    class Line_t extends Structure {
        public Location_t LocationA;
        public Location_t LocationB;

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "LocationA",
                    "LocationB"
            });
        }
    }

    /**
     * Under JNA's default alignment the fields land at: IsDisplayUFO 0, then 3 padding bytes,
     * UFOPosition 4, RotateAngle 12, RefAngle 14, IsDispGuide 16, then 1 padding byte,
     * GuideDirection 18, GuideLine 20, X 36, Y 38, for 40 bytes in total. Changing a field type or
     * the order moves every offset after it.
     */
    class PIF_ViewUFODisplayInfo_t extends Structure {
        public byte IsDisplayUFO;
        public Location_t UFOPosition;
        public short RotateAngle;
        public short RefAngle;
        public byte IsDispGuide;
        public short GuideDirection;
        public Line_t GuideLine;
        public short X;
        public short Y;

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "IsDisplayUFO",
                    "UFOPosition",
                    "RotateAngle",
                    "RefAngle",
                    "IsDispGuide",
                    "GuideDirection",
                    "GuideLine",
                    "X",
                    "Y"
            });
        }
    }

    /**
     * Four shorts in 8 bytes with no padding, so each value is limited to -32768..32767;
     * PIF_MAP_GetFrame, PIF_MAP_SetFrame and PIF_MAP_DisplayRoute all take it as a pointer.
     */
    class PIF_ViewFrame_t extends Structure {
        public short OffsetX;

        public short OffsetY;

        public short Width;

        public short Height;

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "OffsetX",
                    "OffsetY",
                    "Width",
                    "Height"
            });
        }
    }

    /**
     * Same two-int, 8-byte layout as Location_t but a separate type; the trailing comma in the
     * array initializer is legal Java and adds no entry.
     */
    class Vector_t extends Structure {
        public int X;

        public int Y;

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "X",
                    "Y",
            });
        }
    }

    /**
     * Chained codes work because enum constants are built in declaration order, so
     * PIF_VIEW_BUTTON_INVALIDATION.value is already 0 when the next constant computes 0 + 1 = 1.
     */
    enum PIF_ViewButtonType_en {
        PIF_VIEW_BUTTON_INVALIDATION(0),

        PIF_VIEW_BUTTON_BOLLOON(PIF_VIEW_BUTTON_INVALIDATION.value + 1);

        private int value;

        PIF_ViewButtonType_en(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

    /**
     * Codes 0, 1 and 2 by the same chaining.
     */
    public enum PIF_MapDisplayModeEnum_t {
        PIF_VIEW_STD_MODE(0),
        PIF_VIEW_MAP_MODE(PIF_VIEW_STD_MODE.value + 1),
        PIF_VIEW_BROWSER_MODE(PIF_VIEW_MAP_MODE.value + 1);

        private int value;

        PIF_MapDisplayModeEnum_t(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

    /**
     * Codes 0 to 3: common 0, simplified Chinese 1, traditional Chinese 2, English 3.
     */
    public enum PIF_LanguageCodeEnum_t {
        PIF_LANGUAGECODE_COMMON(0),
        PIF_LANGUAGECODE_CHINESE_SIMPLE(PIF_LANGUAGECODE_COMMON.value + 1),
        PIF_LANGUAGECODE_CHINESE_TRADITIONAL(PIF_LANGUAGECODE_CHINESE_SIMPLE.value + 1),
        PIF_LANGUAGECODE_ENGLISH(PIF_LANGUAGECODE_CHINESE_TRADITIONAL.value + 1);

        private int value;

        PIF_LanguageCodeEnum_t(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

    /**
     * stGeoLocation is embedded inline, followed by two shorts.
     */
    class PIF_ViewCarDataIconInfo_t extends Structure {
        public GeoLocation_t stGeoLocation;
        public short usTpye;
        public short usIndex;

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "stGeoLocation",
                    "usTpye",
                    "usIndex",
            });
        }
    }

    /**
     * The 26 icon entries are inline, so the struct always spans every slot whatever usVaildCount
     * holds.
     */
    class PIF_ViewCarData_t extends Structure {
        public short usVaildCount;
        public PIF_ViewCarDataIconInfo_t[] astIconInfo = new PIF_ViewCarDataIconInfo_t[PIF_VIEW_CARMEET_ICON_MAX_COUNT];

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "usVaildCount",
                    "astIconInfo",
            });
        }

    }

    /**
     * The Pointer field is sent as an address only, so the list memory belongs to the caller and
     * must stay allocated at least until the call returns; a com.sun.jna.Memory freed by garbage
     * collection would leave the address dangling.
     */
    class PIF_ViewOpenMapIconInfo_t extends Structure {
        public int iIconCount;
        public Pointer pastIconList;

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "iIconCount",
                    "pastIconList"
            });
        }
    }

    /**
     * Layout: an inline GeoLocation_t, a C long, then two 81-byte name arrays.
     */
    class PIF_ViewIconInfo_t extends Structure {
        public GeoLocation_t stGeoLocation;
        public NativeLong ulSubKind;
        public byte[] acPOIname = new byte[PIF_VIEW_LEN_POINAME];
        public byte[] acChinesePOIname = new byte[PIF_VIEW_LEN_POINAME];

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "stGeoLocation",
                    "ulSubKind",
                    "acPOIname",
                    "acChinesePOIname"
            });
        }
    }

    /**
     * Plain constant holders, not Structures, so only their int values ever reach native code.
     */
    class PIF_ViewPOIKind_t {
        public static final int PIF_VIEW_POI_KIND_EAT = 0;   //餐饮服务
        public static final int PIF_VIEW_POI_KIND_LIVE = 1;   //生活服务
        public static final int PIF_VIEW_POI_KIND_TRAVEL = 2;   //旅游景点
        public static final int PIF_VIEW_POI_KIND_PLAY = 3;   //休闲娱乐
        public static final int PIF_VIEW_POI_KIND_BUY = 4;   //购物消费
    }

    class PIF_ViewPOIType_t {
        public static final int PIF_VIEW_POI_TYPE_COMMON = 0;   //普通icon
        public static final int PIF_VIEW_POI_TYPE_PRODUCT = 1;   //产品icon
        public static final int PIF_VIEW_POI_TYPE_SEARCH = 2;   //搜索icon重复的icon就显示类别
    }

    /**
     * 4 + 4 × 4 = 20 bytes, all ints, so there is no padding.
     */
    class PIF_ViewCircuityIconInfo_t extends Structure {
        public int iIconCount;        //个数
        public int[] astIconList = new int[PIF_VIEW_CIRCUITY_ICON_COUNT_MAX];   //AlongIcon对应的enMapId数组

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "iIconCount",
                    "astIconList",
            });
        }
    }

    /**
     * Each entry is 10 bytes padded to 12 where C long is 32 bits, or 18 padded to 24 where it is
     * 64 bits.
     */
    class PIF_ViewEveryLinkListInfo_t extends Structure {
        public NativeLong ulStartLinkID;
        public NativeLong ulEndLinkID;
        public short usRoadClass;

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "ulStartLinkID",
                    "ulEndLinkID",
                    "usRoadClass",
            });
        }
    }

    /**
     * linkListCount is followed by padding up to the entry alignment, so the 100 inline entries
     * start at offset 4 or 8 and the whole struct takes 1204 or 2408 bytes.
     */
    class PIF_ViewMultiLinkListInfo_t extends Structure {
        public short linkListCount;
        public PIF_ViewEveryLinkListInfo_t[] astLikList = new PIF_ViewEveryLinkListInfo_t[PIF_VIEW_MAX_APPOINTLINKLIST];

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "linkListCount",
                    "astLikList",
            });
        }
    }

    /**
     * NativeLong fields follow the platform width of the C long.
     */
    class PIF_ViewNearRoadInfo_t extends Structure {
        public NativeLong ulDistance;
        public NativeLong ulLinkID;
        public NativeLong ulEndLinkID; /*!< 路段终点ID */
        public short usRoadClass;
        public GeoLocation_t stStartGeoLocation; /*!< 路段起点坐标*/

        public GeoLocation_t stEndGeoLocation; /*!< 路段终点坐标*/

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "ulDistance",
                    "ulLinkID",
                    "ulEndLinkID",
                    "usRoadClass",
                    "stStartGeoLocation",
                    "stEndGeoLocation",
            });
        }
    }

    /**
     * The two bytes are followed by padding before the first NativeLong: 2 bytes then 3 × 4 for 16
     * in total where C long is 32 bits, or 6 bytes then 3 × 8 for 32 in total where it is 64 bits.
     */
    class PIF_ViewSpeedZoomOPtion_t extends Structure {
        public byte bIsSpeedZoom;/*!<  是否自动变倍  */
        public byte ucSpeedZoomTopScaleLevel;/*!< 自动变倍 最大值*/
        public NativeLong ulLowerspeed;/*!< 低速 km/h */
        public NativeLong ulMiddlespeed;/*!<  中速 km/h */
        public NativeLong ulUpperspeed; /*!<  高速 km/h */

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "bIsSpeedZoom",
                    "ucSpeedZoomTopScaleLevel",
                    "ulLowerspeed",
                    "ulMiddlespeed",
                    "ulUpperspeed",
            });
        }
    }

    /**
     * Codes 0 to 7 for the eight colours, with PIF_VIEW_COLOR_NUM = 8 as the count.
     */
    enum PIF_ViewColorIndex_t {
        PIF_VIEW_COLOR_1(0),
        PIF_VIEW_COLOR_2(PIF_VIEW_COLOR_1.value + 1),
        PIF_VIEW_COLOR_3(PIF_VIEW_COLOR_2.value + 1),
        PIF_VIEW_COLOR_4(PIF_VIEW_COLOR_3.value + 1),
        PIF_VIEW_COLOR_5(PIF_VIEW_COLOR_4.value + 1),
        PIF_VIEW_COLOR_6(PIF_VIEW_COLOR_5.value + 1),
        PIF_VIEW_COLOR_7(PIF_VIEW_COLOR_6.value + 1),
        PIF_VIEW_COLOR_8(PIF_VIEW_COLOR_7.value + 1),
        PIF_VIEW_COLOR_NUM(PIF_VIEW_COLOR_8.value + 1);

        private int value;

        PIF_ViewColorIndex_t(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

    /**
     * Starts at 1, not 0, so DAY is 1 up to ILLUMI at 6, and getValue() is one more than
     * ordinal(); passing ordinal() would send the wrong code.
     */
    enum PC_ViewColorModeEnum {
        PC_VIEW_COLORMODE_DAY(1),                              //!< 白天
        PC_VIEW_COLORMODE_NIGHT(PC_VIEW_COLORMODE_DAY.value + 1),                        //!< 黑夜
        PC_VIEW_COLORMODE_LINKAGE_SEASON(PC_VIEW_COLORMODE_NIGHT.value + 1),         //!< 季节联动
        PC_VIEW_COLORMODE_LINKAGE_TIME_SEG(PC_VIEW_COLORMODE_LINKAGE_SEASON.value + 1),     //!< 时段联动
        PC_VIEW_COLORMODE_LINKAGE_ILLUMI(PC_VIEW_COLORMODE_LINKAGE_TIME_SEG.value + 1),     //!< 光感联动
        PC_VIEW_COLORMODE_ILLUMI(PC_VIEW_COLORMODE_LINKAGE_ILLUMI.value + 1);

        private int value;

        PC_ViewColorModeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

    /**
     * Four types 0 to 3, with the count 4 at the end.
     */
    enum PIF_VIEW_MapMatchColorTypeEnum {
        VIEW_MAP_MATCHCOLOR_TYPE1(0),
        VIEW_MAP_MATCHCOLOR_TYPE2(VIEW_MAP_MATCHCOLOR_TYPE1.value + 1),
        VIEW_MAP_MATCHCOLOR_TYPE3(VIEW_MAP_MATCHCOLOR_TYPE2.value + 1),
        VIEW_MAP_MATCHCOLOR_TYPE4(VIEW_MAP_MATCHCOLOR_TYPE3.value + 1),
        VIEW_MAP_MATCHCOLOR_TYPE_COUNT(VIEW_MAP_MATCHCOLOR_TYPE4.value + 1);

        private int value;

        PIF_VIEW_MapMatchColorTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

    /**
     * Day 0, night 1.
     */
    enum PIF_ViewMapColor_en {
        PIF_VIEW_MAPCOLOR_DAY(0),
        PIF_VIEW_MAPCOLOR_NIGHT(PIF_VIEW_MAPCOLOR_DAY.value + 1);

        private int value;

        PIF_ViewMapColor_en(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

    /**
     * Codes 0 and 1 as ints; byte parameters need (byte) getValue().
     */
    enum bool {
        byte_false(0),
        byte_true(byte_false.value + 1);

        private int value;

        bool(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

    /**
     * startTime and endTime are embedded inline ahead of the flag byte and the int.
     */
    class PIF_ViewColorModeParam_t extends Structure {
        public PIF_VIEWLinkageTime_t startTime;
        public PIF_VIEWLinkageTime_t endTime;
        public byte IllumiOnOff; //  字节对齐后会占用4字节
        public int CurrentMapColor;

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "startTime",
                    "endTime",
                    "IllumiOnOff",
                    "CurrentMapColor",

            });
        }
    }

    /**
     * Three single bytes with no alignment needs, so each embedded copy takes 3 bytes.
     */
    class PIF_VIEWLinkageTime_t extends Structure {
        public byte ucHour;  //!< 小时
        public byte ucMinute;//!< 分钟
        public byte ucSecond;//!< 秒

        @Override
        protected List getFieldOrder() {
            return Arrays.asList(new String[]{
                    "ucHour",
                    "ucMinute",
                    "ucSecond",
            });
        }
    }

    /**
     * The fields are static but not final, so an assignment changes them for all code; values 1, 2
     * and 3 equal the first three codes of PC_ViewColorModeEnum.
     */
    class PIF_ViewColorMode_t {
        public static int PIF_VIEW_COLORMODE_DAY = 1;
        public static int PIF_VIEW_COLORMODE_NIGHT = 2;
        public static int PIF_VIEW_COLORMODE_LINKAGE_SEASON = 3;
    }

    /**
     * Not a Structure, so it has no native layout and cannot be passed to the methods here as is;
     * lPOIID starts as null and iCnt as 0.
     */
    class PIF_SRH_POISrhParam_t {
        public int iCnt;
        public NativeLong[] lPOIID;
    }

    /**
     * OTHER is 1 and PIF_VIEW_SEARCH_ATTRI_COUNT is 1 + 15 = 16, so for the last constant
     * getValue() and ordinal() differ (16 against 2).
     */
    enum PIF_ViewSearchPointDataAttribute_en {
        PIF_VIEW_SEARCH_POSITION_CENTER(0),
        PIF_VIEW_SEARCH_POSITION_OTHER(PIF_VIEW_SEARCH_POSITION_CENTER.value + 1),
        PIF_VIEW_SEARCH_ATTRI_COUNT(PIF_VIEW_SEARCH_POSITION_OTHER.value + 15);

        private int value;

        PIF_ViewSearchPointDataAttribute_en(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

    //屏幕方向枚举。
    enum PIF_ViewScreenOrientationEnum_t {
        /**
         * Same codes as the interface ints PIF_VIEW_SCREEN_ORIENTATION_VERTICAL and _HORIZONTAL;
         * inside the enum those names refer to its own constants instead.
         */
        PIF_VIEW_SCREEN_ORIENTATION_VERTICAL(0),   //!< 竖屏。
        PIF_VIEW_SCREEN_ORIENTATION_HORIZONTAL(PIF_VIEW_SCREEN_ORIENTATION_VERTICAL.value + 1);  //!< 横屏。

        private int value;

        PIF_ViewScreenOrientationEnum_t(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

    //地图显示模式枚举。
    enum PIF_ViewDisplayMode_t {
        /**
         * Full 0, two-part 1, invalid 2.
         */
        PIF_VIEW_DISPLAY_MODE_FULL(0),         //!< 全屏模式。
        PIF_VIEW_DISPLAY_MODE_2PARTS(PIF_VIEW_DISPLAY_MODE_FULL.value + 1),       //!< 2部分屏幕模式。
        PIF_VIEW_DISPLAY_MODE_INVALID(PIF_VIEW_DISPLAY_MODE_2PARTS.value + 1);     //!< 无效的显示模式。
        private int value;

        PIF_ViewDisplayMode_t(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int iValue) {
            this.value = iValue;
        }
    }

}
