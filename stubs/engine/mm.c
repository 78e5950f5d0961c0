/* Plain stand-in for the maker's native engine: IF_MM (GPS and sensor feed, log replay). A GPS
   position fix puts the car where it says.

   Log replay (UPF_VDD_*_Playing_LogFile): a worker thread feeds the fixes of a log file to the car
   as a GPS feed would, at a pace given in percent of the log's own time (100: as recorded; the
   start's and the interval call's number). The log is plain text: '#' starts a comment line; each
   other line is one fix, "seconds longitude latitude" (seconds from the log's start, degrees east
   and north), separated by blanks or tabs. */
#include "engine.h"

#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define GPS_POSITION_REPORT 0   /* action of a position fix; 1 is satellite status */
#define UNITS_PER_2560TH_ARCSEC (100000.0 / (3600.0 * 2560.0))   /* to 1/100000 degree */

/* IF_MM.UPF_GPS_PositionInfo, as far as the position */
typedef struct {
    struct { int16_t year; int8_t month, day, hour, minute, second; } time;
    int32_t longitude;      /* 1/2560 arc-second */
    int32_t latitude;
} GpsPosition;

int UPF_VDD_GPS_Ioctl(long mm_id, long action, char* inputbuffer, long inputBuffSize, char* outputbuffer, long outputBuffSize) { return 0; }

int UPF_VDD_GPS_Write(long mm_id, long action, void* buff, long BuffSize, long* pWrite)
{
    const GpsPosition* fix = buff;

    if (pWrite)
        *pWrite = 0;
    if (action != GPS_POSITION_REPORT)
        return 0;
    if (!fix || BuffSize < (long)sizeof *fix)
        return -1;
    engine_ufo_set(lround(fix->longitude * UNITS_PER_2560TH_ARCSEC), lround(fix->latitude * UNITS_PER_2560TH_ARCSEC));
    if (pWrite)
        *pWrite = BuffSize;
    return 0;
}

int UPF_VDD_Geomagnetism_Write(long mm_id, long action, void* buff, long BuffSize, long* pWrite) { return 0; }

/* ---- log replay ---- */

#define REPLAY_TICK_MS 20
#define REPLAY_FIX_MAX 10000
#define REPLAY_PACE_MAX 10000   /* percent */

typedef struct { double t; long lon, lat; } Fix;

int UPF_VDD_Stop_Playing_LogFile(void);

static pthread_mutex_t replay_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_t replay_thread;
static int replay_made;         /* a thread to join */
static int replay_stop, replay_paused, replay_pace, replay_loop;
static Fix* replay_fixes;
static int replay_count;

static void sleep_ms(int ms)
{
    struct timespec t = {ms / 1000, (ms % 1000) * 1000000L};

    nanosleep(&t, NULL);
}

/* The log's fixes in time order; 0 if there is at least one. */
static int read_log(const char* path, Fix** fixes, int* count)
{
    char line[256];
    FILE* f = fopen(path, "r");
    int n = 0;

    *fixes = NULL;
    *count = 0;
    if (!f)
        return -1;
    *fixes = malloc(REPLAY_FIX_MAX * sizeof **fixes);
    while (*fixes && n < REPLAY_FIX_MAX && fgets(line, sizeof line, f)) {
        double t, lon, lat;

        if (line[0] == '#' || sscanf(line, "%lf %lf %lf", &t, &lon, &lat) != 3)
            continue;
        if (n > 0 && t < (*fixes)[n - 1].t)
            continue;
        (*fixes)[n].t = t;
        (*fixes)[n].lon = lround(lon * 100000);
        (*fixes)[n].lat = lround(lat * 100000);
        n++;
    }
    fclose(f);
    *count = n;
    if (n == 0) {
        free(*fixes);
        *fixes = NULL;
        return -1;
    }
    return 0;
}

/* A clock in log time runs at the pace while not paused; each fix is fed when it comes due. */
static void* replay(void* arg)
{
    double clock = 0;
    int i = 0;

    for (;;) {
        int stop, paused, pace;

        pthread_mutex_lock(&replay_lock);
        stop = replay_stop;
        paused = replay_paused;
        pace = replay_pace;
        pthread_mutex_unlock(&replay_lock);
        if (stop)
            break;
        if (!paused) {
            while (i < replay_count && replay_fixes[i].t <= clock) {
                engine_ufo_set(replay_fixes[i].lon, replay_fixes[i].lat);
                i++;
            }
            if (i == replay_count) {
                if (!replay_loop)
                    break;
                i = 0;
                clock = replay_fixes[0].t - REPLAY_TICK_MS / 1000.0 * pace / 100;
            }
            clock += REPLAY_TICK_MS / 1000.0 * pace / 100;
        }
        sleep_ms(REPLAY_TICK_MS);
    }
    return NULL;
}

/* Plays the log at pace percent, from its first fix; with loop set, over again at its end. */
int UPF_VDD_Start_Playing_LogFile(const char* path, int pace, int loop)
{
    Fix* fixes;
    int count;

    if (!path || pace < 1 || pace > REPLAY_PACE_MAX || read_log(path, &fixes, &count) != 0)
        return -1;
    UPF_VDD_Stop_Playing_LogFile();
    pthread_mutex_lock(&replay_lock);
    replay_fixes = fixes;
    replay_count = count;
    replay_stop = 0;
    replay_paused = 0;
    replay_pace = pace;
    replay_loop = loop != 0;
    replay_made = pthread_create(&replay_thread, NULL, replay, NULL) == 0;
    pthread_mutex_unlock(&replay_lock);
    return replay_made ? 0 : -1;
}

static int replay_set_paused(int paused)
{
    int ret;

    pthread_mutex_lock(&replay_lock);
    ret = replay_made ? 0 : -1;
    replay_paused = paused;
    pthread_mutex_unlock(&replay_lock);
    return ret;
}

int UPF_VDD_Pause_Playing_LogFile(void) { return replay_set_paused(1); }
int UPF_VDD_Continue_Playing_LogFile(void) { return replay_set_paused(0); }

int UPF_VDD_Stop_Playing_LogFile(void)
{
    int join;

    pthread_mutex_lock(&replay_lock);
    replay_stop = 1;
    join = replay_made;
    replay_made = 0;
    pthread_mutex_unlock(&replay_lock);
    if (!join)
        return -1;
    pthread_join(replay_thread, NULL);
    free(replay_fixes);
    replay_fixes = NULL;
    replay_count = 0;
    return 0;
}

/* The pace, percent of the log's own time. */
int UPF_VDD_Set_Playing_Interval(int interval)
{
    if (interval < 1 || interval > REPLAY_PACE_MAX)
        return -1;
    pthread_mutex_lock(&replay_lock);
    replay_pace = interval;
    pthread_mutex_unlock(&replay_lock);
    return 0;
}
