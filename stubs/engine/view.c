/* Plain stand-in for the maker's native engine: IF_View (map view). It renders no map: a frame is
   one fill colour (lighter at the detailed scale levels). What the screens read back is kept for
   real, per view: the centre, scale level, azimuth, drags and scrolls, and the point under the
   centre, found among the loaded region's POIs in pois.tsv (storage path), and the icons of an
   opened map (search hits or favourites): kept, one of them chosen, and drawn on the frame as
   squares (the chosen one larger and red, the others blue).

   Geometry: the frame is the screen size that PIF_Navi_Start got; its centre dot shows the view's
   centre. Scale level L (0..15) shows scale_metres[L] over SCALE_BAR_PX pixels, the distances
   that the app's scale label names. Positions are in 1/100000 degree, north up (the stand-in
   draws no heading, so the azimuth is only kept). */
#include "engine.h"

#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <pthread.h>
#include <string.h>

#define VIEW_COUNT 3            /* PIF_VIEW_NO_1..3 */
#define SCALE_MIN 0
#define SCALE_MAX 15
#define SCALE_DEFAULT 6         /* 1 km */
#define SCALE_BAR_PX 100
#define AZIMUTH_NORTH_UP 1
#define M_PER_UNIT 1.11319      /* metres per 1/100000 degree of latitude */
#define COURSE_FILL 0.8       /* a fitted route fills at most this much of the map area */
#define PICK_PX 24              /* the point search takes POIs this many pixels around the point, */
#define PICK_MIN_M 30           /* but at least this many metres */
#define PICK_MAX_M 1000         /* and at most this many */
#define POI_MAX 512
#define NAME_LEN 81             /* PIF_VIEW_LEN_POINAME */

#define ME_VIEW_SCROLL_STATUS_CHANGE 8262
#define ME_VIEW_SEARCH_POINTDATA_END 8267
#define POINT_DATA_POIMARK 2

static const long scale_metres[SCALE_MAX + 1] = {10, 25, 50, 100, 200, 500, 1000, 2000, 5000,
    10000, 20000, 50000, 100000, 200000, 500000, 1000000};

/* IF_View structures, as the Java Structures lay them out */
typedef struct { int32_t Longitude, Latitude; } GeoLocation_t;
typedef struct { int32_t X, Y; } Location_t;       /* also Vector_t */
typedef struct { int16_t OffsetX, OffsetY, Width, Height; } PIF_ViewFrame_t;
typedef struct PIF_ViewPointDataInfo_t {
    int32_t iPointDataKind;
    union {
        struct { int32_t iPOIMarkID; } stPOIMarkInfo;
        struct { long stPointDataID[2]; } stUserMarkInfo;
    } unPointDataInfo;
    char acName[NAME_LEN];
    char acChinese[NAME_LEN];
    long ulKiwiCode;
    int32_t iDistance;
    int32_t iFocusIconIndex;
    GeoLocation_t stGeo;
    int32_t enPointAttribute;
} PIF_ViewPointDataInfo_t;

/* An opened map's icons */
typedef struct {
    GeoLocation_t stGeoLocation;
    long ulSubKind;
    char acPOIname[NAME_LEN];           /* not NUL-terminated when full */
    char acChinesePOIname[NAME_LEN];
} PIF_ViewIconInfo_t;
typedef struct { int32_t iIconCount; PIF_ViewIconInfo_t* pastIconList; } PIF_ViewOpenMapIconInfo_t;

_Static_assert(sizeof(PIF_ViewIconInfo_t) == 184, "PIF_ViewIconInfo_t as JNA lays it out");

#define ICON_PX 9               /* an icon's side on the frame */
#define ICON_CHOSEN_PX 15

typedef struct View {
    int placed;             /* centre set since the start */
    int follow;             /* the centre follows the car */
    long lon, lat;          /* centre */
    int scale;
    int azimuth;
    int dragging, drag_x, drag_y;
    long drag_lon, drag_lat;
    int scrolling;
} View;

typedef struct Poi {
    long id;
    char name[NAME_LEN];        /* Chinese */
    char original[NAME_LEN];    /* local */
    long lon, lat;
} Poi;

static View views[VIEW_COUNT];
static int stress_mode;
static int display_mode;

static struct {
    PIF_ViewIconInfo_t* icons;  /* the icons shown, in the order given */
    int count;
    int chosen;
} open_map;

static Poi pois[POI_MAX];
static int poi_count;
static char pois_of[ENGINE_PATH_MAX + ENGINE_KEY_MAX];   /* "<storage>|<region>" they were read for */

static struct {
    int requested;          /* a point search ran and its result waits */
    int found;
    Poi poi;
    long distance;
} point_search;

/* Frames may be asked for from the main thread and from a download's worker thread (the first
   region loaded attaches the view). */
static pthread_mutex_t frame_lock = PTHREAD_MUTEX_INITIALIZER;
static struct {
    int w, h;               /* size of the last draw_init */
    uint16_t* pixels;       /* its buffer, valid until the next draw_init */
} frame;

/* ---- geometry ---- */

static View* view_of(long handle)
{
    View* v;

    if (handle < 0 || handle >= VIEW_COUNT)
        return NULL;
    v = &views[handle];
    if (!v->placed) {
        engine_ufo_get(&v->lon, &v->lat);
        v->placed = 1;
        v->follow = 1;
    }
    return v;
}

static double metres_per_px(const View* v)
{
    return scale_metres[v->scale] / (double)SCALE_BAR_PX;
}

static double metres_per_unit_lon(long lat)
{
    return M_PER_UNIT * cos(lat * 1e-5 * M_PI / 180.0);
}

static double distance_m(long lon1, long lat1, long lon2, long lat2)
{
    double dx = (lon2 - lon1) * metres_per_unit_lon((lat1 + lat2) / 2);
    double dy = (lat2 - lat1) * M_PER_UNIT;

    return sqrt(dx * dx + dy * dy);
}

static void frame_size(int* w, int* h)
{
    *w = engine_screen_w;
    *h = engine_screen_h;
}

/* The place that the frame's dot (x, y) shows. */
static void dot_to_geo(const View* v, int x, int y, long* lon, long* lat)
{
    int w, h;
    double mpp = metres_per_px(v);

    frame_size(&w, &h);
    *lon = v->lon + lround((x - w / 2) * mpp / metres_per_unit_lon(v->lat));
    *lat = v->lat - lround((y - h / 2) * mpp / M_PER_UNIT);
}

static void geo_to_dot(const View* v, long lon, long lat, int* x, int* y)
{
    int w, h;
    double mpp = metres_per_px(v);

    frame_size(&w, &h);
    *x = w / 2 + (int)lround((lon - v->lon) * metres_per_unit_lon(v->lat) / mpp);
    *y = h / 2 - (int)lround((lat - v->lat) * M_PER_UNIT / mpp);
}

/* Moves the centre so that the map slides by (dx, dy) pixels from where it was at (lon, lat). */
static void slide(View* v, long lon, long lat, int dx, int dy)
{
    double mpp = metres_per_px(v);

    v->lon = lon - lround(dx * mpp / metres_per_unit_lon(lat));
    v->lat = lat + lround(dy * mpp / M_PER_UNIT);
}

/* ---- the frame ---- */

static uint16_t rgb565(int r, int g, int b)
{
    return (uint16_t)(((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3));
}

/* A square of side px centred on the frame's dot (x, y), clipped to the frame. */
static void fill_square(int x, int y, int px, uint16_t colour)
{
    int i, j;

    for (j = y - px / 2; j <= y + px / 2; j++)
        for (i = x - px / 2; i <= x + px / 2; i++)
            if (i >= 0 && i < frame.w && j >= 0 && j < frame.h)
                frame.pixels[j * frame.w + i] = colour;
}

/* The opened map's icons where view 0 shows them; the chosen one last, on top. */
static void draw_icons(void)
{
    int i, x, y;

    for (i = 0; i < open_map.count; i++) {
        if (i == open_map.chosen)
            continue;
        geo_to_dot(&views[0], open_map.icons[i].stGeoLocation.Longitude, open_map.icons[i].stGeoLocation.Latitude, &x, &y);
        fill_square(x, y, ICON_PX, rgb565(0x1E, 0x64, 0xD2));
    }
    if (open_map.chosen >= 0 && open_map.chosen < open_map.count) {
        geo_to_dot(&views[0], open_map.icons[open_map.chosen].stGeoLocation.Longitude,
                   open_map.icons[open_map.chosen].stGeoLocation.Latitude, &x, &y);
        fill_square(x, y, ICON_CHOSEN_PX, rgb565(0xE5, 0x39, 0x35));
    }
}

/* A light land colour, darker as the scale level grows, so that a zoom shows. */
static uint16_t frame_colour(void)
{
    int level = views[0].scale;

    return rgb565(0xF4 - level * 5, 0xF0 - level * 3, 0xE4 - level * 6);
}

/* The calculated route on the main view: a line from the start through each destination, the
   start a green square, the destinations red ones, and the car on it a dark one. */
static void dot(uint16_t* px, int w, int h, int x, int y, int half, uint16_t colour)
{
    int i, j;

    for (j = y - half; j <= y + half; j++)
        for (i = x - half; i <= x + half; i++)
            if (i >= 0 && i < w && j >= 0 && j < h)
                px[j * w + i] = colour;
}

/* Clips the line to the frame (Liang-Barsky) and draws it three pixels wide. */
static void line(uint16_t* px, int w, int h, double x0, double y0, double x1, double y1, uint16_t colour)
{
    double t0 = 0, t1 = 1, dx = x1 - x0, dy = y1 - y0;
    double p[4] = {-dx, dx, -dy, dy}, q[4] = {x0 + 2, w + 1 - x0, y0 + 2, h + 1 - y0};
    int i, n;

    for (i = 0; i < 4; i++) {
        if (p[i] == 0) {
            if (q[i] < 0)
                return;
        } else {
            double t = q[i] / p[i];

            if (p[i] < 0 && t > t0)
                t0 = t;
            if (p[i] > 0 && t < t1)
                t1 = t;
        }
    }
    if (t0 > t1)
        return;
    x1 = x0 + t1 * dx;
    y1 = y0 + t1 * dy;
    x0 += t0 * dx;
    y0 += t0 * dy;
    n = (int)ceil(fabs(x1 - x0) > fabs(y1 - y0) ? fabs(x1 - x0) : fabs(y1 - y0));
    for (i = 0; i <= n; i++)
        dot(px, w, h, (int)lround(x0 + (x1 - x0) * i / (n ? n : 1)), (int)lround(y0 + (y1 - y0) * i / (n ? n : 1)), 1, colour);
}

static void draw_route(uint16_t* px, int w, int h)
{
    EngineRoute r;
    long lon, lat;
    int k, x0 = 0, y0 = 0, x1, y1;

    if (!views[0].placed || engine_route_get(&r) != 0)
        return;
    for (k = 0; k < r.count; k++) {
        geo_to_dot(&views[0], r.lon[k], r.lat[k], &x1, &y1);
        if (k > 0)
            line(px, w, h, x0, y0, x1, y1, rgb565(0x30, 0x70, 0xE0));
        x0 = x1;
        y0 = y1;
    }
    for (k = 0; k < r.count; k++) {
        geo_to_dot(&views[0], r.lon[k], r.lat[k], &x1, &y1);
        dot(px, w, h, x1, y1, 4, k == 0 ? rgb565(0x20, 0xA0, 0x40) : rgb565(0xE0, 0x30, 0x30));
    }
    engine_ufo_get(&lon, &lat);
    geo_to_dot(&views[0], lon, lat, &x1, &y1);
    dot(px, w, h, x1, y1, 3, rgb565(0x20, 0x30, 0x60));
}

void engine_draw_frame(void)
{
    int i, w, h;
    uint16_t colour;

    frame_size(&w, &h);
    if (w <= 0 || h <= 0 || !engine_cb.draw_init || !engine_cb.get_pixels_buffer || !engine_cb.image_update)
        return;
    pthread_mutex_lock(&frame_lock);
    if (!frame.pixels || frame.w != w || frame.h != h) {
        engine_cb.draw_init(w, h, 0);
        frame.pixels = engine_cb.get_pixels_buffer();
        frame.w = w;
        frame.h = h;
    }
    if (frame.pixels) {
        colour = frame_colour();
        for (i = 0; i < w * h; i++)
            frame.pixels[i] = colour;
        draw_route(frame.pixels, w, h);
        draw_icons();
        engine_cb.image_update(0);
    }
    pthread_mutex_unlock(&frame_lock);
}

/* The next frame starts with a draw_init: the Java side has a new buffer, or will get one. */
static void frame_reset(void)
{
    pthread_mutex_lock(&frame_lock);
    frame.pixels = NULL;
    pthread_mutex_unlock(&frame_lock);
}

/* ---- the region's POIs ---- */

/* pois.tsv: region key, id, name, original name, category, tags, longitude, latitude, address,
   phone (tab-separated; '#' starts a comment line). Only the loaded region's are kept. */
static void load_pois(void)
{
    char key[sizeof pois_of], line[2048];
    FILE* f;

    snprintf(key, sizeof key, "%s|%s", engine_storage_path, engine_loaded_region);
    if (strcmp(key, pois_of) == 0)
        return;
    snprintf(pois_of, sizeof pois_of, "%s", key);
    poi_count = 0;
    if (!engine_loaded_region[0])
        return;
    f = engine_open("pois.tsv", "r");
    if (!f)
        return;
    while (poi_count < POI_MAX && fgets(line, sizeof line, f)) {
        char* col[10];
        int n = 0;

        if (line[0] == '#')
            continue;
        n = engine_split(line, col, 10);
        if (n < 8 || strcmp(col[0], engine_loaded_region) != 0)
            continue;
        pois[poi_count].id = atol(col[1]);
        snprintf(pois[poi_count].name, NAME_LEN, "%s", col[2]);
        snprintf(pois[poi_count].original, NAME_LEN, "%s", col[3]);
        pois[poi_count].lon = atol(col[6]);
        pois[poi_count].lat = atol(col[7]);
        poi_count++;
    }
    fclose(f);
}

/* ---- state kept across a start ---- */

static void clear_icons(void)
{
    pthread_mutex_lock(&frame_lock);
    free(open_map.icons);
    memset(&open_map, 0, sizeof open_map);
    pthread_mutex_unlock(&frame_lock);
}

void engine_view_start(void)
{
    int i;

    for (i = 0; i < VIEW_COUNT; i++) {
        memset(&views[i], 0, sizeof views[i]);
        views[i].scale = SCALE_DEFAULT;
        views[i].azimuth = AZIMUTH_NORTH_UP;
    }
    stress_mode = 0;
    display_mode = 0;
    memset(&point_search, 0, sizeof point_search);
    clear_icons();
    frame_reset();
    engine_ufo_reset();
}

void engine_view_car_moved(void)
{
    int i, moved = 0;

    for (i = 0; i < VIEW_COUNT; i++)
        if (views[i].placed && views[i].follow) {
            engine_ufo_get(&views[i].lon, &views[i].lat);
            moved = 1;
        }
    if (moved)
        engine_draw_frame();
}

/* ---- IF_View ---- */

int PIF_MAP_ConvertDotToGeo(long hViewHandle, int iX, int iY, long* plX, long* plY)
{
    View* v = view_of(hViewHandle);

    if (!v)
        return -1;
    dot_to_geo(v, iX, iY, plX, plY);
    return 0;
}

int PIF_MAP_ConvertGeoToDot(long hViewHandle, long lX, long lY, int* piScreenX, int* piScreenY)
{
    View* v = view_of(hViewHandle);

    if (!v)
        return -1;
    geo_to_dot(v, lX, lY, piScreenX, piScreenY);
    return 0;
}

int PIF_MAP_GetViewCenterPosition(long hViewHandle, GeoLocation_t* pPos)
{
    View* v = view_of(hViewHandle);

    if (!v || !pPos)
        return -1;
    pPos->Longitude = (int32_t)v->lon;
    pPos->Latitude = (int32_t)v->lat;
    return 0;
}

int PIF_MAP_DragStart(long hViewHandle, int iX, int iY)
{
    View* v = view_of(hViewHandle);

    if (!v)
        return -1;
    v->dragging = 1;
    v->follow = 0;
    v->drag_x = iX;
    v->drag_y = iY;
    v->drag_lon = v->lon;
    v->drag_lat = v->lat;
    engine_post(ME_VIEW_SCROLL_STATUS_CHANGE);
    return 0;
}

/* The finger is at (iX, iY): the map slides with it from where the drag started. */
int PIF_MAP_DragMove(long hViewHandle, int iOffsetX, int iOffsetY)
{
    View* v = view_of(hViewHandle);

    if (!v || !v->dragging)
        return -1;
    slide(v, v->drag_lon, v->drag_lat, iOffsetX - v->drag_x, iOffsetY - v->drag_y);
    engine_draw_frame();
    return 0;
}

int PIF_MAP_DragEnd(long hViewHandle)
{
    View* v = view_of(hViewHandle);

    if (!v || !v->dragging)
        return -1;
    v->dragging = 0;
    engine_post(ME_VIEW_SCROLL_STATUS_CHANGE);
    return 0;
}

/* Scrolls the map by the vector at once: the dot at centre + vector becomes the centre. */
int PIF_MAP_StartScroll(long hViewHandle, Location_t* stVector, int8_t ucOn)
{
    View* v = view_of(hViewHandle);

    if (!v || !stVector)
        return -1;
    v->follow = 0;
    v->scrolling = 1;
    slide(v, v->lon, v->lat, -stVector->X, -stVector->Y);
    engine_post(ME_VIEW_SCROLL_STATUS_CHANGE);
    engine_draw_frame();
    return 0;
}

int PIF_MAP_StopScroll(long hViewHandle)
{
    View* v = view_of(hViewHandle);

    if (!v)
        return -1;
    if (v->scrolling) {
        v->scrolling = 0;
        engine_post(ME_VIEW_SCROLL_STATUS_CHANGE);
    }
    return 0;
}

int8_t PIF_MAP_IsScrollStatus(void)
{
    return views[0].scrolling || views[0].dragging;
}

int PIF_MAP_ScrollToGeoPoint(long hViewHandle, GeoLocation_t* CentreGeo)
{
    View* v = view_of(hViewHandle);

    if (!v || !CentreGeo)
        return -1;
    v->follow = 0;
    v->lon = CentreGeo->Longitude;
    v->lat = CentreGeo->Latitude;
    engine_post(ME_VIEW_SCROLL_STATUS_CHANGE);
    engine_draw_frame();
    return 0;
}

int PIF_MAP_FocusUser(long hViewHandle)
{
    View* v = view_of(hViewHandle);

    if (!v)
        return -1;
    engine_ufo_get(&v->lon, &v->lat);
    v->follow = 1;
    engine_draw_frame();
    return 0;
}

int PIF_MAP_GetAzimuth(long hViewHandle)
{
    View* v = view_of(hViewHandle);

    return v ? v->azimuth : 0;
}

int PIF_MAP_SetAzimuth(long hViewHandle, int ucAzimuth)
{
    View* v = view_of(hViewHandle);

    if (!v || ucAzimuth <= 0 || ucAzimuth > 7)
        return -1;
    v->azimuth = ucAzimuth;
    engine_draw_frame();
    return 0;
}

int PIF_MAP_GetDisplayMode(int* eDisplayMode)
{
    if (eDisplayMode)
        *eDisplayMode = display_mode;
    return 0;
}

/* 0: the full screen; 1: two parts, the map in the left half. */
int PIF_MAP_SetDisplayMode(int uiColorMode)
{
    if (uiColorMode != 0 && uiColorMode != 1)
        return -1;
    display_mode = uiColorMode;
    engine_draw_frame();
    return 0;
}

int PIF_MAP_GetFrameByDisplayMode(long hViewHandle, int eDisplayMode, PIF_ViewFrame_t* Frame)
{
    int w, h;

    if (!Frame || hViewHandle < 0 || hViewHandle >= VIEW_COUNT)
        return -1;
    frame_size(&w, &h);
    Frame->OffsetX = 0;
    Frame->OffsetY = 0;
    Frame->Width = (int16_t)(eDisplayMode == 1 ? w / 2 : w);
    Frame->Height = (int16_t)h;
    return 0;
}

int PIF_MAP_GetFrame(long hViewHandle, int enDirection, PIF_ViewFrame_t* pFrame)
{
    return PIF_MAP_GetFrameByDisplayMode(hViewHandle, enDirection, pFrame);
}

int8_t PIF_MAP_GetScaleLevel(long hViewHandle)
{
    View* v = view_of(hViewHandle);

    return (int8_t)(v ? v->scale : SCALE_DEFAULT);
}

int PIF_MAP_SetScaleLevel(long hViewHandle, int8_t ucScaleLevel)
{
    View* v = view_of(hViewHandle);

    if (!v || ucScaleLevel < SCALE_MIN || ucScaleLevel > SCALE_MAX)
        return -1;
    v->scale = ucScaleLevel;
    engine_draw_frame();
    return 0;
}

int8_t PIF_MAP_GetMinScaleLevel(void) { return SCALE_MIN; }
int8_t PIF_MAP_GetMaxScaleLevel(void) { return SCALE_MAX; }

/* The level next to ucScaleLevel: one up (wider) when the flag is set, one down (more detailed)
   otherwise, within SCALE_MIN..SCALE_MAX. (The Java side passes (level, upper, free zoom) in the
   slots named min and max.) */
int PIF_MAP_GetNextScaleLevel(long hViewHandle, int8_t ucScaleLevel, int8_t ucMinScaleLevel, int8_t ucMaxScaleLevel, int8_t* pucNewLevel)
{
    int next = ucScaleLevel + (ucMinScaleLevel ? 1 : -1);

    if (!pucNewLevel)
        return -1;
    if (next < SCALE_MIN)
        next = SCALE_MIN;
    if (next > SCALE_MAX)
        next = SCALE_MAX;
    *pucNewLevel = (int8_t)next;
    return 0;
}

/* The stand-in has no animation: the level is set at once. */
int PIF_VIEW_AnimateScale(long hViewHandle, int8_t eScaleLevel, int iTmms)
{
    return PIF_MAP_SetScaleLevel(hViewHandle, eScaleLevel);
}

int8_t PIF_MAP_GetStressMode(int8_t* pucON)
{
    if (pucON)
        *pucON = (int8_t)stress_mode;
    return 0;
}

int PIF_MAP_SetStressMode(int8_t ucON)
{
    stress_mode = ucON != 0;
    engine_draw_frame();
    return 0;
}

/* Finds the loaded region's POI nearest to the screen point, within the pick radius, and tells
   the screen with 8267. */
int PIF_MAP_RequestSearchPointData(long hViewHandle, Location_t* pstScreen, long lSearchID)
{
    View* v = view_of(hViewHandle);
    long lon, lat;
    double radius, best = -1;
    int i;

    if (!v || !pstScreen)
        return -1;
    dot_to_geo(v, pstScreen->X, pstScreen->Y, &lon, &lat);
    radius = PICK_PX * metres_per_px(v);
    if (radius < PICK_MIN_M)
        radius = PICK_MIN_M;
    if (radius > PICK_MAX_M)
        radius = PICK_MAX_M;
    load_pois();
    memset(&point_search, 0, sizeof point_search);
    for (i = 0; i < poi_count; i++) {
        double d = distance_m(lon, lat, pois[i].lon, pois[i].lat);

        if (d <= radius && (best < 0 || d < best)) {
            best = d;
            point_search.poi = pois[i];
        }
    }
    point_search.requested = 1;
    point_search.found = best >= 0;
    point_search.distance = best >= 0 ? lround(best) : 0;
    engine_post(ME_VIEW_SEARCH_POINTDATA_END);
    return 0;
}

int PIF_MAP_RequestSearchPointDataEx(long hViewHandle, Location_t* pstScreen, long lSearchID, int eSearchPosition)
{
    return PIF_MAP_RequestSearchPointData(hViewHandle, pstScreen, lSearchID);
}

/* The POI found (count 1), or none (count 0). */
int PIF_MAP_GetPointDataInfo(long hViewHandle, int* aiCount, PIF_ViewPointDataInfo_t* pPointDataInfo)
{
    PIF_ViewPointDataInfo_t* out = pPointDataInfo;

    if (!aiCount)
        return -1;
    *aiCount = 0;
    if (!point_search.requested || !point_search.found || !out)
        return 0;
    memset(out, 0, sizeof *out);
    out->iPointDataKind = POINT_DATA_POIMARK;
    out->unPointDataInfo.stPOIMarkInfo.iPOIMarkID = (int32_t)point_search.poi.id;
    snprintf(out->acName, NAME_LEN, "%s", point_search.poi.original);
    snprintf(out->acChinese, NAME_LEN, "%s", point_search.poi.name);
    out->ulKiwiCode = point_search.poi.id;
    out->iDistance = (int32_t)point_search.distance;
    out->stGeo.Longitude = (int32_t)point_search.poi.lon;
    out->stGeo.Latitude = (int32_t)point_search.poi.lat;
    *aiCount = 1;
    return 0;
}

int PIF_MAP_EndSearchPointData(long hViewHandle)
{
    memset(&point_search, 0, sizeof point_search);
    return 0;
}

/* Keeps the icons given (a copy), the first one chosen, and draws them. */
int PIF_MAP_SetDisplayOpenMapIcon(PIF_ViewOpenMapIconInfo_t* pstOpenMapIconInfo)
{
    PIF_ViewIconInfo_t* icons = NULL;
    int n;

    if (!pstOpenMapIconInfo || pstOpenMapIconInfo->iIconCount < 0
        || (pstOpenMapIconInfo->iIconCount > 0 && !pstOpenMapIconInfo->pastIconList))
        return -1;
    n = pstOpenMapIconInfo->iIconCount;
    if (n > 0) {
        icons = malloc(n * sizeof *icons);
        if (!icons)
            return -1;
        memcpy(icons, pstOpenMapIconInfo->pastIconList, n * sizeof *icons);
    }
    pthread_mutex_lock(&frame_lock);
    free(open_map.icons);
    open_map.icons = icons;
    open_map.count = n;
    open_map.chosen = 0;
    pthread_mutex_unlock(&frame_lock);
    engine_draw_frame();
    return 0;
}

/* The icon at that index becomes the chosen one. */
int PIF_MAP_SetDisplayOpenMapIconIndex(int iIndex)
{
    if (iIndex < 0 || iIndex >= open_map.count)
        return -1;
    open_map.chosen = iIndex;
    engine_draw_frame();
    return 0;
}

int PIF_MAP_CancelDisplayOpenMapIcon(void)
{
    clear_icons();
    engine_draw_frame();
    return 0;
}

/* The view shows the point at its centre (the stand-in has no animation: it jumps either way). */
int PIF_MAP_OpenMapByPoint(long hViewHandle, GeoLocation_t* stGeo, int8_t bIsJump)
{
    View* v = view_of(hViewHandle);

    if (!v || !stGeo)
        return -1;
    v->follow = 0;
    v->lon = stGeo->Longitude;
    v->lat = stGeo->Latitude;
    engine_draw_frame();
    return 0;
}

/* Fits the view to the calculated route: north up is not forced, the scale is the most detailed
   level at which the route's extent fills at most COURSE_FILL of the map area (pstMapFrame, within
   the screen frame pstFrame), and the centre puts the route's middle at the area's middle. */
int PIF_MAP_DisplayCourse(long hViewHandle, PIF_ViewFrame_t* pstFrame, PIF_ViewFrame_t* pstMapFrame)
{
    View* v = view_of(hViewHandle);
    EngineRoute r;
    long min_lon, max_lon, min_lat, max_lat, mid_lon, mid_lat;
    double width_m, height_m, mpp;
    int k, level;

    if (!v || !pstFrame || !pstMapFrame || pstMapFrame->Width <= 0 || pstMapFrame->Height <= 0
            || engine_route_get(&r) != 0)
        return -1;
    min_lon = max_lon = r.lon[0];
    min_lat = max_lat = r.lat[0];
    for (k = 1; k < r.count; k++) {
        min_lon = r.lon[k] < min_lon ? r.lon[k] : min_lon;
        max_lon = r.lon[k] > max_lon ? r.lon[k] : max_lon;
        min_lat = r.lat[k] < min_lat ? r.lat[k] : min_lat;
        max_lat = r.lat[k] > max_lat ? r.lat[k] : max_lat;
    }
    mid_lon = (min_lon + max_lon) / 2;
    mid_lat = (min_lat + max_lat) / 2;
    width_m = (max_lon - min_lon) * metres_per_unit_lon(mid_lat);
    height_m = (max_lat - min_lat) * M_PER_UNIT;
    for (level = SCALE_MIN; level < SCALE_MAX; level++) {
        mpp = scale_metres[level] / (double)SCALE_BAR_PX;
        if (width_m / mpp <= pstMapFrame->Width * COURSE_FILL && height_m / mpp <= pstMapFrame->Height * COURSE_FILL)
            break;
    }
    v->scale = level;
    v->follow = 0;
    mpp = metres_per_px(v);
    v->lon = mid_lon - lround((pstMapFrame->OffsetX + pstMapFrame->Width / 2 - pstFrame->Width / 2) * mpp
            / metres_per_unit_lon(mid_lat));
    v->lat = mid_lat + lround((pstMapFrame->OffsetY + pstMapFrame->Height / 2 - pstFrame->Height / 2) * mpp
            / M_PER_UNIT);
    engine_draw_frame();
    return 0;
}

int PIF_VIEW_AttachView(long hViewHandle)
{
    if (!view_of(hViewHandle))
        return -1;
    frame_reset();
    engine_draw_frame();
    return 0;
}

int PIF_VIEW_UpdateAllView(void) { engine_draw_frame(); return 0; }
int PIF_VIEW_UpdateOneView(long hViewHandle) { engine_draw_frame(); return 0; }

/* What no job reaches yet. */
int PIF_MAG_GetGuideViewScreenMode(int* dwScreenMode) { return 0; }
int PIF_MAG_GetTMCEventInfo(void* pstEventInfo) { return 0; }
int PIF_MAG_HideGuideView(void) { return 0; }
int PIF_MAG_Is3DFullScreenGuideView(void) { return 0; }
int PIF_MAG_IsGuideViewReady(void) { return 0; }
int8_t PIF_MAG_IsTMCEventGuideView(void) { return 0; }
int PIF_MAG_SetGuideViewScreenMode(int dwScreenMode) { return 0; }
int PIF_MAG_ShowGuideUFO(int guide_3d) { return 0; }
int PIF_MAG_ShowGuideView(void) { return 0; }
int PIF_MAP_CancelAppointAvoidArea(void) { return 0; }
int PIF_MAP_CancelAppointRoadInfo(long hViewHandle) { return 0; }
int PIF_MAP_CancelDisplayBolloonIcon(void) { return 0; }
int PIF_MAP_CancelDisplayCarMeetIcon(void) { return 0; }
int PIF_MAP_CancelDisplayCircuityIcon(void) { return 0; }
int PIF_MAP_CancelDisplayElementHot(long hViewHandle, long* plKiwiCode) { return 0; }
int PIF_MAP_CancelDisplayIcon(long hViewHandle, void* pIconData) { return 0; }
int PIF_MAP_CancelDisplayIntersectionIcon(void) { return 0; }
int PIF_MAP_CancelDisplayPOIIcon(void) { return 0; }
int PIF_MAP_CancelDisplayTrafficLightIcon(void) { return 0; }
int PIF_MAP_DisableMapSerach(long hViewHandle) { return 0; }
int PIF_MAP_DispLocusArea(long hViewHandle, long lLocusId, void* displayFrame, void* rcInvalidate) { return 0; }
int PIF_MAP_DisplayElementHot(long hViewHandle, long* plKiwiCode) { return 0; }
int PIF_MAP_DisplayFocusRoute(int iRouteID) { return 0; }
int PIF_MAP_DisplayRoute(long hViewHandle, long ulRouteNo, void* pScreenFrameRect, void* pMapFrameRect, int8_t bStartByViewLevel) { return 0; }
int PIF_MAP_EnableMapSearch(long hViewHandle, long lKind, void* Pos) { return 0; }
int PIF_MAP_EndFreeZoom(long hViewHandle) { return 0; }
int PIF_MAP_ExitRouteBrowser(long hViewHandle) { return 0; }
int PIF_MAP_GetAutoSwitchMapMode(long hViewHandle, int8_t* pInfo) { return 0; }
int PIF_MAP_GetColorMode(long hViewHandle, int uiColorMode, void* pstMode) { return 0; }
int PIF_MAP_GetCurrentMapMatchColorType(long hViewHandle, int* pColorType) { return 0; }
int8_t PIF_MAP_GetDisplayAvoidArea(long hViewHandle) { return 0; }
int PIF_MAP_GetDisplayEEyeIconFlag(long hViewHandle, long* dwFlag) { return 0; }
int8_t PIF_MAP_GetDisplayGuideLine(long hViewHandle) { return 0; }
int8_t PIF_MAP_GetDisplayRealTimeLocus(long hViewHandle) { return 0; }
int8_t PIF_MAP_GetDisplaySatellite(long hViewHandle) { return 0; }
int8_t PIF_MAP_GetDisplayScrollLine(long hViewHandle) { return 0; }
int8_t PIF_MAP_GetDisplayTmcInfo(long hViewHandle) { return 0; }
int PIF_MAP_GetDrawPOIMarkDensity(long hViewHandle, int8_t* pucDensity) { return 0; }
int PIF_MAP_GetDrawPOIMarkDensityValue(long hViewHandle, int8_t* pucDensity) { return 0; }
int PIF_MAP_GetEHAddByHandle(long* plKiwiCode, int8_t* pbEHAdvance) { return 0; }
int PIF_MAP_GetEHHandle(long iViewID, void* pstGeoLocation, long* plKiwiCode) { return 0; }
int PIF_MAP_GetEHInfo(long hViewHandle, void* pstGeoLocation, long* plKiwiCode, int8_t* pbEHAdvance, int8_t* pbOpen) { return 0; }
int PIF_MAP_GetEHNameByHandle(long* plKiwiCode, int8_t* pbwcETAName) { return 0; }
int PIF_MAP_GetMapAngle(long hViewHandle, short* psView) { return 0; }
int PIF_MAP_GetMapDisplayMode(long hViewHandle, int* edisplaymode) { return 0; }
int PIF_MAP_GetMapMatchColorInfo(long hViewHandle, int ColorType, int* pdwColorValueA, int* pdwColorValueB) { return 0; }
int PIF_MAP_GetPassedRouteStyle(long hViewHandle, int8_t* pucRouteStyle) { return 0; }
long PIF_MAP_GetPoiDisplayBits(long hViewHandle) { return 0; }
int PIF_MAP_GetRoadNearPoint(long hViewHandle, void* stGeoLocation, short usDistance, void* pRoadName, void* pNearRoadInfo) { return 0; }
int PIF_MAP_GetRouteBrowserCurrentSegmentNo(long hViewHandle, long* plSegmentNo) { return 0; }
int PIF_MAP_GetRouteBrowserNextSegmentNo(long hViewHandle, long* plSegmentNo) { return 0; }
int PIF_MAP_GetRouteBrowserPoint(long hViewHandle, short* psView) { return 0; }
int PIF_MAP_GetScaleLevelMax(long hViewHandle, void* stGeoLocation, int8_t* pbScaleLevel) { return 0; }
int PIF_MAP_GetScaleLevelMin(long hViewHandle, void* stGeoLocation, int8_t* pbScaleLevel) { return 0; }
int PIF_MAP_GetSpeedZoomOption(long hViewHandle, void* pstSpeedZoomOption) { return 0; }
short PIF_MAP_GetSurveyAngle(long hViewHandle) { return 0; }
int PIF_MAP_GetTextIndex(long hViewHandle) { return 0; }
int PIF_MAP_GetUFOAngle(long hViewHandle, short* psView) { return 0; }
int PIF_MAP_GetUFOStatus(long hViewHandle, void* pUFOInfo) { return 0; }
int PIF_MAP_GetVisible(long hViewHandle) { return 0; }
int PIF_MAP_HitButtonType(void* pstScreen, void* pstGeoLocation) { return 0; }
int8_t PIF_MAP_IS_Can_Scroll(long hViewHandle, void* stVector) { return 0; }
int8_t PIF_MAP_IsDrawComplete(long hViewHandle) { return 0; }
int8_t PIF_MAP_IsExistMapData(void* stGeoLocation) { return 0; }
int8_t PIF_MAP_IsOptionOn(long hViewHandle, long ulOption) { return 0; }
int PIF_MAP_IsShowEnableVMap(long hViewHandle, void* stGeo) { return 0; }
int PIF_MAP_IsVMapOptionOn(void) { return 0; }
int8_t PIF_MAP_IsValidGeo(long hViewHandle, long lX) { return 0; }
int PIF_MAP_NotifyIllumiOnOff(long hViewHandle, int8_t IsOn) { return 0; }
int PIF_MAP_OpenMapByRect(long hViewHandle, void* Left, void* Bottom, void* pViewRect, int8_t bIsJump) { return 0; }
int PIF_MAP_RestoreDefaultSetting(long hViewHandle) { return 0; }
int PIF_MAP_SetAppointAvoidArea(void* rRect) { return 0; }
int PIF_MAP_SetAutoSwitchMapMode(long hViewHandle, int8_t pInfo) { return 0; }
int PIF_MAP_SetColorMode(long hViewHandle, int uiColorMode, void* pstMode) { return 0; }
int PIF_MAP_SetCurrentMapMatchColorType(long hViewHandle, int ColorType) { return 0; }
int PIF_MAP_SetCursorPos(void* stPos) { return 0; }
int PIF_MAP_SetDisplayAvoidArea(long hViewHandle, int8_t ucShow) { return 0; }
int PIF_MAP_SetDisplayBolloonIcon(long hViewHandle, long eventid, void* location, const char* title) { return 0; }
int PIF_MAP_SetDisplayCircuityIcon(void* pAlongIcon) { return 0; }
int PIF_MAP_SetDisplayEEyeIconFlag(long hViewHandle, long dwBranch, int8_t bFlag) { return 0; }
int PIF_MAP_SetDisplayGuideLine(long hViewHandle, int8_t ucON) { return 0; }
int PIF_MAP_SetDisplayIcon(long hViewHandle, void* stGeoLocation, void* pIconData, int8_t* pucFlag) { return 0; }
int PIF_MAP_SetDisplayIntersectionIcon(int iMapID, void* stPos, int8_t* flag) { return 0; }
int PIF_MAP_SetDisplayPOIIcon(void* pstPos, long* lPOI, int8_t* pucFlag) { return 0; }
int PIF_MAP_SetDisplayRealTimeLocus(long hViewHandle, int8_t ucShow) { return 0; }
int PIF_MAP_SetDisplayRoadInfoBackdoor(long hViewHandle, int8_t bON) { return 0; }
int PIF_MAP_SetDisplaySatellite(long hViewHandle, int8_t ucON) { return 0; }
int PIF_MAP_SetDisplayScrollLine(long hViewHandle, int8_t ucON) { return 0; }
int PIF_MAP_SetDisplayTmcInfo(long hViewHandle, int8_t ucShow) { return 0; }
int PIF_MAP_SetDisplayTrafficLightIcon(void* stPoint) { return 0; }
int PIF_MAP_SetDrawPOIMarkDensity(long hViewHandle, int8_t ucDensity) { return 0; }
int PIF_MAP_SetDrawPOIMarkDensityValue(long hViewHandle, int8_t ucDensity) { return 0; }
int PIF_MAP_SetFrame(long hViewHandle, void* iFrame) { return 0; }
int PIF_MAP_SetMapAngle(long hViewHandle, short* psView) { return 0; }
int PIF_MAP_SetMapDisplayMode(long hViewHandle, int iMode) { return 0; }
int PIF_MAP_SetMapMatchColorInfo(long hViewHandle, int ColorType, int dwColorValueA, int dwColorValueB) { return 0; }
int PIF_MAP_SetOption(long hViewHandle, long ulOption, int lValue) { return 0; }
int PIF_MAP_SetPassedRouteStyle(long hViewHandle, int8_t ucRouteStyle) { return 0; }
int PIF_MAP_SetPoiDisplayBits(long hViewHandle, long dwPoiDisplayBits) { return 0; }
int PIF_MAP_SetRouteBrowserStartPoint(long hViewHandle, long lRouteID, long lStartSegmentNo, int8_t bForward, long lPointNo) { return 0; }
int PIF_MAP_SetRouteBrowserStartPointByRouteNo(long hViewHandle, long lRouteNo, int8_t bForward, long lPointNo) { return 0; }
int PIF_MAP_SetSpeedZoomOption(long hViewHandle, void* pstSpeedZoomOption) { return 0; }
int PIF_MAP_SetSurveyAngle(long hViewHandle, short sAngle) { return 0; }
int PIF_MAP_SetTextIndex(long hViewHandle, int ucIndex) { return 0; }
int PIF_MAP_SetUFOAngle(long hViewHandle, short sAngle) { return 0; }
int PIF_MAP_SetUFOPosition(long hViewHandle, void* pCenter) { return 0; }
int PIF_MAP_SetUfoInfo(void* ucpFontBitmap, void* ucpGeoImage, short usWidth, short usHeight) { return 0; }
int PIF_MAP_SetVisible(long hViewHandle, int8_t bVisible) { return 0; }
int PIF_MAP_StartFreeZoom(long hViewHandle) { return 0; }
int PIF_MAP_StartRouteBrowser(long hViewHandle, int iType, int iShowStyle, int iValue) { return 0; }
int PIF_MAP_StopRouteBrowser(long hViewHandle) { return 0; }
int PIF_MAP_TurnMapAngle(long hViewHandle, int8_t ucDirection) { return 0; }
int PIF_MAP_TurnUFOAngle(long hViewHandle, int8_t ucDirection, short sPara) { return 0; }
int PIF_MAP_UFOStyleChanged(long hViewHandle) { return 0; }
int PIF_MAP_WaitForFirstDrawComplete(void) { return 0; }
int PIF_MAP_iManualReclaimMemory(void) { return 0; }
int PIF_VIEW_DetachView(long hViewHandle) { return 0; }
int8_t PIF_VIEW_DoPinch(long hViewHandle, float fScale) { return 0; }
int PIF_VIEW_EndPinch(long hViewHandle, int8_t fScale, int duration) { return 0; }
int PIF_VIEW_Freeze(long hViewHandle) { return 0; }
int PIF_VIEW_FreezeAllViewSync(void) { return 0; }
int PIF_VIEW_GetLanguageMode(int* puiLanguageMode) { return 0; }
int PIF_VIEW_GetScreenOrientation(int* plScreenOri) { return 0; }
int PIF_VIEW_SetLanguageMode(int uiLanguageMode) { return 0; }
int PIF_VIEW_SetScreenOrientation(int plScreenOri) { return 0; }
int PIF_VIEW_Wakeup(long hViewHandle) { return 0; }
int PIF_VIEW_WakeupAllViewSync(void) { return 0; }
int PIF_View_ChangeMedia(int iType) { return 0; }
