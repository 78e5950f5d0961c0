/*
 * Wraps a single int POI mark id with a getter and setter that add no checks.
 */
package com.priratia.travel.api.view.model;

/**
 * POI Mark属性
 */

public class ViewPOIMarkInfo {
    public int iPOIMarkID;//!< POI ID

    public int getiPOIMarkID() {
        return iPOIMarkID;
    }

    public void setiPOIMarkID(int iPOIMarkID) {
        this.iPOIMarkID = iPOIMarkID;
    }
}
