/* Plain stand-in for the maker's native engine: IF_TSConfig (the server configuration). */
#include "engine.h"

#include <stdio.h>
#include <string.h>

/* <storage>/tsconfig.json, copied from assets/db at first start; the host is the string value of
   "official_websites_host" inside the "OFFICIAL" section. Read with a plain string search. */
#define TSCONFIG_MAX 8192

static char official_host[ENGINE_PATH_MAX];

/* Copies the quoted string value of "key" found at or after from into out; 0 if there is none. */
static int string_value(const char* from, const char* key, char* out, size_t size)
{
    char quoted[128];
    const char* p;
    const char* end;
    size_t n;

    snprintf(quoted, sizeof quoted, "\"%s\"", key);
    p = strstr(from, quoted);
    if (!p)
        return 0;
    p = strchr(p + strlen(quoted), ':');
    if (!p)
        return 0;
    p = strchr(p, '"');
    if (!p)
        return 0;
    end = strchr(++p, '"');
    if (!end)
        return 0;
    n = (size_t)(end - p) < size - 1 ? (size_t)(end - p) : size - 1;
    memcpy(out, p, n);
    out[n] = '\0';
    return 1;
}

const char* TS_getOfficialWebsitesHost(void)
{
    static char text[TSCONFIG_MAX];
    const char* section;
    FILE* f;
    size_t n;

    official_host[0] = '\0';
    f = engine_open("tsconfig.json", "r");
    if (!f)
        return official_host;
    n = fread(text, 1, sizeof text - 1, f);
    fclose(f);
    text[n] = '\0';
    section = strstr(text, "\"OFFICIAL\"");
    if (section)
        string_value(section, "official_websites_host", official_host, sizeof official_host);
    return official_host;
}
