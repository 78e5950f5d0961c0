/*
 * Pairs a road-kind name with a length. Unlike the node and area classes, its string setter stores
 * the value without trimming, so null is accepted.
 */
package com.priratia.travel.api.routeguide.mode;

public class JGRoadBasicInfo {

    public String acRoadKindUnitName;       //道路种类：即道路级别
    public int ulLen;				               //Link长度

    public String getAcRoadKindUnitName() {
        return acRoadKindUnitName;
    }

    public void setAcRoadKindUnitName(String acRoadKindUnitName) {
        this.acRoadKindUnitName = acRoadKindUnitName;
    }

    public int getUlLen() {
        return ulLen;
    }

    public void setUlLen(int ulLen) {
        this.ulLen = ulLen;
    }
}
