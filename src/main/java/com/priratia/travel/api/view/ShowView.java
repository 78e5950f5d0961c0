/*
 * Wraps the native map view engine, reached through the JNA interface IF_View, behind one shared
 * instance so callers can work with Java model objects instead of native structs. Most methods
 * forward to a single native call with a view number of 0 and return the native int status
 * unchanged. Getters allocate JNA by-reference holders or native structs, let the engine fill
 * them, then read the value back or copy the struct field by field into a new model object.
 * Setters copy model objects into fresh native structs the same way. A few methods add their own
 * logic: azimuth cycling, point-data retrieval that also ends the search session, and turning
 * nonzero native results into booleans.
 */
package com.priratia.travel.api.view;

import com.priratia.travel.Engine.Interface.IF_View;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.GeoRect_t;
import com.priratia.travel.api.model.GeoRect;
import com.priratia.travel.api.view.model.Line;
import com.priratia.travel.api.view.model.Location;
import com.priratia.travel.api.view.model.NearRoadName;
import com.priratia.travel.api.view.model.VectorPoint;
import com.priratia.travel.api.view.model.ViewCircuityIconInfo;
import com.priratia.travel.api.view.model.ViewColorModeParam;
import com.priratia.travel.api.view.model.ViewFrame;
import com.priratia.travel.api.view.model.ViewLinkageTime;
import com.priratia.travel.api.view.model.ViewNearRoadInfo;
import com.priratia.travel.api.view.model.ViewPOIMarkInfo;
import com.priratia.travel.api.view.model.ViewPointDataInfo;
import com.priratia.travel.api.view.model.ViewPointDataMarkInfo;
import com.priratia.travel.api.view.model.ViewSpeedZoomOPtion;
import com.priratia.travel.api.view.model.ViewTmcEven;
import com.priratia.travel.api.view.model.ViewUFODisplayInfo;
import com.priratia.travel.api.view.model.ViewUserMarkInfo;
import com.sun.jna.NativeLong;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.NativeLongByReference;
import com.sun.jna.ptr.ShortByReference;

import java.nio.Buffer;

public class ShowView {
    
    /**
     * Matches the literal kind values that PIF_MAP_GetPointDataInfo tests: 2 selects the POI mark
     * branch, and the constant on the next line, 1, selects the user mark branch.
     */
    public static final int PIF_VIEW_POINT_DATA_POIMARK = 2;
    public static final int PIF_VIEW_POINT_DATA_USERMARK = 1;
    
    /**
     * Holds the shared instance; it stays null until the first getInstance call and is never reset
     * afterwards.
     */
    private static ShowView view;
    
    public static ShowView getInstance() {
        // The first call creates the instance and every later call returns that same object, so
        // all callers share one wrapper.
        if (view == null) {
            view = new ShowView();
        }
        
        return view;
    }
    
    /**
     * 地图部分 初始化View模块
     */
    public void PIF_VIEW_InitView() {
        // The attach status is dropped here, so a caller that needs to check whether attaching
        // worked should call PIF_VIEW_AttachView directly.
        PIF_VIEW_AttachView();
    }
    
    /**
     * 初始化View模块
     */
    public int PIF_VIEW_AttachView() {
        // The NativeLong of 0 fills the engine's view number argument, which
        // PIF_MAP_SetPoiDisplayBits names ViewNo; most wrappers below pass the same 0, so they all
        // address view 0.
        return IF_View.INSTANCE.PIF_VIEW_AttachView(new NativeLong(0));
    }
    
    /**
     * 销毁View模块
     */
    public int PIF_VIEW_DetachView() {
        return IF_View.INSTANCE.PIF_VIEW_DetachView(new NativeLong(0));
    }
    
    /**
     * 冻结
     */
    public int PIF_VIEW_Freeze() {
        return IF_View.INSTANCE.PIF_VIEW_Freeze(new NativeLong(0));
    }
    
    /**
     * 唤醒
     */
    public int PIF_VIEW_Wakeup() {
        return IF_View.INSTANCE.PIF_VIEW_Wakeup(new NativeLong(0));
        
    }
    
    /**
     * 冻结所有View
     */
    public int PIF_VIEW_FreezeAllViewSync() {
        // This native call takes no view number, unlike PIF_VIEW_Freeze, and acts on all views.
        return IF_View.INSTANCE.PIF_VIEW_FreezeAllViewSync();
    }
    
    /**
     * 唤醒所有View
     */
    public int PIF_VIEW_WakeupAllViewSync() {
        return IF_View.INSTANCE.PIF_VIEW_WakeupAllViewSync();
        
    }
    
    /**
     * 屏幕更新
     */
    public int PIF_VIEW_UpdateOneView() {
        return IF_View.INSTANCE.PIF_VIEW_UpdateOneView(new NativeLong(0));
        
        
    }
    
    /**
     * 更新所有的View
     */
    public int PIF_VIEW_UpdateAllView() {
        return IF_View.INSTANCE.PIF_VIEW_UpdateAllView();
        
    }
    
    /**
     * 播放比例尺缩放动画
     */
    public int PIF_VIEW_AnimateScale(byte ucNextLevel, int iTime) {
        // The target level and the time are passed through unchanged, with the level as a signed
        // Java byte carrying the same 8 bits.
        return IF_View.INSTANCE.PIF_VIEW_AnimateScale(new NativeLong(0), ucNextLevel, iTime);
    }
    
    /**
     * 显示地图
     */
    public int PIF_MAP_SetVisible(byte bIsVisible) {
        return IF_View.INSTANCE.PIF_MAP_SetVisible(new NativeLong(0), bIsVisible);
    }
    
    /**
     * 获取地图是否显示
     */
    public boolean PIF_MAP_GetVisible() {
        int ret = IF_View.INSTANCE.PIF_MAP_GetVisible(new NativeLong(0));
        // Any nonzero native result maps to true and zero maps to false; the other boolean getters
        // in this class use the same rule.
        return (ret!=0);
    }
    
    /**
     * 等待第一幅图绘制完成
     */
    public int PIF_MAP_WaitForFirstDrawComplete() {
        return IF_View.INSTANCE.PIF_MAP_WaitForFirstDrawComplete();
    }
    
    /**
     * 设置显示用户点
     */
    public int PIF_MAP_FocusUser() {
        return IF_View.INSTANCE.PIF_MAP_FocusUser(new NativeLong(0));
    }
    
    /**
     * 以指定点为中心打开地图,在打点、添加途经点和终点时，打开该点周围的地图
     */
    public int PIF_MAP_OpenMapByPoint(GeoLocation_t pstGeoPos, byte bWaitEnd) {
        return IF_View.INSTANCE.PIF_MAP_OpenMapByPoint(new NativeLong(0), pstGeoPos, bWaitEnd);
    }
    
    /**
     * 地图平滑滚动到指定经纬度
     */
    public int PIF_MAP_ScrollToGeoPoint(GeoLocation_t pstGeoPos) {
        return IF_View.INSTANCE.PIF_MAP_ScrollToGeoPoint(new NativeLong(0), pstGeoPos);
    }
    
    /**
     * 以指定矩形范围打开地图，在打开路径周围地图、路径概览时调用该接口
     */
    public int PIF_MAP_OpenMapByRect(GeoLocation_t pstMin, GeoLocation_t pstMax, ViewFrame pstFrame, byte bWaitEnd) {
        // The four frame fields are copied into a fresh native struct before the call, so pstFrame
        // must be non-null, and later changes to it do not reach the engine.
        IF_View.PIF_ViewFrame_t vf = new IF_View.PIF_ViewFrame_t();
        vf.Height = pstFrame.getHeight();
        vf.Width = pstFrame.getWidth();
        vf.OffsetX = pstFrame.getOffsetX();
        vf.OffsetY = pstFrame.getOffsetY();
        return IF_View.INSTANCE.PIF_MAP_OpenMapByRect(new NativeLong(0), pstMin, pstMax, vf, bWaitEnd);
    }
    
    /**
     * 恢复缺省设置,恢复默认的设置，包括比例尺等值，界面需要更新
     */
    public int PIF_MAP_RestoreDefaultSetting() {
        return IF_View.INSTANCE.PIF_MAP_RestoreDefaultSetting(new NativeLong(0));
    }
    
    /**
     * 设置地图方位
     */
    public int PIF_MAP_SetAzimuth(int enAzimuth) {
        return IF_View.INSTANCE.PIF_MAP_SetAzimuth(new NativeLong(0), enAzimuth);
    }
    
    /**
     * 获取地图方位
     */
    public int PIF_MAP_GetAzimuth() {
        return IF_View.INSTANCE.PIF_MAP_GetAzimuth(new NativeLong(0));
    }
    
    /**
     * 获取返回的下一个地图方位
     */
    public int PIF_MAP_GetNextAzimuth(int currentAzimuth, GeoLocation_t location) {
        // The result starts at 0 and at most one case adds to it, so each case in effect sets the
        // value; only the validation below calls into the engine.
        int nextAzimuth = 0;
        // The mapping is 1 to 2, 2 to 1, 3 to 5 and 5 to 1; any other current value matches no
        // case and 0 is returned.
        switch (currentAzimuth) {
            // 车首朝上
            case 1:
                nextAzimuth += 2;
                break;
            // 北方朝上
            case 2:
                nextAzimuth += 1;
                break;
            // 航向朝上
            case 3:
                nextAzimuth += 5;
                break;
            // 距路线最近的道路方向朝上
            case 5:
                nextAzimuth += 1;
                break;
        }
        // Only a result of 5, reached from 3, is checked: it falls back to 1 when
        // PIF_MAP_IsShowEnableVMap reports no data at the location or the current scale level is
        // above 28. For example, current 3 with data at level 20 gives 5, and at level 30 gives 1.
        if (5 == nextAzimuth) {
            if (!PIF_MAP_IsShowEnableVMap(location)) {
                nextAzimuth = 1;
            }
            else {
                if (PIF_MAP_GetScaleLevel() > 28) {
                    nextAzimuth = 1;
                }
            }
        }
        
        return nextAzimuth;
    }
    
    /**
     * 设置勘测角
     * 
     * @param Angle360D
     *            勘测角
     */
    public int PIF_MAP_SetSurveyAngle(short Angle360D) {
        return IF_View.INSTANCE.PIF_MAP_SetSurveyAngle(new NativeLong(0), Angle360D);
    }
    
    /**
     * 获取勘测角
     */
    public short PIF_MAP_GetSurveyAngle() {
        return IF_View.INSTANCE.PIF_MAP_GetSurveyAngle(new NativeLong(0));
    }
    
    /**
     * 设置Scale Level
     */
    public int PIF_MAP_SetScaleLevel(short ScaleLevel) {
        // The cast keeps the low 8 bits: 28 stays 28, 200 becomes the Java byte -56 with bit
        // pattern 0xC8, and 300 wraps to 44.
        return IF_View.INSTANCE.PIF_MAP_SetScaleLevel(new NativeLong(0), (byte) ScaleLevel);
    }
    
    /**
     * 获取Scale Level
     */
    public byte PIF_MAP_GetScaleLevel() {
        // The level comes back as a signed Java byte, so an engine value from 128 to 255 would
        // read as negative here.
        return IF_View.INSTANCE.PIF_MAP_GetScaleLevel(new NativeLong(0));
    }
    
    /**
     * 获取比例尺最小LEVEL
     */
    public byte PIF_MAP_GetMinScaleLevel() {
        return IF_View.INSTANCE.PIF_MAP_GetMinScaleLevel();
    }
    
    /**
     * 获取比例尺最大LEVEL
     */
    public byte PIF_MAP_GetMaxScaleLevel() {
        return IF_View.INSTANCE.PIF_MAP_GetMaxScaleLevel();
    }
    
    /**
     * 根据显示模式获取空间范围
     */
    public ViewFrame PIF_MAP_GetFrameByDisplayMode(int DisplayMode) {
        // The engine fills vf for the requested display mode, and the values are copied into a new
        // ViewFrame, so changing the returned object does not change the engine.
        IF_View.PIF_ViewFrame_t vf = new IF_View.PIF_ViewFrame_t();
        IF_View.INSTANCE.PIF_MAP_GetFrameByDisplayMode(new NativeLong(0), DisplayMode, vf);
        ViewFrame vframe = new ViewFrame();
        vframe.setHeight(vf.Height);
        vframe.setWidth(vf.Width);
        vframe.setOffsetX(vf.OffsetX);
        vframe.setOffsetY(vf.OffsetY);
        return vframe;
    }
    
    /**
     * 设置空间范围
     */
    public int PIF_MAP_SetFrame(ViewFrame NewViewFrame) {
        // The four fields are copied into a fresh native struct, so NewViewFrame must be non-null.
        IF_View.PIF_ViewFrame_t vf = new IF_View.PIF_ViewFrame_t();
        vf.Height = NewViewFrame.getHeight();
        vf.Width = NewViewFrame.getWidth();
        vf.OffsetX = NewViewFrame.getOffsetX();
        vf.OffsetY = NewViewFrame.getOffsetY();
        return IF_View.INSTANCE.PIF_MAP_SetFrame(new NativeLong(0), vf);
    }
    
    /**
     * 获取空间范围
     */
    public ViewFrame PIF_MAP_GetFrame(int enDisplayMode) {
        // The copy-out works as in PIF_MAP_GetFrameByDisplayMode. The native status is not
        // checked, so a failed call still returns a ViewFrame holding the struct's initial field
        // values.
        IF_View.PIF_ViewFrame_t vf = new IF_View.PIF_ViewFrame_t();
        IF_View.INSTANCE.PIF_MAP_GetFrame(new NativeLong(0), enDisplayMode, vf);
        ViewFrame vframe = new ViewFrame();
        vframe.setHeight(vf.Height);
        vframe.setWidth(vf.Width);
        vframe.setOffsetX(vf.OffsetX);
        vframe.setOffsetY(vf.OffsetY);
        return vframe;
    }
    
    /**
     * 设置当前语言类型
     */
    public int PIF_MAP_SetTextIndex(int nTextIndex) {
        return IF_View.INSTANCE.PIF_MAP_SetTextIndex(new NativeLong(0), nTextIndex);
    }
    
    /**
     * 获得当前语言类型
     */
    public int PIF_MAP_GetTextIndex() {
        return IF_View.INSTANCE.PIF_MAP_GetTextIndex(new NativeLong(0));
    }
    
    /**
     * 设置已走过的道路的样式
     */
    public int PIF_MAP_SetPassedRouteStyle(byte Style) {
        return IF_View.INSTANCE.PIF_MAP_SetPassedRouteStyle(new NativeLong(0), Style);
    }
    
    /**
     * 获取已走过的道路的样式
     */
    public int PIF_MAP_GetPassedRouteStyle() {
        ByteByReference Style_ret = new ByteByReference();
        IF_View.INSTANCE.PIF_MAP_GetPassedRouteStyle(new NativeLong(0), Style_ret);
        // The native status is discarded, and the style byte is sign-extended to int, so an engine
        // value of 0xFF comes back as -1.
        return Style_ret.getValue();
    }
    
    /**
     * 获取地图旋转角度
     */
    public int PIF_MAP_GetMapAngle() {
        ShortByReference sAngle_ret = new ShortByReference();
        IF_View.INSTANCE.PIF_MAP_GetMapAngle(new NativeLong(0), sAngle_ret);
        // The angle is read from the short reference after the call and widened to int; the native
        // status is discarded.
        return sAngle_ret.getValue();
    }
    
    /**
     * 设置地图旋转角度
     */
    public int PIF_MAP_SetMapAngle(short sAngle) {
        // The reference is seeded with sAngle and passed to the engine. The method returns the
        // reference's content after the call, which is still sAngle unless the engine writes a
        // value back, and it never returns the native status.
        ShortByReference sAngle_ret = new ShortByReference(sAngle);
        IF_View.INSTANCE.PIF_MAP_SetMapAngle(new NativeLong(0), sAngle_ret);
        return sAngle_ret.getValue();
    }
    
    /**
     * 设置地图旋转角度（左或右转）
     */
    public int PIF_MAP_TurnMapAngle(byte bTurnLeft) {
        return IF_View.INSTANCE.PIF_MAP_TurnMapAngle(new NativeLong(0), bTurnLeft);
    }
    
    /**
     * 设置颜色模型
     */
    public int PIF_MAP_SetColorMode(int ColorMode, ViewColorModeParam param) {
        // Builds the native color-mode struct by copying hour, minute and second of both times
        // plus the illumination flag and color. param and both of its times must be non-null, or a
        // getter call throws NullPointerException.
        IF_View.PIF_ViewColorModeParam_t pcm = new IF_View.PIF_ViewColorModeParam_t();
        IF_View.PIF_VIEWLinkageTime_t vlt = new IF_View.PIF_VIEWLinkageTime_t();
        vlt.ucHour = param.getStartTime().getUcHour();
        vlt.ucMinute = param.getStartTime().getUcMinute();
        vlt.ucSecond = param.getStartTime().getUcSecond();
        IF_View.PIF_VIEWLinkageTime_t endTime = new IF_View.PIF_VIEWLinkageTime_t();
        endTime.ucHour = param.getEndTime().getUcHour();
        endTime.ucMinute = param.getEndTime().getUcMinute();
        endTime.ucSecond = param.getEndTime().getUcSecond();
        pcm.startTime = vlt;
        pcm.endTime = endTime;
        pcm.IllumiOnOff = param.getIllumiOnOff();
        pcm.CurrentMapColor = param.getCurrentMapColor();
        return IF_View.INSTANCE.PIF_MAP_SetColorMode(new NativeLong(0), ColorMode, pcm);
    }
    
    /**
     * 获取颜色模型
     */
    public ViewColorModeParam PIF_MAP_GetColorMode(int pColorMode) {
        // The engine fills vcmp, and each nested time field is copied into new ViewLinkageTime
        // objects, so the returned param shares no objects with the native struct.
        IF_View.PIF_ViewColorModeParam_t vcmp = new IF_View.PIF_ViewColorModeParam_t();
        IF_View.INSTANCE.PIF_MAP_GetColorMode(new NativeLong(0), pColorMode, vcmp);
        ViewColorModeParam pParam = new ViewColorModeParam();
        ViewLinkageTime vlt = new ViewLinkageTime();
        ViewLinkageTime endTime = new ViewLinkageTime();
        vlt.setUcHour(vcmp.startTime.ucHour);
        vlt.setUcMinute(vcmp.startTime.ucMinute);
        vlt.setUcSecond(vcmp.startTime.ucSecond);
        pParam.setStartTime(vlt);
        endTime.setUcHour(vcmp.endTime.ucHour);
        endTime.setUcMinute(vcmp.endTime.ucMinute);
        endTime.setUcSecond(vcmp.endTime.ucSecond);
        pParam.setEndTime(endTime);
        pParam.setIllumiOnOff(vcmp.IllumiOnOff);
        pParam.setCurrentMapColor(vcmp.CurrentMapColor);
        return pParam;
        
    }
    
    /**
     * 设置灯光开关状态
     */
    public int PIF_MAP_NotifyIllumiOnOff(byte bOn) {
        return IF_View.INSTANCE.PIF_MAP_NotifyIllumiOnOff(new NativeLong(0), bOn);
    }
    
    /**
     * (设置品牌颜色)
     */
    public int PIF_MAP_SetMapMatchColorInfo(int enMatchColorType, int DayColor, int NightColor) {
        return IF_View.INSTANCE.PIF_MAP_SetMapMatchColorInfo(new NativeLong(0), enMatchColorType, DayColor, NightColor);
    }
    
    /**
     * 获取品牌颜色
     */
    public int[] PIF_MAP_GetMapMatchColorInfo(int enMatchColorType) {
        IntByReference DayColor_ret = new IntByReference();
        IntByReference nightColorRet = new IntByReference();
        IF_View.INSTANCE.PIF_MAP_GetMapMatchColorInfo(new NativeLong(0), enMatchColorType, DayColor_ret, nightColorRet);
        // Index 0 holds the day color and index 1 the night color, both read from the references
        // after the native call; the native status is discarded.
        int[] info = new int[2];
        for (int i = 0; i < info.length; i++) {
            info[0] = DayColor_ret.getValue();
            info[1] = nightColorRet.getValue();
        }
        return info;
    }
    
    /**
     * 设置当前品牌颜色
     */
    public int PIF_MAP_SetCurrentMapMatchColorType(int enMatchColorType) {
        return IF_View.INSTANCE.PIF_MAP_SetCurrentMapMatchColorType(new NativeLong(0), enMatchColorType);
    }
    
    /**
     * 获取当前品牌颜色
     */
    public int PIF_MAP_GetCurrentMapMatchColorType() {
        IntByReference enMatchColorType_ret = new IntByReference();
        IF_View.INSTANCE.PIF_MAP_GetCurrentMapMatchColorType(new NativeLong(0), enMatchColorType_ret);
        
        // Returns the type the engine wrote into the reference; if the call fails, the reference's
        // initial value comes back instead of an error code.
        return enMatchColorType_ret.getValue();
        
    }
    
    /**
     * 设置View显示模式
     */
    public int PIF_MAP_SetDisplayMode(int enDisplayMode) {
        return IF_View.INSTANCE.PIF_MAP_SetDisplayMode(enDisplayMode);
    }
    
    /**
     * 获取View显示模式
     */
    public int PIF_MAP_GetDisplayMode() {
        IntByReference penDisplayMode_ret = new IntByReference();
        IF_View.INSTANCE.PIF_MAP_GetDisplayMode(penDisplayMode_ret);
        return penDisplayMode_ret.getValue();
    }
    
    /**
     * 设置POIMARK存储的内容
     */
    public int PIF_MAP_SetPoiDisplayBits(long ViewNo, long ulDisplayBits) {
        // Unlike most wrappers, the caller chooses the view number. Both longs are wrapped in
        // NativeLong, which has the width of the platform C long.
        return IF_View.INSTANCE.PIF_MAP_SetPoiDisplayBits(new NativeLong(ViewNo), new NativeLong(ulDisplayBits));
    }
    
    /**
     * 获得POIMARK显示的内容
     */
    public long PIF_MAP_GetPoiDisplayBits() {
        // The view number argument is a default NativeLong, which holds 0; the native NativeLong
        // result is converted to a Java long.
        NativeLong ViewNo_param = new NativeLong();
        return IF_View.INSTANCE.PIF_MAP_GetPoiDisplayBits(ViewNo_param).longValue();
    }
    
    /**
     * 设置用户设定密度(以像素为单位)
     */
    public int PIF_MAP_SetDrawPOIMarkDensity(byte bIsBigSpace) {
        return IF_View.INSTANCE.PIF_MAP_SetDrawPOIMarkDensity(new NativeLong(0), bIsBigSpace);
    }
    
    /**
     * 获取用户设定密度
     */
    public int PIF_MAP_GetDrawPOIMarkDensity() {
        ByteByReference ret = new ByteByReference();
        IF_View.INSTANCE.PIF_MAP_GetDrawPOIMarkDensity(new NativeLong(0), ret);
        // The density flag written by the engine is widened from a signed byte; the native status
        // is discarded.
        return ret.getValue();
    }
    
    /**
     * 设置POIMARK的密度
     */
    public int PIF_MAP_SetDrawPOIMarkDensityValue(byte ucDensity) {
        return IF_View.INSTANCE.PIF_MAP_SetDrawPOIMarkDensityValue(new NativeLong(0), ucDensity);
    }
    
    /**
     * 获得POIMARK的密度
     */
    public int PIF_MAP_GetDrawPOIMarkDensityValue() {
        ByteByReference m_ret = new ByteByReference();
        IF_View.INSTANCE.PIF_MAP_GetDrawPOIMarkDensityValue(new NativeLong(0), m_ret);
        // The same byte read-back as PIF_MAP_GetDrawPOIMarkDensity, applied to the numeric density
        // value.
        return m_ret.getValue();
    }
    
    /**
     * 设置显示地图卫星图像
     */
    public int PIF_MAP_SetDisplaySatellite(byte bIsDisplay) {
        return IF_View.INSTANCE.PIF_MAP_SetDisplaySatellite(new NativeLong(0), bIsDisplay);
    }
    
    /**
     * 获取显示地图卫星图像的状态
     */
    public boolean PIF_MAP_GetDisplaySatellite() {
        int ret = IF_View.INSTANCE.PIF_MAP_GetDisplaySatellite(new NativeLong(0));
        return ret!=0;
    }
    
    /**
     * 显示/取消交通状态
     */
    public int PIF_MAP_SetDisplayTmcInfo(byte bIsDisplay) {
        return IF_View.INSTANCE.PIF_MAP_SetDisplayTmcInfo(new NativeLong(0), bIsDisplay);
    }
    
    /**
     * 获取显示交通状态信息
     */
    public boolean PIF_MAP_GetDisplayTmcInfo() {
        int ret = IF_View.INSTANCE.PIF_MAP_GetDisplayTmcInfo(new NativeLong(0));
        return ret!=0;
    }
    
    /**
     * 显示实时路径
     * 
     * @param bIsDisplay
     *            是否显示实时路径
     */
    public int PIF_MAP_SetDisplayRealTimeLocus(byte bIsDisplay) {
        return IF_View.INSTANCE.PIF_MAP_SetDisplayRealTimeLocus(new NativeLong(0), bIsDisplay);
    }
    
    /**
     * 获取是否显示实时路径
     */
    public boolean PIF_MAP_GetDisplayRealTimeLocus() {
        int ret = IF_View.INSTANCE.PIF_MAP_GetDisplayRealTimeLocus(new NativeLong(0));
        return ret!=0;
    }
    
    /**
     * 显示/取消指引方向
     * 
     * @param bIsDisplay
     *            是否显示指引方向
     */
    public int PIF_MAP_SetDisplayGuideLine(byte bIsDisplay) {
        return IF_View.INSTANCE.PIF_MAP_SetDisplayGuideLine(new NativeLong(0), bIsDisplay);
    }
    
    /**
     * 获取是否显示指引方向
     */
    public boolean PIF_MAP_GetDisplayGuideLine() {
        int ret = IF_View.INSTANCE.PIF_MAP_GetDisplayGuideLine(new NativeLong(0));
        return ret!=0;
    }
    
    /**
     * 显示自由卷动提示直线
     * 
     * @param bIsDisplay
     *            是否显示自由卷动和回车键提示
     */
    public int PIF_MAP_SetDisplayScrollLine(byte bIsDisplay) {
        return IF_View.INSTANCE.PIF_MAP_SetDisplayScrollLine(new NativeLong(0), bIsDisplay);
    }
    
    /**
     * 获取是否显示自由卷动提示直线
     */
    public boolean PIF_MAP_GetDisplayScrollLine() {
        int ret = IF_View.INSTANCE.PIF_MAP_GetDisplayScrollLine(new NativeLong(0));
        return ret!=0;
    }
    
    /**
     * 地图设置选项
     */
    public int PIF_MAP_SetOption(int IsOnOFF, long Contents) {
        // The Java parameter order (IsOnOFF, Contents) differs from the native order: the engine
        // receives Contents as a NativeLong first and the on/off flag after it.
        return IF_View.INSTANCE.PIF_MAP_SetOption(new NativeLong(0), new NativeLong(Contents), IsOnOFF);
    }
    
    /**
     * 判断某一类型地图选项是否打开
     */
    public boolean PIF_MAP_IsOptionOn(long Contents) {
        // Contents is widened to NativeLong in the same way as in PIF_MAP_SetOption, so the same
        // bit value queries the option that was set.
        int ret = IF_View.INSTANCE.PIF_MAP_IsOptionOn(new NativeLong(0), new NativeLong(Contents));
        return ret!=0;
    }
    
    /**
     * 判断指定点是否存在地图数据
     */
    public boolean PIF_MAP_IsExistMapData(GeoLocation_t pGeo) {
        int ret = IF_View.INSTANCE.PIF_MAP_IsExistMapData(pGeo);
        return ret!=0;
    }
    
    /**
     * 获取下一级比例尺
     */
    public int PIF_MAP_GetNextScaleLevel(byte CurrentLevel, byte bGetUpperLevel, byte bWantFreeZoom) {
        // NextLevel holds the engine's answer after the call and is widened from a signed byte;
        // the native status is discarded.
        ByteByReference NextLevel = new ByteByReference();
        IF_View.INSTANCE
                .PIF_MAP_GetNextScaleLevel(new NativeLong(0), CurrentLevel, bGetUpperLevel, bWantFreeZoom, NextLevel);
        return NextLevel.getValue();
        
    }
    
    /**
     * 双指缩放（开始）
     */
    public int PIF_MAP_StartFreeZoom() {
        return IF_View.INSTANCE.PIF_MAP_StartFreeZoom(new NativeLong(0));
    }
    
    /**
     * 双指缩放（结束）
     */
    public int PIF_MAP_EndFreeZoom() {
        return IF_View.INSTANCE.PIF_MAP_EndFreeZoom(new NativeLong(0));
    }
    
    /**
     * 根据速度设置LEVEL
     */
    public int PIF_MAP_SetSpeedZoomOption(ViewSpeedZoomOPtion pstSpeedZoomOption) {
        // The top scale level is cast from the model's char to byte, keeping the low 8 bits (300
        // becomes 44), and each of the three speed thresholds is wrapped in a NativeLong.
        IF_View.PIF_ViewSpeedZoomOPtion_t vsz = new IF_View.PIF_ViewSpeedZoomOPtion_t();
        vsz.bIsSpeedZoom = pstSpeedZoomOption.getbIsSpeedZoom();
        vsz.ucSpeedZoomTopScaleLevel = (byte) pstSpeedZoomOption.getUcSpeedZoomTopScaleLevel();
        vsz.ulLowerspeed = new NativeLong(pstSpeedZoomOption.getUlLowerspeed());
        vsz.ulMiddlespeed = new NativeLong(pstSpeedZoomOption.getUlMiddlespeed());
        vsz.ulUpperspeed = new NativeLong(pstSpeedZoomOption.getUlUpperspeed());
        return IF_View.INSTANCE.PIF_MAP_SetSpeedZoomOption(new NativeLong(0), vsz);
    }
    
    /**
     * 获取根据速度设置LEVEL
     */
    public ViewSpeedZoomOPtion PIF_MAP_GetSpeedZoomOption() {
        ViewSpeedZoomOPtion pstSpeedZoomOption = new ViewSpeedZoomOPtion();
        IF_View.PIF_ViewSpeedZoomOPtion_t vszo = new IF_View.PIF_ViewSpeedZoomOPtion_t();
        IF_View.INSTANCE.PIF_MAP_GetSpeedZoomOption(new NativeLong(0), vszo);
        pstSpeedZoomOption.setbIsSpeedZoom(vszo.bIsSpeedZoom);
        // Casting the signed byte to char sign-extends it: a stored 0x80 reads back as char 65408
        // rather than 128, while levels 0 to 127 round-trip unchanged.
        pstSpeedZoomOption.setUcSpeedZoomTopScaleLevel((char) vszo.ucSpeedZoomTopScaleLevel);
        pstSpeedZoomOption.setUlLowerspeed(vszo.ulLowerspeed.longValue());
        pstSpeedZoomOption.setUlMiddlespeed(vszo.ulMiddlespeed.longValue());
        pstSpeedZoomOption.setUlUpperspeed(vszo.ulUpperspeed.longValue());
        return pstSpeedZoomOption;
    }
    
    /**
     * 当光标在道路上移动时，获取相关的道路信息，判断是否落在区域上
     */
    public int PIF_MAP_GetEHInfo(GeoLocation_t geo) {
        // The three output references are handed to the engine but never read, so only the native
        // status reaches the caller.
        NativeLongByReference ret = new NativeLongByReference();
        ByteByReference m_ret = new ByteByReference();
        ByteByReference mRet1 = new ByteByReference();
        int ret_int = IF_View.INSTANCE.PIF_MAP_GetEHInfo(new NativeLong(0), geo, ret, m_ret, mRet1);
        return ret_int;
        
    }
    
    /**
     * 根据经纬度获取区域句柄
     */
    public int PIF_MAP_GetEHHandle(GeoLocation_t geo) {
        NativeLongByReference m_ret = new NativeLongByReference();
        IF_View.INSTANCE.PIF_MAP_GetEHHandle(new NativeLong(0), geo, m_ret);
        // The handle is read back as a NativeLong and truncated to int; the native status is
        // discarded.
        return m_ret. getValue().intValue();
    }
    
    /**
     * 根据区域句柄获取区域名字
     */
    public int PIF_MAP_GetEHNameByHandle() {
        // No view number is passed here: the first argument is the fresh handle reference. The
        // method returns that reference's value after the call, and the name written into pcEHName
        // is not returned.
        NativeLongByReference m_ret = new NativeLongByReference();
        ByteByReference pcEHName = new ByteByReference();
        IF_View.INSTANCE.PIF_MAP_GetEHNameByHandle(m_ret, pcEHName);
        return (m_ret.getValue().intValue());
    }
    
    /**
     * 根据区域句柄获取区域地址
     */
    public int PIF_MAP_GetEHAddByHandle() {
        NativeLongByReference m_ret = new NativeLongByReference();
        ByteByReference pcEHAddr = new ByteByReference();
        IF_View.INSTANCE.PIF_MAP_GetEHAddByHandle(m_ret, pcEHAddr);
        // Returns the single byte the engine wrote into pcEHAddr, widened to int, rather than the
        // native status.
        return pcEHAddr.getValue();
        
    }
    
    /**
     * 显示相关区域
     */
    public int PIF_MAP_DisplayElementHot() {
        NativeLongByReference m_ret = new NativeLongByReference();
        // Returns the value the engine writes into m_ret, not the native status.
        IF_View.INSTANCE.PIF_MAP_DisplayElementHot(new NativeLong(0), m_ret);
        return m_ret.getValue().intValue();
    }
    
    /**
     * 取消显示
     */
    public int PIF_MAP_CancelDisplayElementHot() {
        NativeLongByReference m_ret = new NativeLongByReference();
        // The result comes from m_ret after the call, as in PIF_MAP_DisplayElementHot.
        IF_View.INSTANCE.PIF_MAP_CancelDisplayElementHot(new NativeLong(0), m_ret);
        return m_ret.getValue().intValue();
    }
    
    /**
     * 判断该点是否存在实景地图数据
     */
    public boolean PIF_MAP_IsShowEnableVMap(GeoLocation_t geo) {
        // This result also drives the fallback in PIF_MAP_GetNextAzimuth.
        return IF_View.INSTANCE.PIF_MAP_IsShowEnableVMap(new NativeLong(0), geo)!=0;
    }
    
    /**
     * 获取当前视野内切换到实景最大地图LV
     */
    public int PIF_MAP_GetScaleLevelMax(GeoLocation_t geo) {
        ByteByReference m_ret = new ByteByReference();
        IF_View.INSTANCE.PIF_MAP_GetScaleLevelMax(new NativeLong(0), geo, m_ret);
        // The level written into the byte reference is widened to int; the native status is
        // discarded.
        return m_ret.getValue();
        
    }
    
    /**
     * 切换到实景最小切图LV
     */
    public int PIF_MAP_GetScaleLevelMin(GeoLocation_t geo) {
        ByteByReference m_ret = new ByteByReference();
        IF_View.INSTANCE.PIF_MAP_GetScaleLevelMin(new NativeLong(0), geo, m_ret);
        return m_ret.getValue();
        
    }
    
    /**
     * 返回实景地图显示开关状态，是否应该支持显示实景地图
     */
    public boolean PIF_MAP_IsVMapOptionOn() {
        int ret = IF_View.INSTANCE.PIF_MAP_IsVMapOptionOn();
        return ret!=0;
    }
    
    /**
     * 设置回避区域
     */
    public int PIF_MAP_SetAppointAvoidArea(GeoRect pstRect) {
        // The two corner locations are assigned from the model rect, so the native struct refers
        // to the same GeoLocation_t objects that the caller holds.
        GeoRect_t geoRect = new GeoRect_t();
        geoRect.LocationA = pstRect.LocationA;
        geoRect.LocationB = pstRect.LocationB;
        
        return IF_View.INSTANCE.PIF_MAP_SetAppointAvoidArea(geoRect);
    }
    
    /**
     * 取消设置的回避区域
     */
    public int PIF_MAP_CancelAppointAvoidArea() {
        return IF_View.INSTANCE.PIF_MAP_CancelAppointAvoidArea();
    }
    
    /**
     * 设置是否显示回避区域
     */
    public int PIF_MAP_SetDisplayAvoidArea(byte bIsDisplay) {
        return IF_View.INSTANCE.PIF_MAP_SetDisplayAvoidArea(new NativeLong(0), bIsDisplay);
        
    }
    
    /**
     * 获取是否显示回避区域
     */
    public boolean PIF_MAP_GetDisplayAvoidArea() {
        int ret = IF_View.INSTANCE.PIF_MAP_GetDisplayAvoidArea(new NativeLong(0));
        return ret!=0;
    }
    
    /**
     * 取消所有指定的信息
     */
    public int PIF_MAP_CancelAppointRoadInfo() {
        return IF_View.INSTANCE.PIF_MAP_CancelAppointRoadInfo(new NativeLong(0));
    }
    
    /**
     * 设置其他模块的图标消息
     */
    public int PIF_MAP_SetDisplayIcon(GeoLocation_t pstLocation, Buffer pstParam) {
        
        ByteByReference ret = new ByteByReference();
        // The byte output reference is created only to satisfy the native signature; its value is
        // never read.
        return IF_View.INSTANCE.PIF_MAP_SetDisplayIcon(new NativeLong(0), pstLocation, pstParam, ret);
    }
    
    public int PIF_MAP_CancelDisplayIcon(Buffer pstParam) {
        // pstParam is forwarded unchanged, as the same kind of buffer that PIF_MAP_SetDisplayIcon
        // receives.
        return IF_View.INSTANCE.PIF_MAP_CancelDisplayIcon(new NativeLong(0), pstParam);
    }
    
    /**
     * 显示POI消息点
     */
    public int PIF_MAP_SetDisplayPOIIcon(GeoLocation_t pstGeoPos) {
        NativeLongByReference ret = new NativeLongByReference();
        ByteByReference mret = new ByteByReference();
        // Neither output reference is read afterwards, and no view number is passed, so the caller
        // gets only the native status.
        return IF_View.INSTANCE.PIF_MAP_SetDisplayPOIIcon(pstGeoPos, ret, mret);
    }
    
    /**
     * 取消显示POI点
     */
    public int PIF_MAP_CancelDisplayPOIIcon() {
        return IF_View.INSTANCE.PIF_MAP_CancelDisplayPOIIcon();
    }
    
    /**
     * 设置红绿灯图标显示
     */
    public int PIF_MAP_SetDisplayTrafficLightIcon(GeoLocation_t pstGeoPos) {
        return IF_View.INSTANCE.PIF_MAP_SetDisplayTrafficLightIcon(pstGeoPos);
    }
    
    /**
     * 取消显示红绿灯图标
     */
    public int PIF_MAP_CancelDisplayTrafficLightIcon() {
        return IF_View.INSTANCE.PIF_MAP_CancelDisplayTrafficLightIcon();
    }
    
    /**
     * 设置十字路口黑圆点显示
     */
    public int PIF_MAP_SetDisplayIntersectionIcon(int IconCount, GeoLocation_t GeoPosList) {
        ByteByReference ret_m = new ByteByReference();
        // The count is passed together with a single GeoLocation_t, and the byte output reference
        // is discarded.
        return IF_View.INSTANCE.PIF_MAP_SetDisplayIntersectionIcon(IconCount, GeoPosList, ret_m);
    }
    
    /**
     * 取消十字路口黑圆点显示
     */
    public int PIF_MAP_CancelDisplayIntersectionIcon() {
        return IF_View.INSTANCE.PIF_MAP_CancelDisplayIntersectionIcon();
    }
    
    /**
     * 设置迂回图标
     */
    public int PIF_MAP_SetDisplayCircuityIcon(ViewCircuityIconInfo pstIconInfo) {
        // The count and the icon list are copied into the native struct; the list is assigned
        // directly from the model.
        IF_View.PIF_ViewCircuityIconInfo_t vci = new IF_View.PIF_ViewCircuityIconInfo_t();
        vci.iIconCount = pstIconInfo.getiIconCount();
        vci.astIconList = pstIconInfo.getAstIconList();
        return IF_View.INSTANCE.PIF_MAP_SetDisplayCircuityIcon(vci);
    }
    
    /**
     * 取消迂回图标
     */
    public int PIF_MAP_CancelDisplayCircuityIcon() {
        return IF_View.INSTANCE.PIF_MAP_CancelDisplayCircuityIcon();
    }
    
    /**
     * 取消打开地图的图标
     */
    public int PIF_MAP_CancelDisplayOpenMapIcon() {
        return IF_View.INSTANCE.PIF_MAP_CancelDisplayOpenMapIcon();
    }
    
    /**
     * 设置打开地图的图标
     */
    public int PIF_MAP_SetDisplayOpenMapIconIndex(int iIconIndex) {
        return IF_View.INSTANCE.PIF_MAP_SetDisplayOpenMapIconIndex(iIconIndex);
    }
    
    /**
     * 取消显示会车提示图标
     */
    public int PIF_MAP_CancelDisplayCarMeetIcon() {
        return IF_View.INSTANCE.PIF_MAP_CancelDisplayCarMeetIcon();
    }
    
    /**
     * 设置电子眼类型
     */
    public int PIF_MAP_SetDisplayEEyeIconFlag(byte bAppend, long ulBits) {
        // The native order puts the bits (as a NativeLong) before bAppend, the reverse of the Java
        // parameter order.
        return IF_View.INSTANCE.PIF_MAP_SetDisplayEEyeIconFlag(new NativeLong(0), new NativeLong(ulBits), bAppend);
    }
    
    /**
     * 获取显示电子眼类型
     */
    public int PIF_MAP_GetDisplayEEyeIconFlag() {
        NativeLongByReference m_ret = new NativeLongByReference();
        IF_View.INSTANCE.PIF_MAP_GetDisplayEEyeIconFlag(new NativeLong(0), m_ret);
        // The NativeLong is narrowed through long to int, so a value such as 0x80000000 comes back
        // as Integer.MIN_VALUE.
        return (int)m_ret.getValue().longValue();
    }
    
    /**
     * 后台小图标显示开关
     */
    public int PIF_MAP_SetDisplayRoadInfoBackdoor(byte bOn) {
        return IF_View.INSTANCE.PIF_MAP_SetDisplayRoadInfoBackdoor(new NativeLong(0), bOn);
    }
    
    /**
     * 显示气泡
     */
    public int PIF_MAP_SetDisplayBolloonIcon(long ulIconKind, long ulIconCalssCode, GeoLocation_t pstPos, String poi_name) {
        // Both codes are wrapped in NativeLong, and poi_name goes to JNA as a Java String, which
        // JNA converts to a native C string for the call.
        return IF_View.INSTANCE.PIF_MAP_SetDisplayBolloonIcon(new NativeLong(ulIconKind), new NativeLong(
                ulIconCalssCode), pstPos, poi_name);
    }
    
    /**
     * 取消气泡显示
     */
    public int PIF_MAP_CancelDisplayBolloonIcon() {
        return IF_View.INSTANCE.PIF_MAP_CancelDisplayBolloonIcon();
    }
    
    /**
     * 设置当前显示模式
     */
    public int PIF_MAP_SetMapDisplayMode(int enMapDisplayMode) {
        return IF_View.INSTANCE.PIF_MAP_SetMapDisplayMode(new NativeLong(0), enMapDisplayMode);
    }
    
    /**
     * 获取当前显示模式
     */
    public int PIF_MAP_GetMapDisplayMode() {
        IntByReference m_ret = new IntByReference();
        IF_View.INSTANCE.PIF_MAP_GetMapDisplayMode(new NativeLong(0), m_ret);
        // The mode is read back from the int reference; the native status is discarded.
        return m_ret.getValue();
    }
    
    /**
     * 设置切图开关
     */
    public int PIF_MAP_SetAutoSwitchMapMode(byte bIsAuto) {
        return IF_View.INSTANCE.PIF_MAP_SetAutoSwitchMapMode(new NativeLong(0), bIsAuto);
    }
    
    /**
     * 获取自动切图状态
     */
    public int PIF_MAP_GetAutoSwitchMapMode() {
        ByteByReference m_ret = new ByteByReference();
        IF_View.INSTANCE.PIF_MAP_GetAutoSwitchMapMode(new NativeLong(0), m_ret);
        // Returns the engine's flag widened from a signed byte, so 0 means off and any other value
        // means on.
        return m_ret.getValue();
        
    }
    
    /**
     * 开始移动端地图搜索
     */
    public int PIF_MAP_EnableMapSearch(long nSearchKindBits, Location pstSearchPos) {
        // The screen position is copied from the model Location into a native Location_t, and the
        // kind bits are widened to NativeLong.
        IF_View.Location_t pstSearchPoss = new IF_View.Location_t();
        pstSearchPoss.X=pstSearchPos.getX();
        pstSearchPoss.Y=pstSearchPos.getY();
        int ret = IF_View.INSTANCE.PIF_MAP_EnableMapSearch(new NativeLong(0), new NativeLong(nSearchKindBits),
                pstSearchPoss);
        return ret;
    }
    
    /**
     * 结束移动端地图搜索
     */
    public int PIF_MAP_DisableMapSerach() {
        int ret = IF_View.INSTANCE.PIF_MAP_DisableMapSerach(new NativeLong(0));
        return ret;
    }
    
    public ViewNearRoadInfo PIF_MAP_GetRoadNearPoint(GeoLocation_t pstLocation, short usClassType,
            NearRoadName pstNearRoadName) {
        // The engine fills pnr and vnri. The road name is written into the caller's
        // pstNearRoadName, which must be non-null, and the link fields go into a new
        // ViewNearRoadInfo, with the NativeLong fields converted to long.
        ViewNearRoadInfo pstNearRoadLinkListInfo = new ViewNearRoadInfo();
        IF_View.PIF_NearRoadName_t pnr = new IF_View.PIF_NearRoadName_t();
        IF_View.PIF_ViewNearRoadInfo_t vnri = new IF_View.PIF_ViewNearRoadInfo_t();
        IF_View.INSTANCE.PIF_MAP_GetRoadNearPoint(new NativeLong(0), pstLocation, usClassType, pnr, vnri);
        pstNearRoadName.setUsRoadtNameSize(pnr.usRoadtNameSize);
        pstNearRoadName.setAcRoadName(pnr.acRoadName);
        pstNearRoadLinkListInfo.setUlDistance(vnri.ulDistance.longValue());
        pstNearRoadLinkListInfo.setUlLinkID(vnri.ulLinkID.longValue());
        pstNearRoadLinkListInfo.setUlEndLinkID(vnri.ulEndLinkID.longValue());
        pstNearRoadLinkListInfo.setUsRoadClass(vnri.usRoadClass);
        pstNearRoadLinkListInfo.setStStartGeoLocation(vnri.stStartGeoLocation);
        pstNearRoadLinkListInfo.setStEndGeoLocation(vnri.stEndGeoLocation);
        return pstNearRoadLinkListInfo;
    }
    
    /**
     * 当用户双击地图时调用，该函数调用完成后，会在Search模块中搜索当前点附近的地址、convo等信息，利用onSearchPointData（）接口可获得这些信息
     */
    public int PIF_MAP_RequestSearchPointData(Location pstLocation, long ReqFlag) {
        // The screen point is copied into a native Location_t and ReqFlag is wrapped in NativeLong
        // before the search request is made.
        IF_View.Location_t pstLocations = new IF_View.Location_t();
        pstLocations.X=pstLocation.getX();
        pstLocations.Y=pstLocation.getY();
        int ret = IF_View.INSTANCE.PIF_MAP_RequestSearchPointData(new NativeLong(
                0), pstLocations,new NativeLong(ReqFlag));
        return ret;
    }
    
    /**
     * 当用户双击地图时调用，该函数调用完成后，会在Search模块中搜索当前点附近的地址、convo等信息，利用onSearchPointData（）接口可获得这些信息
     */
    public int PIF_MAP_RequestSearchPointDataEx(Location pstLocation, long ReqFlag,int enPointAttribute) {
        IF_View.Location_t pstLocations = new IF_View.Location_t();
        pstLocations.X=pstLocation.getX();
        pstLocations.Y=pstLocation.getY();
       
        // Same as PIF_MAP_RequestSearchPointData except that enPointAttribute is passed as an
        // extra last argument.
        int ret = IF_View.INSTANCE.PIF_MAP_RequestSearchPointDataEx(new NativeLong(0), pstLocations,new NativeLong(ReqFlag),enPointAttribute);
        return ret;
    }
    
    /**
     * 获取双击地图后搜索到的点信息，并结束本次搜索
     */
    public ViewPointDataInfo PIF_MAP_GetPointDataInfo() {
        
        
        // The count reference starts at 0, and the engine replaces it with the number of results
        // it wrote.
        IntByReference ret = new IntByReference(0);
        // toArray(2) allocates two structs in one contiguous native block, so the engine has room
        // for two entries; only the first is read below.
        IF_View.PIF_ViewPointDataInfo_t[] vpd =
                (IF_View.PIF_ViewPointDataInfo_t[])new IF_View.PIF_ViewPointDataInfo_t().toArray(2);
        IF_View.INSTANCE.PIF_MAP_GetPointDataInfo(new NativeLong(0), ret, vpd);
        
        // The search session is ended right after reading, whether or not results were found, so
        // callers of this method need not also call PIF_MAP_EndSearchPointData.
        IF_View.INSTANCE.PIF_MAP_EndSearchPointData(new NativeLong(0));
        
        ViewPointDataInfo pstPointDataInfo = new ViewPointDataInfo();
        // When the count is 0 or negative, the result is a fresh ViewPointDataInfo with none of
        // its fields set.
        if (ret.getValue() > 0) {
            pstPointDataInfo.setiPointDataKind(vpd[0].iPointDataKind);
            // Each String is built from the whole array, so any zero padding after the text stays
            // in the resulting strings.
            pstPointDataInfo.setAcName(new String(vpd[0].acName));
            pstPointDataInfo.setAcChinese(new String(vpd[0].acChinese));
            ViewPointDataMarkInfo vpdi = new ViewPointDataMarkInfo();
            ViewPOIMarkInfo poi = new ViewPOIMarkInfo();
            ViewUserMarkInfo user = new ViewUserMarkInfo();
            pstPointDataInfo.setUlKiwiCode(vpd[0].ulKiwiCode.longValue());
            pstPointDataInfo.setiDistance(vpd[0].iDistance);
            pstPointDataInfo.setStGeo(vpd[0].stGeo);
            pstPointDataInfo.setEnPointAttribute(vpd[0].enPointAttribute);
            // Kind 1, the value of PIF_VIEW_POINT_DATA_USERMARK, reads the two point-data IDs from
            // the user mark member and converts them to long.
            if (vpd[0].iPointDataKind == 1) {
                long[] stPointDataID = { vpd[0].unPointDataInfo.stUserMarkInfo.stPointDataID[0].longValue(),
                        vpd[0].unPointDataInfo.stUserMarkInfo.stPointDataID[1].longValue() };
                user.setStPointDataID(stPointDataID);
                vpdi.setStUserMarkInfo(user);
                pstPointDataInfo.setUnPointDataInfo(vpdi);
            }
            // Kind 2, the value of PIF_VIEW_POINT_DATA_POIMARK, copies the POI mark ID; any other
            // kind leaves unPointDataInfo unset.
            if (vpd[0].iPointDataKind == 2) {
                int pioid=vpd[0].unPointDataInfo.stPOIMarkInfo.iPOIMarkID;
                poi.setiPOIMarkID(pioid);
                vpdi.setStPOIMarkInfo(poi);
                pstPointDataInfo.setUnPointDataInfo(vpdi);
            }
        }
        
        
        return pstPointDataInfo;
    }
    
    /***
     * 用户结束双击地图的触屏操作
     */
    public int PIF_MAP_EndSearchPointData() {
        
        // Ends the search session for a caller that requested point data without reading it
        // through PIF_MAP_GetPointDataInfo.
        int ret=IF_View.INSTANCE.PIF_MAP_EndSearchPointData(new NativeLong(0));
        return ret;
    }
    
    /**
     * 判断点是否在图标上
     */
    public int PIF_MAP_HitButtonType(Location pstPos, GeoLocation_t pstIconPos) {
        
        // The screen position is copied into a native Location_t, while the icon's geo position is
        // passed as is, with no view number.
        IF_View.Location_t pstPoss = new IF_View.Location_t();
        pstPoss.X=pstPos.getX();
        pstPoss.Y=pstPos.getY();
        return IF_View.INSTANCE.PIF_MAP_HitButtonType(pstPoss, pstIconPos);
    }
    
    /**
     * 将屏幕坐标转成经纬度
     */
    public GeoLocation_t PIF_MAP_ConvertDotToGeo(int X, int Y) {
        // The engine writes two outputs. The first becomes the first GeoLocation_t constructor
        // argument and the second the second, each truncated to int; the native status is
        // discarded.
        NativeLongByReference m_ret = new NativeLongByReference();
        NativeLongByReference mRet1 = new NativeLongByReference();
        IF_View.INSTANCE.PIF_MAP_ConvertDotToGeo(new NativeLong(0), X, Y, m_ret, mRet1);
        
        GeoLocation_t geoLocation=new GeoLocation_t(m_ret.getValue().intValue(), mRet1.getValue().intValue());
        return geoLocation;
    }
    
    /**
     * 将经纬度转换成屏幕坐标（）
     */
    public int[] PIF_MAP_ConvertGeoToDot(int longitude, int latitude) {
        // The references are seeded with the inputs, so if the engine leaves them unchanged the
        // longitude and latitude come back; the first reference goes to index 0, the second to
        // index 1.
        IntByReference m_ret = new IntByReference(longitude);
        IntByReference mRet1 = new IntByReference(latitude);
        
        IF_View.INSTANCE.PIF_MAP_ConvertGeoToDot(new NativeLong(0), new NativeLong(longitude), new NativeLong(latitude), m_ret, mRet1);
        
        int[] Dot=new int[2];
        for (int i = 0; i < Dot.length; i++) {
            Dot[0]=m_ret.getValue();
            Dot[1]=mRet1.getValue();
        }
        return Dot;
    }
    
    /**
     * 判断当前点是否有效
     */
    public boolean PIF_MAP_IsValidGeo(GeoLocation_t c) {
        int ret = IF_View.INSTANCE.PIF_MAP_IsValidGeo(new NativeLong(c.Longitude), new NativeLong(c.Longitude));
        return ret!=0;
    }
    
    /**
     * 判断当前是否为平滑滚动状态
     */
    public boolean PIF_MAP_IsScrollStatus() {
        int ret = IF_View.INSTANCE.PIF_MAP_IsScrollStatus();
        return ret!=0;
    }
    
    /**
     * 开始卷屏函数，定时器触发
     */
    public int PIF_MAP_StartScroll(VectorPoint pstDirect, byte bIsContinue) {
        // The direction is copied into a native Vector_t, and bIsContinue is forwarded unchanged.
        IF_View.Vector_t vector_t = new IF_View.Vector_t();
        vector_t.X=pstDirect.getX();
        vector_t.Y=pstDirect.getY();
        int ret = IF_View.INSTANCE. PIF_MAP_StartScroll(new NativeLong(0), vector_t,bIsContinue);
        return ret;
    }
    
    /**
     * 停止卷屏函数，定时器被消除
     */
    public int PIF_MAP_StopScroll() {
        int ret = IF_View.INSTANCE.PIF_MAP_StopScroll(new NativeLong(0));
        return ret;
    }
    
    /**
     * 获取当前是否可以进行卷屏操作
     */
    public boolean PIF_MAP_IS_Can_Scroll(VectorPoint pstDirect) {
        // The direction is copied as in PIF_MAP_StartScroll, so the same vector can be tested
        // first and then used to start scrolling.
        IF_View.Vector_t vector_t = new IF_View.Vector_t();
        vector_t.X=pstDirect.getX();
        vector_t.Y=pstDirect.getY();
        int ret = IF_View.INSTANCE.PIF_MAP_IS_Can_Scroll(new NativeLong(0), vector_t);
        return ret!=0;
    }
    
    /**
     * 手势拖动地图 手势初始屏幕坐标
     */
    public int PIF_MAP_DragStart(int StartX, int StartY) {
        // Screen coordinates are passed as ints together with view 0; PIF_MAP_DragMove and
        // PIF_MAP_DragEnd use the same view number.
        int ret = IF_View.INSTANCE.PIF_MAP_DragStart(new NativeLong(0), StartX, StartY);
        return ret;
    }
    
    /**
     * 手势拖动地图 手势移动屏幕坐标
     */
    public int PIF_MAP_DragMove(int DestX, int DestY) {
        int ret = IF_View.INSTANCE.PIF_MAP_DragMove(new NativeLong(0), DestX, DestY);
        return ret;
    }
    
    /**
     * 手势拖动地图 手势屏幕坐标拖动地图停止
     */
    public int PIF_MAP_DragEnd() {
        int ret = IF_View.INSTANCE.PIF_MAP_DragEnd(new NativeLong(0));
        return ret;
    }
    
    /**
     * 设置UFO信息
     */
    public int PIF_MAP_SetUfoInfo(Buffer pfGet, Buffer pfRls, short width, short height) {
        // Both buffers and the size are forwarded as they are, with no view number.
        int ret = IF_View.INSTANCE.PIF_MAP_SetUfoInfo(pfGet, pfRls, width, height);
        return ret;
    }
    
    /**
     * UFO 风格改变
     */
    public int PIF_MAP_UFOStyleChanged() {
        int ret = IF_View.INSTANCE.PIF_MAP_UFOStyleChanged(new NativeLong(0));
        return ret;
    }
    
    /**
     * 获得UFO的状态
     */
    public ViewUFODisplayInfo PIF_MAP_GetUFOStatus() {
        ViewUFODisplayInfo vudi= new ViewUFODisplayInfo();
        // The engine fills a fresh struct, and the scalar fields, the position and the guide line
        // are copied into the returned object.
        IF_View.PIF_ViewUFODisplayInfo_t vufo = new IF_View.PIF_ViewUFODisplayInfo_t();
       IF_View.INSTANCE.PIF_MAP_GetUFOStatus(new NativeLong(0), vufo);
       vudi.setIsDisplayUFO(vufo.IsDisplayUFO);
       vudi.setX(vufo.X);
       vudi.setY(vufo.Y);
       // The native position is copied into a new Location, so the returned object does not share
       // the struct member.
       Location location = new Location();
       location.setX(vufo.UFOPosition.X);
       location.setY(vufo.UFOPosition.Y);
       vudi.setUFOPosition(location);
       vudi.setRotateAngle(vufo.RotateAngle);
       vudi.setRefAngle(vufo.RefAngle);
       vudi.setIsDispGuide(vufo.IsDispGuide);
       vudi.setGuideDirection(vufo.GuideDirection);
       // These setters assume that a new Line already holds non-null LocationA and LocationB; if
       // either were null, the calls below would throw NullPointerException.
       Line line = new Line();
       line.LocationA.setX(vufo.GuideLine.LocationA.X);
       line.LocationA.setY(vufo.GuideLine.LocationA.Y);
       line.LocationB.setX(vufo.GuideLine.LocationB.X);
       line.LocationB.setY(vufo.GuideLine.LocationB.Y);
       vudi.setGuideLine(line);
       return vudi;
    }
    
    /**
     * 设置UFO位置
     */
    int PIF_MAP_SetUFOPosition(GeoLocation_t NewPosition) {
        // Package-private, unlike the rest of this class, so only code in this package can move
        // the UFO by geo position.
        int ret = IF_View.INSTANCE.PIF_MAP_SetUFOPosition(new NativeLong(0), NewPosition);
        return ret;
    }
    
    /**
     * 通过角度设置UFO
     */
    public int PIF_MAP_SetUFOAngle(short sCursorAngle) {
        int ret = IF_View.INSTANCE.PIF_MAP_SetUFOAngle(new NativeLong(0), sCursorAngle);
        return ret;
    }
    
    /**
     * 通过角度差值设置UFO 角度
     */
    public int PIF_MAP_TurnUFOAngle(byte bTurnLeft, short sTurnAngle) {
        // The turn direction flag and the angle difference are forwarded unchanged for view 0.
        int ret = IF_View.INSTANCE.PIF_MAP_TurnUFOAngle(new NativeLong(0), bTurnLeft, sTurnAngle);
        return ret;
    }
    
    /**
     * 获得UFO NG或RealImage的角度
     */
    public int PIF_MAP_GetUFOAngle() {
        ShortByReference m_ret = new ShortByReference();
        IF_View.INSTANCE.PIF_MAP_GetUFOAngle(new NativeLong(0), m_ret);
        // The short angle is widened to int; the native status is discarded.
        return m_ret.getValue();
    }
    
    /**
     * 设置视窗光标在屏幕位置
     */
    public int PIF_MAP_SetCursorPos(VectorPoint Vector) {
        // The model vector is copied into a native Vector_t, and no view number is passed.
        IF_View.Vector_t pstDirect = new IF_View.Vector_t();
        pstDirect.X=Vector.getX();
        pstDirect.Y=Vector.getY();
        int ret = IF_View.INSTANCE.PIF_MAP_SetCursorPos(pstDirect);
        return ret;
    }
    
    /**
     * 返回视图中心点的经纬度
     */
    public GeoLocation_t PIF_MAP_GetViewCenterPosition() {
        // The engine fills gl directly, and that same struct is returned without further
        // conversion.
        GeoLocation_t gl = new GeoLocation_t();
        IF_View.INSTANCE.PIF_MAP_GetViewCenterPosition(new NativeLong(0),gl);
        return gl;
    }
    
    /**
     * 显示轨迹Id
     */
    public int PIF_MAP_DispLocusArea(long ulLocusId,ViewFrame pstViewFrame,ViewFrame pstRouteFrame) {
        
        
        // The view frame and the route frame are each copied into their own native struct, so both
        // arguments must be non-null.
        IF_View.PIF_ViewFrame_t nativeViewFrame=new IF_View.PIF_ViewFrame_t();
        nativeViewFrame.Height=pstViewFrame.getHeight();
        nativeViewFrame.Width=pstViewFrame.getWidth();
        nativeViewFrame.OffsetX=pstViewFrame.getOffsetX();
        nativeViewFrame.OffsetY=pstViewFrame.getOffsetY();
        
        IF_View.PIF_ViewFrame_t nativeRouteFrame=new IF_View.PIF_ViewFrame_t();
        nativeRouteFrame.Height=pstRouteFrame.getHeight();
        nativeRouteFrame.Width=pstRouteFrame.getWidth();
        nativeRouteFrame.OffsetX=pstRouteFrame.getOffsetX();
        nativeRouteFrame.OffsetY=pstRouteFrame.getOffsetY();
                
        // The locus ID is wrapped in NativeLong, and the two frames follow it in the same order as
        // in the Java signature.
        int ret=IF_View.INSTANCE.PIF_MAP_DispLocusArea(new NativeLong(0), new NativeLong(ulLocusId), nativeViewFrame, nativeRouteFrame);
        return ret;
    }
    
    /**
     * 路径概览
     */
    public int PIF_MAP_DisplayCourse(ViewFrame pstViewFrame, ViewFrame pstCourseFrame) {
        
        // The two frames are copied the same way as in PIF_MAP_DispLocusArea, but there is no ID
        // argument.
        IF_View.PIF_ViewFrame_t nativeViewFrame=new IF_View.PIF_ViewFrame_t();
        nativeViewFrame.Height=pstViewFrame.getHeight();
        nativeViewFrame.Width=pstViewFrame.getWidth();
        nativeViewFrame.OffsetX=pstViewFrame.getOffsetX();
        nativeViewFrame.OffsetY=pstViewFrame.getOffsetY();
        
        IF_View.PIF_ViewFrame_t nativeCourseFrame=new IF_View.PIF_ViewFrame_t();
        nativeCourseFrame.Height=pstCourseFrame.getHeight();
        nativeCourseFrame.Width=pstCourseFrame.getWidth();
        nativeCourseFrame.OffsetX=pstCourseFrame.getOffsetX();
        nativeCourseFrame.OffsetY=pstCourseFrame.getOffsetY();
        
        int ret=IF_View.INSTANCE.PIF_MAP_DisplayCourse(new NativeLong(0), nativeViewFrame, nativeCourseFrame);
        return ret;
    }
    
    /**
     * The focus route index is forwarded without a view number.
     */
    public int PIF_MAP_DisplayFocusRoute(int iFocusRoute) {
        
        int ret=IF_View.INSTANCE.PIF_MAP_DisplayFocusRoute(iFocusRoute);
        return ret;
    }
    
    /**
     * 显示路径
     */
    public int PIF_MAP_DisplayRoute(long ulRouteNo, ViewFrame pstViewFrame, ViewFrame pstRouteFrame, byte bIsUFOInSegment) {
        // Builds both native frames as in PIF_MAP_DisplayCourse; the route number is wrapped in
        // NativeLong and the UFO flag is forwarded last.
        IF_View.PIF_ViewFrame_t nativeViewFrame=new IF_View.PIF_ViewFrame_t();
        nativeViewFrame.Height=pstViewFrame.getHeight();
        nativeViewFrame.Width=pstViewFrame.getWidth();
        nativeViewFrame.OffsetX=pstViewFrame.getOffsetX();
        nativeViewFrame.OffsetY=pstViewFrame.getOffsetY();
        
        IF_View.PIF_ViewFrame_t nativeRouteFrame=new IF_View.PIF_ViewFrame_t();
        nativeRouteFrame.Height=pstRouteFrame.getHeight();
        nativeRouteFrame.Width=pstRouteFrame.getWidth();
        nativeRouteFrame.OffsetX=pstRouteFrame.getOffsetX();
        nativeRouteFrame.OffsetY=pstRouteFrame.getOffsetY();
       
       int ret=IF_View.INSTANCE.PIF_MAP_DisplayRoute(new NativeLong(0), new NativeLong(ulRouteNo), nativeViewFrame, nativeRouteFrame, bIsUFOInSegment);
        return ret;
    }
    
    /**
     * 设置路径漫游的起点
     */
    public int PIF_MAP_SetRouteBrowserStartPoint(long ulRouteNo, long ulSegmentNo, byte bHaveUFOInSegment, long ulPoint) {
        
        // The route number, the segment number and the point index are each wrapped in NativeLong,
        // and the UFO flag sits between the segment and the point.
        int ret=IF_View.INSTANCE.PIF_MAP_SetRouteBrowserStartPoint(new NativeLong(0), new NativeLong(ulRouteNo), new NativeLong(ulSegmentNo), bHaveUFOInSegment, new NativeLong(ulPoint));
        return ret;

    }
    
    /**
     * The same as PIF_MAP_SetRouteBrowserStartPoint but without a segment number, with the UFO
     * flag applying to the whole route.
     */
    public int PIF_MAP_SetRouteBrowserStartPointByRouteNo(long ulRouteNo, byte bHaveUFOInRoute, long ulPoint) {
        int ret=IF_View.INSTANCE.PIF_MAP_SetRouteBrowserStartPointByRouteNo(new NativeLong(0), new NativeLong(ulRouteNo), bHaveUFOInRoute, new NativeLong(ulPoint));
        return ret;
    }
    
    /**
     * 开始演示模式
     */
    public int PIF_MAP_StartRouteBrowser(int BrowserSpeed, int BrowserDirection, int BrowserStep) {
        
        // Speed, direction and step are forwarded unchanged as ints.
        int ret= IF_View.INSTANCE.PIF_MAP_StartRouteBrowser(new NativeLong(0), BrowserSpeed, BrowserDirection, BrowserStep);
        return ret;
    }
    
    /**
     * 停止演示模式
     */
    public int PIF_MAP_StopRouteBrowser() {
        int ret= IF_View.INSTANCE.PIF_MAP_StopRouteBrowser(new NativeLong(0));
        return ret;
    }
    
    /**
     * 退出演示模式
     */
    public int PIF_MAP_ExitRouteBrowser() {
        int ret= IF_View.INSTANCE.PIF_MAP_ExitRouteBrowser(new NativeLong(0));
        return ret;
    }
    
    /**
     * 获得当前系数位置
     */
    public int PIF_MAP_GetRouteBrowserPoint() {
        ShortByReference m_ret = new ShortByReference();
        IF_View.INSTANCE.PIF_MAP_GetRouteBrowserPoint(new NativeLong(0), m_ret);
        // The short position is widened to int; the native status is discarded.
        return m_ret.getValue();
    }
    
    /**
     * 获得当前显示的路径段所在的序号
     */
    public int PIF_MAP_GetRouteBrowserCurrentSegmentNo() {
        NativeLongByReference m_ret = new NativeLongByReference();
        IF_View.INSTANCE.PIF_MAP_GetRouteBrowserCurrentSegmentNo(new NativeLong(0), m_ret);
        // The segment number is narrowed from NativeLong through long to int, so values above
        // Integer.MAX_VALUE wrap.
        return (int)m_ret.getValue().longValue();
    }
    
    /**
     * 获得当前下一个的序号
     */
    public int PIF_MAP_GetRouteBrowserNextSegmentNo() {
        NativeLongByReference m_ret = new NativeLongByReference();
        IF_View.INSTANCE.PIF_MAP_GetRouteBrowserNextSegmentNo(new NativeLong(0), m_ret);
        // Narrowed the same way as PIF_MAP_GetRouteBrowserCurrentSegmentNo.
        return (int)m_ret.getValue().longValue();
    }
    
    /**
     * 回收动态内存
     */
    public int PIF_MAP_iManualReclaimMemory() {
        int ret=IF_View.INSTANCE.PIF_MAP_iManualReclaimMemory();
        return ret;
    }
    
    /**
     * 判断是否绘图完成
     */
    public boolean PIF_MAP_IsDrawComplete() {
        int ret = IF_View.INSTANCE.PIF_MAP_IsDrawComplete(new NativeLong(0));
        return ret!=0;
        
    }
    
    /**
     * 显示引导View 在View更新之前必须先做此调用
     */
    public int PIF_MAG_ShowGuideView() {
        int ret= IF_View.INSTANCE.PIF_MAG_ShowGuideView();
        return ret;
    }
    
    /**
     * 隐藏引导View
     */
    public int PIF_MAG_HideGuideView() {
        int ret= IF_View.INSTANCE.PIF_MAG_HideGuideView();
        return ret;
    }
    
    /**
     * 是否可以显示引导View
     */
    public boolean PIF_MAG_IsGuideViewReady() {
        int ret= IF_View.INSTANCE.PIF_MAG_IsGuideViewReady();
        return ret!=0;
    }
    
    /**
     * 显示UFO
     */
    public int PIF_MAG_ShowGuideUFO(int bShow) {
        // The flag is an int here, unlike the byte flags used by the PIF_MAP setters.
        int ret= IF_View.INSTANCE.PIF_MAG_ShowGuideUFO(bShow);
        return ret;
    }
    
    /**
     * 设定导航视图显示模式
     * 
     * @param stMode:
     *        PIF_VIEW_GuideViewMode_t
     */
    public int PIF_MAG_SetGuideViewScreenMode(int stMode) {
        int ret= IF_View.INSTANCE.PIF_MAG_SetGuideViewScreenMode(stMode);
        return ret;
    }
    
    /**
     * 获取当前显示模式
     * 
     * @return:
     *PIF_VIEW_GuideViewMode_t
     */
    public int PIF_MAG_GetGuideViewScreenMode() {
        IntByReference m_ret = new IntByReference();
        IF_View.INSTANCE.PIF_MAG_GetGuideViewScreenMode(m_ret);
        // The mode is read back from the int reference; the native status is discarded.
        return m_ret.getValue();
        
    }
    
    /**
     * 判断引导View是否为非实境全屏3D动画显示
     */
    public boolean PIF_MAG_Is3DFullScreenGuideView() {
        int ret= IF_View.INSTANCE.PIF_MAG_Is3DFullScreenGuideView();
        return ret!=0;
    }
    
    /**
     * 判断引导View是否为TMC事件显示
     */
    public boolean PIF_MAG_IsTMCEventGuideView() {
        int ret= IF_View.INSTANCE.PIF_MAG_IsTMCEventGuideView();
        return ret!=0;
    }
    
    /***
     * 获取TMC事件显示信息
     */
    public ViewTmcEven PIF_MAG_GetTMCEventInfo() {
        ViewTmcEven tmc = new ViewTmcEven();
        // The engine fills the struct. The link ID is converted to long, while the road name array
        // and the event position are passed to the model as they are.
        IF_View.PIF_VIEWTMCEvent_info_t viewtmcEvent_info_t = new IF_View.PIF_VIEWTMCEvent_info_t();
        IF_View.INSTANCE.PIF_MAG_GetTMCEventInfo(viewtmcEvent_info_t);
        tmc.setUlLinkID(viewtmcEvent_info_t.ulLinkID.longValue());
        tmc.setAcRoadName(viewtmcEvent_info_t.acRoadName);
        tmc.setEventPos(viewtmcEvent_info_t.eventPos);
        return tmc;
    }
    
    /**
     * 获得当前语言模式
     */
    public int PIF_VIEW_GetLanguageMode() {
        IntByReference m_ret = new IntByReference();
        IF_View.INSTANCE.PIF_VIEW_GetLanguageMode(m_ret);
        return m_ret.getValue();
    }
    
    /**
     * 设置当前语言模式
     */
    public int PIF_VIEW_SetLanguageMode(int language_mode) {
        int ret= IF_View.INSTANCE.PIF_VIEW_SetLanguageMode(language_mode);
        return ret;
    }
    
    /**
     * 更换SD卡
     */
    public int PIF_View_ChangeMedia(int file_path) {
        // file_path is an int and is forwarded unchanged.
        int ret= IF_View.INSTANCE.PIF_View_ChangeMedia(file_path);
        return ret;
    }
    
    /**
     * 设置界面方向
     */
    public int PIF_VIEW_SetScreenOrientation(int enScreenOrientation) {
        int ret= IF_View.INSTANCE.PIF_VIEW_SetScreenOrientation(enScreenOrientation);
        return ret;
    }
    
    /**
     * 获取界面方向
     */
    public int PIF_VIEW_GetScreenOrientation() {
        IntByReference m_ret = new IntByReference();
        IF_View.INSTANCE.PIF_VIEW_GetScreenOrientation(m_ret);
        // The orientation is read back from the int reference; the native status is discarded.
        return m_ret.getValue();
    }
    
    /**
     * 处理双指拖动模块
     */
    public byte PIF_VIEW_DoPinch(float fZoom) {
        // The engine's byte result is returned directly, and fZoom is forwarded unchanged for view
        // 0.
        byte ret= IF_View.INSTANCE.PIF_VIEW_DoPinch(new NativeLong(0), fZoom);
        return ret;
    }
    
    /**
     * 双指拖动结束
     */
    public int PIF_VIEW_EndPinch(byte ucScaleLevel, int enAzimuth) {
        // The scale level byte and the azimuth are forwarded, and the native status is returned.
        int PIF_VIEW_EndPinch = IF_View.INSTANCE.PIF_VIEW_EndPinch(new NativeLong(0), ucScaleLevel,enAzimuth);
        return  PIF_VIEW_EndPinch;
    }
    
    public int PIF_MAP_SetStressMode(boolean bIsStressMode) {
        // true is sent as 1 and false as 0, since the native side takes a byte flag.
        byte bStressMode=0;
        if (bIsStressMode) {
            bStressMode=1;
        }
        int PIF_MAP_SetStressMode = IF_View.INSTANCE.PIF_MAP_SetStressMode(bStressMode);
        return PIF_MAP_SetStressMode;
    }
    
    public boolean PIF_MAP_GetStressMode() {
       ByteByReference m_ret= new ByteByReference();
       IF_View.INSTANCE.PIF_MAP_GetStressMode(m_ret);
        // Any nonzero byte from the engine reads as true, matching how PIF_MAP_SetStressMode
        // encodes true as 1.
        return m_ret.getValue()!=0;
    }
}
