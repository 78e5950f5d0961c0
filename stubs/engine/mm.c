/* Plain stand-in for the maker's native engine: IF_MM (GPS and sensor feed, log replay). A GPS
   position fix puts the car where it says. */
#include "engine.h"

#include <math.h>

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
int UPF_VDD_Start_Playing_LogFile(const char* path, int a, int b) { return 0; }
int UPF_VDD_Pause_Playing_LogFile(void) { return 0; }
int UPF_VDD_Continue_Playing_LogFile(void) { return 0; }
int UPF_VDD_Stop_Playing_LogFile(void) { return 0; }
int UPF_VDD_Set_Playing_Interval(int interval) { return 0; }
