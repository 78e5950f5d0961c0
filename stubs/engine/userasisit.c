/* Plain stand-in for the maker's native engine: IF_UserAsisit (driving simulator). */
#include "engine.h"

int PIF_ClearLocus(void) { return 0; }
int PIF_ContinueDrivingSimulator(void) { return 0; }
int PIF_CourseDS_JumpToNextGuidePoint(int enDirection) { return 0; }
int PIF_GetCirculateDSFlag(int8_t* out) { return 0; }
int PIF_GetDSOptionVarySpeed(int* out) { return 0; }
int PIF_GetDrivingSimulatorRunStatus(int* out) { return 0; }
int PIF_GetDrivingSimulatorSpeed(short* out) { return 0; }
int PIF_GetDrivingSimulatorSpeedLevel(int* out) { return 0; }
int PIF_GetIsDSStatus(int8_t* out) { return 0; }
int PIF_GetTrafficLightInfo(void* out) { return 0; }
int PIF_GetTrafficLightSimulateOption(int* out) { return 0; }
int PIF_IsDSPossible(void) { return 0; }
int PIF_IsDrivingSimulateMode(void) { return 0; }
int PIF_IsExistLocusPoints(void) { return 0; }
int PIF_IsStartPosMode(void) { return 0; }
int PIF_PauseDrivingSimulator(void) { return 0; }
int PIF_SetCirculateDSFlag(int8_t value) { return 0; }
int PIF_SetDSOptionVarySpeed(int value) { return 0; }
int PIF_SetDemoOptionDefault(void) { return 0; }
int PIF_SetDrivingSimulatorSpeed(short value) { return 0; }
int PIF_SetDrivingSimulatorSpeedLevel(int level) { return 0; }
int PIF_SetRoutePrimFlag(int8_t value) { return 0; }
int PIF_SetTrafficLightSimulateOption(int value) { return 0; }
int PIF_StartDrivingSimulateMode(void) { return 0; }
int PIF_StartDrivingSimulator(void) { return 0; }
int PIF_StartNextDrivingSimulator(void) { return 0; }
int PIF_StartStartPosMode(void) { return 0; }
int PIF_StopDrivingSimulateMode(void) { return 0; }
int PIF_StopDrivingSimulateMode_WithoutRestoreCourse(void) { return 0; }
int PIF_StopDrivingSimulator(void) { return 0; }
int PIF_StopStartPosMode(void) { return 0; }
