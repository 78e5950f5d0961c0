/* Plain stand-in for the maker's native engine: IF_Download (region DB downloads, a server
   service). The regions and their releases come from regions.tsv in the storage path; a download
   advances on a worker thread at a fixed line speed and reports to the registered DBListeners.

   Files in the storage path:
     downloaded/<key>   the region is downloaded; holds the version downloaded (PIF_SwitchBDB
                        loads only regions that have this file)
     downloading/<key>  a download or update under way or paused; holds "<version> <bytes done>"
   A start (PIF_Navi_Start) reads them back; a download that was under way counts as paused. */
#include "engine.h"

#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

/* IF_SysDirector (sysdirector.c) */
int PIF_SwitchBDB(const char* key);
int PIF_iGetLastRegionInfo(char* buf);
int PIF_iSetLastRegionInfo(const char* key);

#define CHARACTER_MAX_LENGTH 128
#define REGION_MAX 64
#define RELEASE_MAX 4
#define LISTENER_MAX 32
#define FILE_MAX (ENGINE_PATH_MAX + ENGINE_KEY_MAX + 32)

#define STEP_MS 40                      /* one progress step */
#define STEP_BYTES (5L * 1024 * 1024)   /* bytes fetched per step */

enum { ST_UNDOWNLOAD, ST_EXSIT_UPDATE, ST_DOWNLOAD_PAUSE, ST_DOWNLOADING, ST_WAIT_REPLACE,
       ST_DOWNLOADED, ST_UPDATING, ST_UPDATE_PAUSE, ST_WAITING };
enum { ACT_DOWNLOAD, ACT_PAUSE, ACT_RESUME, ACT_DELETE, ACT_DELETE_UPDATE };
enum { RET_SUCCESS, RET_FAILED };
enum { GROUP_NONE, GROUP_ORIGINAL, GROUP_STATUS, GROUP_DOWNLOAD_STATUS };
enum { ORDER_NONE, ORDER_DICTIONARY, ORDER_STATUS };

/* IF_Download.DBInfo */
typedef struct DBInfo {
    int status;
    long download_speed;
    long downloading_size;
    int8_t download_process_percent;
    int8_t in_used;
    int8_t is_local_downloaded;
    char key[CHARACTER_MAX_LENGTH];
    char name[CHARACTER_MAX_LENGTH];
    char context[CHARACTER_MAX_LENGTH];
    char release_date[CHARACTER_MAX_LENGTH];
    long size;
    char db_group_tilte[CHARACTER_MAX_LENGTH];
    short group_no;
} DBInfo;

/* IF_Download.DBListener */
typedef struct DBListener {
    void (*onUpdate)(void);
    void (*onDownloadDone)(DBInfo* db_info);
    void (*onError)(const char* msg);
    void (*onConfigUpdateErrorr)(const char* msg);
} DBListener;

typedef struct Release {
    long version;
    char release_date[CHARACTER_MAX_LENGTH];
    long size;
} Release;

typedef struct Region {
    char key[ENGINE_KEY_MAX];
    short group_no;
    char group_title[CHARACTER_MAX_LENGTH];
    char name[CHARACTER_MAX_LENGTH];
    char context[CHARACTER_MAX_LENGTH];
    long centre_x, centre_y;        /* 1/100000 degree */
    Release releases[RELEASE_MAX];  /* in the data set's order */
    int release_count;
    /* state */
    int status;
    long have_version;              /* downloaded version, 0 if none */
    long fetch_version;             /* version being fetched (states 2, 3, 6, 7) */
    long done;                      /* bytes fetched of fetch_version */
    long speed;                     /* bytes per second while fetching */
    int job;                        /* bumped to stop the region's worker */
} Region;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Region regions[REGION_MAX];
static int region_count;
static int generation;              /* bumped at each start: stops every worker */
static DBListener* listener_ids[LISTENER_MAX];
static DBListener listeners[LISTENER_MAX];
static int listener_count;

/* ---- data set and files ---- */

static void copy_text(char* dst, size_t n, const char* src)
{
    snprintf(dst, n, "%s", src ? src : "");
}

static const Release* first_release(const Region* r)
{
    return &r->releases[0];
}

static const Release* newest_release(const Region* r)
{
    const Release* best = &r->releases[0];
    int i;

    for (i = 1; i < r->release_count; i++)
        if (r->releases[i].version > best->version)
            best = &r->releases[i];
    return best;
}

static const Release* release_of(const Region* r, long version)
{
    int i;

    for (i = 0; i < r->release_count; i++)
        if (r->releases[i].version == version)
            return &r->releases[i];
    return NULL;
}

static Region* find_region(const char* key)
{
    int i;

    for (i = 0; key && i < region_count; i++)
        if (strcmp(regions[i].key, key) == 0)
            return &regions[i];
    return NULL;
}

/* One line per release: key, group_no, group_title, name, context, version, release_date, size,
   centre_x, centre_y (tab-separated); '#' starts a comment line. */
static void load_regions(void)
{
    char line[1024];
    FILE* f;

    region_count = 0;
    f = engine_open("regions.tsv", "r");
    if (!f)
        return;
    while (fgets(line, sizeof line, f)) {
        char* col[10];
        int n = 0;
        Region* r;
        Release* rel;

        line[strcspn(line, "\r\n")] = '\0';
        if (line[0] == '#' || line[0] == '\0')
            continue;
        n = engine_split(line, col, 10);
        if (n < 10)
            continue;
        r = find_region(col[0]);
        if (!r) {
            if (region_count == REGION_MAX)
                continue;
            r = &regions[region_count++];
            memset(r, 0, sizeof *r);
            copy_text(r->key, sizeof r->key, col[0]);
            r->group_no = (short)atoi(col[1]);
            copy_text(r->group_title, sizeof r->group_title, col[2]);
            copy_text(r->name, sizeof r->name, col[3]);
            copy_text(r->context, sizeof r->context, col[4]);
            r->centre_x = atol(col[8]);
            r->centre_y = atol(col[9]);
        }
        if (r->release_count == RELEASE_MAX)
            continue;
        rel = &r->releases[r->release_count++];
        rel->version = atol(col[5]);
        copy_text(rel->release_date, sizeof rel->release_date, col[6]);
        rel->size = atol(col[7]);
    }
    fclose(f);
}

static void state_file(char* file, size_t n, const char* dir, const char* key)
{
    snprintf(file, n, "%s/%s/%s", engine_storage_path, dir, key);
}

static void write_state_file(const char* dir, const char* key, long a, long b, int two)
{
    char file[FILE_MAX];
    FILE* f;

    snprintf(file, sizeof file, "%s/%s", engine_storage_path, dir);
    mkdir(file, 0755);
    state_file(file, sizeof file, dir, key);
    f = fopen(file, "w");
    if (!f)
        return;
    if (two)
        fprintf(f, "%ld %ld\n", a, b);
    else
        fprintf(f, "%ld\n", a);
    fclose(f);
}

static void remove_state_file(const char* dir, const char* key)
{
    char file[FILE_MAX];

    state_file(file, sizeof file, dir, key);
    unlink(file);
}

/* Reads "<a>" or "<a> <b>"; returns the count read, -1 if the file is missing. */
static int read_state_file(const char* dir, const char* key, long* a, long* b)
{
    char file[FILE_MAX];
    FILE* f;
    int n;

    state_file(file, sizeof file, dir, key);
    f = fopen(file, "r");
    if (!f)
        return -1;
    n = fscanf(f, "%ld %ld", a, b);
    fclose(f);
    return n < 0 ? 0 : n;
}

static void derive_status(Region* r)
{
    long v = 0, done = 0;
    int have = read_state_file("downloaded", r->key, &v, &done);
    int partial;

    r->have_version = 0;
    if (have >= 0)
        r->have_version = have >= 1 && release_of(r, v) ? v : first_release(r)->version;
    v = done = 0;
    partial = read_state_file("downloading", r->key, &v, &done);
    r->fetch_version = 0;
    r->done = 0;
    r->speed = 0;
    if (partial >= 1 && release_of(r, v) && v != r->have_version) {
        r->fetch_version = v;
        r->done = partial == 2 ? done : 0;
        r->status = r->have_version ? ST_UPDATE_PAUSE : ST_DOWNLOAD_PAUSE;
    } else if (r->have_version) {
        r->status = newest_release(r)->version > r->have_version ? ST_EXSIT_UPDATE : ST_DOWNLOADED;
    } else {
        r->status = ST_UNDOWNLOAD;
    }
}

/* ---- reports ---- */

static int download_group(int status)
{
    switch (status) {
    case ST_UNDOWNLOAD:
        return 0;
    case ST_DOWNLOAD_PAUSE:
    case ST_DOWNLOADING:
    case ST_WAITING:
        return 1;
    default:
        return 2;
    }
}

/* Titles of the download-state groups, as the offline screen names them (UTF-8). */
static const char* download_group_title(int group)
{
    static const char* titles[] = { "未下载", "正在下载", "下载完成" };
    return titles[group];
}

static void fill_info(const Region* r, DBInfo* info)
{
    const Release* rel;

    memset(info, 0, sizeof *info);
    info->status = r->status;
    if (r->fetch_version)
        rel = release_of(r, r->fetch_version);
    else if (r->status == ST_EXSIT_UPDATE)
        rel = newest_release(r);
    else if (r->have_version)
        rel = release_of(r, r->have_version);
    else
        rel = first_release(r);
    if (!rel)
        rel = first_release(r);
    info->download_speed = (r->status == ST_DOWNLOADING || r->status == ST_UPDATING) ? r->speed : 0;
    info->downloading_size = r->done;
    info->download_process_percent = (int8_t)(r->fetch_version && rel->size > 0 ? r->done * 100 / rel->size : 0);
    info->in_used = strcmp(engine_loaded_region, r->key) == 0;
    info->is_local_downloaded = r->have_version != 0;
    copy_text(info->key, sizeof info->key, r->key);
    copy_text(info->name, sizeof info->name, r->name);
    copy_text(info->context, sizeof info->context, r->context);
    copy_text(info->release_date, sizeof info->release_date, rel->release_date);
    info->size = rel->size;
    copy_text(info->db_group_tilte, sizeof info->db_group_tilte, r->group_title);
    info->group_no = r->group_no;
}

static int snapshot_listeners(DBListener* out)
{
    int n;

    pthread_mutex_lock(&lock);
    n = listener_count;
    memcpy(out, listeners, n * sizeof *out);
    pthread_mutex_unlock(&lock);
    return n;
}

/* Called without the lock held: the Java side reads the list back from inside onUpdate. */
static void notify_update(void)
{
    DBListener l[LISTENER_MAX];
    int i, n = snapshot_listeners(l);

    for (i = 0; i < n; i++)
        if (l[i].onUpdate)
            l[i].onUpdate();
}

static void notify_done(DBInfo* info)
{
    DBListener l[LISTENER_MAX];
    int i, n = snapshot_listeners(l);

    for (i = 0; i < n; i++)
        if (l[i].onDownloadDone)
            l[i].onDownloadDone(info);
}

void engine_download_notify(void)
{
    notify_update();
}

/* ---- worker ---- */

typedef struct Job {
    int region;
    int job;
    int generation;
} Job;

static void* worker(void* arg)
{
    Job job = *(Job*)arg;
    struct timespec step = { 0, STEP_MS * 1000000L };

    free(arg);
    for (;;) {
        Region* r = &regions[job.region];
        const Release* rel;
        DBInfo info;
        int finished = 0;

        nanosleep(&step, NULL);
        pthread_mutex_lock(&lock);
        if (job.generation != generation || job.job != r->job
                || (r->status != ST_DOWNLOADING && r->status != ST_UPDATING)) {
            pthread_mutex_unlock(&lock);
            return NULL;
        }
        rel = release_of(r, r->fetch_version);
        if (!rel) {
            pthread_mutex_unlock(&lock);
            return NULL;
        }
        r->done += STEP_BYTES;
        r->speed = STEP_BYTES * 1000 / STEP_MS;
        if (r->done >= rel->size) {
            r->done = 0;
            r->speed = 0;
            r->have_version = r->fetch_version;
            r->fetch_version = 0;
            r->status = newest_release(r)->version > r->have_version ? ST_EXSIT_UPDATE : ST_DOWNLOADED;
            write_state_file("downloaded", r->key, r->have_version, 0, 0);
            remove_state_file("downloading", r->key);
            fill_info(r, &info);
            finished = 1;
        } else {
            write_state_file("downloading", r->key, r->fetch_version, r->done, 1);
        }
        pthread_mutex_unlock(&lock);
        if (finished)
            notify_done(&info);
        notify_update();
        if (finished)
            return NULL;
    }
}

/* Called with the lock held. */
static int start_worker(Region* r)
{
    pthread_t t;
    pthread_attr_t attr;
    Job* job = malloc(sizeof *job);
    int ok;

    if (!job)
        return 0;
    job->region = (int)(r - regions);
    job->job = ++r->job;
    job->generation = generation;
    pthread_attr_init(&attr);
    pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
    ok = pthread_create(&t, &attr, worker, job) == 0;
    pthread_attr_destroy(&attr);
    if (!ok)
        free(job);
    return ok;
}

/* ---- start-up (PIF_Navi_Start) ---- */

void engine_download_start(void)
{
    int i;

    pthread_mutex_lock(&lock);
    generation++;
    listener_count = 0;
    load_regions();
    for (i = 0; i < region_count; i++)
        derive_status(&regions[i]);
    pthread_mutex_unlock(&lock);
}

/* ---- IF_Download ---- */

int ActionTo(const char* key, int action)
{
    Region* r;
    int ret = RET_FAILED, unload = 0, old_status;

    pthread_mutex_lock(&lock);
    r = find_region(key);
    if (!r) {
        pthread_mutex_unlock(&lock);
        return RET_FAILED;
    }
    old_status = r->status;
    switch (action) {
    case ACT_DOWNLOAD:
        if (r->status == ST_UNDOWNLOAD || r->status == ST_EXSIT_UPDATE) {
            r->fetch_version = r->status == ST_UNDOWNLOAD ? first_release(r)->version : newest_release(r)->version;
            r->done = 0;
            r->status = r->status == ST_UNDOWNLOAD ? ST_DOWNLOADING : ST_UPDATING;
            write_state_file("downloading", r->key, r->fetch_version, 0, 1);
        }
        break;
    case ACT_PAUSE:
        if (r->status == ST_DOWNLOADING || r->status == ST_UPDATING) {
            r->status = r->status == ST_DOWNLOADING ? ST_DOWNLOAD_PAUSE : ST_UPDATE_PAUSE;
            r->speed = 0;
            r->job++;
            ret = RET_SUCCESS;
        }
        break;
    case ACT_RESUME:
        if (r->status == ST_DOWNLOAD_PAUSE || r->status == ST_UPDATE_PAUSE)
            r->status = r->status == ST_DOWNLOAD_PAUSE ? ST_DOWNLOADING : ST_UPDATING;
        break;
    case ACT_DELETE:
        if (r->status != ST_UNDOWNLOAD) {
            r->job++;
            remove_state_file("downloading", r->key);
            remove_state_file("downloaded", r->key);
            r->have_version = r->fetch_version = r->done = r->speed = 0;
            r->status = ST_UNDOWNLOAD;
            unload = strcmp(engine_loaded_region, r->key) == 0;
            ret = RET_SUCCESS;
        }
        break;
    case ACT_DELETE_UPDATE:
        /* drops the update under way; the downloaded version stays and the update is offered again */
        if (r->status == ST_UPDATING || r->status == ST_UPDATE_PAUSE) {
            r->job++;
            remove_state_file("downloading", r->key);
            r->fetch_version = r->done = r->speed = 0;
            derive_status(r);
            ret = RET_SUCCESS;
        }
        break;
    default:
        break;
    }
    if ((action == ACT_DOWNLOAD || action == ACT_RESUME) && r->status != old_status)
        ret = start_worker(r) ? RET_SUCCESS : RET_FAILED;
    pthread_mutex_unlock(&lock);
    if (unload) {
        char last[ENGINE_KEY_MAX];

        PIF_iGetLastRegionInfo(last);
        if (strcmp(last, key) == 0)
            PIF_iSetLastRegionInfo("");
        PIF_SwitchBDB("");
    }
    if (ret == RET_SUCCESS)
        notify_update();
    return ret;
}

void AddListener(DBListener* listener_struct)
{
    int i;

    if (!listener_struct)
        return;
    pthread_mutex_lock(&lock);
    for (i = 0; i < listener_count && listener_ids[i] != listener_struct; i++)
        ;
    if (i < LISTENER_MAX) {
        listener_ids[i] = listener_struct;
        listeners[i] = *listener_struct;
        if (i == listener_count)
            listener_count++;
    }
    pthread_mutex_unlock(&lock);
}

void RemoveListener(DBListener* listener_struct)
{
    int i;

    pthread_mutex_lock(&lock);
    for (i = 0; i < listener_count; i++) {
        if (listener_ids[i] == listener_struct) {
            listener_count--;
            memmove(&listener_ids[i], &listener_ids[i + 1], (listener_count - i) * sizeof listener_ids[0]);
            memmove(&listeners[i], &listeners[i + 1], (listener_count - i) * sizeof listeners[0]);
            break;
        }
    }
    pthread_mutex_unlock(&lock);
}

void DestoryDBInfoList(void** p_db_info_list_list)
{
    if (!p_db_info_list_list)
        return;
    free(*p_db_info_list_list);
    *p_db_info_list_list = NULL;
}

int GetDBInfo(const char* key, DBInfo* db_info)
{
    Region* r;

    if (!db_info)
        return RET_FAILED;
    pthread_mutex_lock(&lock);
    r = find_region(key);
    if (r)
        fill_info(r, db_info);
    pthread_mutex_unlock(&lock);
    return r ? RET_SUCCESS : RET_FAILED;
}

static int compare_info(const DBInfo* x, const DBInfo* y, int order)
{
    if (x->group_no != y->group_no)
        return x->group_no - y->group_no;
    if (order == ORDER_DICTIONARY)
        return strcmp(x->key, y->key);
    if (order == ORDER_STATUS)
        return x->status - y->status;
    return 0;
}

/* Records come back to back, with the records of one group together, groups by number.
   Groups: 1 the regions' own groups; 2 one per DB status; 3 by download state (0 not
   downloaded, 1 downloading or paused, 2 downloaded); 0 none. *p_access_horse gets the number
   of groups. */
int GetDBInfoList(int db_list_order, int db_group_info_index, void** p_p_db_info_list, int* p_count, int* p_access_horse)
{
    DBInfo* list;
    int i, groups = 0;

    if (!p_p_db_info_list || !p_count)
        return RET_FAILED;
    pthread_mutex_lock(&lock);
    list = calloc(region_count ? region_count : 1, sizeof *list);
    if (!list) {
        pthread_mutex_unlock(&lock);
        return RET_FAILED;
    }
    for (i = 0; i < region_count; i++) {
        DBInfo* info = &list[i];

        fill_info(&regions[i], info);
        if (db_group_info_index == GROUP_NONE) {
            info->group_no = 0;
            info->db_group_tilte[0] = '\0';
        } else if (db_group_info_index == GROUP_STATUS) {
            info->group_no = (short)info->status;
            info->db_group_tilte[0] = '\0';
        } else if (db_group_info_index == GROUP_DOWNLOAD_STATUS) {
            info->group_no = (short)download_group(info->status);
            copy_text(info->db_group_tilte, sizeof info->db_group_tilte, download_group_title(info->group_no));
        }
    }
    pthread_mutex_unlock(&lock);
    /* a stable insertion sort: ties keep the data set's order */
    for (i = 1; i < region_count; i++) {
        DBInfo tmp = list[i];
        int j = i - 1;

        while (j >= 0 && compare_info(&list[j], &tmp, db_list_order) > 0) {
            list[j + 1] = list[j];
            j--;
        }
        list[j + 1] = tmp;
    }
    for (i = 0; i < region_count; i++)
        if (i == 0 || list[i].group_no != list[i - 1].group_no)
            groups++;
    *p_p_db_info_list = list;
    *p_count = region_count;
    if (p_access_horse)
        *p_access_horse = groups;
    return RET_SUCCESS;
}

/* Keys of downloaded regions for which the data set offers a newer version, comma-separated;
   *p_str_length gets their count. */
int GetRenewableDBKey(char* p_keys, int* p_str_length)
{
    int i, count = 0;
    size_t used = 0;

    pthread_mutex_lock(&lock);
    if (p_keys)
        p_keys[0] = '\0';
    for (i = 0; i < region_count; i++) {
        Region* r = &regions[i];

        if (!r->have_version || newest_release(r)->version <= r->have_version)
            continue;
        if (p_keys)
            used += snprintf(p_keys + used, ENGINE_KEY_MAX + 1, "%s%s", count ? "," : "", r->key);
        count++;
    }
    pthread_mutex_unlock(&lock);
    if (p_str_length)
        *p_str_length = count;
    return RET_SUCCESS;
}
