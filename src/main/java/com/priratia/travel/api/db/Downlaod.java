/*
 * Bridges the native download engine's callbacks to app-level listeners and fetches the database
 * list for display. init builds one DBListener whose callbacks forward to whichever
 * OnDownloadDone, OnError, OnUpdate and OnConfigUpdateErrorr the caller has set, then registers
 * that listener with the native engine. Native update and error events both end in
 * updateDBInfoList. That method pulls the list using the order and group the OnUpdate supplies and
 * hands the result back to that same listener. Because every callback reads its field when it
 * fires, setters work before or after init.
 */
package com.priratia.travel.api.db;

import com.priratia.travel.Engine.Interface.IF_Download;
import com.priratia.travel.Engine.Interface.IF_SysDirector;
import com.priratia.travel.api.view.ShowView;
import com.priratia.travel.myself.downloadbean.DBGroupInfo;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Downlaod {

    /**
     * Created lazily by the synchronized getInstance; the implicit public constructor still allows
     * other instances.
     */
    public static Downlaod downlaod;

    public static synchronized Downlaod getInstance() {
        if (downlaod == null) {
            downlaod = new Downlaod();
        }
        return downlaod;

    }

    /**
     * Returns only the int the native call writes to ref; whatever it writes into the 64 KB pcKey
     * buffer is not passed on.
     */
    public static int GetRenewableDBKey() {
        byte[] pcKey = new byte[0x10000];
        IntByReference ref = new IntByReference();
        IF_Download.INSTANCE.GetRenewableDBKey(pcKey, ref);
        return ref.getValue();
    }

    /**
     * Null until init runs; each init call creates and registers a new listener and overwrites
     * this reference.
     */
    public IF_Download.DBListener dbListener = null;
    private OnConfigUpdateErrorr onConfigUpdateErrorr;
    private OnUpdate onUpdate;
    private OnDownloadDone onDownloadDone;
    private OnError onError;

    public void setOnConfigUpdateErrorr(OnConfigUpdateErrorr onConfigUpdateErrorr) {
        this.onConfigUpdateErrorr = onConfigUpdateErrorr;
    }

    public void setOnUpdate(OnUpdate onUpdate) {
        this.onUpdate = onUpdate;
    }

    public void setOnDownloadDone(OnDownloadDone onDownloadDone) {
        this.onDownloadDone = onDownloadDone;
    }

    public void setOnError(OnError onError) {
        this.onError = onError;
    }

    /**
     * Must run before native events can reach the Java callbacks. A listener set later is still
     * used, and one cleared by clear is skipped, because each callback checks its field at fire
     * time.
     */
    public void init() {

        dbListener = new IF_Download.DBListener();

        dbListener.setOnDownloadDone(new IF_Download.OnDownloadDone() {
            @Override
            public void Callback(IF_Download.DBInfo downloadInfo) {
                // With no database loaded yet, switch to the one just downloaded
                if (IF_SysDirector.INSTANCE.PIF_GetIsLoadDB() == 0) {
                    IF_SysDirector.INSTANCE.PIF_iSetLastRegionInfo(downloadInfo.getKey());
                    IF_SysDirector.INSTANCE.PIF_SwitchBDB(downloadInfo.getKey());
                    ShowView.getInstance().PIF_VIEW_AttachView();
                }
                // Forwarding happens after the switch calls above have returned, so the app
                // listener runs with the region already switched when no database was loaded
                // before.
                if (onDownloadDone != null) {
                    onDownloadDone.onDownloadDone(downloadInfo);
                }
            }
        });

        dbListener.setOnError(new IF_Download.OnError() {
            @Override
            public void Callback(String ErrorMsg) {
                // The list refresh happens only when an error listener is set; with onError null
                // the error is dropped and no refresh runs.
                if (onError != null) {
                    onError.onError(ErrorMsg);
                    updateDBInfoList();
                }
            }
        });

        dbListener.setOnUpdate(new IF_Download.OnUpdate() {
            @Override
            public void Callback() {
                // Goes through updateDBInfoList, which makes no native call while onUpdate is
                // null.
                updateDBInfoList();
            }
        });

        dbListener.setOnConfigUpdateErrorr(new IF_Download.OnConfigUpdateErrorr() {
            @Override
            public void Callback(String err_describe) {
                if (onConfigUpdateErrorr != null) {
                    onConfigUpdateErrorr.onConfigUpdateErrorr(err_describe);
                }
            }
        });

        IF_Download.INSTANCE.AddListener(dbListener);

    }

    private void RemoveListener() {
        IF_Download.INSTANCE.RemoveListener(dbListener);
    }

    /**
     * Drops only the Java listeners; the native listener stays registered, so a finished download
     * can still trigger the auto-switch, but nothing is forwarded.
     */
    public void clear() {
        onUpdate = null;
        onError = null;
        onDownloadDone = null;
        onConfigUpdateErrorr = null;
    }

    public int ActionTo(String dbKey, int Order) {

        int iRet = IF_Download.INSTANCE.ActionTo(dbKey, Order);
        return iRet;
    }

    /**
     * Returns 1 without a native call when no OnUpdate is set; otherwise it returns the native
     * status, and the listener is called only when that status is 0.
     */
    public int updateDBInfoList() {
        int ret = 1;
        if (onUpdate == null) {
            return ret;
        } else {
            PointerByReference pbr = new PointerByReference();
            IntByReference wRecNum = new IntByReference();
            IntByReference dwGroupCount = new IntByReference();
            ret = IF_Download.INSTANCE.GetDBInfoList(onUpdate.getOrder(), onUpdate.getGroup(), pbr, wRecNum, dwGroupCount);
            if (ret == 0) {
                // The Java list is built from the native buffer before DestoryDBInfoList frees it,
                // so the conversion must stay ahead of the free.
                List<DBGroupInfo> list = DBGroupInfo.getDBGroupInfoList(pbr.getValue(), wRecNum.getValue());
                IF_Download.INSTANCE.DestoryDBInfoList(pbr);
                // Group 3: keep only grouped records, ordered by group number
                if (onUpdate.getGroup() == 3) {
                    List<DBGroupInfo> downloadList = new ArrayList<>();
                    for (DBGroupInfo rec :
                            list) {
                        if (rec.getGroup_no() != 0) {
                            downloadList.add(rec);
                        }

                    }
                    // Sorts ascending by group number; records with groups 2, 0, 1 end up as [1,
                    // 2] after the filter above drops group 0.
                    Collections.sort(downloadList, new Comparator<DBGroupInfo>() {
                        @Override
                        public int compare(DBGroupInfo o1, DBGroupInfo o2) {
                            return o1.getGroup_no() - o2.getGroup_no();
                        }
                    });
                    onUpdate.onUpdate(downloadList);
                } else {
                    onUpdate.onUpdate(list);
                }
            }
        }
        return ret;
    }

    public interface OnUpdate {
        int getOrder();

        int getGroup();

        void onUpdate(List<DBGroupInfo> list);
    }

    public interface OnDownloadDone {
        void onDownloadDone(IF_Download.DBInfo downloadInfo);
    }

    public interface OnError {
        void onError(String errorMsg);
    }

    public interface OnConfigUpdateErrorr {
        void onConfigUpdateErrorr(String err_describe);
    }
}
