/*
 * Pairs a road name with an average link length. The name is stored as given without trimming, so
 * null is accepted.
 */
package com.priratia.travel.api.routeguide.mode;

public class JGRoadDetailInfo {

    public String stRoadName;        	       //道路名字
    public int ulLen;				               //Link平均长度

    public String getStRoadName() {
        return stRoadName;
    }

    public void setStRoadName(String stRoadName) {
        this.stRoadName = stRoadName;
    }

    public int getUlLen() {
        return ulLen;
    }

    public void setUlLen(int ulLen) {
        this.ulLen = ulLen;
    }
}
