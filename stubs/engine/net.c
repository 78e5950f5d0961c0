/* Plain stand-in for the maker's native engine: IF_Net and AndroidNet.NativeeNet. */
#include "engine.h"

int NET_GetNetWorkStatus(void) { return 0; }
void NotifyNetworkStateChg(int net_state) {}
