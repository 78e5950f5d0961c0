/* Plain stand-in for the maker's native engine: IF_Shop (the shop, a billing server service).
   The commodities come from commodities.tsv in the storage path (see its first line), with the
   region names from regions.tsv. Orders are kept in orders.tsv in the storage path, one a line:
     order id<TAB>user id<TAB>commodity id<TAB>tradeway id<TAB>pay id<TAB>price<TAB>state<TAB>
     created<TAB>valid until
   state: open (handed to the pay app, no answer yet), unpaid (the pay app answered not paid or
   failed), paid, cancelled; created and valid until are Unix seconds, valid until 0 unless paid.
   An order is paid only when the pay app's answer says so (NotifyWeixinPayResult, payment.c);
   the pay app's stand-in answers not paid unless a test sets it. Nothing here unlocks data.
   Each request answers through the callback given to PIF_SHOP_RegistNotifyCallback with its
   event (12 order placed, 13 pay finished, 18 cancel result, 19 unfilled-order check) before it
   returns; PIF_SHOP_GetPayFinishResult then gives the outcome: its code (1000001 yes/done, 0 no
   or failed) and its text. */
#include "engine.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define NAME_LEN 64
#define DESC_LEN 256
#define COMMODITY_MAX 32
#define TRADEWAY_MAX 8
#define ENTITY_MAX 16
#define REGION_MAX 64
#define ORDER_MAX 256
#define LINE_LEN 1024
#define MSG_LEN 128

#define EV_ORDER_FOR_TRA 12
#define EV_PAY_FINISH 13
#define EV_PAY_CANCEL 18
#define EV_ORDER_UNFILLED 19

#define RESULT_YES 1000001
#define RESULT_NO 0

#define PAY_WEIXIN 3
#define PAY_ZHIFUBAO 4

/* The app's WeChat app id (its wx_app_id string), as the shop's server would know it. */
#define WX_APP_ID "wx0000000000000000"
#define WX_MCH_ID "1900000000"

/* ---- IF_Shop's nested Structures, field for field ---- */

typedef struct MXP_SHOP_PAYMENT_RELA_INFO_T {
    int payId;
    char payName[64];
} MXP_SHOP_PAYMENT_RELA_INFO_T;

typedef struct PIF_SHOP_TRADEWAY_RELA_INFO {
    int tradewayId;
    char tradewayName[64];
    int unit;
    float price;
    int paywayNum;
    MXP_SHOP_PAYMENT_RELA_INFO_T* paywayInfo;
    int validity;
} PIF_SHOP_TRADEWAY_RELA_INFO;

typedef struct PIF_SHOP_ENTITY_INFO {
    int entityId;
    char entityKey[64];
    char entityName[64];
} PIF_SHOP_ENTITY_INFO;

typedef struct PIF_SHOP_COMMODITYRELA_INFO {
    int id;
    char name[64];
    char desc[256];
    int tradewayNum;
    int entityNum;
    PIF_SHOP_TRADEWAY_RELA_INFO* tradewayInfo;
    PIF_SHOP_ENTITY_INFO* entityInfo;
} PIF_SHOP_COMMODITYRELA_INFO;

typedef struct MXP_AUTH_DATA_INFO_T {
    char entityKey[64];
    int hasAuth;
    char expireTime[32];
} MXP_AUTH_DATA_INFO_T;

typedef struct PIF_SHOP_ORDER_PARAM_INFO {
    char productId[128];
    int commodityId;
    int tradewayId;
    char exchCodeNum[64];
    int quantity;
} PIF_SHOP_ORDER_PARAM_INFO;

typedef struct PIF_SHOP_ORDER_PARAM {
    char userId[32];
    int payId;
    int orderNum;
    PIF_SHOP_ORDER_PARAM_INFO orderInfo;
} PIF_SHOP_ORDER_PARAM;

typedef struct PIF_SHOP_ORDER_ITEM_FOR_TRA_INFO {
    char productId[128];
    char productName[64];
    int commodityId;
    char commodityName[64];
    int tradewayId;
    char tradewayName[64];
    char exchCodeNum[64];
    int quantity;
    float price;
    int validity;
    int unit;
    char appProductId[128];
} PIF_SHOP_ORDER_ITEM_FOR_TRA_INFO;

typedef struct PIF_SHOP_ORDER_FOR_TRA_INFO_DETAIL {
    char orderId[64];
    int payProgress;
    int orderState;
    char createTime[32];
    char updateTime[32];
    float totalPrice;
    int payId;
    int payType;
    char payName[64];
    int orderNum;
    PIF_SHOP_ORDER_ITEM_FOR_TRA_INFO orderItem;
    char receiptData[256];
    int status;
    char codeNum[64];
    char receiptSign[256];
} PIF_SHOP_ORDER_FOR_TRA_INFO_DETAIL;

typedef struct PIF_SHOP_ORDER_FOR_TRA_INFO {
    int respCode;
    PIF_SHOP_ORDER_FOR_TRA_INFO_DETAIL orderDetail;
} PIF_SHOP_ORDER_FOR_TRA_INFO;

typedef struct PIF_SHOP_ORDER_PROGRESS_FOR_TRA_INFO {
    char userId[32];
    char orderId[64];
    int payProgress;
} PIF_SHOP_ORDER_PROGRESS_FOR_TRA_INFO;

typedef struct PIF_SHOP_PAYWAY_PARAM {
    char productID[128];
    int commodityId;
} PIF_SHOP_PAYWAY_PARAM;

typedef struct PIF_SHOP_PAYMENT_PARAM {
    char productID[128];
    int commodityId;
    int tradewayId;
} PIF_SHOP_PAYMENT_PARAM;

typedef struct PIF_SHOP_QUERY_ORDER_PARAM {
    char userId[32];
    char orderId[64];
} PIF_SHOP_QUERY_ORDER_PARAM;

typedef struct PIF_SHOP_RELATION_PARAM {
    char productId[128];
    char codeVersion[32];
} PIF_SHOP_RELATION_PARAM;

typedef struct PIF_SHOP_EXCHCODE_PARAM {
    char userId[32];
    char batchId[64];
} PIF_SHOP_EXCHCODE_PARAM;

typedef struct PIF_SHOP_EXCHCODE_REQ_PAY_PARAM {
    char user_id[32];
    char productId[128];
    int commodityId;
    char codeNum[64];
} PIF_SHOP_EXCHCODE_REQ_PAY_PARAM;

typedef struct PIF_SHOP_EXCHCODE_REQ_PAY_VERIFY_PARAM {
    char user_id[32];
    char orderId[64];
    char receiptData[256];
    int status;
    char codeNum[64];
    char sign[256];
} PIF_SHOP_EXCHCODE_REQ_PAY_VERIFY_PARAM;

typedef struct PIF_SHOP_EXCHCODE_REQ_PAY_FINISH_PARAM {
    char user_id[32];
    char codeNum[64];
    int payResult;
} PIF_SHOP_EXCHCODE_REQ_PAY_FINISH_PARAM;

/* IF_UserMng.UserManager_UserInfo, to read the signed-in account (usermng.c) */
typedef struct {
    char acUserName[128];
    char acUserId[32];
    int status;
    char email[128];
    char phone[32];
} UserInfo;

int UserManager_GetUserInfo(UserInfo* info);

/* ---- state ---- */

typedef struct Order {
    char id[32];
    char user[32];
    int commodity_id;
    int tradeway_id;
    int pay_id;
    double price;
    char state[16];
    long created;
    long valid_until;
} Order;

static void (*notify_cb)(int pri, int me);
static Order orders[ORDER_MAX];
static int order_count;
static int result_code;
static char result_text[MSG_LEN];

static void answer(int event, int code, const char* text)
{
    result_code = code;
    snprintf(result_text, sizeof result_text, "%s", text);
    if (notify_cb)
        notify_cb(0, event);
}

/* Copies a field of at most n bytes that may lack its NUL. */
static void field_text(char* dst, size_t size, const char* src, size_t n)
{
    size_t len = strnlen(src, n);

    if (len >= size)
        len = size - 1;
    memcpy(dst, src, len);
    dst[len] = '\0';
}

/* ---- commodities ---- */

typedef struct Commodity {
    PIF_SHOP_COMMODITYRELA_INFO info;
    PIF_SHOP_TRADEWAY_RELA_INFO tradeways[TRADEWAY_MAX];
    PIF_SHOP_ENTITY_INFO entities[ENTITY_MAX];
} Commodity;

/* The name of a region key in regions.tsv (its 4th column), "" if none. */
static void region_name(const char* key, char* name, size_t size)
{
    char line[LINE_LEN];
    char* field[4];
    FILE* f;

    name[0] = '\0';
    f = engine_open("regions.tsv", "r");
    if (!f)
        return;
    while (!name[0] && fgets(line, sizeof line, f))
        if (line[0] != '#' && engine_split(line, field, 4) == 4 && strcmp(field[0], key) == 0)
            snprintf(name, size, "%s", field[3]);
    fclose(f);
}

static void add_tradeway(Commodity* c, char** field)
{
    PIF_SHOP_TRADEWAY_RELA_INFO* t;

    if (c->info.tradewayNum == TRADEWAY_MAX)
        return;
    t = &c->tradeways[c->info.tradewayNum++];
    t->tradewayId = atoi(field[3]);
    t->validity = atoi(field[4]);
    t->price = (float) atof(field[5]);
    t->unit = 1;
    snprintf(t->tradewayName, sizeof t->tradewayName, "%d天", t->validity);
}

/* The commodity's regions, from a comma-separated key list; its description lists their names. */
static void add_entities(Commodity* c, char* keys)
{
    char* key = strtok(keys, ",");

    while (key && c->info.entityNum < ENTITY_MAX) {
        PIF_SHOP_ENTITY_INFO* e = &c->entities[c->info.entityNum++];
        size_t used = strlen(c->info.desc);

        e->entityId = atoi(key);
        snprintf(e->entityKey, sizeof e->entityKey, "%s", key);
        region_name(key, e->entityName, sizeof e->entityName);
        if (used + strlen(e->entityName) + 4 < sizeof c->info.desc)
            snprintf(c->info.desc + used, sizeof c->info.desc - used, "%s%s", used ? "、" : "",
                     e->entityName);
        key = strtok(NULL, ",");
    }
}

/* Reads commodities.tsv into c[]; gives the count. */
static int load_commodities(Commodity* c, int max)
{
    char line[LINE_LEN];
    char* field[6];
    FILE* f;
    int n = 0, i;

    f = engine_open("commodities.tsv", "r");
    if (!f)
        return 0;
    while (fgets(line, sizeof line, f)) {
        Commodity* at = NULL;
        int id;

        if (line[0] == '#' || engine_split(line, field, 6) < 6)
            continue;
        id = atoi(field[0]);
        for (i = 0; i < n && !at; i++)
            if (c[i].info.id == id)
                at = &c[i];
        if (!at) {
            if (n == max)
                continue;
            at = &c[n++];
            memset(at, 0, sizeof *at);
            at->info.id = id;
            snprintf(at->info.name, sizeof at->info.name, "%s", field[1]);
            add_entities(at, field[2]);
        }
        add_tradeway(at, field);
    }
    fclose(f);
    return n;
}

static const PIF_SHOP_TRADEWAY_RELA_INFO* find_tradeway(const Commodity* c, int n, int commodity_id,
                                                         int tradeway_id)
{
    int i, j;

    for (i = 0; i < n; i++)
        for (j = 0; c[i].info.id == commodity_id && j < c[i].info.tradewayNum; j++)
            if (c[i].tradeways[j].tradewayId == tradeway_id)
                return &c[i].tradeways[j];
    return NULL;
}

/* One block: the commodity records, then each one's trade ways, payways and regions. */
int PIF_SHOP_Get_CommodityInfosForTra(int* pNum, void** ppInfo)
{
    static const MXP_SHOP_PAYMENT_RELA_INFO_T payways[] = {
        { PAY_WEIXIN, "微信支付" }, { PAY_ZHIFUBAO, "支付宝" } };
    Commodity* c = calloc(COMMODITY_MAX, sizeof *c);
    PIF_SHOP_COMMODITYRELA_INFO* out;
    char* p;
    size_t size;
    int n, i, j;

    *pNum = 0;
    *ppInfo = NULL;
    if (!c)
        return -1;
    n = load_commodities(c, COMMODITY_MAX);
    size = n * sizeof *out;
    for (i = 0; i < n; i++)
        size += c[i].info.tradewayNum * (sizeof(PIF_SHOP_TRADEWAY_RELA_INFO) + sizeof payways)
                + c[i].info.entityNum * sizeof(PIF_SHOP_ENTITY_INFO);
    out = n ? calloc(1, size) : NULL;
    if (!out) {
        free(c);
        return n ? -1 : 0;
    }
    p = (char*) (out + n);
    for (i = 0; i < n; i++) {
        out[i] = c[i].info;
        out[i].tradewayInfo = (PIF_SHOP_TRADEWAY_RELA_INFO*) p;
        memcpy(p, c[i].tradeways, c[i].info.tradewayNum * sizeof(PIF_SHOP_TRADEWAY_RELA_INFO));
        p += c[i].info.tradewayNum * sizeof(PIF_SHOP_TRADEWAY_RELA_INFO);
        for (j = 0; j < c[i].info.tradewayNum; j++) {
            out[i].tradewayInfo[j].paywayNum = sizeof payways / sizeof payways[0];
            out[i].tradewayInfo[j].paywayInfo = (MXP_SHOP_PAYMENT_RELA_INFO_T*) p;
            memcpy(p, payways, sizeof payways);
            p += sizeof payways;
        }
        out[i].entityInfo = (PIF_SHOP_ENTITY_INFO*) p;
        memcpy(p, c[i].entities, c[i].info.entityNum * sizeof(PIF_SHOP_ENTITY_INFO));
        p += c[i].info.entityNum * sizeof(PIF_SHOP_ENTITY_INFO);
    }
    free(c);
    *pNum = n;
    *ppInfo = out;
    return 0;
}

void PIF_SHOP_Destory_CommodityInfosForTra(int num, void* pInfo)
{
    free(pInfo);
}

/* ---- orders ---- */

static void load_orders(void)
{
    char line[LINE_LEN];
    char* field[9];
    FILE* f;

    order_count = 0;
    f = engine_open("orders.tsv", "r");
    if (!f)
        return;
    while (order_count < ORDER_MAX && fgets(line, sizeof line, f)) {
        Order* o = &orders[order_count];

        if (line[0] == '#' || engine_split(line, field, 9) < 9)
            continue;
        snprintf(o->id, sizeof o->id, "%s", field[0]);
        snprintf(o->user, sizeof o->user, "%s", field[1]);
        o->commodity_id = atoi(field[2]);
        o->tradeway_id = atoi(field[3]);
        o->pay_id = atoi(field[4]);
        o->price = atof(field[5]);
        snprintf(o->state, sizeof o->state, "%s", field[6]);
        o->created = atol(field[7]);
        o->valid_until = atol(field[8]);
        order_count++;
    }
    fclose(f);
}

static void save_orders(void)
{
    FILE* f;
    int i;

    f = engine_open("orders.tsv", "w");
    if (!f)
        return;
    fprintf(f, "# order id\tuser id\tcommodity id\ttradeway id\tpay id\tprice\tstate\tcreated\tvalid until\n");
    for (i = 0; i < order_count; i++) {
        const Order* o = &orders[i];

        fprintf(f, "%s\t%s\t%d\t%d\t%d\t%.2f\t%s\t%ld\t%ld\n", o->id, o->user, o->commodity_id,
                o->tradeway_id, o->pay_id, o->price, o->state, o->created, o->valid_until);
    }
    fclose(f);
}

/* The signed-in account's id, "" if nobody is signed in. */
static void current_user(char* id, size_t size)
{
    UserInfo info;

    memset(&info, 0, sizeof info);
    UserManager_GetUserInfo(&info);
    field_text(id, size, info.acUserId, sizeof info.acUserId);
}

static int is_unfilled(const Order* o)
{
    return strcmp(o->state, "open") == 0 || strcmp(o->state, "unpaid") == 0;
}

/* The user's latest order still to be paid (open or unpaid); loads the orders. */
static Order* unfilled_order(void)
{
    char user[32];
    int i;

    current_user(user, sizeof user);
    load_orders();
    for (i = order_count - 1; user[0] && i >= 0; i--)
        if (strcmp(orders[i].user, user) == 0 && is_unfilled(&orders[i]))
            return &orders[i];
    return NULL;
}

void PIF_SHOP_RegistNotifyCallback(void (*cb)(int pri, int me))
{
    notify_cb = cb;
}

void PIF_SHOP_RequestUnfilledOrderForTravel(void)
{
    if (unfilled_order())
        answer(EV_ORDER_UNFILLED, RESULT_YES, "有未完成的订单");
    else
        answer(EV_ORDER_UNFILLED, RESULT_NO, "没有未完成的订单");
}

int PIF_SHOP_IsUnfilledOrderPayed(void)
{
    Order* o = unfilled_order();

    return o && strcmp(o->state, "paid") == 0;
}

/* An unfilled order that has been paid is completed; one not paid stays as it is. */
void PIF_SHOP_HandleUnfilledOrder(void)
{
    Order* o = unfilled_order();

    if (o && strcmp(o->state, "paid") == 0)
        answer(EV_PAY_FINISH, RESULT_YES, "支付成功");
    else
        answer(EV_PAY_FINISH, RESULT_NO, "订单未支付");
}

void PIF_SHOP_CancelOrder(void)
{
    Order* o = unfilled_order();

    if (!o) {
        answer(EV_PAY_CANCEL, RESULT_NO, "没有可取消的订单");
        return;
    }
    snprintf(o->state, sizeof o->state, "cancelled");
    save_orders();
    answer(EV_PAY_CANCEL, RESULT_YES, "订单已取消");
}

/* A made-up signature over the request's fields (FNV-1a): the pay app's stand-in checks none. */
static unsigned long sign_of(const char* text)
{
    unsigned long h = 2166136261UL;

    for (; *text; text++)
        h = (h ^ (unsigned char) *text) * 16777619UL;
    return h & 0xffffffffUL;
}

/* Makes the order and hands it to the pay app through the callback table's payment slot. */
int PIF_SHOP_RequestOrderForTra(void* pOrderParam)
{
    static unsigned seq;
    PIF_SHOP_ORDER_PARAM* param = pOrderParam;
    Commodity* c = calloc(COMMODITY_MAX, sizeof *c);
    const PIF_SHOP_TRADEWAY_RELA_INFO* t;
    char user[32], signed_in[32], json[1024], fields[512], nonce[17];
    char (*slot)(const char*);
    Order* o;
    time_t now = time(NULL);
    int n, i;

    if (!c || !param) {
        free(c);
        return -1;
    }
    n = load_commodities(c, COMMODITY_MAX);
    t = find_tradeway(c, n, param->orderInfo.commodityId, param->orderInfo.tradewayId);
    field_text(user, sizeof user, param->userId, sizeof param->userId);
    current_user(signed_in, sizeof signed_in);
    slot = param->payId == PAY_WEIXIN ? engine_cb.weixin_payment_req
           : param->payId == PAY_ZHIFUBAO ? engine_cb.zhifubao_payment_req : NULL;
    load_orders();
    if (!user[0] || strcmp(user, signed_in) != 0 || !t || !slot || order_count == ORDER_MAX) {
        free(c);
        answer(EV_PAY_FINISH, RESULT_NO, "下单失败");
        return -1;
    }
    o = &orders[order_count++];
    memset(o, 0, sizeof *o);
    snprintf(o->id, sizeof o->id, "%ld%04u", (long) now, seq++ % 10000);
    snprintf(o->user, sizeof o->user, "%s", user);
    o->commodity_id = param->orderInfo.commodityId;
    o->tradeway_id = t->tradewayId;
    o->pay_id = param->payId;
    o->price = t->price * (param->orderInfo.quantity > 0 ? param->orderInfo.quantity : 1);
    snprintf(o->state, sizeof o->state, "open");
    o->created = (long) now;
    save_orders();
    free(c);

    srand((unsigned) now ^ seq);
    for (i = 0; i < 16; i++)
        nonce[i] = "0123456789abcdef"[rand() % 16];
    nonce[16] = '\0';
    snprintf(fields, sizeof fields, "appid=%s&noncestr=%s&package=Sign=WXPay&partnerid=%s&prepayid=wx%s&timestamp=%ld",
             WX_APP_ID, nonce, WX_MCH_ID, o->id, (long) now);
    snprintf(json, sizeof json,
             "{\"wxReqAppId\":\"%s\",\"wxReqMchId\":\"%s\",\"wxReqPrepayId\":\"wx%s\","
             "\"wxReqPackage\":\"Sign=WXPay\",\"wxReqNonce\":\"%s\",\"wxReqTimestamp\":\"%ld\","
             "\"wxReqSign\":\"%08lX\"}",
             WX_APP_ID, WX_MCH_ID, o->id, nonce, (long) now, sign_of(fields));
    if (slot(json) != 1) {
        /* never reached the pay app: nothing to pay */
        snprintf(o->state, sizeof o->state, "cancelled");
        save_orders();
        answer(EV_PAY_FINISH, RESULT_NO, "未能调起支付");
        return -1;
    }
    answer(EV_ORDER_FOR_TRA, RESULT_YES, "订单已提交");
    return 0;
}

/* The pay app's answer for the user's open order paid that way (payment.c): 0 paid, 1 failed,
   2 cancelled. Only a paid answer makes the order paid, valid for its trade way's days. */
void engine_shop_pay_result(int pay_id, int err_id)
{
    Commodity* c = calloc(COMMODITY_MAX, sizeof *c);
    const PIF_SHOP_TRADEWAY_RELA_INFO* t;
    Order* o = unfilled_order();
    time_t now = time(NULL);

    if (!o || strcmp(o->state, "open") != 0 || o->pay_id != pay_id || !c) {
        free(c);
        answer(EV_PAY_FINISH, RESULT_NO, "没有待支付的订单");
        return;
    }
    if (err_id == 0) {
        t = find_tradeway(c, load_commodities(c, COMMODITY_MAX), o->commodity_id, o->tradeway_id);
        snprintf(o->state, sizeof o->state, "paid");
        o->valid_until = (long) now + (t ? t->validity : 0) * 86400L;
    } else {
        snprintf(o->state, sizeof o->state, "unpaid");
    }
    save_orders();
    free(c);
    answer(EV_PAY_FINISH, err_id == 0 ? RESULT_YES : RESULT_NO,
           err_id == 0 ? "支付成功" : err_id == 2 ? "未支付" : "支付失败");
}

int PIF_SHOP_GetPayFinishResult(char* msg)
{
    if (msg)
        snprintf(msg, MSG_LEN, "%s", result_text);
    return result_code;
}

int PIF_SHOP_GetBackDoor(const char* entityKey) { return engine_setting_get("shop_backdoor", 0); }
int PIF_SHOP_GetDataHasAuth(const char* entityKey) { return 0; }
int PIF_SHOP_GetOrderForTra(PIF_SHOP_ORDER_FOR_TRA_INFO* out) { return 0; }
int PIF_SHOP_Get_UpdateAuthInfos(const char* entityKey, MXP_AUTH_DATA_INFO_T* out) { return 0; }
int PIF_SHOP_NotifyUpdateLocalAuth(void) { return 0; }
int PIF_SHOP_RequestOrderProgressForTra(PIF_SHOP_ORDER_PROGRESS_FOR_TRA_INFO* out) { return 0; }
int PIF_SHOP_SetBackDoor(int on) { engine_setting_set("shop_backdoor", on); return 0; }
