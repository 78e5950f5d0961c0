/* Plain stand-in for the maker's native engine: Weixin and Zhifubao pay results, which the pay
   apps' answers bring back to the shop (shop.c). */
#include "engine.h"

#define PAY_WEIXIN 3
#define PAY_ZHIFUBAO 4

/* errId: 0 paid, 1 failed, 2 cancelled (Weixin.PayResultEnum); the texts are not read. */
void NotifyWeixinPayResult(int errId, const char* outTradeName, const char* errMsg)
{
    engine_shop_pay_result(PAY_WEIXIN, errId);
}

void NotifyZhifubaoPayResult(int errId, const char* outTradeName, const char* errMsg)
{
    engine_shop_pay_result(PAY_ZHIFUBAO, errId);
}
