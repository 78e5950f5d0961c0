/* Plain stand-in for the maker's native engine: IF_TSConfig. */
#include "engine.h"

const char* TS_getOfficialWebsitesHost(void) { return NULL; }
