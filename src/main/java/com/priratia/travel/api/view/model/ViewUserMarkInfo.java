package com.priratia.travel.api.view.model;

/**
 * View 获得用户标记信息
 *
 */
public class ViewUserMarkInfo {
    /**
     * Each instance reads and writes its own array, sized 2 at start.
     */
    public long[] stPointDataID = new long[2];

    public long[] getStPointDataID() {
        return stPointDataID;
    }

    /**
     * Replaces this instance's array, and it may change its length.
     */
    public void setStPointDataID(long[] stPointDataID) {
        this.stPointDataID = stPointDataID;
    }
}
