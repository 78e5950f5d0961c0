/* Plain stand-in for the maker's native engine: IF_RouteCalculate. The car ("UFO") is where the
   GPS feed (mm.c) or PIF_DecideUFOPosModify last put it since the start, else at the loaded
   region's centre (regions.tsv in the storage path). */
#include "engine.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FILE_MAX (ENGINE_PATH_MAX + 32)

typedef struct { int32_t Longitude, Latitude; } GeoLocation_t;
typedef struct { GeoLocation_t stAbsPos; int32_t enSpeedLevel; } PIF_UFOInfo_t;

static int ufo_placed;
static long ufo_lon, ufo_lat;

/* regions.tsv: key, group_no, group_title, name, context, version, release_date, size, centre_x,
   centre_y (tab-separated; '#' starts a comment line). */
int engine_region_centre(const char* key, long* lon, long* lat)
{
    char file[FILE_MAX], line[1024];
    FILE* f;
    int found = -1;

    if (!key || !key[0])
        return -1;
    snprintf(file, sizeof file, "%s/regions.tsv", engine_storage_path);
    f = fopen(file, "r");
    if (!f)
        return -1;
    while (found && fgets(line, sizeof line, f)) {
        char* col[10];
        char* p = line;
        int n = 0;

        if (line[0] == '#')
            continue;
        while (n < 10) {
            col[n++] = p;
            p = strchr(p, '\t');
            if (!p)
                break;
            *p++ = '\0';
        }
        if (n == 10 && strcmp(col[0], key) == 0) {
            *lon = atol(col[8]);
            *lat = atol(col[9]);
            found = 0;
        }
    }
    fclose(f);
    return found;
}

void engine_ufo_reset(void)
{
    ufo_placed = 0;
}

void engine_ufo_get(long* lon, long* lat)
{
    *lon = 0;
    *lat = 0;
    if (ufo_placed) {
        *lon = ufo_lon;
        *lat = ufo_lat;
    } else {
        engine_region_centre(engine_loaded_region, lon, lat);
    }
}

void engine_ufo_set(long lon, long lat)
{
    ufo_lon = lon;
    ufo_lat = lat;
    ufo_placed = 1;
    engine_view_car_moved();
}

int PIF_CancelFrontageCircuity(void) { return 0; }
int PIF_CircuityCalculate(void) { return 0; }
int PIF_DE_AddDestPoint(void* editPoint) { return 0; }
int PIF_DE_CancelEdit(void) { return 0; }
int PIF_DE_ChangeDestPointCalcCondition(int destNo, int calcCondition, short setFlag) { return 0; }
int PIF_DE_DecideEdit(void) { return 0; }
int PIF_DE_DeleteAllDestPoint(void) { return 0; }
int PIF_DE_DeleteDestPoint(int destNo) { return 0; }
int PIF_DE_ExchangeDestPoint(int destNoA, int destNoB) { return 0; }
int PIF_DE_GetAllDestPoint(void* destArray, int count, int* destCount) { return 0; }
int PIF_DE_GetDestPoint(int destNo, void* postion) { return 0; }
int PIF_DE_GetLastDestNum(int* destSum) { return 0; }
int8_t PIF_DE_IsDestPointPassed(int destNo) { return 0; }
int8_t PIF_DE_IsDestPointUsable(int destNo) { return 0; }
int8_t PIF_DE_IsExistDest(void* editPoint) { return 0; }
int8_t PIF_DE_IsExistDestPoint(int destNo) { return 0; }
int PIF_DE_SetCourseIgnoreAvoidAreaFlag(int8_t ignoreFlag) { return 0; }
int PIF_DE_SetDestPointPassed(int destNo) { return 0; }
int PIF_DE_SetDestPointUnPassed(int destNo) { return 0; }
int PIF_DE_SetDestPointUnUsable(int destNo) { return 0; }
int PIF_DE_SetDestPointUsable(int destNo) { return 0; }
int PIF_DE_StartEdit(void) { return 0; }
int PIF_DecideSelect(void) { return 0; }
/* The stand-in keeps no heading: the direction is not used. */
int PIF_DecideUFOPosModify(GeoLocation_t* geoPoint, short direction)
{
    if (!geoPoint)
        return -1;
    engine_ufo_set(geoPoint->Longitude, geoPoint->Latitude);
    return 0;
}
int PIF_DeleteBackupCourse(void) { return 0; }
int PIF_DeleteBackupCourseForDSMode(void) { return 0; }
int PIF_DisplayFocusRoute(int routeNo, int focus) { return 0; }
int PIF_FrontageCircuity(void) { return 0; }
int PIF_GetAllCoursePoint(void* allCoursePoint) { return 0; }
int PIF_GetAllDestRouteCalcDetailResult(int* result) { return 0; }
int PIF_GetAllDestRouteCalcResult(int* result) { return 0; }
int PIF_GetAllDestRouteCalcStatus(int* status) { return 0; }
int PIF_GetAutoCalcSoundOption(int* bValue) { return 0; }
int PIF_GetCalcRate(wchar_t percent) { return 0; }
int PIF_GetCalcType(int* t) { return 0; }
int PIF_GetCircuityPointList(int distLimit, void* circuityDistLimitPointArray, void* circuityPointArray) { return 0; }
int PIF_GetCourseCount(int* count) { return 0; }
int PIF_GetCoursePoint(int courseNo, void* coursePoint) { return 0; }
int PIF_GetDefaultClacCondition(int* calcCondition) { return 0; }
int PIF_GetDestCount(int* count) { return 0; }
int PIF_GetDestName(int no, char* name) { return 0; }
int PIF_GetDestNoByRouteNo(int routeNo, int* destNo) { return 0; }
int PIF_GetDestRouteCalcDetailResult(int destNo, int* result) { return 0; }
int PIF_GetDestRouteCalcResult(int destNo, int* result) { return 0; }
int PIF_GetDestRouteCalcStatus(int toDestNo, int* calcStatus) { return 0; }
int PIF_GetDistanceOfCircuity(int* distCircuity) { return 0; }
int PIF_GetLastCalcSuccessDestNum(int* destNum) { return 0; }
int PIF_GetLastDestNum(int* destNum) { return 0; }
int PIF_GetMultiRouteInfo(void* info) { return 0; }
int PIF_GetReturnCalculatePos(void* t, void* t2) { return 0; }
int PIF_GetRouteCount(int* count) { return 0; }
int PIF_GetRouteInfo(int routeNo, void* info) { return 0; }
int PIF_GetRouteNoByDestNo(int destNo, int* routeNo) { return 0; }
int PIF_GetRoutePointInfo(int routeNo, void* start, void* end) { return 0; }
int PIF_GetRouteScopeByDist(int uiRouteNo, int uiDist, void* rect) { return 0; }
int PIF_GetSegmentCountOfRoute(int routeNo, int* count) { return 0; }
int PIF_GetSegmentInfo(int routeNo, int segmentNo, void* info) { return 0; }
int PIF_GetSegmentLength(int routeNo, int segmentNo, int* length) { return 0; }
int PIF_GetSegmentPointInfo(int routeNo, int segmentNo, void* start, void* end) { return 0; }
int PIF_GetSelfDefRouteReferRate(short* uwSearchRate, short* uwRealDistRate) { return 0; }
int PIF_GetSingleRouteInfo(void* info) { return 0; }
int PIF_GetUFOInfo(PIF_UFOInfo_t* ufoInfo)
{
    long lon, lat;

    if (!ufoInfo)
        return -1;
    engine_ufo_get(&lon, &lat);
    ufoInfo->stAbsPos.Longitude = (int32_t)lon;
    ufoInfo->stAbsPos.Latitude = (int32_t)lat;
    ufoInfo->enSpeedLevel = 0;
    return 0;
}
int PIF_GetUFORouteNoAndSegmentNo(int* routeNo, int* segmentNo) { return 0; }
void PIF_GetUFORunningSpeed(short* speed) {}
void PIF_GetUFORunningStatus(int* status) {}
int PIF_GetUserChoosRoadType(int* roadType) { return 0; }
int8_t PIF_IsCalcPossible(int t) { return 0; }
int8_t PIF_IsCancelFrontageCircuityPossible(void) { return 0; }
int8_t PIF_IsDestPointEffective(int destNo) { return 0; }
int8_t PIF_IsFrontageCircuityPossible(void) { return 0; }
int PIF_MultiRouteCalculate(void) { return 0; }
int PIF_NoOrderCalculate(void) { return 0; }
int PIF_NotifyRotueCalcTimeOut(void) { return 0; }
int PIF_Recalculate(void) { return 0; }
int PIF_RecalculateForDemo(void) { return 0; }
int PIF_RegularCalculate(void) { return 0; }
int PIF_RestoreCalculate(void) { return 0; }
int PIF_ReturnCalculate(void* editPoint) { return 0; }
int PIF_SelectCourse(int courseNo) { return 0; }
int PIF_SetAutoCalcSoundOption(int bValue) { return 0; }
int PIF_SetCalcCondtionDefault(void) { return 0; }
int PIF_SetDefaultClacCondition(int calcCondition) { return 0; }
int PIF_SetDistanceOfCircuity(int distCircuity) { return 0; }
int PIF_SetDistanceOfCircuityDefault(void) { return 0; }
int PIF_SetFuncOptionReroute(int calOpt) { return 0; }
int PIF_SetSelectedMultiRoute(int uiRouteNo) { return 0; }
int PIF_SetSelfDefRouteReferRate(short uwSearchRate, short uwRealDistRate) { return 0; }
int PIF_SetUserChoosRoadResult(int uiResult) { return 0; }
int PIF_StopCalculate(void) { return 0; }
