/* Plain stand-in for the maker's native engine: IF_Net and AndroidNet.NativeeNet. The network
   state is AndroidNet's: 0 off, 1 Wi-Fi or Ethernet, 2 other (mobile). */
#include "engine.h"

static int net_state;   /* the last state handed in */

/* Asks AndroidNet through get_network_state when the callback table has it; otherwise the last
   state that NotifyNetworkStateChg handed in. */
int NET_GetNetWorkStatus(void)
{
    if (engine_cb.get_network_state)
        net_state = engine_cb.get_network_state();
    return net_state;
}

void NotifyNetworkStateChg(int net_state_now) { net_state = net_state_now; }
