/* Plain stand-in for the maker's native engine: IF_SysDirector (start-up and region DB). */
#include "engine.h"

#include <stdio.h>
#include <string.h>
#include <unistd.h>

/* Files in the storage path: last_region holds the last region key; downloaded/<key> exists
   once that region has been downloaded. */
#define FILE_MAX (ENGINE_PATH_MAX + ENGINE_KEY_MAX + 16)

char engine_storage_path[ENGINE_PATH_MAX];
int engine_screen_w, engine_screen_h;
char engine_loaded_region[ENGINE_KEY_MAX];

static char last_region[ENGINE_KEY_MAX];

static void read_last_region(void)
{
    FILE* f;

    last_region[0] = '\0';
    f = engine_open("last_region", "r");
    if (!f)
        return;
    if (!fgets(last_region, sizeof last_region, f))
        last_region[0] = '\0';
    fclose(f);
}

FILE* engine_open(const char* name, const char* mode)
{
    char file[FILE_MAX];

    snprintf(file, sizeof file, "%s/%s", engine_storage_path, name);
    return fopen(file, mode);
}

int engine_setting_get(const char* name, int def)
{
    FILE* f;
    int value = def;

    f = engine_open(name, "r");
    if (!f)
        return def;
    if (fscanf(f, "%d", &value) != 1)
        value = def;
    fclose(f);
    return value;
}

void engine_setting_set(const char* name, int value)
{
    FILE* f;

    f = engine_open(name, "w");
    if (!f)
        return;
    fprintf(f, "%d\n", value);
    fclose(f);
}

/* Splits a line at tabs, in place, into at most max fields, its line end dropped; gives the count. */
int engine_split(char* line, char** field, int max)
{
    int n = 0;

    line[strcspn(line, "\r\n")] = '\0';
    while (n < max) {
        field[n++] = line;
        line = strchr(line, '\t');
        if (!line)
            break;
        *line++ = '\0';
    }
    return n;
}

int PIF_AbnormalQuitSound(void) { return 0; }
int PIF_Background(void) { return 0; }
int PIF_Foreground(void) { return 0; }
int PIF_GetIsLoadDB(void) { return engine_loaded_region[0] != '\0'; }
int PIF_GetSoftSupportDBFormat(char* penFlag) { return 0; }
int PIF_IsBootSuccess(void) { return 0; }
int PIF_IsDBFormatMatchSoft(char* penFlag) { return 0; }
int PIF_IsDBVersionMatch(void) { return 0; }
int PIF_IsEDBVersionMatch(void) { return 0; }
int PIF_IsLastExitNormally(void) { return 0; }
int PIF_IsMiniStatus(void) { return 0; }
int PIF_IsSDCardCapacityEnough(void) { return 0; }
int PIF_Minimize(void) { return 0; }

int PIF_Navi_Start(int width, int height, PIF_EnvironmentVariables* env)
{
    engine_loaded_region[0] = '\0';
    engine_screen_w = width;
    engine_screen_h = height;
    snprintf(engine_storage_path, sizeof engine_storage_path, "%s", env && env->engine_assets_path ? env->engine_assets_path : "");
    if (engine_storage_path[0])
        read_last_region();
    engine_view_start();
    engine_download_start();
    engine_post(ME_SF_START_UP);
    return 0;
}

int PIF_Restore(void) { return 0; }

/* "" unloads; a key loads only if downloaded/<key> exists in the storage path. The region in use
   shows in the download list, so its listeners hear of the change; a car not placed by the GPS
   stands at the region's centre, and the views that follow it go there. */
int PIF_SwitchBDB(const char* key)
{
    char file[FILE_MAX];
    int ret = 0;

    engine_loaded_region[0] = '\0';
    if (key && key[0]) {
        snprintf(file, sizeof file, "%s/downloaded/%s", engine_storage_path, key);
        if (!engine_storage_path[0] || access(file, F_OK) != 0)
            ret = -1;
        else
            snprintf(engine_loaded_region, sizeof engine_loaded_region, "%s", key);
    }
    engine_view_car_moved();
    engine_download_notify();
    return ret;
}

/* Callers pass 10- or 20-byte buffers: at most 9 chars plus NUL. */
int PIF_iGetLastRegionInfo(char* buf)
{
    size_t n = strnlen(last_region, 9);

    memcpy(buf, last_region, n);
    buf[n] = '\0';
    return 0;
}

int PIF_iSetLastRegionInfo(const char* key)
{
    FILE* f;

    snprintf(last_region, sizeof last_region, "%s", key ? key : "");
    if (!engine_storage_path[0])
        return 0;
    f = engine_open("last_region", "w");
    if (!f)
        return -1;
    fputs(last_region, f);
    fclose(f);
    return 0;
}
