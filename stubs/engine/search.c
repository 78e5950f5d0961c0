/* Plain stand-in for the maker's native engine: IF_Search (POI search). A request filters the
   loaded region's POIs in pois.tsv (storage path) by name, category, tags or only by place, keeps
   those within the request's radius, sorts them by distance from the request's point and hands
   the first page to the callback in the request's parameter struct before it returns. The hits
   stay under the request's handle, for PIF_SRH_GetResult and PIF_SRH_GetResultCount. */
#include "engine.h"

#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define M_PER_UNIT 1.11319      /* metres per 1/100000 degree of latitude */
#define POI_MAX 512
#define TAG_MAX 8               /* tags a POI carries at most */
#define HANDLE_SLOTS 32         /* searches kept; a new one takes the oldest's place */

#define NAME_LEN 256            /* PIF_SRH_POI_INFOMATION_NAME_LEN */
#define TEL_LEN 20              /* PIF_SRH_POI_INFOMATION_TEL_LEN */
#define CATEGORY_NAME_LEN 20    /* PIF_SRH_CATEGORY_INFOMATION_NAME_LEN */
#define REGION_NAME_LEN 256     /* PIF_SRH_REGION_INFOMATION_NAME_LEN */
#define TAG_NAME_LEN 128        /* PIF_SRH_TAG_INFOMATION_NAME_LEN */
#define PARAM_TAG_LEN 100       /* PIF_SRH_TAGPARAM_TAG_NAME_LEN */
#define PARAM_TAG_CNT 5         /* PIF_SRH_TAGPARAM_TAG_CNT */

enum { SRH_SUCCESS = 0, SRH_FAILURE = -1, SRH_ERROR_PARAMETER = -3, SRH_ERROR_ID = -4, SRH_ERROR_NORESULT = -5 };

/* ---- the IF_Search structures, field for field as the Java Structures lay them out ---- */

typedef struct { long categoryCode; char categoryName[CATEGORY_NAME_LEN]; } PIF_SRH_Category_infomation;
typedef struct { int64_t regionCode; char regionName[REGION_NAME_LEN]; char originalName[REGION_NAME_LEN]; } PIF_SRH_Region_infomation;
typedef struct { long tagCode; char tagName[TAG_NAME_LEN]; } PIF_SRH_Tag_infomation;
typedef struct { char chineseName[256]; char originalName[256]; long longitude, latitude; } PIF_SRH_Unstable_hotel_airport_item;
typedef struct { int8_t count; PIF_SRH_Unstable_hotel_airport_item item[3]; } PIF_SRH_Unstable_hotel_airport;
typedef struct { PIF_SRH_Category_infomation category; int16_t count; int8_t percent; } PIF_SRH_Unstable_hotel_around_kind;
typedef struct {
    char infomation[100];
    PIF_SRH_Unstable_hotel_around_kind traffic, food, shop, leisure, scenery;
} PIF_SRH_Unstable_hotel_around;
typedef struct {
    int32_t minRate;
    int8_t star, preferred;
    char photoUrl[512], bookingUrl[512];
    PIF_SRH_Unstable_hotel_airport airport;
    PIF_SRH_Unstable_hotel_around around;
} PIF_SRH_Unstable_hotel;
typedef struct { int8_t who; union { PIF_SRH_Unstable_hotel hotel; } un; } HotelUnstable;
typedef struct {
    int64_t poiID;
    PIF_SRH_Region_infomation region;
    PIF_SRH_Category_infomation category;
    int8_t tagCount;
    PIF_SRH_Tag_infomation* tagArray;
    char chineseName[NAME_LEN];
    char originalName[NAME_LEN];
    char originalAddress[NAME_LEN];
    char tel[TEL_LEN];
    long longitude, latitude;
    HotelUnstable unstable;
} PIF_SRH_POI_infomation;
typedef struct { int32_t start, count; PIF_SRH_POI_infomation* data; int32_t allDateCount; } PIF_SRH_POI_Result;

typedef void (*SRH_CALLBACK)(long handle, void* id, void* result, long err);

typedef struct {
    const char* word;
    int64_t region;
    long latidute, longitude, redius;
    int32_t start, count;
    SRH_CALLBACK callback;
    void* arg;
} PIF_SRH_NameParam;
typedef struct {
    long category;
    int64_t region;
    long latidute, longitude, redius;
    int32_t start, count;
    SRH_CALLBACK callback;
    void* arg;
} PIF_SRH_CategoryParam;
typedef struct {
    long latidute, longitude, redius;
    int32_t start, count;
    SRH_CALLBACK callback;
    void* arg;
} PIF_SRH_AroundParam;
typedef struct {
    char tag[PARAM_TAG_CNT * PARAM_TAG_LEN];
    int32_t tagCnt;
    int64_t region;
    long latidute, longitude, redius;
    int32_t start, count;
    SRH_CALLBACK callback;
    void* arg;
} PIF_SRH_TagParam;

_Static_assert(sizeof(PIF_SRH_POI_infomation) == 4320, "PIF_SRH_POI_infomation as JNA lays it out");
_Static_assert(sizeof(PIF_SRH_Tag_infomation) == 136, "PIF_SRH_Tag_infomation as JNA lays it out");
_Static_assert(sizeof(PIF_SRH_POI_Result) == 24, "PIF_SRH_POI_Result as JNA lays it out");
_Static_assert(sizeof(PIF_SRH_TagParam) == 560, "PIF_SRH_TagParam as JNA lays it out");
_Static_assert(sizeof(PIF_SRH_NameParam) == 64 && sizeof(PIF_SRH_CategoryParam) == 64 && sizeof(PIF_SRH_AroundParam) == 48,
               "the request parameters as JNA lays them out");

/* ---- the data set ---- */

typedef struct Poi {
    long id;
    char name[NAME_LEN];        /* Chinese */
    char original[NAME_LEN];    /* local */
    long category;
    int tag_count;
    char tags[TAG_MAX][TAG_NAME_LEN];
    long lon, lat;
    char address[NAME_LEN];
    char tel[TEL_LEN];
    double distance;            /* metres from the request's point */
} Poi;

/* What a request asks for. */
typedef struct Query {
    enum { BY_NAME, BY_CATEGORY, BY_TAG, BY_PLACE } kind;
    const char* word;
    long category;
    int tag_count;
    char tags[PARAM_TAG_CNT][PARAM_TAG_LEN + 1];
    int64_t region;
    long lon, lat, radius;
} Query;

typedef struct Search {
    long handle;                /* 0: a free slot */
    Poi* hits;                  /* sorted by distance */
    int count;
    PIF_SRH_POI_Result page;    /* the last page handed out, valid until the next */
} Search;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Search searches[HANDLE_SLOTS];
static long last_handle;

static double distance_m(long lon1, long lat1, long lon2, long lat2)
{
    double lat = (lat1 + lat2) / 2.0 * 1e-5 * M_PI / 180.0;
    double dx = (lon2 - lon1) * M_PER_UNIT * cos(lat);
    double dy = (lat2 - lat1) * M_PER_UNIT;

    return sqrt(dx * dx + dy * dy);
}

static void copy_text(char* dst, size_t n, const char* src)
{
    memset(dst, 0, n);
    strncpy(dst, src, n - 1);
}

static int matches(const Poi* p, const Query* q)
{
    int i, j;

    switch (q->kind) {
    case BY_NAME:
        return q->word && q->word[0] && (strstr(p->name, q->word) || strstr(p->original, q->word));
    case BY_CATEGORY:
        return p->category == q->category;
    case BY_TAG:
        for (i = 0; i < q->tag_count; i++)
            for (j = 0; j < p->tag_count; j++)
                if (q->tags[i][0] && strcmp(q->tags[i], p->tags[j]) == 0)
                    return 1;
        return 0;
    case BY_PLACE:
        return 1;
    }
    return 0;
}

static int nearer(const void* x, const void* y)
{
    const Poi* a = x;
    const Poi* b = y;

    if (a->distance != b->distance)
        return a->distance < b->distance ? -1 : 1;
    return a->id < b->id ? -1 : a->id > b->id;
}

/* pois.tsv: region key, id, name, original name, category code, tags (comma-separated),
   longitude, latitude, address, phone (tab-separated; '#' starts a comment line). Returns the
   loaded region's POIs that answer the query, nearest first, and their number in *count. */
static Poi* find(const Query* q, int* count)
{
    char line[2048];
    Poi* hits;
    FILE* f;
    int n = 0;

    *count = 0;
    if (!engine_loaded_region[0] || (q->region != 0 && q->region != atoll(engine_loaded_region)))
        return NULL;
    f = engine_open("pois.tsv", "r");
    if (!f)
        return NULL;
    hits = calloc(POI_MAX, sizeof *hits);
    while (hits && n < POI_MAX && fgets(line, sizeof line, f)) {
        char* col[10];
        char *tag, *save;
        Poi* poi = &hits[n];
        int k = 0;

        if (line[0] == '#')
            continue;
        k = engine_split(line, col, 10);
        if (k < 8 || strcmp(col[0], engine_loaded_region) != 0)
            continue;
        memset(poi, 0, sizeof *poi);
        poi->id = atol(col[1]);
        copy_text(poi->name, NAME_LEN, col[2]);
        copy_text(poi->original, NAME_LEN, col[3]);
        poi->category = atol(col[4]);
        for (tag = strtok_r(col[5], ",", &save); tag && poi->tag_count < TAG_MAX; tag = strtok_r(NULL, ",", &save))
            copy_text(poi->tags[poi->tag_count++], TAG_NAME_LEN, tag);
        poi->lon = atol(col[6]);
        poi->lat = atol(col[7]);
        if (k > 8)
            copy_text(poi->address, NAME_LEN, col[8]);
        if (k > 9)
            copy_text(poi->tel, TEL_LEN, col[9]);
        poi->distance = distance_m(q->lon, q->lat, poi->lon, poi->lat);
        if (matches(poi, q) && (q->radius <= 0 || poi->distance <= q->radius))
            n++;
    }
    fclose(f);
    if (!hits)
        return NULL;
    qsort(hits, n, sizeof *hits, nearer);
    *count = n;
    return realloc(hits, (n ? n : 1) * sizeof *hits);
}

static Search* search_of(long handle)
{
    Search* s;

    if (handle <= 0)
        return NULL;
    s = &searches[handle % HANDLE_SLOTS];
    return s->handle == handle ? s : NULL;
}

static void free_page(Search* s)
{
    int i;

    if (s->page.data)
        for (i = 0; i < s->page.count; i++)
            free(s->page.data[i].tagArray);
    free(s->page.data);
    memset(&s->page, 0, sizeof s->page);
}

/* Hits start.. (at most count of them) as the page of the search, which the caller reads. */
static int make_page(Search* s, int start, int count)
{
    int i, j, n;

    free_page(s);
    if (start < 0 || count < 0)
        return SRH_ERROR_PARAMETER;
    n = start < s->count ? s->count - start : 0;
    if (n > count)
        n = count;
    s->page.start = start;
    s->page.allDateCount = s->count;
    if (n == 0)
        return SRH_SUCCESS;
    s->page.data = calloc(n, sizeof *s->page.data);
    if (!s->page.data)
        return SRH_FAILURE;
    s->page.count = n;
    for (i = 0; i < n; i++) {
        const Poi* p = &s->hits[start + i];
        PIF_SRH_POI_infomation* out = &s->page.data[i];

        out->poiID = p->id;
        out->region.regionCode = atoll(engine_loaded_region);
        out->category.categoryCode = p->category;  /* the data set names no category */
        out->tagCount = (int8_t)p->tag_count;
        out->tagArray = p->tag_count ? calloc(p->tag_count, sizeof *out->tagArray) : NULL;
        for (j = 0; out->tagArray && j < p->tag_count; j++)
            copy_text(out->tagArray[j].tagName, TAG_NAME_LEN, p->tags[j]);  /* nor tag codes */
        if (!out->tagArray)
            out->tagCount = 0;
        copy_text(out->chineseName, NAME_LEN, p->name);
        copy_text(out->originalName, NAME_LEN, p->original);
        copy_text(out->originalAddress, NAME_LEN, p->address);
        copy_text(out->tel, TEL_LEN, p->tel);
        out->longitude = p->lon;
        out->latitude = p->lat;
        out->unstable.who = 0;                      /* no hotel details */
    }
    return SRH_SUCCESS;
}

/* Runs the query under a new handle and answers the callback with the first page. */
static int64_t request(long* phHandleID, const Query* q, int start, int count, SRH_CALLBACK callback, void* arg)
{
    Search* s;
    long handle;
    int ret;

    if (!phHandleID)
        return SRH_ERROR_PARAMETER;
    pthread_mutex_lock(&lock);
    handle = ++last_handle;
    s = &searches[handle % HANDLE_SLOTS];
    free_page(s);
    free(s->hits);
    memset(s, 0, sizeof *s);
    s->handle = handle;
    s->hits = find(q, &s->count);
    ret = make_page(s, start, count);
    pthread_mutex_unlock(&lock);
    *phHandleID = handle;
    if (callback)
        callback(handle, arg, &s->page, ret != SRH_SUCCESS ? ret : s->count ? SRH_SUCCESS : SRH_ERROR_NORESULT);
    return ret;
}

/* ---- IF_Search ---- */

int64_t PIF_SRH_Request_Name(long* phHandleID, PIF_SRH_NameParam* p)
{
    Query q = {0};

    if (!p)
        return SRH_ERROR_PARAMETER;
    q.kind = BY_NAME;
    q.word = p->word;
    q.region = p->region;
    q.lon = p->longitude;
    q.lat = p->latidute;
    q.radius = p->redius;
    return request(phHandleID, &q, p->start, p->count, p->callback, p->arg);
}

int64_t PIF_SRH_Request_Category(long* phHandleID, PIF_SRH_CategoryParam* p)
{
    Query q = {0};

    if (!p)
        return SRH_ERROR_PARAMETER;
    q.kind = BY_CATEGORY;
    q.category = p->category;
    q.region = p->region;
    q.lon = p->longitude;
    q.lat = p->latidute;
    q.radius = p->redius;
    return request(phHandleID, &q, p->start, p->count, p->callback, p->arg);
}

/* Up to PARAM_TAG_CNT tags, each in a slot of PARAM_TAG_LEN bytes (NUL-padded, or full). */
int64_t PIF_SRH_Request_Tag(long* phHandleID, PIF_SRH_TagParam* p)
{
    Query q = {0};
    int i;

    if (!p)
        return SRH_ERROR_PARAMETER;
    q.kind = BY_TAG;
    q.tag_count = p->tagCnt < PARAM_TAG_CNT ? (p->tagCnt > 0 ? p->tagCnt : 0) : PARAM_TAG_CNT;
    for (i = 0; i < q.tag_count; i++)
        memcpy(q.tags[i], p->tag + i * PARAM_TAG_LEN, PARAM_TAG_LEN);
    q.region = p->region;
    q.lon = p->longitude;
    q.lat = p->latidute;
    q.radius = p->redius;
    return request(phHandleID, &q, p->start, p->count, p->callback, p->arg);
}

int64_t PIF_SRH_Request_Around(long* phHandleID, PIF_SRH_AroundParam* p)
{
    Query q = {0};

    if (!p)
        return SRH_ERROR_PARAMETER;
    q.kind = BY_PLACE;
    q.lon = p->longitude;
    q.lat = p->latidute;
    q.radius = p->redius;
    return request(phHandleID, &q, p->start, p->count, p->callback, p->arg);
}

/* The number of hits of the search. */
int64_t PIF_SRH_GetResultCount(long hHandleID, long* pResultCount)
{
    Search* s;

    pthread_mutex_lock(&lock);
    s = search_of(hHandleID);
    if (pResultCount)
        *pResultCount = s ? s->count : 0;
    pthread_mutex_unlock(&lock);
    return s ? SRH_SUCCESS : SRH_ERROR_ID;
}

/* Hits start.. of the search, at most count of them: *pResult points to the page, which stays
   valid until the next page of the same search. */
long PIF_SRH_GetResult(long handleID, int start, int count, void** pResult)
{
    Search* s;
    int ret;

    if (!pResult)
        return SRH_ERROR_PARAMETER;
    pthread_mutex_lock(&lock);
    s = search_of(handleID);
    ret = s ? make_page(s, start, count) : SRH_ERROR_ID;
    *pResult = ret == SRH_SUCCESS ? &s->page : NULL;
    pthread_mutex_unlock(&lock);
    return ret;
}
