/* Plain stand-in for the maker's native engine: IF_MM (GPS and sensor feed, log replay). */
#include "engine.h"

int UPF_VDD_GPS_Ioctl(long mm_id, long action, char* inputbuffer, long inputBuffSize, char* outputbuffer, long outputBuffSize) { return 0; }
int UPF_VDD_GPS_Write(long mm_id, long action, void* buff, long BuffSize, long* pWrite) { return 0; }
int UPF_VDD_Geomagnetism_Write(long mm_id, long action, void* buff, long BuffSize, long* pWrite) { return 0; }
int UPF_VDD_Start_Playing_LogFile(const char* path, int a, int b) { return 0; }
int UPF_VDD_Pause_Playing_LogFile(void) { return 0; }
int UPF_VDD_Continue_Playing_LogFile(void) { return 0; }
int UPF_VDD_Stop_Playing_LogFile(void) { return 0; }
int UPF_VDD_Set_Playing_Interval(int interval) { return 0; }
