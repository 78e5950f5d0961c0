package com.priratia.travel.api.view.model;

/**
 * View 获得用户标记信息
 *
 */
public class ViewUserMarkInfo {
    /**
     * Static, so every instance reads and writes this one array, sized 2 at start.
     */
    public static long[] stPointDataID = new long[2];

    public long[] getStPointDataID() {
        return stPointDataID;
    }

    /**
     * Replaces the shared array for all instances, and it may change its length.
     */
    public void setStPointDataID(long[] stPointDataID) {
        ViewUserMarkInfo.stPointDataID = stPointDataID;
    }
}
