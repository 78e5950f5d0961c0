/* Plain stand-in for the maker's native engine: IF_RouteCalculate. The car ("UFO") is where the
   GPS feed (mm.c), the log replay (mm.c), the driving simulator (userasisit.c) or
   PIF_DecideUFOPosModify last put it since the start, else at the loaded region's centre
   (regions.tsv in the storage path).

   Destinations 1..5 are edited between PIF_DE_StartEdit and PIF_DE_DecideEdit. A regular
   calculation makes a straight route from the car through the usable destinations in number
   order: its length is computed from the points (great-circle distances) and its time at
   ENGINE_ROUTE_SPEED_KMH. Each leg (start or destination to the next destination) is one route
   ("route number" 0..n-1) of one segment. A point has map data when the nearest region centre in
   regions.tsv is the loaded region's and lies within COVER_M; a start or destination without
   map data makes the calculation fail. Event 8194 tells the screens that it finished. */
#include "engine.h"

#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define DEST_MAX 5
#define EARTH_RADIUS_M 6371000.0
#define COVER_M 150000.0            /* a region's data reaches this far from its centre at most */
#define START_NAME "起点"

#define ME_SF_ROUTE_CALC_FINISHED 8194
#define CALC_STATUS_NONE 0
#define CALC_STATUS_FINISH 2
#define CALC_RESULT_NONE 0
#define CALC_RESULT_SUCCESS 1
#define CALC_RESULT_FAILURE 2
#define CALC_DETAIL_FAIL_START 0x0001
#define CALC_DETAIL_FAIL_DESTINATION 0x0002

typedef struct { int32_t Longitude, Latitude; } GeoLocation_t;
typedef struct { GeoLocation_t stAbsPos; int32_t enSpeedLevel; } PIF_UFOInfo_t;

/* PIF_DestEditPoint_t, as the Java Structure lays it out */
typedef struct {
    int8_t bIsValid;
    int32_t ulDestNo;
    int8_t bIsUsable;
    int8_t bIsArrival;
    int8_t bIsTemp;
    int32_t ulAppendAtti;
    GeoLocation_t stAbsLocation;
    GeoLocation_t stGuideLocation;
    char acName[ENGINE_NAME_LEN];
    int16_t usCalcAppendCondtion;
    int64_t lAddrCode;
    int32_t enCalcCondition;
} PIF_DestEditPoint_t;

typedef struct {
    int used;
    int passed;
    PIF_DestEditPoint_t point;
} Dest;

/* What a new start stops (userasisit.c, mm.c). */
int PIF_StopDrivingSimulator(void);
int UPF_VDD_Stop_Playing_LogFile(void);

static pthread_mutex_t ufo_lock = PTHREAD_MUTEX_INITIALIZER;
static int ufo_placed;
static long ufo_lon, ufo_lat;

/* Destinations, the edit in progress, the calculation's results and the route. */
static pthread_mutex_t route_lock = PTHREAD_MUTEX_INITIALIZER;
static Dest dests[DEST_MAX + 1], edit[DEST_MAX + 1];
static int editing;
static int calc_status[DEST_MAX + 1], calc_result[DEST_MAX + 1], calc_detail[DEST_MAX + 1];
static EngineRoute route;
static int route_serial;

/* ---- regions ---- */

/* regions.tsv: key, group_no, group_title, name, context, version, release_date, size, centre_x,
   centre_y (tab-separated; '#' starts a comment line). Reads the next line's key and centre: 0, or
   -1 at the end. */
static int next_region(FILE* f, char* key, long* lon, long* lat)
{
    char line[1024];

    while (fgets(line, sizeof line, f)) {
        char* col[10];
        int n = 0;

        if (line[0] == '#')
            continue;
        n = engine_split(line, col, 10);
        if (n == 10) {
            snprintf(key, ENGINE_KEY_MAX, "%s", col[0]);
            *lon = atol(col[8]);
            *lat = atol(col[9]);
            return 0;
        }
    }
    return -1;
}

static FILE* open_regions(void)
{

    return engine_open("regions.tsv", "r");
}

int engine_region_centre(const char* key, long* lon, long* lat)
{
    char k[ENGINE_KEY_MAX];
    long x, y;
    FILE* f;
    int found = -1;

    if (!key || !key[0])
        return -1;
    f = open_regions();
    if (!f)
        return -1;
    while (found && next_region(f, k, &x, &y) == 0) {
        if (strcmp(k, key) == 0) {
            *lon = x;
            *lat = y;
            found = 0;
        }
    }
    fclose(f);
    return found;
}

/* Whether the loaded region's data covers the point: its centre is the nearest one. */
static int has_map_data(long lon, long lat)
{
    char k[ENGINE_KEY_MAX], nearest[ENGINE_KEY_MAX] = "";
    long x, y;
    double best = -1;
    FILE* f;

    if (!engine_loaded_region[0])
        return 0;
    f = open_regions();
    if (!f)
        return 0;
    while (next_region(f, k, &x, &y) == 0) {
        double d = engine_distance_m(lon, lat, x, y);

        if (best < 0 || d < best) {
            best = d;
            snprintf(nearest, sizeof nearest, "%s", k);
        }
    }
    fclose(f);
    return best >= 0 && best <= COVER_M && strcmp(nearest, engine_loaded_region) == 0;
}

/* ---- geometry ---- */

double engine_distance_m(long lon1, long lat1, long lon2, long lat2)
{
    double p1 = lat1 * 1e-5 * M_PI / 180, p2 = lat2 * 1e-5 * M_PI / 180;
    double dp = p2 - p1, dl = (lon2 - lon1) * 1e-5 * M_PI / 180;
    double h = sin(dp / 2) * sin(dp / 2) + cos(p1) * cos(p2) * sin(dl / 2) * sin(dl / 2);

    return 2 * EARTH_RADIUS_M * asin(sqrt(h));
}

/* Metres east and north of (lon0, lat0), flat near it. */
static void to_metres(long lon0, long lat0, long lon, long lat, double* x, double* y)
{
    double per_unit = EARTH_RADIUS_M * M_PI / 180 * 1e-5;

    *x = (lon - lon0) * per_unit * cos(lat0 * 1e-5 * M_PI / 180);
    *y = (lat - lat0) * per_unit;
}

double engine_route_progress(const EngineRoute* r, long lon, long lat)
{
    double best = -1, at = 0;
    int i;

    for (i = 0; i + 1 < r->count; i++) {
        double bx, by, px, py, t, len2, dx, dy, d;

        to_metres(r->lon[i], r->lat[i], r->lon[i + 1], r->lat[i + 1], &bx, &by);
        to_metres(r->lon[i], r->lat[i], lon, lat, &px, &py);
        len2 = bx * bx + by * by;
        t = len2 > 0 ? (px * bx + py * by) / len2 : 0;
        t = t < 0 ? 0 : t > 1 ? 1 : t;
        dx = px - t * bx;
        dy = py - t * by;
        d = sqrt(dx * dx + dy * dy);
        if (best < 0 || d < best) {
            best = d;
            at = r->at[i] + t * (r->at[i + 1] - r->at[i]);
        }
    }
    return at;
}

void engine_route_point_at(const EngineRoute* r, double m, long* lon, long* lat)
{
    int i;

    *lon = r->count ? r->lon[r->count - 1] : 0;
    *lat = r->count ? r->lat[r->count - 1] : 0;
    for (i = 0; i + 1 < r->count; i++) {
        if (m <= r->at[i + 1]) {
            double len = r->at[i + 1] - r->at[i];
            double t = len > 0 ? (m - r->at[i]) / len : 1;

            t = t < 0 ? 0 : t;
            *lon = r->lon[i] + lround((r->lon[i + 1] - r->lon[i]) * t);
            *lat = r->lat[i] + lround((r->lat[i + 1] - r->lat[i]) * t);
            return;
        }
    }
}

int engine_route_get(EngineRoute* out)
{
    pthread_mutex_lock(&route_lock);
    *out = route;
    pthread_mutex_unlock(&route_lock);
    return out->count >= 2 ? 0 : -1;
}

/* ---- the car ---- */

/* A start puts the car back at the region's centre, and drops the route and the destinations
   with what drives the car along them. */
void engine_ufo_reset(void)
{
    PIF_StopDrivingSimulator();
    UPF_VDD_Stop_Playing_LogFile();
    pthread_mutex_lock(&ufo_lock);
    ufo_placed = 0;
    pthread_mutex_unlock(&ufo_lock);
    pthread_mutex_lock(&route_lock);
    memset(dests, 0, sizeof dests);
    memset(edit, 0, sizeof edit);
    editing = 0;
    memset(calc_status, 0, sizeof calc_status);
    memset(calc_result, 0, sizeof calc_result);
    memset(calc_detail, 0, sizeof calc_detail);
    memset(&route, 0, sizeof route);
    pthread_mutex_unlock(&route_lock);
    engine_guide_route_changed();
}

void engine_ufo_get(long* lon, long* lat)
{
    int placed;

    pthread_mutex_lock(&ufo_lock);
    placed = ufo_placed;
    *lon = ufo_lon;
    *lat = ufo_lat;
    pthread_mutex_unlock(&ufo_lock);
    if (!placed) {
        *lon = 0;
        *lat = 0;
        engine_region_centre(engine_loaded_region, lon, lat);
    }
}

void engine_ufo_set(long lon, long lat)
{
    pthread_mutex_lock(&ufo_lock);
    ufo_lon = lon;
    ufo_lat = lat;
    ufo_placed = 1;
    pthread_mutex_unlock(&ufo_lock);
    engine_view_car_moved();
    engine_guide_car_moved();
}

/* The stand-in keeps no heading: the direction is not used. */
int PIF_DecideUFOPosModify(GeoLocation_t* geoPoint, short direction)
{
    if (!geoPoint)
        return -1;
    engine_ufo_set(geoPoint->Longitude, geoPoint->Latitude);
    return 0;
}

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

/* ---- the destination edit ---- */

static int dest_no_ok(int no)
{
    return no >= 1 && no <= DEST_MAX;
}

int PIF_DE_StartEdit(void)
{
    pthread_mutex_lock(&route_lock);
    memcpy(edit, dests, sizeof edit);
    editing = 1;
    pthread_mutex_unlock(&route_lock);
    return 0;
}

int PIF_DE_AddDestPoint(PIF_DestEditPoint_t* p)
{
    int ret = -1;

    pthread_mutex_lock(&route_lock);
    if (editing && p && dest_no_ok(p->ulDestNo)) {
        edit[p->ulDestNo].used = 1;
        edit[p->ulDestNo].passed = 0;
        edit[p->ulDestNo].point = *p;
        edit[p->ulDestNo].point.acName[ENGINE_NAME_LEN - 1] = '\0';
        ret = 0;
    }
    pthread_mutex_unlock(&route_lock);
    return ret;
}

int PIF_DE_DeleteDestPoint(int destNo)
{
    int ret = -1;

    pthread_mutex_lock(&route_lock);
    if (editing && dest_no_ok(destNo)) {
        memset(&edit[destNo], 0, sizeof edit[destNo]);
        ret = 0;
    }
    pthread_mutex_unlock(&route_lock);
    return ret;
}

int PIF_DE_DeleteAllDestPoint(void)
{
    int ret = -1;

    pthread_mutex_lock(&route_lock);
    if (editing) {
        memset(edit, 0, sizeof edit);
        ret = 0;
    }
    pthread_mutex_unlock(&route_lock);
    return ret;
}

int PIF_DE_ExchangeDestPoint(int destNoA, int destNoB)
{
    int ret = -1;

    pthread_mutex_lock(&route_lock);
    if (editing && dest_no_ok(destNoA) && dest_no_ok(destNoB)) {
        Dest t = edit[destNoA];

        edit[destNoA] = edit[destNoB];
        edit[destNoB] = t;
        edit[destNoA].point.ulDestNo = destNoA;
        edit[destNoB].point.ulDestNo = destNoB;
        ret = 0;
    }
    pthread_mutex_unlock(&route_lock);
    return ret;
}

int PIF_DE_CancelEdit(void)
{
    pthread_mutex_lock(&route_lock);
    editing = 0;
    pthread_mutex_unlock(&route_lock);
    return 0;
}

/* The edit becomes the destinations; a destination taken away loses its calculation result. */
int PIF_DE_DecideEdit(void)
{
    int i, ret = -1;

    pthread_mutex_lock(&route_lock);
    if (editing) {
        memcpy(dests, edit, sizeof dests);
        editing = 0;
        for (i = 1; i <= DEST_MAX; i++)
            if (!dests[i].used)
                calc_status[i] = calc_result[i] = calc_detail[i] = 0;
        ret = 0;
    }
    pthread_mutex_unlock(&route_lock);
    return ret;
}

int PIF_DE_GetDestPoint(int destNo, PIF_DestEditPoint_t* out)
{
    int ret = -1;

    pthread_mutex_lock(&route_lock);
    if (out && dest_no_ok(destNo) && dests[destNo].used) {
        *out = dests[destNo].point;
        ret = 0;
    }
    pthread_mutex_unlock(&route_lock);
    return ret;
}

static int8_t dest_flag(int destNo, int what)
{
    int8_t ret = 0;

    pthread_mutex_lock(&route_lock);
    if (dest_no_ok(destNo) && dests[destNo].used) {
        switch (what) {
        case 0: ret = 1; break;
        case 1: ret = dests[destNo].point.bIsUsable != 0; break;
        case 2: ret = dests[destNo].passed != 0; break;
        case 3: ret = dests[destNo].point.bIsUsable && calc_status[destNo] == CALC_STATUS_FINISH; break;
        }
    }
    pthread_mutex_unlock(&route_lock);
    return ret;
}

int8_t PIF_DE_IsExistDestPoint(int destNo) { return dest_flag(destNo, 0); }
int8_t PIF_DE_IsDestPointUsable(int destNo) { return dest_flag(destNo, 1); }
int8_t PIF_DE_IsDestPointPassed(int destNo) { return dest_flag(destNo, 2); }
/* Usable, and the last calculation took it in. */
int8_t PIF_IsDestPointEffective(int destNo) { return dest_flag(destNo, 3); }

static int set_dest(int destNo, int usable, int passed)
{
    int ret = -1;

    pthread_mutex_lock(&route_lock);
    if (dest_no_ok(destNo) && dests[destNo].used) {
        if (usable >= 0)
            dests[destNo].point.bIsUsable = (int8_t)usable;
        if (passed >= 0)
            dests[destNo].passed = passed;
        ret = 0;
    }
    pthread_mutex_unlock(&route_lock);
    return ret;
}

int PIF_DE_SetDestPointUsable(int destNo) { return set_dest(destNo, 1, -1); }
int PIF_DE_SetDestPointUnUsable(int destNo) { return set_dest(destNo, 0, -1); }
int PIF_DE_SetDestPointPassed(int destNo) { return set_dest(destNo, -1, 1); }
int PIF_DE_SetDestPointUnPassed(int destNo) { return set_dest(destNo, -1, 0); }

static int last_dest_no(void)
{
    int i, last = 0;

    pthread_mutex_lock(&route_lock);
    for (i = 1; i <= DEST_MAX; i++)
        if (dests[i].used)
            last = i;
    pthread_mutex_unlock(&route_lock);
    return last;
}

int PIF_DE_GetLastDestNum(int* destSum)
{
    if (!destSum)
        return -1;
    *destSum = last_dest_no();
    return 0;
}

int PIF_GetLastDestNum(int* destNum) { return PIF_DE_GetLastDestNum(destNum); }

/* Destinations still ahead: usable and not passed. */
int PIF_GetDestCount(int* count)
{
    int i, n = 0;

    if (!count)
        return -1;
    pthread_mutex_lock(&route_lock);
    for (i = 1; i <= DEST_MAX; i++)
        if (dests[i].used && dests[i].point.bIsUsable && !dests[i].passed)
            n++;
    pthread_mutex_unlock(&route_lock);
    *count = n;
    return 0;
}

/* ---- the calculation ---- */

/* From the car through each usable destination not yet passed. A start or destination outside
   the loaded region's data fails the whole calculation. */
int PIF_RegularCalculate(void)
{
    long lon, lat;
    int i, ok, start_ok, any = 0;

    engine_ufo_get(&lon, &lat);
    pthread_mutex_lock(&route_lock);
    memset(&route, 0, sizeof route);
    memset(calc_status, 0, sizeof calc_status);
    memset(calc_result, 0, sizeof calc_result);
    memset(calc_detail, 0, sizeof calc_detail);
    route.serial = ++route_serial;
    route.lon[0] = lon;
    route.lat[0] = lat;
    snprintf(route.name[0], ENGINE_NAME_LEN, "%s", START_NAME);
    route.count = 1;
    ok = start_ok = has_map_data(lon, lat);
    for (i = 1; i <= DEST_MAX; i++) {
        const PIF_DestEditPoint_t* p = &dests[i].point;
        int n = route.count;

        if (!dests[i].used || !p->bIsUsable || dests[i].passed)
            continue;
        any = 1;
        calc_status[i] = CALC_STATUS_FINISH;
        if (!start_ok)
            calc_detail[i] |= CALC_DETAIL_FAIL_START;
        if (!has_map_data(p->stGuideLocation.Longitude, p->stGuideLocation.Latitude)) {
            calc_detail[i] |= CALC_DETAIL_FAIL_DESTINATION;
            ok = 0;
        }
        route.lon[n] = p->stGuideLocation.Longitude;
        route.lat[n] = p->stGuideLocation.Latitude;
        route.dest_no[n] = i;
        snprintf(route.name[n], ENGINE_NAME_LEN, "%s", p->acName);
        route.at[n] = route.at[n - 1] + engine_distance_m(route.lon[n - 1], route.lat[n - 1], route.lon[n], route.lat[n]);
        route.count++;
    }
    for (i = 1; i <= DEST_MAX; i++)
        if (calc_status[i] == CALC_STATUS_FINISH)
            calc_result[i] = ok ? CALC_RESULT_SUCCESS : CALC_RESULT_FAILURE;
    if (!ok || !any)
        route.count = 0;
    pthread_mutex_unlock(&route_lock);
    engine_guide_route_changed();
    engine_post(ME_SF_ROUTE_CALC_FINISHED);
    return 0;
}

/* The route is dropped; the destinations stay. */
int PIF_StopCalculate(void)
{
    pthread_mutex_lock(&route_lock);
    memset(&route, 0, sizeof route);
    pthread_mutex_unlock(&route_lock);
    engine_guide_route_changed();
    return 0;
}

/* There is one course, the straight one, whichever kind is asked for. */
int PIF_SelectCourse(int courseNo)
{
    EngineRoute r;

    return engine_route_get(&r);
}

static int calc_value(const int* values, int destNo, int* out)
{
    if (!out)
        return -1;
    *out = 0;
    if (!dest_no_ok(destNo))
        return -1;
    pthread_mutex_lock(&route_lock);
    *out = values[destNo];
    pthread_mutex_unlock(&route_lock);
    return 0;
}

int PIF_GetDestRouteCalcStatus(int toDestNo, int* calcStatus) { return calc_value(calc_status, toDestNo, calcStatus); }
int PIF_GetDestRouteCalcResult(int destNo, int* result) { return calc_value(calc_result, destNo, result); }
int PIF_GetDestRouteCalcDetailResult(int destNo, int* result) { return calc_value(calc_detail, destNo, result); }

int PIF_GetRouteCount(int* count)
{
    EngineRoute r;

    if (!count)
        return -1;
    *count = engine_route_get(&r) == 0 ? r.count - 1 : 0;
    return 0;
}

/* A leg is a straight line: one segment. */
int PIF_GetSegmentCountOfRoute(int routeNo, int* count)
{
    EngineRoute r;

    if (!count)
        return -1;
    *count = 0;
    if (engine_route_get(&r) != 0 || routeNo < 0 || routeNo >= r.count - 1)
        return -1;
    *count = 1;
    return 0;
}

int PIF_GetSegmentLength(int routeNo, int segmentNo, int* length)
{
    EngineRoute r;

    if (!length)
        return -1;
    *length = 0;
    if (engine_route_get(&r) != 0 || routeNo < 0 || routeNo >= r.count - 1 || segmentNo != 0)
        return -1;
    *length = (int)lround(r.at[routeNo + 1] - r.at[routeNo]);
    return 0;
}

/* The leg that the car's place on the route lies on. */
int PIF_GetUFORouteNoAndSegmentNo(int* routeNo, int* segmentNo)
{
    EngineRoute r;
    long lon, lat;
    double at;
    int i = 0;

    if (!routeNo || !segmentNo || engine_route_get(&r) != 0)
        return -1;
    engine_ufo_get(&lon, &lat);
    at = engine_route_progress(&r, lon, lat);
    while (i + 2 < r.count && at >= r.at[i + 1])
        i++;
    *routeNo = i;
    *segmentNo = 0;
    return 0;
}

/* What no job reaches. */
int8_t PIF_IsCalcPossible(int t) { return 0; }
int PIF_CancelFrontageCircuity(void) { return 0; }
int PIF_CircuityCalculate(void) { return 0; }
int PIF_DE_ChangeDestPointCalcCondition(int destNo, int calcCondition, short setFlag) { return 0; }
int PIF_DE_GetAllDestPoint(void* destArray, int count, int* destCount) { return 0; }
int8_t PIF_DE_IsExistDest(void* editPoint) { return 0; }
int PIF_DE_SetCourseIgnoreAvoidAreaFlag(int8_t ignoreFlag) { return 0; }
int PIF_DecideSelect(void) { return 0; }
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
int PIF_GetDestName(int no, char* name) { return 0; }
int PIF_GetDestNoByRouteNo(int routeNo, int* destNo) { return 0; }
int PIF_GetDistanceOfCircuity(int* distCircuity) { return 0; }
int PIF_GetLastCalcSuccessDestNum(int* destNum) { return 0; }
int PIF_GetMultiRouteInfo(void* info) { return 0; }
int PIF_GetReturnCalculatePos(void* t, void* t2) { return 0; }
int PIF_GetRouteInfo(int routeNo, void* info) { return 0; }
int PIF_GetRouteNoByDestNo(int destNo, int* routeNo) { return 0; }
int PIF_GetRoutePointInfo(int routeNo, void* start, void* end) { return 0; }
int PIF_GetRouteScopeByDist(int uiRouteNo, int uiDist, void* rect) { return 0; }
int PIF_GetSegmentInfo(int routeNo, int segmentNo, void* info) { return 0; }
int PIF_GetSegmentPointInfo(int routeNo, int segmentNo, void* start, void* end) { return 0; }
int PIF_GetSelfDefRouteReferRate(short* uwSearchRate, short* uwRealDistRate) { return 0; }
int PIF_GetSingleRouteInfo(void* info) { return 0; }
void PIF_GetUFORunningSpeed(short* speed) {}
void PIF_GetUFORunningStatus(int* status) {}
int PIF_GetUserChoosRoadType(int* roadType) { return 0; }
int8_t PIF_IsCancelFrontageCircuityPossible(void) { return 0; }
int8_t PIF_IsFrontageCircuityPossible(void) { return 0; }
int PIF_MultiRouteCalculate(void) { return 0; }
int PIF_NoOrderCalculate(void) { return 0; }
int PIF_NotifyRotueCalcTimeOut(void) { return 0; }
int PIF_Recalculate(void) { return 0; }
int PIF_RecalculateForDemo(void) { return 0; }
int PIF_RestoreCalculate(void) { return 0; }
int PIF_ReturnCalculate(void* editPoint) { return 0; }
int PIF_SetAutoCalcSoundOption(int bValue) { return 0; }
int PIF_SetCalcCondtionDefault(void) { return 0; }
int PIF_SetDefaultClacCondition(int calcCondition) { return 0; }
int PIF_SetDistanceOfCircuity(int distCircuity) { return 0; }
int PIF_SetDistanceOfCircuityDefault(void) { return 0; }
int PIF_SetFuncOptionReroute(int calOpt) { return 0; }
int PIF_SetSelectedMultiRoute(int uiRouteNo) { return 0; }
int PIF_SetSelfDefRouteReferRate(short uwSearchRate, short uwRealDistRate) { return 0; }
int PIF_SetUserChoosRoadResult(int uiResult) { return 0; }

