/* Plain stand-in for the maker's native engine: IF_UserMng (accounts), which in the product is a
   sign-in server service. Here the accounts are kept in files in the storage path:
     accounts.tsv  one account a line: id<TAB>phone<TAB>user name<TAB>password (the rest of the
                   line, kept as typed); a first line starting with '#' names the columns.
     session       the id of the signed-in account; absent when nobody is signed in.
     sms.txt       the SMS "sent": each request for a code appends phone<TAB>6-digit code; the
                   latest line for a phone holds the code that counts for it.
   Each request answers through the callback given to UserManager_PlugInCallFunc, with its code,
   before it returns; the matching UserManager_Get*Result then gives the outcome. */
#include "engine.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define CB_REGISTER 0x0FFF
#define CB_LOGIN 0x1000
#define CB_LOGOUT 0x1003
#define CB_FIND_PASSWORD 0x1004
#define CB_UPDATE_PWD 0x1005
#define CB_BIND_PHONE 0x1007
#define CB_GET_BIND_INFO 0x1009
#define CB_SEND_VALID_NUM 0x100C
#define CB_CHECK_VALID_NUM 0x100D
#define CB_USER_PHONE_NUM 0x100F
#define CB_UPDATE_BIND_PHONE 0x1011
#define CB_VERIFY_PASSWORD 0x1012

#define BIND_NONE 0
#define BIND_PHONE 2

#define ACCOUNTS_MAX 256
#define FILE_MAX (ENGINE_PATH_MAX + 32)
#define LINE_MAX_LEN 512

/* The request structs, as the Java Structures lay them out (byte arrays only, or an int first). */
typedef struct {
    char user_name[128];
    char user_pwd[40];
    char device_no[70];
    char login_type[32];
    char prductId[128];
} LoginInfo;

typedef struct {
    char user_name[128];
    char user_pwd[40];
    char mobile_num[24];
    char valid_num[10];
    char mail[64];
    char device_no[70];
    char productId[128];
    char acInternatCode[4];
    char reg_type[32];
    char user_state[16];
} RegisterInfo;

typedef struct {
    char acUserName[128];
    char acUserId[32];
    int status;
    char email[128];
    char phone[32];
} UserInfo;

typedef struct {
    char user_id[32];
    char new_mobile[24];
    char valid_num[10];
    char VALIDSESSION[34];
} UpdateBindPhoneInfo;

typedef struct {
    int status;
    char email[128];
    char phone[32];
} BindInfoResult;

typedef struct {
    char id[32];
    char phone[32];
    char name[128];
    char pwd[LINE_MAX_LEN];
} Account;

static void (*user_cb)(int code);
static Account accounts[ACCOUNTS_MAX];
static int account_count;

static int register_result, login_result, logout_result, find_password_result, update_pwd_result;
static int bind_phone_result, send_valid_num_result, check_valid_num_result, phone_info_result;
static int update_bind_phone_result, verify_password_result;

static void answer(int code)
{
    if (user_cb)
        user_cb(code);
}

/* Copies a field of at most n bytes that may lack its NUL. */
static void text(char* dst, size_t size, const char* src, size_t n)
{
    size_t len = src ? strnlen(src, n) : 0;

    if (len >= size)
        len = size - 1;
    memcpy(dst, src ? src : "", len);
    dst[len] = '\0';
}

static void load_accounts(void)
{
    char line[LINE_MAX_LEN];
    FILE* f;

    account_count = 0;
    f = engine_open("accounts.tsv", "r");
    if (!f)
        return;
    while (account_count < ACCOUNTS_MAX && fgets(line, sizeof line, f)) {
        Account* a = &accounts[account_count];
        char* field[3];
        char* p = line;
        int i;

        if (line[0] == '#')
            continue;
        line[strcspn(line, "\r\n")] = '\0';
        for (i = 0; i < 3 && p; i++) {
            field[i] = p;
            p = strchr(p, '\t');
            if (p)
                *p++ = '\0';
        }
        if (i < 3 || !p)
            continue;
        text(a->id, sizeof a->id, field[0], sizeof line);
        text(a->phone, sizeof a->phone, field[1], sizeof line);
        text(a->name, sizeof a->name, field[2], sizeof line);
        text(a->pwd, sizeof a->pwd, p, sizeof line);
        account_count++;
    }
    fclose(f);
}

static void save_accounts(void)
{
    FILE* f;
    int i;

    f = engine_open("accounts.tsv", "w");
    if (!f)
        return;
    fprintf(f, "# id\tphone\tuser name\tpassword\n");
    for (i = 0; i < account_count; i++)
        fprintf(f, "%s\t%s\t%s\t%s\n", accounts[i].id, accounts[i].phone, accounts[i].name, accounts[i].pwd);
    fclose(f);
}

static Account* by_phone(const char* phone)
{
    int i;

    for (i = 0; phone[0] && i < account_count; i++)
        if (strcmp(accounts[i].phone, phone) == 0)
            return &accounts[i];
    return NULL;
}

/* A login name is the phone number or the user name. */
static Account* by_login_name(const char* name)
{
    Account* a = by_phone(name);
    int i;

    for (i = 0; !a && name[0] && i < account_count; i++)
        if (strcmp(accounts[i].name, name) == 0)
            a = &accounts[i];
    return a;
}

/* The signed-in account, NULL if none. Loads the accounts. */
static Account* signed_in(void)
{
    char id[32] = "";
    FILE* f;
    int i;

    load_accounts();
    f = engine_open("session", "r");
    if (!f)
        return NULL;
    if (!fgets(id, sizeof id, f))
        id[0] = '\0';
    fclose(f);
    id[strcspn(id, "\r\n")] = '\0';
    for (i = 0; id[0] && i < account_count; i++)
        if (strcmp(accounts[i].id, id) == 0)
            return &accounts[i];
    return NULL;
}

static void set_session(const Account* a)
{
    char file[FILE_MAX];
    FILE* f;

    snprintf(file, sizeof file, "%s/session", engine_storage_path);
    if (!a) {
        unlink(file);
        return;
    }
    f = fopen(file, "w");
    if (!f)
        return;
    fprintf(f, "%s\n", a->id);
    fclose(f);
}

/* 1 if code is the latest one sent to phone, 0 if another, -1 if none was sent. */
static int code_sent(const char* phone, const char* code)
{
    char line[LINE_MAX_LEN], last[16] = "";
    size_t n = strlen(phone);
    FILE* f;

    f = phone[0] ? engine_open("sms.txt", "r") : NULL;
    if (!f)
        return -1;
    while (fgets(line, sizeof line, f)) {
        line[strcspn(line, "\r\n")] = '\0';
        if (strncmp(line, phone, n) == 0 && line[n] == '\t')
            text(last, sizeof last, line + n + 1, sizeof line);
    }
    fclose(f);
    if (!last[0])
        return -1;
    return code[0] && strcmp(last, code) == 0;
}

int UserManager_PlugInCallFunc(void (*pCallBackFunc)(int))
{
    user_cb = pCallBackFunc;
    return 0;
}

/* Tells whether a phone number belongs to an account: 100 yes, 104 no. */
int UserManager_UserPhoneInfo(char* number)
{
    char phone[32];

    text(phone, sizeof phone, number, 32);
    load_accounts();
    phone_info_result = !phone[0] ? -102 : by_phone(phone) ? 100 : 104;
    answer(CB_USER_PHONE_NUM);
    return 0;
}

int UserManager_GetUserPhoneInfoResult(int* pRes) { *pRes = phone_info_result; return 0; }

/* "Sends" a new 6-digit code to that phone: one line appended to sms.txt. */
int UserManager_SendPhoneValidNum(const char* pCellNumber, int nType)
{
    static int seeded;
    FILE* f;

    send_valid_num_result = -1;
    if (!seeded) {
        srand((unsigned) time(NULL) ^ (unsigned) getpid());
        seeded = 1;
    }
    if (pCellNumber && pCellNumber[0] && (f = engine_open("sms.txt", "a"))) {
        fprintf(f, "%s\t%06d\n", pCellNumber, rand() % 1000000);
        fclose(f);
        send_valid_num_result = 1;
    }
    answer(CB_SEND_VALID_NUM);
    return 0;
}

int UserManager_GetSendPhoneValidNumResult(int* pRes) { *pRes = send_valid_num_result; return 0; }

int UserManager_CheckValidNum(const char* pCellNumber, const char* pValidNum)
{
    check_valid_num_result = pCellNumber && pValidNum && code_sent(pCellNumber, pValidNum) == 1 ? 1 : -1;
    answer(CB_CHECK_VALID_NUM);
    return 0;
}

int UserManager_GetCheckValidNumResult(int* pRes) { *pRes = check_valid_num_result; return 0; }

int UserManager_Register(RegisterInfo* info)
{
    char phone[32], code[16], pwd[64], name[128];
    Account* a;
    int sent, i, id = 0;

    text(phone, sizeof phone, info->mobile_num, sizeof info->mobile_num);
    text(code, sizeof code, info->valid_num, sizeof info->valid_num);
    text(pwd, sizeof pwd, info->user_pwd, sizeof info->user_pwd);
    text(name, sizeof name, info->user_name, sizeof info->user_name);
    load_accounts();
    sent = code_sent(phone, code);
    if (!phone[0] || !pwd[0] || !code[0])
        register_result = -9;
    else if (by_phone(phone))
        register_result = -4;
    else if (name[0] && by_login_name(name))
        register_result = -6;
    else if (sent < 0)
        register_result = -13;
    else if (!sent)
        register_result = -14;
    else if (account_count == ACCOUNTS_MAX)
        register_result = -2;
    else {
        for (i = 0; i < account_count; i++)
            if (atoi(accounts[i].id) > id)
                id = atoi(accounts[i].id);
        a = &accounts[account_count++];
        snprintf(a->id, sizeof a->id, "%d", id + 1);
        snprintf(a->phone, sizeof a->phone, "%s", phone);
        snprintf(a->name, sizeof a->name, "%s", name);
        snprintf(a->pwd, sizeof a->pwd, "%s", pwd);
        save_accounts();
        register_result = 1;
    }
    answer(CB_REGISTER);
    return 0;
}

int UserManager_GetRegisterResult(int* pRes) { *pRes = register_result; return 0; }

int UserManager_Login(LoginInfo* info)
{
    char name[128], pwd[64];
    Account* a;

    text(name, sizeof name, info->user_name, sizeof info->user_name);
    text(pwd, sizeof pwd, info->user_pwd, sizeof info->user_pwd);
    load_accounts();
    a = by_login_name(name);
    if (!name[0] || !pwd[0])
        login_result = -9;
    else if (!a)
        login_result = -10;
    else if (strcmp(a->pwd, pwd) != 0)
        login_result = -2;
    else {
        set_session(a);
        login_result = 1;
    }
    answer(CB_LOGIN);
    return 0;
}

/* Signs in again with the kept session; -9 when there is none to sign in with. */
int UserManager_AutoLogin(void)
{
    login_result = signed_in() ? 1 : -9;
    answer(CB_LOGIN);
    return 0;
}

int UserManager_GetLoginResult(int* pRes) { *pRes = login_result; return 0; }

wchar_t UserManager_IsLogin(void) { return signed_in() != NULL; }

int UserManager_GetUserInfo(UserInfo* info)
{
    Account* a = signed_in();

    memset(info, 0, sizeof *info);
    if (!a)
        return 0;
    text(info->acUserName, sizeof info->acUserName, a->name, sizeof a->name);
    text(info->acUserId, sizeof info->acUserId, a->id, sizeof a->id);
    text(info->phone, sizeof info->phone, a->phone, sizeof a->phone);
    info->status = a->phone[0] ? BIND_PHONE : BIND_NONE;
    return 0;
}

int UserManager_Logout(void)
{
    if (signed_in()) {
        set_session(NULL);
        logout_result = 1;
    } else {
        logout_result = -1;
    }
    answer(CB_LOGOUT);
    return 0;
}

int UserManager_GetLogoutResult(int* pRes) { *pRes = logout_result; return 0; }

/* FindPassword(phone, "", new password, code) */
int UserManager_FindPassword(const char* pParam1, const char* pParam2, const char* pParam3, const char* pParam4)
{
    Account* a;

    load_accounts();
    if (!pParam1 || !pParam3 || !pParam4 || !pParam1[0] || !pParam3[0] || !pParam4[0])
        find_password_result = -9;
    else if (!(a = by_phone(pParam1)))
        find_password_result = -13;
    else if (code_sent(pParam1, pParam4) != 1)
        find_password_result = -15;
    else {
        snprintf(a->pwd, sizeof a->pwd, "%s", pParam3);
        save_accounts();
        find_password_result = 1;
    }
    answer(CB_FIND_PASSWORD);
    return 0;
}

int UserManager_GetFindPasswordResult(int* pRes) { *pRes = find_password_result; return 0; }

/* UserVerifyPassword(phone or user name, password): 1 right, 2 wrong, -1 no such user. */
int UserManager_UserVerifyPassword(const char* pParam1, const char* pParam2)
{
    Account* a;

    load_accounts();
    a = pParam1 ? by_login_name(pParam1) : NULL;
    if (!a || !pParam2 || !pParam2[0])
        verify_password_result = -1;
    else
        verify_password_result = strcmp(a->pwd, pParam2) == 0 ? 1 : 2;
    answer(CB_VERIFY_PASSWORD);
    return 0;
}

int UserManager_GetUserVerifyPasswordResult(int* pRes) { *pRes = verify_password_result; return 0; }

/* UpdatePwd(old, new) for the signed-in account: 1 done, 2 old one wrong. */
int UserManager_UpdatePwd(const char* pParam1, const char* pParam2)
{
    Account* a = signed_in();

    if (!a)
        update_pwd_result = -999;
    else if (!pParam1 || strcmp(a->pwd, pParam1) != 0)
        update_pwd_result = 2;
    else if (!pParam2 || !pParam2[0])
        update_pwd_result = -1;
    else {
        snprintf(a->pwd, sizeof a->pwd, "%s", pParam2);
        save_accounts();
        update_pwd_result = 1;
    }
    answer(CB_UPDATE_PWD);
    return 0;
}

int UserManager_GetUpdatePwdResult(int* pRes) { *pRes = update_pwd_result; return 0; }

/* Moves the signed-in account to a new phone, with the code sent to that phone: 100 done. */
int UserManager_UpdateBindPhone(UpdateBindPhoneInfo* info)
{
    char phone[32], code[16];
    Account* a = signed_in();

    text(phone, sizeof phone, info->new_mobile, sizeof info->new_mobile);
    text(code, sizeof code, info->valid_num, sizeof info->valid_num);
    if (!a)
        update_bind_phone_result = -999;
    else if (!phone[0] || !code[0])
        update_bind_phone_result = 101;
    else if (by_phone(phone))
        update_bind_phone_result = 102;
    else if (code_sent(phone, code) != 1)
        update_bind_phone_result = -104;
    else {
        snprintf(a->phone, sizeof a->phone, "%s", phone);
        save_accounts();
        update_bind_phone_result = 100;
    }
    answer(CB_UPDATE_BIND_PHONE);
    return 0;
}

int UserManager_GetUpdateBindPhoneResult(int* pRes) { *pRes = update_bind_phone_result; return 0; }

/* Binds a phone to the signed-in account: 1 done, -4 taken, -13 no code sent, -14 wrong code. */
int UserManager_BindPhone(const char* pCellPhoneNumber, const char* pAuthCode)
{
    Account* a = signed_in();
    int sent;

    if (!a)
        bind_phone_result = -999;
    else if (!pCellPhoneNumber || !pAuthCode || !pCellPhoneNumber[0])
        bind_phone_result = -1;
    else if (by_phone(pCellPhoneNumber))
        bind_phone_result = -4;
    else if ((sent = code_sent(pCellPhoneNumber, pAuthCode)) != 1)
        bind_phone_result = sent < 0 ? -13 : -14;
    else {
        snprintf(a->phone, sizeof a->phone, "%s", pCellPhoneNumber);
        save_accounts();
        bind_phone_result = 1;
    }
    answer(CB_BIND_PHONE);
    return 0;
}

int UserManager_GetBindPhoneResult(int* pRes) { *pRes = bind_phone_result; return 0; }

int UserManager_GetBindInfo(void)
{
    answer(CB_GET_BIND_INFO);
    return 0;
}

/* What the signed-in account has bound; status 0 when nobody is signed in. */
int UserManager_GetBindInfoResult(BindInfoResult* info)
{
    Account* a = signed_in();

    memset(info, 0, sizeof *info);
    if (a && a->phone[0]) {
        info->status = BIND_PHONE;
        text(info->phone, sizeof info->phone, a->phone, sizeof a->phone);
    }
    return 0;
}

int UserManager_BindEmail(const char* email) { return 0; }
int8_t UserManager_CheckDBSignature(void) { return 0; }
int UserManager_ForceLogin(void) { return 0; }
int UserManager_GetBindEmailResult(int* pRes) { return 0; }
int UserManager_GetCheckOnLineResult(int* pRes) { return 0; }
const char* UserManager_GetCookies(void) { return NULL; }
int UserManager_GetCurrentUserId(char* userId) { return 0; }
int UserManager_GetCurrentUserName(char* userName) { return 0; }
int UserManager_GetRemoveEmailBindingResult(int* pRes) { return 0; }
int UserManager_GetRemovePhoneBindingResult(int* pRes) { return 0; }
int UserManager_RemoveEmailBinding(const char* emailAddress) { return 0; }
int UserManager_RemovePhoneBinding(const char* pCellPhoneNumber) { return 0; }
