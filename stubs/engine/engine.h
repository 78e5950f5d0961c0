/* Plain stand-in for the maker's native engine: shared state, callback table and helpers. */
#ifndef ENGINE_H
#define ENGINE_H

#include <stddef.h>
#include <stdio.h>
#include <stdint.h>
#include <wchar.h>

#define ENGINE_PATH_MAX 1024
#define ENGINE_KEY_MAX 64

/* The table that PluginAndroidCallback hands over; field order as in NativeCallback.java. */
typedef struct NativeCallbackMethod {
    void (*post_me)(int msg);
    int (*init_sound)(int sample_rate_in_Hz, int audio_format, int channel_config);
    int (*uninit_sound)(void);
    void (*start_play_sound)(void);
    void (*stop_play_sound)(void);
    int (*write_sound)(void* audio_buf, int audio_buf_siz, int write_offset, int write_siz);
    void (*flush_sound)(void);
    int (*get_sound_stream_max_volume)(void);
    int (*get_sound_stream_volume)(void);
    void (*set_sound_stream_volume)(int index);
    void (*play_path_sound)(const char* path);
    void (*stop_path_sound)(void);
    void (*draw_init)(int x, int y, int bpp);
    void* (*get_pixels_buffer)(void);
    void (*image_update)(int run_state);
    int (*get_network_state)(void);
    char (*weixin_payment_req)(const char* out_trade_name);
    char (*zhifubao_payment_req)(const char* out_trade_name);
} NativeCallbackMethod;

/* PIF_Navi_Start's parameter; field order as in PIF_EnvironmentVariables.java. */
typedef struct PIF_EnvironmentVariables {
    char* device_no;
    char* soft_version;
    char* model_version;
    char* district_db_version;
    char* product_id;
    char* engine_assets_path;
    char* main_storage_path;
} PIF_EnvironmentVariables;

#define ME_SF_START_UP 8193

extern NativeCallbackMethod engine_cb;                  /* copy of the table (callback.c) */
extern char engine_storage_path[ENGINE_PATH_MAX];      /* engine_assets_path from PIF_Navi_Start (sysdirector.c) */
extern int engine_screen_w, engine_screen_h;           /* screen size from PIF_Navi_Start (sysdirector.c) */
extern char engine_loaded_region[ENGINE_KEY_MAX];      /* key of the loaded region DB, "" if none (sysdirector.c) */

void engine_post(int id);       /* posts an event through post_me, if set (callback.c) */
void engine_draw_frame(void);   /* sends one plain RGB565 frame of the screen size (view.c) */
FILE* engine_open(const char* name, const char* mode);  /* opens <storage>/<name> (sysdirector.c) */
int engine_setting_get(const char* name, int def);   /* an int kept in <storage>/<name>, def if none (sysdirector.c) */
void engine_setting_set(const char* name, int value); /* keeps it there (sysdirector.c) */
int engine_split(char* line, char** field, int max);  /* a tab-separated line's fields, in place (sysdirector.c) */

void engine_download_start(void);  /* reads the regions and their download state; drops listeners (download.c) */
void engine_download_notify(void); /* tells the DBListeners that the region list changed (download.c) */

void engine_shop_pay_result(int pay_id, int err_id); /* a pay app's answer: 0 paid, 1 failed, 2 cancelled (shop.c) */

/* Map views and the car. */
void engine_view_start(void);      /* a start resets the views, the point search and the car (view.c; PIF_Navi_Start calls it) */
void engine_view_car_moved(void);  /* views that follow the car re-centre on it and redraw (view.c) */
void engine_ufo_reset(void);       /* the car goes back to the loaded region's centre (routecalculate.c) */
void engine_ufo_get(long* lon, long* lat);  /* the car's position, 1/100000 degree (routecalculate.c) */
void engine_ufo_set(long lon, long lat);  /* puts the car there (routecalculate.c) */
int engine_region_centre(const char* key, long* lon, long* lat);  /* from regions.tsv; 0 if found (routecalculate.c) */

/* The route and guidance. A route is a straight line from the car's place at the
   calculation through each destination in turn; point 0 is the start. */
#define ENGINE_ROUTE_POINTS 6              /* the start and destinations 1..5 */
#define ENGINE_NAME_LEN 256                /* as the Java name buffers (acName) */
typedef struct EngineRoute {
    int count;                             /* points; 0 when there is no route */
    int serial;                            /* changes with each calculation */
    long lon[ENGINE_ROUTE_POINTS], lat[ENGINE_ROUTE_POINTS];  /* 1/100000 degree */
    int dest_no[ENGINE_ROUTE_POINTS];      /* the destination's number, 0 for the start */
    char name[ENGINE_ROUTE_POINTS][ENGINE_NAME_LEN];  /* UTF-8, as the app gave it */
    double at[ENGINE_ROUTE_POINTS];        /* metres along the route */
} EngineRoute;
#define ENGINE_ROUTE_SPEED_KMH 40          /* the set speed that route and rest times are at */
int engine_route_get(EngineRoute* route);  /* copies the route; 0 if there is one (routecalculate.c) */
double engine_route_progress(const EngineRoute* route, long lon, long lat);  /* metres along it of the point nearest to (lon, lat) (routecalculate.c) */
void engine_route_point_at(const EngineRoute* route, double metres, long* lon, long* lat);  /* the point that far along (routecalculate.c) */
double engine_distance_m(long lon1, long lat1, long lon2, long lat2);  /* great-circle metres (routecalculate.c) */
void engine_guide_car_moved(void);         /* guidance follows the car: events, arrival (routeguide.c) */
void engine_guide_route_changed(void);     /* a calculation made or dropped the route (routeguide.c) */

#endif
