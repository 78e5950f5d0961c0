/* Plain stand-in for the maker's native engine: IF_UserMng (accounts). */
#include "engine.h"

int UserManager_AutoLogin(void) { return 0; }
int UserManager_BindEmail(const char* email) { return 0; }
int UserManager_BindPhone(const char* pCellPhoneNumber, const char* pAuthCode) { return 0; }
int8_t UserManager_CheckDBSignature(void) { return 0; }
int UserManager_CheckValidNum(const char* pCellNumber, const char* pValidNum) { return 0; }
int UserManager_FindPassword(const char* pParam1, const char* pParam2, const char* pParam3, const char* pParam4) { return 0; }
int UserManager_ForceLogin(void) { return 0; }
int UserManager_GetBindEmailResult(int* pRes) { return 0; }
int UserManager_GetBindInfo(void) { return 0; }
int UserManager_GetBindInfoResult(void* pBindInfoResult) { return 0; }
int UserManager_GetBindPhoneResult(int* pRes) { return 0; }
int UserManager_GetCheckOnLineResult(int* pRes) { return 0; }
int UserManager_GetCheckValidNumResult(int* pRes) { return 0; }
const char* UserManager_GetCookies(void) { return NULL; }
int UserManager_GetCurrentUserId(char* userId) { return 0; }
int UserManager_GetCurrentUserName(char* userName) { return 0; }
int UserManager_GetFindPasswordResult(int* pRes) { return 0; }
int UserManager_GetLoginResult(int* pRes) { return 0; }
int UserManager_GetLogoutResult(int* pRes) { return 0; }
int UserManager_GetRegisterResult(int* pRes) { return 0; }
int UserManager_GetRemoveEmailBindingResult(int* pRes) { return 0; }
int UserManager_GetRemovePhoneBindingResult(int* pRes) { return 0; }
int UserManager_GetSendPhoneValidNumResult(int* pRes) { return 0; }
int UserManager_GetUpdateBindPhoneResult(int* pRes) { return 0; }
int UserManager_GetUpdatePwdResult(int* pRes) { return 0; }
int UserManager_GetUserInfo(void* pUserInfo) { return 0; }
int UserManager_GetUserPhoneInfoResult(int* pRes) { return 0; }
int UserManager_GetUserVerifyPasswordResult(int* pRes) { return 0; }
wchar_t UserManager_IsLogin(void) { return 0; }
int UserManager_Login(void* pUserLoginInfo) { return 0; }
int UserManager_Logout(void) { return 0; }
int UserManager_PlugInCallFunc(void* pCallBackFunc) { return 0; }
int UserManager_Register(void* pUserRegInfo) { return 0; }
int UserManager_RemoveEmailBinding(const char* emailAddress) { return 0; }
int UserManager_RemovePhoneBinding(const char* pCellPhoneNumber) { return 0; }
int UserManager_SendPhoneValidNum(const char* pCellNumber, int nType) { return 0; }
int UserManager_UpdateBindPhone(void* pUpdateBindPhoneInfo) { return 0; }
int UserManager_UpdatePwd(const char* pParam1, const char* pParam2) { return 0; }
int UserManager_UserPhoneInfo(char* number) { return 0; }
int UserManager_UserVerifyPassword(const char* pParam1, const char* pParam2) { return 0; }
