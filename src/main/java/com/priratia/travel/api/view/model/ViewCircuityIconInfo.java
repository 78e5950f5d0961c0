/*
 * Pairs an icon count with an int list sized to PIF_VIEW_CIRCUITY_ICON_COUNT_MAX (4). The count is
 * never checked against the array, and setAstIconList can swap in an array of any length.
 */
package com.priratia.travel.api.view.model;

/**
 * 环岛图标显示参数
 */

public class ViewCircuityIconInfo {
    public static final int PIF_VIEW_CIRCUITY_ICON_COUNT_MAX =       4;

    int iIconCount;    //! icon count
    int[] astIconList = new int[PIF_VIEW_CIRCUITY_ICON_COUNT_MAX]; //! icon list 位操作各方向的是否显示

    public int getiIconCount() {
        return iIconCount;
    }

    public void setiIconCount(int iIconCount) {
        this.iIconCount = iIconCount;
    }

    public int[] getAstIconList() {
        return astIconList;
    }

    public void setAstIconList(int[] astIconList) {
        this.astIconList = astIconList;
    }
}
