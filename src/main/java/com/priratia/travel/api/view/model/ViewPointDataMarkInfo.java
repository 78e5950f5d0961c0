/*
 * Holds two independent attribute objects, one for a user mark and one for a POI mark, both null
 * until set; ViewPointDataInfo refers to it through unPointDataInfo.
 */
package com.priratia.travel.api.view.model;

/**
 * 点数据属性
 */

public class ViewPointDataMarkInfo {

    public ViewUserMarkInfo stUserMarkInfo ;//!< 用户Mark属性

    public ViewPOIMarkInfo stPOIMarkInfo ;//!< POI属性

    public ViewUserMarkInfo getStUserMarkInfo() {
        return stUserMarkInfo;
    }

    public void setStUserMarkInfo(ViewUserMarkInfo stUserMarkInfo) {
        this.stUserMarkInfo = stUserMarkInfo;
    }

    public ViewPOIMarkInfo getStPOIMarkInfo() {
        return stPOIMarkInfo;
    }

    public void setStPOIMarkInfo(ViewPOIMarkInfo stPOIMarkInfo) {
        this.stPOIMarkInfo = stPOIMarkInfo;
    }
}
