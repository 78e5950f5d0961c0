/* Plain stand-in for the maker's native engine: IF_RouteGuide. Guidance follows the car along the
   route that routecalculate.c keeps: wherever the car is put (GPS feed or log replay in mm.c,
   the driving simulator in userasisit.c, PIF_DecideUFOPosModify), its place on the route is the
   nearest point of the line. Each move while guiding posts 8219, 8213 and 8214; reaching a
   destination posts 8196 and keeps an arrival record, and reaching the last one ends guidance.
   While guiding, a ticker also re-reads the car's place every GUIDE_TICK_MS, as the engine's
   guidance cycle does between GPS fixes.

   The journey-guide nodes are the route's points: node 1 is the start (the car left it once it
   is PASS_M along), then one node per destination (reached within ARRIVE_M). A node's distance
   (ulDistance) is from the car for the next node ahead and from the node before for the others;
   times are at ENGINE_ROUTE_SPEED_KMH. A straight line has no turns: every node is "ahead", and
   the filters and the direction of a node query change nothing. The voice prompt is a plain tone
   through the app's sound callbacks (no speech). */
#include "engine.h"

#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define PASS_M 10               /* the car has left the start this far along the route */
#define ARRIVE_M 30             /* a destination is reached this near */
#define NEAR_M 300              /* a prompt this near its node beeps twice */
#define GUIDE_TICK_MS 1000

#define ME_SF_ARRIVAL_DEST 8196
#define ME_SF_GUIDE_INFO_UPDATA_REST_INFO 8213
#define ME_SF_JG_INFO_UPDATE_JOURNEY 8214
#define ME_SF_MATCH_STATUS_UPDATE 8219
#define ME_SF_COURSE_GUIDE_STATUS_CHANGED 8249

#define JG_TYPE_DEST 0x00001
#define JG_TYPE_WAY_POINT 0x00002
#define DIR_FRONT 0x0001
#define ROAD_KIND_GENERAL 3
#define APPEND_ATTRI_WAY_POINT_PASS 0x02
#define APPEND_ATTRI_DEST 0x04

#define TONE_RATE 16000         /* Hz */
#define ENCODING_PCM_16BIT 2    /* android.media.AudioFormat */
#define CHANNEL_OUT_MONO 4
#define TONE_BEEP_MS 250
#define TONE_GAP_MS 100

typedef struct { int32_t Longitude, Latitude; } GeoLocation_t;

/* IF_RouteGuide structures, as the Java Structures lay them out */
typedef struct { int32_t enRoadKind; } PIF_EnterToJGNRoadInfo_t;
typedef struct { int8_t ucTMCStatus; int32_t ulLinkID; GeoLocation_t stPos; } PIF_JGTMCInfo_t;
typedef struct { int32_t ulBuildType; } PIF_SAInfo_t;
typedef struct { char acOutRoadName[256]; } PIF_RNCInfo_t;
typedef struct { char acDefaultName[256]; } PIF_CPInfo_t;
typedef struct { char acDirName[256]; } PIF_ICInfo_t;
typedef struct {
    PIF_SAInfo_t stSAInfo;
    PIF_RNCInfo_t stRNCInfo;
    PIF_CPInfo_t stCPInfo;
    PIF_ICInfo_t stICInfo;
} PIF_AllJGNPersonalInfo_t;
typedef struct {
    int8_t bIsLastDest;
    int32_t uiDestNum;
    int32_t ulNodeID;
    int16_t usAbsPos;
    int16_t usDiffPos;
    int32_t ulNodeType;
    char acNodeName[256];
    char acInRoadName[256];
    char acOutRoadName[256];
    char acOutDirName[256];
    int16_t usDirection;
    int32_t ulDistance;
    int32_t ulTime;
    int32_t ulDistance_UFOToNode;
    int32_t ulTime_UFOToNode;
    int32_t ulInLinkID;
    int32_t ulOutLinkID;
    GeoLocation_t stNodePos;
    PIF_EnterToJGNRoadInfo_t stRoadInfo;
    PIF_JGTMCInfo_t stTMCInfo;
    PIF_AllJGNPersonalInfo_t stPersonalInfo;
    GeoLocation_t stOutLinkStartPos;
    GeoLocation_t stOutLinkEndPos;
} PIF_JGNodeGuideInfo_t;
typedef struct {
    int8_t bValid;
    int32_t ulDestNo;
    int32_t ulAppendAtti;
    GeoLocation_t stLocation;
    GeoLocation_t stRouteEnd;
    char acName[256];
    int8_t bIsGiveUpDest;
} PIF_ArrivalRecord_t;

int PIF_DE_SetDestPointPassed(int destNo);   /* routecalculate.c */

static pthread_mutex_t guide_lock = PTHREAD_MUTEX_INITIALIZER;
static int guiding;
static int serial;              /* the route guided */
static int reached = -1;        /* the furthest point reached while guiding */
static int arrived_last;        /* the last destination was reached */
static int arrival_dest_no;     /* the destination reached last */
static PIF_ArrivalRecord_t last_arrival;
static int ticking;             /* the ticker runs */

/* ---- the car on the route ---- */

typedef struct {
    EngineRoute r;
    long lon, lat;              /* the car */
    double at;                  /* its place on the route, metres */
    int next;                   /* the next node's point, -1 past the last */
} Place;

/* The furthest point the car has reached or gone past. */
static int last_passed(const Place* p)
{
    int k, last = p->at > PASS_M ? 0 : -1;

    for (k = 1; k < p->r.count; k++)
        if (engine_distance_m(p->lon, p->lat, p->r.lon[k], p->r.lat[k]) <= ARRIVE_M
                || (k < p->r.count - 1 && p->at > p->r.at[k] + ARRIVE_M))
            last = k;
    return last;
}

/* The car's place on the route; -1 without a route. While guiding, what was reached stays. */
static int place(Place* p)
{
    int last;

    if (engine_route_get(&p->r) != 0)
        return -1;
    engine_ufo_get(&p->lon, &p->lat);
    p->at = engine_route_progress(&p->r, p->lon, p->lat);
    last = last_passed(p);
    pthread_mutex_lock(&guide_lock);
    if (guiding && serial == p->r.serial && reached > last)
        last = reached;
    if (arrived_last && serial == p->r.serial)
        last = p->r.count - 1;
    pthread_mutex_unlock(&guide_lock);
    p->next = last + 1 < p->r.count ? last + 1 : -1;
    return 0;
}

static int seconds(double metres)
{
    return (int)lround(metres / (ENGINE_ROUTE_SPEED_KMH / 3.6));
}

static void set_geo(GeoLocation_t* g, long lon, long lat)
{
    g->Longitude = (int32_t)lon;
    g->Latitude = (int32_t)lat;
}

static void fill_node(const Place* p, int k, PIF_JGNodeGuideInfo_t* n)
{
    const EngineRoute* r = &p->r;
    double to_node = r->at[k] - p->at > 0 ? r->at[k] - p->at : 0;
    double dist = k == p->next ? to_node : k > 0 ? r->at[k] - r->at[k - 1] : 0;

    memset(n, 0, sizeof *n);
    n->bIsLastDest = k == r->count - 1;
    n->uiDestNum = k;
    n->ulNodeID = k + 1;
    n->ulNodeType = k == 0 ? 0 : k == r->count - 1 ? JG_TYPE_DEST : JG_TYPE_WAY_POINT;
    snprintf(n->acNodeName, sizeof n->acNodeName, "%s", r->name[k]);
    if (k > 0)
        snprintf(n->acInRoadName, sizeof n->acInRoadName, "往%s方向", r->name[k]);
    if (k + 1 < r->count) {
        snprintf(n->acOutRoadName, sizeof n->acOutRoadName, "往%s方向", r->name[k + 1]);
        snprintf(n->acOutDirName, sizeof n->acOutDirName, "%s方向", r->name[k + 1]);
        set_geo(&n->stOutLinkEndPos, r->lon[k + 1], r->lat[k + 1]);
    }
    snprintf(n->stPersonalInfo.stRNCInfo.acOutRoadName, 256, "%s", n->acOutRoadName);
    snprintf(n->stPersonalInfo.stICInfo.acDirName, 256, "%s", n->acOutDirName);
    n->usDirection = DIR_FRONT;
    n->ulDistance = (int32_t)lround(dist);
    n->ulTime = seconds(dist);
    n->ulDistance_UFOToNode = (int32_t)lround(to_node);
    n->ulTime_UFOToNode = seconds(to_node);
    set_geo(&n->stNodePos, r->lon[k], r->lat[k]);
    set_geo(&n->stOutLinkStartPos, r->lon[k], r->lat[k]);
    n->stRoadInfo.enRoadKind = ROAD_KIND_GENERAL;
}

/* ---- guidance ---- */

void engine_guide_route_changed(void)
{
    EngineRoute r;
    int have = engine_route_get(&r) == 0;

    pthread_mutex_lock(&guide_lock);
    if (!have || r.serial != serial) {
        reached = -1;
        arrived_last = 0;
        if (have)
            serial = r.serial;   /* a new route while guiding is guided in its turn */
        else
            guiding = 0;
    }
    pthread_mutex_unlock(&guide_lock);
}

void engine_guide_car_moved(void)
{
    Place p;
    int k, from, last, arrival = -1, ended = 0;

    if (engine_route_get(&p.r) != 0)
        return;
    engine_ufo_get(&p.lon, &p.lat);
    p.at = engine_route_progress(&p.r, p.lon, p.lat);
    last = last_passed(&p);
    pthread_mutex_lock(&guide_lock);
    if (!guiding || serial != p.r.serial) {
        pthread_mutex_unlock(&guide_lock);
        return;
    }
    from = reached + 1 > 1 ? reached + 1 : 1;
    if (last >= from)
        arrival = last;
    if (last > reached)
        reached = last;
    if (arrival > 0) {
        memset(&last_arrival, 0, sizeof last_arrival);
        last_arrival.bValid = 1;
        last_arrival.ulDestNo = p.r.dest_no[arrival];
        last_arrival.ulAppendAtti = arrival == p.r.count - 1 ? APPEND_ATTRI_DEST : APPEND_ATTRI_WAY_POINT_PASS;
        set_geo(&last_arrival.stLocation, p.lon, p.lat);
        set_geo(&last_arrival.stRouteEnd, p.r.lon[arrival], p.r.lat[arrival]);
        snprintf(last_arrival.acName, sizeof last_arrival.acName, "%s", p.r.name[arrival]);
        arrival_dest_no = p.r.dest_no[arrival];
    }
    if (reached == p.r.count - 1) {
        arrived_last = 1;
        guiding = 0;
        ended = 1;
    }
    pthread_mutex_unlock(&guide_lock);
    for (k = from; k <= last; k++)
        PIF_DE_SetDestPointPassed(p.r.dest_no[k]);
    engine_post(ME_SF_MATCH_STATUS_UPDATE);
    engine_post(ME_SF_GUIDE_INFO_UPDATA_REST_INFO);
    engine_post(ME_SF_JG_INFO_UPDATE_JOURNEY);
    if (arrival > 0)
        engine_post(ME_SF_ARRIVAL_DEST);
    if (ended)
        engine_post(ME_SF_COURSE_GUIDE_STATUS_CHANGED);
}

/* Runs while guiding; it ends itself once guidance has ended. */
static void* tick(void* arg)
{
    for (;;) {
        struct timespec t = {GUIDE_TICK_MS / 1000, (GUIDE_TICK_MS % 1000) * 1000000L};

        nanosleep(&t, NULL);
        pthread_mutex_lock(&guide_lock);
        if (!guiding) {
            ticking = 0;
            pthread_mutex_unlock(&guide_lock);
            return NULL;
        }
        pthread_mutex_unlock(&guide_lock);
        engine_guide_car_moved();
    }
}

int PIF_StartGuide(void)
{
    Place p;

    pthread_mutex_lock(&guide_lock);
    guiding = 0;
    arrived_last = 0;
    pthread_mutex_unlock(&guide_lock);
    if (place(&p) != 0)
        return -1;
    pthread_mutex_lock(&guide_lock);
    guiding = 1;
    serial = p.r.serial;
    reached = p.next < 0 ? p.r.count - 1 : p.next - 1;
    memset(&last_arrival, 0, sizeof last_arrival);
    arrival_dest_no = 0;
    if (!ticking) {
        pthread_t t;
        pthread_attr_t attr;

        pthread_attr_init(&attr);
        pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
        ticking = pthread_create(&t, &attr, tick, NULL) == 0;
        pthread_attr_destroy(&attr);
    }
    pthread_mutex_unlock(&guide_lock);
    engine_post(ME_SF_COURSE_GUIDE_STATUS_CHANGED);
    engine_guide_car_moved();
    return 0;
}

int PIF_StartGuideWithOutStartSound(void) { return PIF_StartGuide(); }

int PIF_StopGuide(void)
{
    pthread_mutex_lock(&guide_lock);
    guiding = 0;
    pthread_mutex_unlock(&guide_lock);
    engine_post(ME_SF_COURSE_GUIDE_STATUS_CHANGED);
    return 0;
}

int8_t PIF_IsGuideStatus(void)
{
    int on;

    pthread_mutex_lock(&guide_lock);
    on = guiding;
    pthread_mutex_unlock(&guide_lock);
    return (int8_t)on;
}

int8_t PIF_IsArrivalLastDest(void)
{
    EngineRoute r;
    int on;

    engine_route_get(&r);
    pthread_mutex_lock(&guide_lock);
    on = arrived_last && r.count && r.serial == serial;
    pthread_mutex_unlock(&guide_lock);
    return (int8_t)on;
}

int PIF_GetLastArrivalRecord(PIF_ArrivalRecord_t* out)
{
    if (!out)
        return -1;
    pthread_mutex_lock(&guide_lock);
    *out = last_arrival;
    pthread_mutex_unlock(&guide_lock);
    return 0;
}

int PIF_GetCurArrivalDestNo(int* outCurArrivalDestNo)
{
    if (!outCurArrivalDestNo)
        return -1;
    pthread_mutex_lock(&guide_lock);
    *outCurArrivalDestNo = arrival_dest_no;
    pthread_mutex_unlock(&guide_lock);
    return 0;
}

/* Time and distance from the car's place to the end of the route's (leg's) segment. */
int PIF_GetRestInfo(int nRoutNo, int nIndex, int* nRestType, int* nRestDist)
{
    Place p;
    double rest;

    if (!nRestType || !nRestDist || place(&p) != 0 || nRoutNo < 0 || nRoutNo >= p.r.count - 1 || nIndex != 0)
        return -1;
    rest = p.r.at[nRoutNo + 1] - p.at > 0 ? p.r.at[nRoutNo + 1] - p.at : 0;
    *nRestType = seconds(rest);
    *nRestDist = (int32_t)lround(rest);
    return 0;
}

int PIF_GetRestInfoByRouteNo(int nRouteNo, int* outRestInfo, int* outRestDist)
{
    return PIF_GetRestInfo(nRouteNo, 0, outRestInfo, outRestDist);
}

int PIF_GetUFONextJourneyGuideNodeID(int nRouteNo, int* outNodeID)
{
    Place p;

    if (!outNodeID)
        return -1;
    *outNodeID = 0;
    if (place(&p) != 0 || p.next < 0)
        return -1;
    *outNodeID = p.next + 1;
    return 0;
}

/* All nodes, or with bCareUFO those from the next one on. */
int PIF_GetJGNodeCountByFilterCondition(int nRadiusRate, int8_t byGriddownLoadFifter, int* pnCount)
{
    Place p;

    if (!pnCount)
        return -1;
    *pnCount = 0;
    if (place(&p) != 0)
        return -1;
    *pnCount = !byGriddownLoadFifter ? p.r.count : p.next < 0 ? 0 : p.r.count - p.next;
    return 0;
}

/* Up to nSearchNum nodes from the node with the given id on (the Java side passes filter, node
   id, direction, count). */
int PIF_GetJourneyGuideInfo(int nStartRouteNo, int nEndRouteNo, int nStartIndex, int nSearchNum, int* outRealGuideNodeNum, PIF_JGNodeGuideInfo_t* outGuideInfo)
{
    Place p;
    int k0 = nEndRouteNo - 1, n = 0;

    if (!outRealGuideNodeNum)
        return -1;
    *outRealGuideNodeNum = 0;
    if (!outGuideInfo || nSearchNum < 1 || place(&p) != 0 || k0 < 0 || k0 >= p.r.count)
        return -1;
    for (n = 0; n < nSearchNum && k0 + n < p.r.count; n++)
        fill_node(&p, k0 + n, &outGuideInfo[n]);
    *outRealGuideNodeNum = n;
    return 0;
}

/* ---- the voice prompt ---- */

/* Beeps at a pitch for the kind of node ahead: the destination, a way point, the start. */
static int play_tone(int hz, int beeps)
{
    int beep = TONE_RATE * TONE_BEEP_MS / 1000, gap = TONE_RATE * TONE_GAP_MS / 1000;
    int samples = beeps * (beep + gap), i, b, ret = -1;
    int16_t* pcm;

    if (!engine_cb.init_sound || !engine_cb.start_play_sound || !engine_cb.write_sound || !engine_cb.stop_play_sound)
        return -1;
    pcm = calloc(samples, sizeof *pcm);
    if (!pcm)
        return -1;
    for (b = 0; b < beeps; b++)
        for (i = 0; i < beep; i++) {
            double fade = i < 160 ? i / 160.0 : beep - i < 160 ? (beep - i) / 160.0 : 1;

            pcm[b * (beep + gap) + i] = (int16_t)lround(8000 * fade * sin(2 * M_PI * hz * i / TONE_RATE));
        }
    if (engine_cb.init_sound(TONE_RATE, ENCODING_PCM_16BIT, CHANNEL_OUT_MONO) == 0) {
        int bytes = samples * (int)sizeof *pcm;

        engine_cb.start_play_sound();
        engine_cb.write_sound(pcm, bytes, 0, bytes);
        engine_cb.stop_play_sound();
        ret = 0;
    }
    free(pcm);
    return ret;
}

/* Plays the prompt for the next node while guiding: twice when it is near. */
int PIF_TouchSound(void)
{
    Place p;
    int hz;

    if (!PIF_IsGuideStatus() || place(&p) != 0 || p.next < 0)
        return -1;
    hz = p.next == p.r.count - 1 ? 880 : p.next > 0 ? 784 : 660;
    return play_tone(hz, p.r.at[p.next] - p.at <= NEAR_M ? 2 : 1);
}

int PIF_FormatGuideInfoDist(int nDist, int* outnResultDist) { return 0; }
int PIF_GetAppSoundMixWithIPod(int* bAppSoundMixWithIPod) { return 0; }
int PIF_GetAreaNameByLocation(void* location, void* outAreaInfo) { return 0; }
int PIF_GetAvgSpeed(int nType, int* outAvgSpeed) { return 0; }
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
int PIF_GetIsShowMultiLanguageReferrenceWords(int* bIsShowMultiLanguageReferrenceWords) { *bIsShowMultiLanguageReferrenceWords = engine_setting_get("multi_language_words", 0); return 0; }
int PIF_GetJGStatisticInfoCntForPassCity(int8_t stExpandFilterCondtion, int* pnStatisticCount) { return 0; }
int PIF_GetJGStatisticInfoCntForRoadBasicInfo(int* pnStatisticCount) { return 0; }
int PIF_GetJGStatisticInfoCntForRoadDetailInfo(void* stResult, int* pnStatisticCount) { return 0; }
int PIF_GetJGStatisticInfoCourseLen(int* pnSum) { return 0; }
int PIF_GetJGStatisticInfoDetailForPassCity(int uStart, int uNum, int* pnReallyCount, void* stResult) { return 0; }
int PIF_GetJGStatisticInfoDetailForRoadBasicInfo(int uStart, int uNum, int* pnReallyCount, void* pstResult) { return 0; }
int PIF_GetJGStatisticInfoDetailForRoadDetailInfo(void* stResult, int uStart, int uNum, int* pnReallyCount, void* pstResult) { return 0; }
int PIF_GetJGStatisticInfoIndexForUFOCurrentPassCity(int* pnIndex) { return 0; }
int PIF_GetLaneInfo(void* outLaneInfo) { return 0; }
int PIF_GetLaneInfoShowMode(int* outLaneShowMode) { return 0; }
int PIF_GetLanguageKind(int* outLanKind) { return 0; }
int PIF_GetLanguageOfSHow(int* iLanguage) { return 0; }
int PIF_GetLocusGudieTrackStatus(int* pnTrackStatus) { return 0; }
int PIF_GetLocusOnTrackPos(void* p_stLocPos) { return 0; }
int PIF_GetMatchStatus(int* outMatchStatus) { return 0; }
int PIF_GetNearestRoadName(int nRoadKind, void* PtDst_Agctn, void* stNearRoadLocation, char* outNearestRoadName) { return 0; }
int PIF_GetNextGuideNodeID(int nCurrentRouteNo, int nSearchNum, int nSearchIndex, int* outNodeID) { return 0; }
int PIF_GetOnlyInWIFIModeDownloadOption(int* outOnlyInWIFIModeDownloadOption) { *outOnlyInWIFIModeDownloadOption = engine_setting_get("wifi_only_download", 0); return 0; }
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
int PIF_SetIsShowMultiLanguageReferrenceWords(int bIsShowMultiLanguageReferrenceWords) { engine_setting_set("multi_language_words", bIsShowMultiLanguageReferrenceWords); return 0; }
int PIF_SetLaneInfoShowMode(int nLaneShowMode) { return 0; }
int PIF_SetLanguageKind(int nLanKind) { return 0; }
int PIF_SetLanguageKindDefault(void) { return 0; }
int PIF_SetLanguageOfShow(int iLanguage) { return 0; }
int PIF_SetNoOrderCalcConditionDefault(void) { return 0; }
int PIF_SetOnlyInWIFIModeDownloadOption(int nOnlyInWIFIModeDownloadOption) { engine_setting_set("wifi_only_download", nOnlyInWIFIModeDownloadOption); return 0; }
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
int PIF_StartGuideSound(void) { return 0; }
int PIF_iSetRoadwayDisplayModeDefault(void) { return 0; }
