/* Plain stand-in for the maker's native engine: IF_View (map view). */
#include "engine.h"

#define FRAME_COLOUR 0xF77C /* RGB565 of a light map background */

void engine_draw_frame(void)
{
    uint16_t* px;
    int i, n = engine_screen_w * engine_screen_h;

    if (n <= 0 || !engine_cb.draw_init || !engine_cb.get_pixels_buffer || !engine_cb.image_update)
        return;
    engine_cb.draw_init(engine_screen_w, engine_screen_h, 0);
    px = engine_cb.get_pixels_buffer();
    if (!px)
        return;
    for (i = 0; i < n; i++)
        px[i] = FRAME_COLOUR;
    engine_cb.image_update(0);
}

int PIF_MAG_GetGuideViewScreenMode(int* dwScreenMode) { return 0; }
int PIF_MAG_GetTMCEventInfo(void* pstEventInfo) { return 0; }
int PIF_MAG_HideGuideView(void) { return 0; }
int PIF_MAG_Is3DFullScreenGuideView(void) { return 0; }
int PIF_MAG_IsGuideViewReady(void) { return 0; }
int8_t PIF_MAG_IsTMCEventGuideView(void) { return 0; }
int PIF_MAG_SetGuideViewScreenMode(int dwScreenMode) { return 0; }
int PIF_MAG_ShowGuideUFO(int guide_3d) { return 0; }
int PIF_MAG_ShowGuideView(void) { return 0; }
int PIF_MAP_CancelAppointAvoidArea(void) { return 0; }
int PIF_MAP_CancelAppointRoadInfo(long hViewHandle) { return 0; }
int PIF_MAP_CancelDisplayBolloonIcon(void) { return 0; }
int PIF_MAP_CancelDisplayCarMeetIcon(void) { return 0; }
int PIF_MAP_CancelDisplayCircuityIcon(void) { return 0; }
int PIF_MAP_CancelDisplayElementHot(long hViewHandle, long* plKiwiCode) { return 0; }
int PIF_MAP_CancelDisplayIcon(long hViewHandle, void* pIconData) { return 0; }
int PIF_MAP_CancelDisplayIntersectionIcon(void) { return 0; }
int PIF_MAP_CancelDisplayOpenMapIcon(void) { return 0; }
int PIF_MAP_CancelDisplayPOIIcon(void) { return 0; }
int PIF_MAP_CancelDisplayTrafficLightIcon(void) { return 0; }
int PIF_MAP_ConvertDotToGeo(long hViewHandle, int iX, int iY, long* plX, long* plY) { return 0; }
int PIF_MAP_ConvertGeoToDot(long hViewHandle, long lX, long lY, int* piScreenX, int* piScreenY) { return 0; }
int PIF_MAP_DisableMapSerach(long hViewHandle) { return 0; }
int PIF_MAP_DispLocusArea(long hViewHandle, long lLocusId, void* displayFrame, void* rcInvalidate) { return 0; }
int PIF_MAP_DisplayCourse(long hViewHandle, void* pstFrame, void* pstMapFrame) { return 0; }
int PIF_MAP_DisplayElementHot(long hViewHandle, long* plKiwiCode) { return 0; }
int PIF_MAP_DisplayFocusRoute(int iRouteID) { return 0; }
int PIF_MAP_DisplayRoute(long hViewHandle, long ulRouteNo, void* pScreenFrameRect, void* pMapFrameRect, int8_t bStartByViewLevel) { return 0; }
int PIF_MAP_DragEnd(long hViewHandle) { return 0; }
int PIF_MAP_DragMove(long hViewHandle, int iOffsetX, int iOffsetY) { return 0; }
int PIF_MAP_DragStart(long hViewHandle, int iX, int iY) { return 0; }
int PIF_MAP_EnableMapSearch(long hViewHandle, long lKind, void* Pos) { return 0; }
int PIF_MAP_EndFreeZoom(long hViewHandle) { return 0; }
int PIF_MAP_EndSearchPointData(long hViewHandle) { return 0; }
int PIF_MAP_ExitRouteBrowser(long hViewHandle) { return 0; }
int PIF_MAP_FocusUser(long hViewHandle) { return 0; }
int PIF_MAP_GetAutoSwitchMapMode(long hViewHandle, int8_t* pInfo) { return 0; }
int PIF_MAP_GetAzimuth(long hViewHandle) { return 0; }
int PIF_MAP_GetColorMode(long hViewHandle, int uiColorMode, void* pstMode) { return 0; }
int PIF_MAP_GetCurrentMapMatchColorType(long hViewHandle, int* pColorType) { return 0; }
int8_t PIF_MAP_GetDisplayAvoidArea(long hViewHandle) { return 0; }
int PIF_MAP_GetDisplayEEyeIconFlag(long hViewHandle, long* dwFlag) { return 0; }
int8_t PIF_MAP_GetDisplayGuideLine(long hViewHandle) { return 0; }
int PIF_MAP_GetDisplayMode(int* eDisplayMode) { return 0; }
int8_t PIF_MAP_GetDisplayRealTimeLocus(long hViewHandle) { return 0; }
int8_t PIF_MAP_GetDisplaySatellite(long hViewHandle) { return 0; }
int8_t PIF_MAP_GetDisplayScrollLine(long hViewHandle) { return 0; }
int8_t PIF_MAP_GetDisplayTmcInfo(long hViewHandle) { return 0; }
int PIF_MAP_GetDrawPOIMarkDensity(long hViewHandle, int8_t* pucDensity) { return 0; }
int PIF_MAP_GetDrawPOIMarkDensityValue(long hViewHandle, int8_t* pucDensity) { return 0; }
int PIF_MAP_GetEHAddByHandle(long* plKiwiCode, int8_t* pbEHAdvance) { return 0; }
int PIF_MAP_GetEHHandle(long iViewID, void* pstGeoLocation, long* plKiwiCode) { return 0; }
int PIF_MAP_GetEHInfo(long hViewHandle, void* pstGeoLocation, long* plKiwiCode, int8_t* pbEHAdvance, int8_t* pbOpen) { return 0; }
int PIF_MAP_GetEHNameByHandle(long* plKiwiCode, int8_t* pbwcETAName) { return 0; }
int PIF_MAP_GetFrame(long hViewHandle, int enDirection, void* pFrame) { return 0; }
int PIF_MAP_GetFrameByDisplayMode(long hViewHandle, int eDisplayMode, void* Frame) { return 0; }
int PIF_MAP_GetMapAngle(long hViewHandle, short* psView) { return 0; }
int PIF_MAP_GetMapDisplayMode(long hViewHandle, int* edisplaymode) { return 0; }
int PIF_MAP_GetMapMatchColorInfo(long hViewHandle, int ColorType, int* pdwColorValueA, int* pdwColorValueB) { return 0; }
int8_t PIF_MAP_GetMaxScaleLevel(void) { return 0; }
int8_t PIF_MAP_GetMinScaleLevel(void) { return 0; }
int PIF_MAP_GetNextScaleLevel(long hViewHandle, int8_t ucScaleLevel, int8_t ucMinScaleLevel, int8_t ucMaxScaleLevel, int8_t* pucNewLevel) { return 0; }
int PIF_MAP_GetPassedRouteStyle(long hViewHandle, int8_t* pucRouteStyle) { return 0; }
long PIF_MAP_GetPoiDisplayBits(long hViewHandle) { return 0; }
int PIF_MAP_GetPointDataInfo(long hViewHandle, int* aiCount, void* pPointDataInfo) { return 0; }
int PIF_MAP_GetRoadNearPoint(long hViewHandle, void* stGeoLocation, short usDistance, void* pRoadName, void* pNearRoadInfo) { return 0; }
int PIF_MAP_GetRouteBrowserCurrentSegmentNo(long hViewHandle, long* plSegmentNo) { return 0; }
int PIF_MAP_GetRouteBrowserNextSegmentNo(long hViewHandle, long* plSegmentNo) { return 0; }
int PIF_MAP_GetRouteBrowserPoint(long hViewHandle, short* psView) { return 0; }
int8_t PIF_MAP_GetScaleLevel(long hViewHandle) { return 0; }
int PIF_MAP_GetScaleLevelMax(long hViewHandle, void* stGeoLocation, int8_t* pbScaleLevel) { return 0; }
int PIF_MAP_GetScaleLevelMin(long hViewHandle, void* stGeoLocation, int8_t* pbScaleLevel) { return 0; }
int PIF_MAP_GetSpeedZoomOption(long hViewHandle, void* pstSpeedZoomOption) { return 0; }
int8_t PIF_MAP_GetStressMode(int8_t* pucON) { return 0; }
short PIF_MAP_GetSurveyAngle(long hViewHandle) { return 0; }
int PIF_MAP_GetTextIndex(long hViewHandle) { return 0; }
int PIF_MAP_GetUFOAngle(long hViewHandle, short* psView) { return 0; }
int PIF_MAP_GetUFOStatus(long hViewHandle, void* pUFOInfo) { return 0; }
int PIF_MAP_GetViewCenterPosition(long hViewHandle, void* pPos) { return 0; }
int PIF_MAP_GetVisible(long hViewHandle) { return 0; }
int PIF_MAP_HitButtonType(void* pstScreen, void* pstGeoLocation) { return 0; }
int8_t PIF_MAP_IS_Can_Scroll(long hViewHandle, void* stVector) { return 0; }
int8_t PIF_MAP_IsDrawComplete(long hViewHandle) { return 0; }
int8_t PIF_MAP_IsExistMapData(void* stGeoLocation) { return 0; }
int8_t PIF_MAP_IsOptionOn(long hViewHandle, long ulOption) { return 0; }
int8_t PIF_MAP_IsScrollStatus(void) { return 0; }
int PIF_MAP_IsShowEnableVMap(long hViewHandle, void* stGeo) { return 0; }
int PIF_MAP_IsVMapOptionOn(void) { return 0; }
int8_t PIF_MAP_IsValidGeo(long hViewHandle, long lX) { return 0; }
int PIF_MAP_NotifyIllumiOnOff(long hViewHandle, int8_t IsOn) { return 0; }
int PIF_MAP_OpenMapByPoint(long hViewHandle, void* stGeo, int8_t bIsJump) { return 0; }
int PIF_MAP_OpenMapByRect(long hViewHandle, void* Left, void* Bottom, void* pViewRect, int8_t bIsJump) { return 0; }
int PIF_MAP_RequestSearchPointData(long hViewHandle, void* pstScreen, long lSearchID) { return 0; }
int PIF_MAP_RequestSearchPointDataEx(long hViewHandle, void* pstScreen, long lSearchID, int eSearchPosition) { return 0; }
int PIF_MAP_RestoreDefaultSetting(long hViewHandle) { return 0; }
int PIF_MAP_ScrollToGeoPoint(long hViewHandle, void* CentreGeo) { return 0; }
int PIF_MAP_SetAppointAvoidArea(void* rRect) { return 0; }
int PIF_MAP_SetAutoSwitchMapMode(long hViewHandle, int8_t pInfo) { return 0; }
int PIF_MAP_SetAzimuth(long hViewHandle, int ucAzimuth) { return 0; }
int PIF_MAP_SetColorMode(long hViewHandle, int uiColorMode, void* pstMode) { return 0; }
int PIF_MAP_SetCurrentMapMatchColorType(long hViewHandle, int ColorType) { return 0; }
int PIF_MAP_SetCursorPos(void* stPos) { return 0; }
int PIF_MAP_SetDisplayAvoidArea(long hViewHandle, int8_t ucShow) { return 0; }
int PIF_MAP_SetDisplayBolloonIcon(long hViewHandle, long eventid, void* location, const char* title) { return 0; }
int PIF_MAP_SetDisplayCircuityIcon(void* pAlongIcon) { return 0; }
int PIF_MAP_SetDisplayEEyeIconFlag(long hViewHandle, long dwBranch, int8_t bFlag) { return 0; }
int PIF_MAP_SetDisplayGuideLine(long hViewHandle, int8_t ucON) { return 0; }
int PIF_MAP_SetDisplayIcon(long hViewHandle, void* stGeoLocation, void* pIconData, int8_t* pucFlag) { return 0; }
int PIF_MAP_SetDisplayIntersectionIcon(int iMapID, void* stPos, int8_t* flag) { return 0; }
int PIF_MAP_SetDisplayMode(int uiColorMode) { return 0; }
int PIF_MAP_SetDisplayOpenMapIcon(void* pstOpenMapIconInfo) { return 0; }
int PIF_MAP_SetDisplayOpenMapIconIndex(int iIndex) { return 0; }
int PIF_MAP_SetDisplayPOIIcon(void* pstPos, long* lPOI, int8_t* pucFlag) { return 0; }
int PIF_MAP_SetDisplayRealTimeLocus(long hViewHandle, int8_t ucShow) { return 0; }
int PIF_MAP_SetDisplayRoadInfoBackdoor(long hViewHandle, int8_t bON) { return 0; }
int PIF_MAP_SetDisplaySatellite(long hViewHandle, int8_t ucON) { return 0; }
int PIF_MAP_SetDisplayScrollLine(long hViewHandle, int8_t ucON) { return 0; }
int PIF_MAP_SetDisplayTmcInfo(long hViewHandle, int8_t ucShow) { return 0; }
int PIF_MAP_SetDisplayTrafficLightIcon(void* stPoint) { return 0; }
int PIF_MAP_SetDrawPOIMarkDensity(long hViewHandle, int8_t ucDensity) { return 0; }
int PIF_MAP_SetDrawPOIMarkDensityValue(long hViewHandle, int8_t ucDensity) { return 0; }
int PIF_MAP_SetFrame(long hViewHandle, void* iFrame) { return 0; }
int PIF_MAP_SetMapAngle(long hViewHandle, short* psView) { return 0; }
int PIF_MAP_SetMapDisplayMode(long hViewHandle, int iMode) { return 0; }
int PIF_MAP_SetMapMatchColorInfo(long hViewHandle, int ColorType, int dwColorValueA, int dwColorValueB) { return 0; }
int PIF_MAP_SetOption(long hViewHandle, long ulOption, int lValue) { return 0; }
int PIF_MAP_SetPassedRouteStyle(long hViewHandle, int8_t ucRouteStyle) { return 0; }
int PIF_MAP_SetPoiDisplayBits(long hViewHandle, long dwPoiDisplayBits) { return 0; }
int PIF_MAP_SetRouteBrowserStartPoint(long hViewHandle, long lRouteID, long lStartSegmentNo, int8_t bForward, long lPointNo) { return 0; }
int PIF_MAP_SetRouteBrowserStartPointByRouteNo(long hViewHandle, long lRouteNo, int8_t bForward, long lPointNo) { return 0; }
int PIF_MAP_SetScaleLevel(long hViewHandle, int8_t ucScaleLevel) { return 0; }
int PIF_MAP_SetSpeedZoomOption(long hViewHandle, void* pstSpeedZoomOption) { return 0; }
int PIF_MAP_SetStressMode(int8_t ucON) { return 0; }
int PIF_MAP_SetSurveyAngle(long hViewHandle, short sAngle) { return 0; }
int PIF_MAP_SetTextIndex(long hViewHandle, int ucIndex) { return 0; }
int PIF_MAP_SetUFOAngle(long hViewHandle, short sAngle) { return 0; }
int PIF_MAP_SetUFOPosition(long hViewHandle, void* pCenter) { return 0; }
int PIF_MAP_SetUfoInfo(void* ucpFontBitmap, void* ucpGeoImage, short usWidth, short usHeight) { return 0; }
int PIF_MAP_SetVisible(long hViewHandle, int8_t bVisible) { return 0; }
int PIF_MAP_StartFreeZoom(long hViewHandle) { return 0; }
int PIF_MAP_StartRouteBrowser(long hViewHandle, int iType, int iShowStyle, int iValue) { return 0; }
int PIF_MAP_StartScroll(long hViewHandle, void* stVector, int8_t ucOn) { return 0; }
int PIF_MAP_StopRouteBrowser(long hViewHandle) { return 0; }
int PIF_MAP_StopScroll(long hViewHandle) { return 0; }
int PIF_MAP_TurnMapAngle(long hViewHandle, int8_t ucDirection) { return 0; }
int PIF_MAP_TurnUFOAngle(long hViewHandle, int8_t ucDirection, short sPara) { return 0; }
int PIF_MAP_UFOStyleChanged(long hViewHandle) { return 0; }
int PIF_MAP_WaitForFirstDrawComplete(void) { return 0; }
int PIF_MAP_iManualReclaimMemory(void) { return 0; }
int PIF_VIEW_AnimateScale(long hViewHandle, int8_t eScaleLevel, int iTmms) { return 0; }
int PIF_VIEW_AttachView(long hViewHandle) { engine_draw_frame(); return 0; }
int PIF_VIEW_DetachView(long hViewHandle) { return 0; }
int8_t PIF_VIEW_DoPinch(long hViewHandle, float fScale) { return 0; }
int PIF_VIEW_EndPinch(long hViewHandle, int8_t fScale, int duration) { return 0; }
int PIF_VIEW_Freeze(long hViewHandle) { return 0; }
int PIF_VIEW_FreezeAllViewSync(void) { return 0; }
int PIF_VIEW_GetLanguageMode(int* puiLanguageMode) { return 0; }
int PIF_VIEW_GetScreenOrientation(int* plScreenOri) { return 0; }
int PIF_VIEW_SetLanguageMode(int uiLanguageMode) { return 0; }
int PIF_VIEW_SetScreenOrientation(int plScreenOri) { return 0; }
int PIF_VIEW_UpdateAllView(void) { engine_draw_frame(); return 0; }
int PIF_VIEW_UpdateOneView(long hViewHandle) { return 0; }
int PIF_VIEW_Wakeup(long hViewHandle) { return 0; }
int PIF_VIEW_WakeupAllViewSync(void) { return 0; }
int PIF_View_ChangeMedia(int iType) { return 0; }
