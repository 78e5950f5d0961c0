/* Plain stand-in for the maker's native engine: IF_Diag. */
#include "engine.h"

int PIF_ArchiveMMLog(const char* archive_name) { return 0; }
int PIF_EndLeftGyroSensorCorrect(void) { return 0; }
int PIF_EndRightGyroSensorCorrect(void) { return 0; }
int PIF_GetDebugString(char* pcBuffer) { return 0; }
int PIF_GetGPSInfoStatus(void* ptGPSInfoStatus) { return 0; }
int PIF_GetGPSPositionInfo(int* iSateCount, void* ptGPSAzimuth, void* ptGPSDOP) { return 0; }
int PIF_GetGPSTime(void* time) { return 0; }
int PIF_GetGyroZeroOffsetVoltage(int* sGyroZeroOffsetVoltage) { return 0; }
int PIF_GetInertiaDeduceDriveStatus(int* psAvailableStatus) { return 0; }
int PIF_GetLeftGyroSensor(short* psLeftGyroSensor) { return 0; }
int PIF_GetLeftGyroSensorCorrect(short* psLeftGyroSensor) { return 0; }
int PIF_GetMMInfo(char* pcBuffer) { return 0; }
int PIF_GetModelType(int* psModelType) { return 0; }
int PIF_GetRightGyroSensor(short* psRightGyroSensor) { return 0; }
int PIF_GetRightGyroSensorCorrect(short* psRightGyroSensor) { return 0; }
int PIF_IsGyroSensorAvailable(short iGyroSensorNo, int8_t* pcAvailable) { return 0; }
int PIF_SaveAllImportantInfos(void) { return 0; }
int PIF_SetArchiveMMLogOff(void) { return 0; }
int PIF_SetArchiveMMLogOn(void) { return 0; }
int PIF_SetGyroSensorCorrect(void) { return 0; }
int PIF_StartLeftGyroSensorCorrect(void) { return 0; }
int PIF_StartRightGyroSensorCorrect(void) { return 0; }
int PIF_StartSaveMMLog(void) { return 0; }
int PIF_StopSaveMMLog(void) { return 0; }
int8_t PIF_bIsGPSInitializeFinished(void) { return 0; }
int8_t PIF_bIsLocateFinished(void) { return 0; }
