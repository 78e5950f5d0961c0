/* Plain stand-in for the maker's native engine: IF_Download (region DB downloads). */
#include "engine.h"

int ActionTo(const char* key, int action) { return 0; }
void AddListener(void* listener_struct) {}
void DestoryDBInfoList(void** p_db_info_list_list) {}
int GetDBInfo(const char* key, void* db_info) { return 0; }
int GetDBInfoList(int db_list_order, int db_group_info_index, void** p_p_db_info_list, int* p_count, int* p_access_horse) { return 0; }
int GetRenewableDBKey(char* p_keys, int* p_str_length) { return 0; }
void RemoveListener(void* listener_struct) {}
