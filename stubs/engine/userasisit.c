/* Plain stand-in for the maker's native engine: IF_UserAsisit (the driving simulator). A worker
   thread drives the car along the calculated route from its start: every TICK_MS it moves the car
   by what one second of driving at the set speed covers (ten times real time, in steps of at most
   SPEED_MAX_KMH / 3.6 metres), through engine_ufo_set, so that guidance follows it as it follows
   a GPS fix. At the end it stops, or with the circulate flag waits LOOP_WAIT_TICKS and drives the
   route again, guidance restarted as it was at the start. A new or dropped route ends the drive. */
#include "engine.h"

#include <pthread.h>
#include <time.h>

#define TICK_MS 100
#define STEP_S 1.0
#define SPEED_DEFAULT_KMH 60
#define SPEED_MAX_KMH 300
#define LOOP_WAIT_TICKS 10

#define DS_STATUS_STOPPED 0
#define DS_STATUS_RUNNING 1
#define DS_STATUS_PAUSED 2

int PIF_StartGuide(void);        /* routeguide.c */
int8_t PIF_IsGuideStatus(void);  /* routeguide.c */

static pthread_mutex_t ds_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_t ds_thread;
static int ds_thread_made;      /* a thread to join */
static int ds_running;          /* it drives (or waits paused) */
static int ds_stop, ds_paused, ds_circulate;
static int ds_speed = SPEED_DEFAULT_KMH;
static int ds_guided;           /* guidance was on when the drive began */
static EngineRoute ds_route;

static void sleep_ms(int ms)
{
    struct timespec t = {ms / 1000, (ms % 1000) * 1000000L};

    nanosleep(&t, NULL);
}

static void* drive(void* arg)
{
    double at = 0;
    int wait = 0;
    long lon, lat;

    engine_ufo_set(ds_route.lon[0], ds_route.lat[0]);
    for (;;) {
        EngineRoute now;
        int stop, paused, speed;

        sleep_ms(TICK_MS);
        pthread_mutex_lock(&ds_lock);
        stop = ds_stop;
        paused = ds_paused;
        speed = ds_speed;
        pthread_mutex_unlock(&ds_lock);
        if (stop || engine_route_get(&now) != 0 || now.serial != ds_route.serial)
            break;
        if (paused)
            continue;
        if (wait > 0) {
            if (--wait == 0) {
                at = 0;
                engine_ufo_set(ds_route.lon[0], ds_route.lat[0]);
                if (ds_guided)
                    PIF_StartGuide();
            }
            continue;
        }
        at += speed / 3.6 * STEP_S;
        if (at > ds_route.at[ds_route.count - 1])
            at = ds_route.at[ds_route.count - 1];
        engine_route_point_at(&ds_route, at, &lon, &lat);
        engine_ufo_set(lon, lat);
        if (at >= ds_route.at[ds_route.count - 1]) {
            pthread_mutex_lock(&ds_lock);
            stop = !ds_circulate;
            pthread_mutex_unlock(&ds_lock);
            if (stop)
                break;
            wait = LOOP_WAIT_TICKS;
        }
    }
    pthread_mutex_lock(&ds_lock);
    ds_running = 0;
    pthread_mutex_unlock(&ds_lock);
    return NULL;
}

int PIF_StartDrivingSimulator(void)
{
    EngineRoute r;
    int ret = 0;

    if (engine_route_get(&r) != 0)
        return -1;
    pthread_mutex_lock(&ds_lock);
    if (ds_running) {
        pthread_mutex_unlock(&ds_lock);
        return 0;
    }
    if (ds_thread_made) {
        pthread_mutex_unlock(&ds_lock);
        pthread_join(ds_thread, NULL);
        pthread_mutex_lock(&ds_lock);
        ds_thread_made = 0;
    }
    ds_route = r;
    ds_stop = 0;
    ds_paused = 0;
    ds_guided = PIF_IsGuideStatus();
    ds_running = 1;
    if (pthread_create(&ds_thread, NULL, drive, NULL) == 0) {
        ds_thread_made = 1;
    } else {
        ds_running = 0;
        ret = -1;
    }
    pthread_mutex_unlock(&ds_lock);
    return ret;
}

int PIF_StopDrivingSimulator(void)
{
    int join;

    pthread_mutex_lock(&ds_lock);
    ds_stop = 1;
    join = ds_thread_made;
    ds_thread_made = 0;
    pthread_mutex_unlock(&ds_lock);
    if (join)
        pthread_join(ds_thread, NULL);
    return 0;
}

static int set_paused(int paused)
{
    pthread_mutex_lock(&ds_lock);
    ds_paused = paused;
    pthread_mutex_unlock(&ds_lock);
    return 0;
}

int PIF_PauseDrivingSimulator(void) { return set_paused(1); }
int PIF_ContinueDrivingSimulator(void) { return set_paused(0); }

int PIF_GetIsDSStatus(int8_t* out)
{
    if (!out)
        return -1;
    pthread_mutex_lock(&ds_lock);
    *out = (int8_t)ds_running;
    pthread_mutex_unlock(&ds_lock);
    return 0;
}

int PIF_GetDrivingSimulatorRunStatus(int* out)
{
    if (!out)
        return -1;
    pthread_mutex_lock(&ds_lock);
    *out = !ds_running ? DS_STATUS_STOPPED : ds_paused ? DS_STATUS_PAUSED : DS_STATUS_RUNNING;
    pthread_mutex_unlock(&ds_lock);
    return 0;
}

int PIF_IsDrivingSimulateMode(void)
{
    int8_t on;

    PIF_GetIsDSStatus(&on);
    return on;
}

int PIF_IsDSPossible(void)
{
    EngineRoute r;

    return engine_route_get(&r) == 0;
}

/* km/h */
int PIF_SetDrivingSimulatorSpeed(short value)
{
    if (value < 1 || value > SPEED_MAX_KMH)
        return -1;
    pthread_mutex_lock(&ds_lock);
    ds_speed = value;
    pthread_mutex_unlock(&ds_lock);
    return 0;
}

int PIF_GetDrivingSimulatorSpeed(short* out)
{
    if (!out)
        return -1;
    pthread_mutex_lock(&ds_lock);
    *out = (short)ds_speed;
    pthread_mutex_unlock(&ds_lock);
    return 0;
}

int PIF_SetCirculateDSFlag(int8_t value)
{
    pthread_mutex_lock(&ds_lock);
    ds_circulate = value != 0;
    pthread_mutex_unlock(&ds_lock);
    return 0;
}

int PIF_GetCirculateDSFlag(int8_t* out)
{
    if (!out)
        return -1;
    pthread_mutex_lock(&ds_lock);
    *out = (int8_t)ds_circulate;
    pthread_mutex_unlock(&ds_lock);
    return 0;
}

/* What no job reaches. */
int PIF_ClearLocus(void) { return 0; }
int PIF_CourseDS_JumpToNextGuidePoint(int enDirection) { return 0; }
int PIF_GetDSOptionVarySpeed(int* out) { return 0; }
int PIF_GetDrivingSimulatorSpeedLevel(int* out) { return 0; }
int PIF_GetTrafficLightInfo(void* out) { return 0; }
int PIF_GetTrafficLightSimulateOption(int* out) { return 0; }
int PIF_IsExistLocusPoints(void) { return 0; }
int PIF_IsStartPosMode(void) { return 0; }
int PIF_SetDSOptionVarySpeed(int value) { return 0; }
int PIF_SetDemoOptionDefault(void) { return 0; }
int PIF_SetDrivingSimulatorSpeedLevel(int level) { return 0; }
int PIF_SetRoutePrimFlag(int8_t value) { return 0; }
int PIF_SetTrafficLightSimulateOption(int value) { return 0; }
int PIF_StartDrivingSimulateMode(void) { return 0; }
int PIF_StartNextDrivingSimulator(void) { return 0; }
int PIF_StartStartPosMode(void) { return 0; }
int PIF_StopDrivingSimulateMode(void) { return 0; }
int PIF_StopDrivingSimulateMode_WithoutRestoreCourse(void) { return 0; }
int PIF_StopStartPosMode(void) { return 0; }
