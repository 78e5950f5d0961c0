/* Plain stand-in for the maker's native engine: IF_Search. */
#include "engine.h"

long PIF_SRH_GetResult(long handleID, int start, int count, void** pResult) { return 0; }
int64_t PIF_SRH_GetResultCount(long hHandleID, long* pResultCount) { return 0; }
int64_t PIF_SRH_Request_Around(long* phHandleID, void* eAroundParam) { return 0; }
int64_t PIF_SRH_Request_Category(long* phHandleID, void* eCategoryParam) { return 0; }
int64_t PIF_SRH_Request_Name(long* phHandleID, void* eNameParam) { return 0; }
int64_t PIF_SRH_Request_Tag(long* phHandleID, void* eTagParam) { return 0; }
