/* Plain stand-in for the maker's native engine: IF_EDB (user data). The memo points (favourites)
   are kept in memo_points.tsv, the search history in search_history.txt and the itinerary anchors
   (trip points by day) in itinerary.tsv, all in the storage path, so that they last across
   starts. */
#include "engine.h"

#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define MEMO_CAPACITY 100
#define SAME_PLACE_M 10         /* a point this close to a kept one is the same point */
#define M_PER_UNIT 1.11319      /* metres per 1/100000 degree of latitude */
#define WORDS_LEN 512
#define ID_LEN 33

enum { SORT_BY_DISTANCE = 0, SORT_BY_CREATE_TIME = 3 };

/* The Java Structures, as JNA lays them out */
typedef struct { char cn[WORDS_LEN], en[WORDS_LEN], native_[WORDS_LEN]; } PIF_LanguageWords;
typedef struct { int32_t Longitude, Latitude; } GeoLocation_t;
typedef struct { int16_t Year; int8_t Month, Day, Hour, Minute, Second; } StdTime_t;
typedef struct { int32_t category; PIF_LanguageWords addr; } PIF_UD_UserPointPOI;
typedef struct {
    char _id[ID_LEN];
    int32_t category;
    PIF_LanguageWords name;
    GeoLocation_t loc;
    StdTime_t create_time;
    PIF_UD_UserPointPOI poi;
    int64_t business_circle;    /* PIF_UD_UserPointBusinessCircle { long _id } */
    int64_t admin_region;       /* PIF_UD_UserPointAdminRegion { long _id } */
    char custom[ID_LEN];        /* PIF_UD_UserPointCustom { byte[33] _id } */
} PIF_UD_Point_t;
typedef struct { int32_t enSortType; GeoLocation_t stBaseLoc; } PIF_UD_SortParam_t;

_Static_assert(sizeof(PIF_UD_Point_t) == 3192, "PIF_UD_Point_t as JNA lays it out");

static PIF_UD_Point_t memo[MEMO_CAPACITY];   /* in the order added */
static int memo_count;
static int list[MEMO_CAPACITY];              /* the made list: indexes into memo */
static int list_made;
static char memo_of[ENGINE_PATH_MAX];        /* the storage path they were read from */

/* ---- the file: one point a line ---- */

/* A text field of the file: no tab or line break, at most n bytes. */
static void put_text(FILE* f, const char* text, size_t n, int last)
{
    size_t i, len = strnlen(text, n);

    for (i = 0; i < len; i++)
        fputc(text[i] == '\t' || text[i] == '\n' || text[i] == '\r' ? ' ' : text[i], f);
    fputc(last ? '\n' : '\t', f);
}

static void save_memo(void)
{
    FILE* f;
    int i;

    f = engine_open("memo_points.tsv", "w");
    if (!f)
        return;
    fputs("# Memo points (engine stand-in, IF_EDB), in the order added. Tab-separated: id, category, "
          "name cn, name en, name native, longitude, latitude (1/100000 degree), created "
          "(YYYY-MM-DD hh:mm:ss), poi category, address cn, address en, address native\n", f);
    for (i = 0; i < memo_count; i++) {
        const PIF_UD_Point_t* p = &memo[i];

        put_text(f, p->_id, ID_LEN, 0);
        fprintf(f, "%d\t", p->category);
        put_text(f, p->name.cn, WORDS_LEN, 0);
        put_text(f, p->name.en, WORDS_LEN, 0);
        put_text(f, p->name.native_, WORDS_LEN, 0);
        fprintf(f, "%d\t%d\t%04d-%02d-%02d %02d:%02d:%02d\t%d\t", p->loc.Longitude, p->loc.Latitude,
                p->create_time.Year, p->create_time.Month, p->create_time.Day, p->create_time.Hour,
                p->create_time.Minute, p->create_time.Second, p->poi.category);
        put_text(f, p->poi.addr.cn, WORDS_LEN, 0);
        put_text(f, p->poi.addr.en, WORDS_LEN, 0);
        put_text(f, p->poi.addr.native_, WORDS_LEN, 1);
    }
    fclose(f);
}

static void copy_text(char* dst, size_t n, const char* src)
{
    memset(dst, 0, n);
    strncpy(dst, src, n - 1);
}

/* Reads the points again when the storage path is not the one they came from. */
static void load_memo(void)
{
    char line[8192];
    FILE* f;

    if (strcmp(memo_of, engine_storage_path) == 0)
        return;
    snprintf(memo_of, sizeof memo_of, "%s", engine_storage_path);
    memo_count = 0;
    list_made = 0;
    f = engine_open("memo_points.tsv", "r");
    if (!f)
        return;
    while (memo_count < MEMO_CAPACITY && fgets(line, sizeof line, f)) {
        char* col[12];
        int n = 0, y = 0, mo = 0, d = 0, h = 0, mi = 0, s = 0;
        PIF_UD_Point_t* pt = &memo[memo_count];

        if (line[0] == '#')
            continue;
        n = engine_split(line, col, 12);
        if (n < 12)
            continue;
        memset(pt, 0, sizeof *pt);
        copy_text(pt->_id, ID_LEN, col[0]);
        pt->category = atoi(col[1]);
        copy_text(pt->name.cn, WORDS_LEN, col[2]);
        copy_text(pt->name.en, WORDS_LEN, col[3]);
        copy_text(pt->name.native_, WORDS_LEN, col[4]);
        pt->loc.Longitude = atoi(col[5]);
        pt->loc.Latitude = atoi(col[6]);
        sscanf(col[7], "%d-%d-%d %d:%d:%d", &y, &mo, &d, &h, &mi, &s);
        pt->create_time.Year = (int16_t)y;
        pt->create_time.Month = (int8_t)mo;
        pt->create_time.Day = (int8_t)d;
        pt->create_time.Hour = (int8_t)h;
        pt->create_time.Minute = (int8_t)mi;
        pt->create_time.Second = (int8_t)s;
        pt->poi.category = atoi(col[8]);
        copy_text(pt->poi.addr.cn, WORDS_LEN, col[9]);
        copy_text(pt->poi.addr.en, WORDS_LEN, col[10]);
        copy_text(pt->poi.addr.native_, WORDS_LEN, col[11]);
        memo_count++;
    }
    fclose(f);
}

/* ---- the points ---- */

static double distance_m(const GeoLocation_t* a, const GeoLocation_t* b)
{
    double lat = (a->Latitude + b->Latitude) / 2.0 * 1e-5 * M_PI / 180.0;
    double dx = (double)(b->Longitude - a->Longitude) * M_PER_UNIT * cos(lat);
    double dy = (double)(b->Latitude - a->Latitude) * M_PER_UNIT;

    return sqrt(dx * dx + dy * dy);
}

/* The kept point at the same place, or -1. */
static int same_point(const PIF_UD_Point_t* pt)
{
    int i;

    for (i = 0; i < memo_count; i++)
        if (distance_m(&memo[i].loc, &pt->loc) <= SAME_PLACE_M)
            return i;
    return -1;
}

static long created(const PIF_UD_Point_t* p)
{
    const StdTime_t* t = &p->create_time;

    return ((((t->Year * 13L + t->Month) * 32 + t->Day) * 24 + t->Hour) * 60 + t->Minute) * 60 + t->Second;
}

static GeoLocation_t sort_base;
static int sort_type;

/* Nearest first by distance; newest first by creation (the later added first on a tie). */
static int compare_points(const void* x, const void* y)
{
    int a = *(const int*)x, b = *(const int*)y;

    if (sort_type == SORT_BY_DISTANCE) {
        double da = distance_m(&memo[a].loc, &sort_base), db = distance_m(&memo[b].loc, &sort_base);

        if (da != db)
            return da < db ? -1 : 1;
    } else if (sort_type == SORT_BY_CREATE_TIME) {
        long ca = created(&memo[a]), cb = created(&memo[b]);

        if (ca != cb)
            return ca > cb ? -1 : 1;
        return b - a;
    }
    return a - b;
}

/* The list in force: the made one, or the order added. */
static int list_at(int index)
{
    return list_made ? list[index] : index;
}

/* ---- IF_EDB ---- */

int PIF_GetMemoPointCapacityInfo(int* p_point_capacity, int* count)
{
    load_memo();
    if (p_point_capacity)
        *p_point_capacity = memo_count;     /* used (EDBUserdata reads it so) */
    if (count)
        *count = MEMO_CAPACITY;             /* total */
    return 0;
}

/* 1 if a point at the same place is kept (its id goes to id), else 0. */
int PIF_bHaveSameMemoPoint(PIF_UD_Point_t* pt, char* id)
{
    int i;

    if (!pt)
        return 0;
    load_memo();
    i = same_point(pt);
    if (i < 0)
        return 0;
    if (id)
        memcpy(id, memo[i]._id, ID_LEN);
    return 1;
}

/* 0 added (its id goes to memo_id and pt), -2 the same point is kept already, -3 full. */
int PIF_UD_AddMemoPoint(PIF_UD_Point_t* pt, char* memo_id)
{
    PIF_UD_Point_t* p;
    time_t now = time(NULL);
    struct tm tm;
    long next = 1;
    int i;

    if (!pt)
        return -1;
    load_memo();
    if (memo_count >= MEMO_CAPACITY)
        return -3;
    if (same_point(pt) >= 0)
        return -2;
    for (i = 0; i < memo_count; i++)
        if (atol(memo[i]._id) >= next)
            next = atol(memo[i]._id) + 1;
    localtime_r(&now, &tm);
    p = &memo[memo_count];
    *p = *pt;
    memset(p->_id, 0, ID_LEN);
    snprintf(p->_id, ID_LEN, "%ld", next);
    p->create_time.Year = (int16_t)(tm.tm_year + 1900);
    p->create_time.Month = (int8_t)(tm.tm_mon + 1);
    p->create_time.Day = (int8_t)tm.tm_mday;
    p->create_time.Hour = (int8_t)tm.tm_hour;
    p->create_time.Minute = (int8_t)tm.tm_min;
    p->create_time.Second = (int8_t)tm.tm_sec;
    memo_count++;
    list_made = 0;
    save_memo();
    memcpy(pt->_id, p->_id, ID_LEN);
    pt->create_time = p->create_time;
    if (memo_id)
        memcpy(memo_id, p->_id, ID_LEN);
    return 0;
}

/* Sorts the points for GetMemoPointList and DeleteMemoPoint: by distance from the base point
   (type 0) or newest first (type 3); other types keep the order added. */
int PIF_UD_MakeMemoPointList(PIF_UD_SortParam_t* pt_sort_param, int auto_make_sort_param)
{
    int i;

    load_memo();
    sort_type = pt_sort_param ? pt_sort_param->enSortType : -1;
    if (pt_sort_param)
        sort_base = pt_sort_param->stBaseLoc;
    for (i = 0; i < memo_count; i++)
        list[i] = i;
    qsort(list, memo_count, sizeof list[0], compare_points);
    list_made = 1;
    return 0;
}

int PIF_UD_DestroyMemoPointList(void)
{
    list_made = 0;
    return 0;
}

int PIF_UD_GetMemoPointCount(int* p_count)
{
    load_memo();
    if (p_count)
        *p_count = memo_count;
    return 0;
}

/* Entries start_index.. of the list, at most count_to_get of them. The stand-in keeps one kind of
   point, so point_catagray picks nothing. */
int PIF_UD_GetMemoPointList(int start_index, int count_to_get, int point_catagray, int* p_count, PIF_UD_Point_t* p_point_list)
{
    int i, n = 0;

    load_memo();
    if (start_index < 0 || count_to_get < 0)
        return -1;
    for (i = start_index; i < memo_count && n < count_to_get && p_point_list; i++)
        p_point_list[n++] = memo[list_at(i)];
    if (p_count)
        *p_count = n;
    return 0;
}

/* 0 deleted, -1 a bad index, -2 no such point. The index is the list's. */
int PIF_UD_DeleteMemoPoint(int index)
{
    int i, at;

    load_memo();
    if (index < 0)
        return -1;
    if (index >= memo_count)
        return -2;
    at = list_at(index);
    memmove(&memo[at], &memo[at + 1], (memo_count - at - 1) * sizeof memo[0]);
    memo_count--;
    if (list_made) {
        memmove(&list[index], &list[index + 1], (memo_count - index) * sizeof list[0]);
        for (i = 0; i < memo_count; i++)
            if (list[i] > at)
                list[i]--;
    }
    save_memo();
    return 0;
}

/* 0 deleted, -1 none kept. */
int PIF_UD_DeleteAllMemoPoint(void)
{
    load_memo();
    if (memo_count == 0)
        return -1;
    memo_count = 0;
    list_made = 0;
    save_memo();
    return 0;
}

/* ---- the search history: the words searched, newest first ---- */

#define HIST_LEN 40             /* PIF_UD_InputSearchHist_t.acInputString */
#define HIST_MAX 20             /* words kept; the oldest goes */

typedef struct { char acInputString[HIST_LEN]; } PIF_UD_InputSearchHist_t;

/* Reads the words (at most HIST_LEN bytes each, not NUL-terminated when full) into words. */
static int load_hist(char words[HIST_MAX][HIST_LEN + 1])
{
    char line[256];
    FILE* f;
    int n = 0;

    f = engine_open("search_history.txt", "r");
    if (!f)
        return 0;
    while (n < HIST_MAX && fgets(line, sizeof line, f)) {
        if (line[0] == '#')
            continue;
        line[strcspn(line, "\r\n")] = '\0';
        if (line[0])
            copy_text(words[n++], HIST_LEN + 1, line);
    }
    fclose(f);
    return n;
}

static int save_hist(char words[HIST_MAX][HIST_LEN + 1], int n)
{
    FILE* f;
    int i;

    f = engine_open("search_history.txt", "w");
    if (!f)
        return -1;
    fputs("# Search history (engine stand-in, IF_EDB): the words searched, newest first, one a line\n", f);
    for (i = 0; i < n; i++)
        fprintf(f, "%s\n", words[i]);
    fclose(f);
    return 0;
}

/* The word goes first; an earlier entry of the same word goes. Returns its number (1), or -1. */
int PIF_UD_AddSearchInputHist(PIF_UD_InputSearchHist_t* pt_input_search_hist)
{
    char words[HIST_MAX][HIST_LEN + 1], word[HIST_LEN + 1];
    int i, n;

    if (!pt_input_search_hist)
        return -1;
    memset(word, 0, sizeof word);
    memcpy(word, pt_input_search_hist->acInputString, HIST_LEN);
    word[strcspn(word, "\r\n")] = '\0';
    if (!word[0])
        return -1;
    n = load_hist(words);
    for (i = 0; i < n; i++)
        if (strcmp(words[i], word) == 0) {
            memmove(&words[i], &words[i + 1], (n - i - 1) * sizeof words[0]);
            n--;
            break;
        }
    if (n == HIST_MAX)
        n--;
    memmove(&words[1], &words[0], n * sizeof words[0]);
    memcpy(words[0], word, sizeof word);
    return save_hist(words, n + 1) == 0 ? 1 : -1;
}

int PIF_UD_GetSearchInputCount(int* p_count)
{
    char words[HIST_MAX][HIST_LEN + 1];

    if (!p_count)
        return -1;
    *p_count = load_hist(words);
    return 0;
}

/* Entries start_index.. of the history, at most count of them, into the array given. */
int PIF_UD_GetSearchInputList(int start_index, int count, int* p_size, PIF_UD_InputSearchHist_t* p_input_search_hist)
{
    char words[HIST_MAX][HIST_LEN + 1];
    int i, n = load_hist(words), got = 0;

    if (start_index < 0 || count < 0)
        return -1;
    for (i = start_index; i < n && got < count && p_input_search_hist; i++, got++) {
        memset(p_input_search_hist[got].acInputString, 0, HIST_LEN);
        memcpy(p_input_search_hist[got].acInputString, words[i], strnlen(words[i], HIST_LEN));
    }
    if (p_size)
        *p_size = got;
    return 0;
}

int PIF_UD_DeleteSearchInputHistAll(void)
{
    return save_hist(NULL, 0);
}

/* ---- the itinerary: trip points by day, in the order of the day ---- */

#define ANCHOR_DAY_CAPACITY 20  /* points a day; EDBUserdata reads a day's list into 20 entries */
#define DATE_LIST_MAX 20        /* days GetItineraryDateList gives; EDBUserdata reads 20 entries */
#define ANCHOR_MAX 1000         /* points kept in all */

/* PIF_UD_ItineraryAnchor.java and PIF_UD_AnchorDateList.java, as JNA lays them out */
typedef struct {
    char _id[ID_LEN];
    StdTime_t date;
    int32_t category;
    GeoLocation_t loc;
    PIF_LanguageWords name;
    PIF_UD_UserPointPOI poi;
} PIF_UD_ItineraryAnchor;
typedef struct {
    int32_t valid_count;
    StdTime_t date;
    PIF_UD_ItineraryAnchor anchor_list[20];
} PIF_UD_AnchorDateList;

_Static_assert(sizeof(PIF_UD_ItineraryAnchor) == 3132, "PIF_UD_ItineraryAnchor as JNA lays it out");

static PIF_UD_ItineraryAnchor anchors[ANCHOR_MAX];  /* all days; a day's points in its order */
static int anchor_count;

static long day_of(const StdTime_t* t)
{
    return (t->Year * 13L + t->Month) * 32 + t->Day;
}

/* Reads the points from the file each time: the file is the itinerary. */
static void load_itinerary(void)
{
    char line[8192];
    FILE* f;

    anchor_count = 0;
    f = engine_open("itinerary.tsv", "r");
    if (!f)
        return;
    while (anchor_count < ANCHOR_MAX && fgets(line, sizeof line, f)) {
        char* col[12];
        int n = 0, y = 0, mo = 0, d = 0;
        PIF_UD_ItineraryAnchor* a = &anchors[anchor_count];

        if (line[0] == '#')
            continue;
        n = engine_split(line, col, 12);
        if (n < 12)
            continue;
        memset(a, 0, sizeof *a);
        copy_text(a->_id, ID_LEN, col[0]);
        sscanf(col[1], "%d-%d-%d", &y, &mo, &d);
        a->date.Year = (int16_t)y;
        a->date.Month = (int8_t)mo;
        a->date.Day = (int8_t)d;
        a->category = atoi(col[2]);
        copy_text(a->name.cn, WORDS_LEN, col[3]);
        copy_text(a->name.en, WORDS_LEN, col[4]);
        copy_text(a->name.native_, WORDS_LEN, col[5]);
        a->loc.Longitude = atoi(col[6]);
        a->loc.Latitude = atoi(col[7]);
        a->poi.category = atoi(col[8]);
        copy_text(a->poi.addr.cn, WORDS_LEN, col[9]);
        copy_text(a->poi.addr.en, WORDS_LEN, col[10]);
        copy_text(a->poi.addr.native_, WORDS_LEN, col[11]);
        anchor_count++;
    }
    fclose(f);
}

static int save_itinerary(void)
{
    FILE* f;
    int i;

    f = engine_open("itinerary.tsv", "w");
    if (!f)
        return -1;
    fputs("# Itinerary anchors (engine stand-in, IF_EDB): a day's points in the day's order. Tab-separated: "
          "id, day (YYYY-MM-DD), category, name cn, name en, name native, longitude, latitude "
          "(1/100000 degree), poi category, address cn, address en, address native\n", f);
    for (i = 0; i < anchor_count; i++) {
        const PIF_UD_ItineraryAnchor* a = &anchors[i];

        put_text(f, a->_id, ID_LEN, 0);
        fprintf(f, "%04d-%02d-%02d\t%d\t", a->date.Year, a->date.Month, a->date.Day, a->category);
        put_text(f, a->name.cn, WORDS_LEN, 0);
        put_text(f, a->name.en, WORDS_LEN, 0);
        put_text(f, a->name.native_, WORDS_LEN, 0);
        fprintf(f, "%d\t%d\t%d\t", a->loc.Longitude, a->loc.Latitude, a->poi.category);
        put_text(f, a->poi.addr.cn, WORDS_LEN, 0);
        put_text(f, a->poi.addr.en, WORDS_LEN, 0);
        put_text(f, a->poi.addr.native_, WORDS_LEN, 1);
    }
    fclose(f);
    return 0;
}

static int anchors_on(const StdTime_t* date)
{
    int i, n = 0;

    for (i = 0; i < anchor_count; i++)
        if (day_of(&anchors[i].date) == day_of(date))
            n++;
    return n;
}

static int anchor_index(const char* id)
{
    int i;

    for (i = 0; id && i < anchor_count; i++)
        if (strncmp(anchors[i]._id, id, ID_LEN) == 0)
            return i;
    return -1;
}

/* 1 if that day has a point at the same place as the anchor given, else 0. */
int PIF_UD_IsExistItineraryAnchorOnDate(StdTime_t* pt_date, PIF_UD_ItineraryAnchor* pt_itinerary_anchor)
{
    int i;

    if (!pt_date || !pt_itinerary_anchor)
        return 0;
    load_itinerary();
    for (i = 0; i < anchor_count; i++)
        if (day_of(&anchors[i].date) == day_of(pt_date)
                && distance_m(&anchors[i].loc, &pt_itinerary_anchor->loc) <= SAME_PLACE_M)
            return 1;
    return 0;
}

/* 1 (true) when the day holds ANCHOR_DAY_CAPACITY points. */
int PIF_UD_IsItineraryAnchorFull(StdTime_t* pt_date)
{
    if (!pt_date)
        return 0;
    load_itinerary();
    return anchors_on(pt_date) >= ANCHOR_DAY_CAPACITY;
}

/* The point goes last on the day. 0 added (its id goes into the anchor), -2 the day has the same
   place already, -3 the day (or the store) is full. */
int PIF_UD_AddItineraryAnchor(StdTime_t* pt_date, PIF_UD_ItineraryAnchor* pt_itinerary_anchor)
{
    PIF_UD_ItineraryAnchor* a;
    long next = 1;
    int i;

    if (!pt_date || !pt_itinerary_anchor)
        return -1;
    load_itinerary();
    if (anchors_on(pt_date) >= ANCHOR_DAY_CAPACITY || anchor_count >= ANCHOR_MAX)
        return -3;
    if (PIF_UD_IsExistItineraryAnchorOnDate(pt_date, pt_itinerary_anchor))
        return -2;
    for (i = 0; i < anchor_count; i++)
        if (atol(anchors[i]._id) >= next)
            next = atol(anchors[i]._id) + 1;
    a = &anchors[anchor_count++];
    *a = *pt_itinerary_anchor;
    memset(a->_id, 0, ID_LEN);
    snprintf(a->_id, ID_LEN, "%ld", next);
    a->date = *pt_date;
    a->date.Hour = a->date.Minute = a->date.Second = 0;
    if (save_itinerary() != 0)
        return -1;
    memcpy(pt_itinerary_anchor->_id, a->_id, ID_LEN);
    return 0;
}

/* The day's points in the day's order, at most ANCHOR_DAY_CAPACITY. */
int PIF_UD_GetItineraryAnchorList(StdTime_t* pt_date, PIF_UD_ItineraryAnchor* pt_itinerary_anchors, int* p_size)
{
    int i, n = 0;

    if (!pt_date)
        return -1;
    load_itinerary();
    for (i = 0; i < anchor_count && n < ANCHOR_DAY_CAPACITY; i++)
        if (day_of(&anchors[i].date) == day_of(pt_date)) {
            if (pt_itinerary_anchors)
                pt_itinerary_anchors[n] = anchors[i];
            n++;
        }
    if (p_size)
        *p_size = n;
    return 0;
}

/* The days from start to end (both in) that have points, earliest first, at most DATE_LIST_MAX. */
int PIF_UD_GetItineraryDateList(StdTime_t* pt_start_date, StdTime_t* pt_end_date, StdTime_t* pt_date_list, int* p_size)
{
    StdTime_t days[ANCHOR_MAX];
    int i, j, n = 0;

    if (!pt_start_date || !pt_end_date)
        return -1;
    load_itinerary();
    for (i = 0; i < anchor_count; i++) {
        long d = day_of(&anchors[i].date);

        if (d < day_of(pt_start_date) || d > day_of(pt_end_date))
            continue;
        for (j = 0; j < n && day_of(&days[j]) != d; j++)
            ;
        if (j < n)
            continue;
        for (j = n; j > 0 && day_of(&days[j - 1]) > d; j--)
            days[j] = days[j - 1];
        memset(&days[j], 0, sizeof days[j]);
        days[j].Year = anchors[i].date.Year;
        days[j].Month = anchors[i].date.Month;
        days[j].Day = anchors[i].date.Day;
        n++;
    }
    if (n > DATE_LIST_MAX)
        n = DATE_LIST_MAX;
    for (i = 0; i < n && pt_date_list; i++)
        pt_date_list[i] = days[i];
    if (p_size)
        *p_size = n;
    return 0;
}

/* The point p_anchor_id takes the place of the point p_id, on the day pt_date_dst: before it when
   it comes from further down, after it when it comes from further up (one step of a drag is so a
   swap). 0 moved, -1 no such point. */
int PIF_UD_MoveItineraryAnchorToPre(StdTime_t* pt_date_src, StdTime_t* pt_date_dst, char* p_anchor_id, char* p_id)
{
    PIF_UD_ItineraryAnchor moved;
    int from, to;

    (void)pt_date_src;
    load_itinerary();
    from = anchor_index(p_anchor_id);
    to = anchor_index(p_id);
    if (from < 0 || to < 0)
        return -1;
    if (from == to)
        return 0;
    moved = anchors[from];
    if (pt_date_dst) {
        moved.date.Year = pt_date_dst->Year;
        moved.date.Month = pt_date_dst->Month;
        moved.date.Day = pt_date_dst->Day;
    }
    if (from < to)
        memmove(&anchors[from], &anchors[from + 1], (to - from) * sizeof anchors[0]);
    else
        memmove(&anchors[to + 1], &anchors[to], (from - to) * sizeof anchors[0]);
    anchors[to] = moved;
    return save_itinerary();
}

/* 0 removed, -1 no such point. */
int PIF_UD_RemoveItineraryAnchor(char* id)
{
    int i;

    load_itinerary();
    i = anchor_index(id);
    if (i < 0)
        return -1;
    memmove(&anchors[i], &anchors[i + 1], (anchor_count - i - 1) * sizeof anchors[0]);
    anchor_count--;
    return save_itinerary();
}

/* PIF_RevertToDefault, PIF_Get/SetOnlyInWIFIModeDownloadOption and PIF_Get/SetIsShowMultiLanguageReferrenceWords
   are bound by IF_EDB too; they are defined once, in routeguide.c. */

/* The usage notice's choice, kept across starts; ON (1) until one is made. */
int PIF_IsAcceptDeclareForever(void) { return engine_setting_get("accept_declare", 1); }
int PIF_SetAcceptDeclareForever(int is_accept_forever) { engine_setting_set("accept_declare", is_accept_forever); return 0; }
int PIF_UD_EditMemoPoint(int index, void* pt) { return 0; }
int PIF_UD_GetMemoPoint(int index, void* pPt) { return 0; }
int PIF_UD_GetSearchArea(int* map_data_type) { return 0; }
int PIF_UD_SetSearchArea(int area) { return 0; }
int PIF_iGetSoftVersion(char* app_version) { return 0; }
int PIF_iSetSoftVersion(const char* app_version) { return 0; }
