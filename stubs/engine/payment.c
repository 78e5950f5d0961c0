/* Plain stand-in for the maker's native engine: Weixin and Zhifubao pay results. */
#include "engine.h"

void NotifyWeixinPayResult(int errId, const char* outTradeName, const char* errMsg) {}
void NotifyZhifubaoPayResult(int errId, const char* outTradeName, const char* errMsg) {}
