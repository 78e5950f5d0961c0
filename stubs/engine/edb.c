/* Plain stand-in for the maker's native engine: IF_EDB (user data). */
#include "engine.h"

/* PIF_RevertToDefault, PIF_Get/SetOnlyInWIFIModeDownloadOption and PIF_Get/SetIsShowMultiLanguageReferrenceWords
   are bound by IF_EDB too; they are defined once, in routeguide.c. */

int PIF_GetMemoPointCapacityInfo(int* p_point_capacity, int* count) { return 0; }
/* The usage notice's choice, kept across starts; ON (1) until one is made. */
int PIF_IsAcceptDeclareForever(void) { return engine_setting_get("accept_declare", 1); }
int PIF_SetAcceptDeclareForever(int is_accept_forever) { engine_setting_set("accept_declare", is_accept_forever); return 0; }
int PIF_UD_AddItineraryAnchor(void* pt_date, void* pt_itinerary_anchor) { return 0; }
int PIF_UD_AddMemoPoint(void* pt, char* memo_id) { return 0; }
int PIF_UD_AddSearchInputHist(void* pt_input_search_hist) { return 0; }
int PIF_UD_DeleteAllMemoPoint(void) { return 0; }
int PIF_UD_DeleteMemoPoint(int index) { return 0; }
int PIF_UD_DeleteSearchInputHistAll(void) { return 0; }
int PIF_UD_DestroyMemoPointList(void) { return 0; }
int PIF_UD_EditMemoPoint(int index, void* pt) { return 0; }
int PIF_UD_GetItineraryAnchorList(void* pt_date, void* pt_itinerary_anchors, int* p_size) { return 0; }
int PIF_UD_GetItineraryDateList(void* pt_start_date, void* pt_end_date, void* pt_date_list, int* p_size) { return 0; }
int PIF_UD_GetMemoPoint(int index, void* pPt) { return 0; }
int PIF_UD_GetMemoPointCount(int* p_count) { return 0; }
int PIF_UD_GetMemoPointList(int start_index, int count_to_get, int point_catagray, int* p_count, void* p_point_list) { return 0; }
int PIF_UD_GetSearchArea(int* map_data_type) { return 0; }
int PIF_UD_GetSearchInputCount(int* p_count) { return 0; }
int PIF_UD_GetSearchInputList(int start_index, int count, int* p_size, void* p_input_search_hist) { return 0; }
int PIF_UD_IsExistItineraryAnchorOnDate(void* pt_date, void* pt_itinerary_anchor) { return 0; }
int PIF_UD_IsItineraryAnchorFull(void* pt_date) { return 0; }
int PIF_UD_MakeMemoPointList(void* pt_sort_param, int auto_make_sort_param) { return 0; }
int PIF_UD_MoveItineraryAnchorToPre(void* pt_date_src, void* pt_date_dst, char* p_anchor_id, char* p_id) { return 0; }
int PIF_UD_RemoveItineraryAnchor(char* id) { return 0; }
int PIF_UD_SetSearchArea(int area) { return 0; }
int PIF_bHaveSameMemoPoint(void* pt, char* id) { return 0; }
int PIF_iGetSoftVersion(char* app_version) { return 0; }
int PIF_iSetSoftVersion(const char* app_version) { return 0; }
