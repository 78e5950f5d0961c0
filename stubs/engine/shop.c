/* Plain stand-in for the maker's native engine: IF_Shop. */
#include "engine.h"

void PIF_SHOP_CancelOrder(void) {}
void PIF_SHOP_Destory_CommodityInfosForTra(int num, void* pInfo) {}
int PIF_SHOP_GetBackDoor(const char* entityKey) { return engine_setting_get("shop_backdoor", 0); }
int PIF_SHOP_GetDataHasAuth(const char* entityKey) { return 0; }
int PIF_SHOP_GetOrderForTra(void* out) { return 0; }
int PIF_SHOP_GetPayFinishResult(char* msg) { return 0; }
int PIF_SHOP_Get_CommodityInfosForTra(int* pNum, void** ppInfo) { return 0; }
int PIF_SHOP_Get_UpdateAuthInfos(const char* entityKey, void* out) { return 0; }
void PIF_SHOP_HandleUnfilledOrder(void) {}
int PIF_SHOP_IsUnfilledOrderPayed(void) { return 0; }
int PIF_SHOP_NotifyUpdateLocalAuth(void) { return 0; }
void PIF_SHOP_RegistNotifyCallback(void* cb) {}
int PIF_SHOP_RequestOrderForTra(void* pOrderParam) { return 0; }
int PIF_SHOP_RequestOrderProgressForTra(void* out) { return 0; }
void PIF_SHOP_RequestUnfilledOrderForTravel(void) {}
int PIF_SHOP_SetBackDoor(int on) { engine_setting_set("shop_backdoor", on); return 0; }
