/* Plain stand-in for the maker's native engine: IF_RouteGuide. */
#include "engine.h"

int PIF_FormatGuideInfoDist(int nDist, int* outnResultDist) { return 0; }
int PIF_GetAppSoundMixWithIPod(int* bAppSoundMixWithIPod) { return 0; }
int PIF_GetAreaNameByLocation(void* location, void* outAreaInfo) { return 0; }
int PIF_GetAvgSpeed(int nType, int* outAvgSpeed) { return 0; }
int PIF_GetCurArrivalDestNo(int* outCurArrivalDestNo) { return 0; }
int PIF_GetCurrentAreaName(void* outAreaInfo) { return 0; }
int PIF_GetCurrentRoadKind(int* outRoadKind) { return 0; }
int PIF_GetCurrentRoadName(void* outRoadInfo) { return 0; }
int PIF_GetDirNameInfo(char* outGuideInfoStrBuffer) { return 0; }
int PIF_GetGiveUpDestInfo(void* outDestInfo) { return 0; }
int PIF_GetGuideLevel(int* outLevel) { return 0; }
int PIF_GetGuideMarkCount(int* outCount) { return 0; }
int PIF_GetGuideMarkInfo(char* outGuideMarkInfo) { return 0; }
int PIF_GetGuideOptionAreaName(int* outAreaName) { return 0; }
int PIF_GetGuideOptionBMP(int* outBMP) { return 0; }
int PIF_GetGuideOptionCourseAccident(int* outCourseAccident) { return 0; }
int PIF_GetGuideOptionCross(int* outCcurve) { return 0; }
int PIF_GetGuideOptionCurve(int* outIsShowGuideCurve) { return 0; }
int PIF_GetGuideOptionDirectionBoard(int* outDirectionBoard) { return 0; }
int PIF_GetGuideOptionEDog(int* outEDog_Open) { return 0; }
int PIF_GetGuideOptionEEyeDetail(int Open, int* outPhototype) { return 0; }
int PIF_GetGuideOptionFerry(int* outFerry) { return 0; }
int PIF_GetGuideOptionGasStation(int* outGasStation) { return 0; }
int PIF_GetGuideOptionISZoom(int* outISZoom) { return 0; }
int PIF_GetGuideOptionJGDistShowMode(int* outShowMode) { return 0; }
int PIF_GetGuideOptionJointPoint(int* outJointPoint_Open) { return 0; }
int PIF_GetGuideOptionLane(int* outIsShowGuideLane) { return 0; }
int PIF_GetGuideOptionMV_Normal(int* outMV_Normal) { return 0; }
int PIF_GetGuideOptionMark(int* outMarkOpenFlag) { return 0; }
int PIF_GetGuideOptionOverSpeed(int* outIsShowOverSpeed) { return 0; }
int PIF_GetGuideOptionOverSpeedDetail(int type, int* outPhototype) { return 0; }
int PIF_GetGuideOptionParking(int* outParking_Open) { return 0; }
int PIF_GetGuideOptionRailWay(int* outOpen) { return 0; }
int PIF_GetGuideOptionRestInfo(int* RestInfo) { return 0; }
int PIF_GetGuideOptionRoadName(int* outRoadName_Open) { return 0; }
int PIF_GetGuideOptionRoundabout(int* outRounBabout) { return 0; }
int PIF_GetGuideOptionServiceArea(int* outServiceArea) { return 0; }
int PIF_GetGuideOptionTMC(int* outTMCSwitch) { return 0; }
int PIF_GetGuideOptionTimerGuide(int* outTimeGuide) { return 0; }
int PIF_GetGuideOptionTollStation(int* outTollStation) { return 0; }
int PIF_GetGuideOptionTraffAautionAccident(int* Accident) { return 0; }
int PIF_GetGuideOptionTraffAautionOther(int* Other) { return 0; }
int PIF_GetGuideOptionTraffAautionRailRoad(int* RailRoadAautionRate) { return 0; }
int PIF_GetGuideOptionTraffAautionScurry(int* SearchEDogRantion) { return 0; }
int PIF_GetGuideOptionTraffAautionTotal(int* iTraffAautionTotal) { return 0; }
int PIF_GetGuideOptionTrafficLight(int* outTrafficLight) { return 0; }
int PIF_GetGuideOptionTunnel(int* outTunnel) { return 0; }
int PIF_GetHistoryLocusGuideState(int iClass, int* byMngNo) { return 0; }
int PIF_GetIsShowMultiLanguageReferrenceWords(int* bIsShowMultiLanguageReferrenceWords) { return 0; }
int PIF_GetJGNodeCountByFilterCondition(int nRadiusRate, int8_t byGriddownLoadFifter, int* pnCount) { return 0; }
int PIF_GetJGStatisticInfoCntForPassCity(int8_t stExpandFilterCondtion, int* pnStatisticCount) { return 0; }
int PIF_GetJGStatisticInfoCntForRoadBasicInfo(int* pnStatisticCount) { return 0; }
int PIF_GetJGStatisticInfoCntForRoadDetailInfo(void* stResult, int* pnStatisticCount) { return 0; }
int PIF_GetJGStatisticInfoCourseLen(int* pnSum) { return 0; }
int PIF_GetJGStatisticInfoDetailForPassCity(int uStart, int uNum, int* pnReallyCount, void* stResult) { return 0; }
int PIF_GetJGStatisticInfoDetailForRoadBasicInfo(int uStart, int uNum, int* pnReallyCount, void* pstResult) { return 0; }
int PIF_GetJGStatisticInfoDetailForRoadDetailInfo(void* stResult, int uStart, int uNum, int* pnReallyCount, void* pstResult) { return 0; }
int PIF_GetJGStatisticInfoIndexForUFOCurrentPassCity(int* pnIndex) { return 0; }
int PIF_GetJourneyGuideInfo(int nStartRouteNo, int nEndRouteNo, int nStartIndex, int nSearchNum, int* outRealGuideNodeNum, void* outGuideInfo) { return 0; }
int PIF_GetLaneInfo(void* outLaneInfo) { return 0; }
int PIF_GetLaneInfoShowMode(int* outLaneShowMode) { return 0; }
int PIF_GetLanguageKind(int* outLanKind) { return 0; }
int PIF_GetLanguageOfSHow(int* iLanguage) { return 0; }
int PIF_GetLastArrivalRecord(void* outLastArrivalRecord) { return 0; }
int PIF_GetLocusGudieTrackStatus(int* pnTrackStatus) { return 0; }
int PIF_GetLocusOnTrackPos(void* p_stLocPos) { return 0; }
int PIF_GetMatchStatus(int* outMatchStatus) { return 0; }
int PIF_GetNearestRoadName(int nRoadKind, void* PtDst_Agctn, void* stNearRoadLocation, char* outNearestRoadName) { return 0; }
int PIF_GetNextGuideNodeID(int nCurrentRouteNo, int nSearchNum, int nSearchIndex, int* outNodeID) { return 0; }
/* The Wi-Fi-only download option, kept in <storage>/only_wifi_download; off by default. */
int PIF_GetOnlyInWIFIModeDownloadOption(int* outOnlyInWIFIModeDownloadOption)
{
    if (outOnlyInWIFIModeDownloadOption)
        *outOnlyInWIFIModeDownloadOption = engine_setting_get("only_wifi_download", 0);
    return 0;
}
int PIF_GetOptionAdvertisePromptSound(int* bOpen) { return 0; }
int PIF_GetOptionButtonSound(int* outButtonSound) { return 0; }
int PIF_GetOptionMatchRoute(int* outOptionMatchRoute) { return 0; }
int PIF_GetOptionMute(int* outOptionMute) { return 0; }
int PIF_GetOptionSimulateGuide(int* outIsSimulateGuide) { return 0; }
int PIF_GetOptionStraightLine(int Option, int* outStraightLine) { return 0; }
int PIF_GetOptionVolume(int* outVolume) { return 0; }
int PIF_GetOverSpeed(int nUnitKind, int* outOverSpeedValue) { return 0; }
int PIF_GetRecommendPointType(int* outRecommendPointType) { return 0; }
int PIF_GetRestDistByFuel(int* outDistance) { return 0; }
int PIF_GetRestInfo(int nRoutNo, int nIndex, int* nRestType, int* nRestDist) { return 0; }
int PIF_GetRestInfoByRouteNo(int nRouteNo, int* outRestInfo, int* outRestDist) { return 0; }
int PIF_GetRoadKindForUFORunOnInGuiding(int* outRoadKind) { return 0; }
int PIF_GetRoadNameForm(int* outRoadNameForm) { return 0; }
int PIF_GetRunStatisticInfo(void* outRunStatisticInfo) { return 0; }
int PIF_GetSegmentPassInfo(int* pnSegmentNo, int* outPassInfo) { return 0; }
int PIF_GetShadowExpunctionForm(int* outShadowExpunctionForm) { return 0; }
int PIF_GetShortcutMenu(void* stuMenuInfo) { return 0; }
int PIF_GetSoundOptionRole(int* outRole) { return 0; }
int PIF_GetTMCUpdateTime(short* pwTMCUpdateTime) { return 0; }
int PIF_GetTimeFormat(int* TimeFormat) { return 0; }
int PIF_GetTurnInfo(int iNodeID) { return 0; }
int PIF_GetUFONextJourneyGuideNodeID(int nRouteNo, int* outNodeID) { return 0; }
int8_t PIF_IsArrivalLastDest(void) { return 0; }
int8_t PIF_IsGuideStatus(void) { return 0; }
int8_t PIF_IsJGGuideInfoMakeEnd(void) { return 0; }
int8_t PIF_IsJourneyGuideInfoPrepare(int nStartRouteNo, int nEndRouteNo) { return 0; }
int8_t PIF_IsMatchOnStatus(void) { return 0; }
int8_t PIF_IsOffRouteStatus(void) { return 0; }
int8_t PIF_IsUFOFrontGuideNodeGuided(void) { return 0; }
void PIF_NotifySystemStartFinished(void) {}
int PIF_RTIC_GetRoadShowKind(int* outRoadShowKind) { return 0; }
int PIF_RTIC_GetRoadTracficState(int* outRoadTracficState) { return 0; }
int PIF_RTIC_SetRoadShowKind(int nRoadShowKind) { return 0; }
int PIF_RTIC_SetRoadTracficState(int nRoadTracficState) { return 0; }
int PIF_RevertToDefault(void) { return 0; }
int PIF_SetAppSoundMixWithIPod(int bAppSoundMixWithIPod) { return 0; }
int PIF_SetAvgSpeed(int nType, int nAvgSpeed) { return 0; }
int PIF_SetAvgSpeedDefault(void) { return 0; }
int PIF_SetAvgSpeedExpressDefault(void) { return 0; }
int PIF_SetAvgSpeedFerryDefault(void) { return 0; }
int PIF_SetAvgSpeedGeneralDefault(void) { return 0; }
int PIF_SetAvgSpeedHighwayDefault(void) { return 0; }
int PIF_SetCalcExpandCondtionDefault(void) { return 0; }
int PIF_SetCircuitousDistanceDefault(void) { return 0; }
int PIF_SetDecideGiveUpDest(void* stDestInfo, int8_t bOrder) { return 0; }
int PIF_SetDefaultClacConditionDefault(void) { return 0; }
int PIF_SetGuideLevel(int nLevel) { return 0; }
int PIF_SetGuideLevelDefault(void) { return 0; }
int PIF_SetGuideOptionAreaName(int nAreaName) { return 0; }
int PIF_SetGuideOptionBMP(int nBMP) { return 0; }
int PIF_SetGuideOptionCourseAccident(int nCourseAccident) { return 0; }
int PIF_SetGuideOptionCourseAccidentDefault(void) { return 0; }
int PIF_SetGuideOptionCross(int nCross) { return 0; }
int PIF_SetGuideOptionCurve(int nIsShowGuideCurve) { return 0; }
int PIF_SetGuideOptionDefualt(void) { return 0; }
int PIF_SetGuideOptionDirectionBoard(int nDirectionBoard) { return 0; }
int PIF_SetGuideOptionEDog(int nEDog_Open) { return 0; }
int PIF_SetGuideOptionEEyeDetail(int Option, int Value) { return 0; }
int PIF_SetGuideOptionFerry(int nFerry) { return 0; }
int PIF_SetGuideOptionGasStation(int nGasStation) { return 0; }
int PIF_SetGuideOptionISZoom(int nISZoom) { return 0; }
int PIF_SetGuideOptionJGDistShowMode(int nShowMode) { return 0; }
int PIF_SetGuideOptionJointPoint(int nJointPoint_Open) { return 0; }
int PIF_SetGuideOptionLane(int nIsShowGuideLane) { return 0; }
int PIF_SetGuideOptionMV_Normal(int nMV_Normal) { return 0; }
int PIF_SetGuideOptionMark(int nMarkOpenFlag) { return 0; }
int PIF_SetGuideOptionOverSpeed(int nIsShowOverSpeed) { return 0; }
int PIF_SetGuideOptionOverSpeedDetail(int type, int nValue) { return 0; }
int PIF_SetGuideOptionOverSpeedDetailDefault(void) { return 0; }
int PIF_SetGuideOptionParking(int nParking_Open) { return 0; }
int PIF_SetGuideOptionRailWay(int nOpen) { return 0; }
int PIF_SetGuideOptionRestInfo(int nRestInfo) { return 0; }
int PIF_SetGuideOptionRoadName(int nRoadName_Open) { return 0; }
int PIF_SetGuideOptionRoundabout(int nRoundabout) { return 0; }
int PIF_SetGuideOptionServiceArea(int nServiceArea) { return 0; }
int PIF_SetGuideOptionTMC(int nTMCSwitch) { return 0; }
int PIF_SetGuideOptionTimerGuide(int nTimeGuide) { return 0; }
int PIF_SetGuideOptionTollStation(int nTollStation) { return 0; }
int PIF_SetGuideOptionTraffAautionAccident(int nAccident) { return 0; }
int PIF_SetGuideOptionTraffAautionOther(int nOther) { return 0; }
int PIF_SetGuideOptionTraffAautionRailRoad(int nRailRoadAautionRate) { return 0; }
int PIF_SetGuideOptionTraffAautionScurry(int nSearchEDogRantion) { return 0; }
int PIF_SetGuideOptionTraffAautionTotal(int iTraffAautionTotal) { return 0; }
int PIF_SetGuideOptionTrafficLight(int nTrafficLight) { return 0; }
int PIF_SetGuideOptionTunnel(int nTunnel) { return 0; }
int PIF_SetHistoryLocusGuideState(int iClass, int byMngNo) { return 0; }
int PIF_SetInitialUFOInfoDefault(void) { return 0; }
int PIF_SetIsShowMultiLanguageReferrenceWords(int bIsShowMultiLanguageReferrenceWords) { return 0; }
int PIF_SetLaneInfoShowMode(int nLaneShowMode) { return 0; }
int PIF_SetLanguageKind(int nLanKind) { return 0; }
int PIF_SetLanguageKindDefault(void) { return 0; }
int PIF_SetLanguageOfShow(int iLanguage) { return 0; }
int PIF_SetNoOrderCalcConditionDefault(void) { return 0; }
int PIF_SetOnlyInWIFIModeDownloadOption(int nOnlyInWIFIModeDownloadOption)
{
    engine_setting_set("only_wifi_download", nOnlyInWIFIModeDownloadOption);
    return 0;
}
int PIF_SetOptionAdvertisePromptSound(int bOpen) { return 0; }
int PIF_SetOptionButtonSound(int nButtonSound) { return 0; }
int PIF_SetOptionButtonSoundDefault(void) { return 0; }
int PIF_SetOptionMatchRoute(int nOptionMatchRoute) { return 0; }
int PIF_SetOptionMute(int nOptionMute) { return 0; }
int PIF_SetOptionMuteDefault(void) { return 0; }
int PIF_SetOptionSimulateGuide(int nIsSimulateGuide) { return 0; }
int PIF_SetOptionSimulateGuideDefault(void) { return 0; }
int PIF_SetOptionSoundRoleDefault(void) { return 0; }
int PIF_SetOptionStraightLine(int Option, int nStraightLine) { return 0; }
int PIF_SetOptionVolume(int nVolume) { return 0; }
int PIF_SetOptionVolumeDefault(void) { return 0; }
int PIF_SetOverSpeed(int nUnitKind, int nOverSpeedValue) { return 0; }
int PIF_SetOverSpeedDefault(void) { return 0; }
int PIF_SetOverSpeedExpressDefault(void) { return 0; }
int PIF_SetOverSpeedFerryDefault(void) { return 0; }
int PIF_SetOverSpeedGeneralDefault(void) { return 0; }
int PIF_SetOverSpeedHighwayDefault(void) { return 0; }
int PIF_SetRecommendPointType(int nType) { return 0; }
int PIF_SetReferDistRouteRateDefault(void) { return 0; }
int PIF_SetReferHighwayRouteRateDefault(void) { return 0; }
int PIF_SetRoadNameForm(int Form) { return 0; }
int PIF_SetRoadNameFormDefault(void) { return 0; }
int PIF_SetShadowExpunctionForm(int form) { return 0; }
int PIF_SetShadowExpunctionFormDefault(void) { return 0; }
int PIF_SetShortcutMenuDefault(void) { return 0; }
int PIF_SetSkinLanguageKindDefault(void) { return 0; }
int PIF_SetSoundOptionRole(int iOptionRoleType) { return 0; }
int PIF_SetSysOptionDefualt(void) { return 0; }
int PIF_SetTMCUpdateTime(short wTMCUpdateTime) { return 0; }
int PIF_SetTMCUpdateTimeDefault(void) { return 0; }
int PIF_SetTimeFormat(int iFomat) { return 0; }
int PIF_SetTimeFormatDefault(void) { return 0; }
int PIF_StartGuide(void) { return 0; }
int PIF_StartGuideSound(void) { return 0; }
int PIF_StartGuideWithOutStartSound(void) { return 0; }
int PIF_StopGuide(void) { return 0; }
int PIF_TouchSound(void) { return 0; }
int PIF_iSetRoadwayDisplayModeDefault(void) { return 0; }
