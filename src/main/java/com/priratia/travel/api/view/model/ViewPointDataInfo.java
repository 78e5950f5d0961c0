/*
 * Holds one point shown on the map: attribute and kind codes, a short name and a Chinese name, a
 * position, a distance, a code and a ViewPointDataMarkInfo.
 */
package com.priratia.travel.api.view.model;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

public class ViewPointDataInfo {

    /**
     * This is the byte cap for POI names; ViewOpenMapIconInfo truncates each name it copies into
     * the native struct to this many bytes.
     */
    public static final int PIF_VIEW_LEN_POINAME  =	   81;

    public int enPointAttribute;
    /**
     * The names start as empty strings, so the getters return "" rather than null before a setter
     * runs.
     */
    public String acName = new String();

    public String acChinese= new String();

    public GeoLocation_t stGeo;

    public int iDistance=0;

    public long ulKiwiCode;

    public int iPointDataKind;

    public ViewPointDataMarkInfo unPointDataInfo;

    public String getAcChinese() {
        //中文简称
        return acChinese;
    }

    public void setAcChinese(String acChinese) {
        // Both name setters trim leading and trailing whitespace, so " Park " is stored as "Park".
        // A null argument throws NullPointerException, and writing the public field directly skips
        // the trim.
        this.acChinese = acChinese.trim();//中文简称
    }

    public int getiPointDataKind() {
        return iPointDataKind;
    }

    public void setiPointDataKind(int iPointDataKind) {
        this.iPointDataKind = iPointDataKind;
    }

    public ViewPointDataMarkInfo getUnPointDataInfo() {
        return unPointDataInfo;
    }

    public void setUnPointDataInfo(ViewPointDataMarkInfo unPointDataInfo) {
        this.unPointDataInfo = unPointDataInfo;
    }

    public String getAcName() {
        return acName;
    }

    public void setAcName(String acName) {
        this.acName = acName.trim();
    }

    public long getUlKiwiCode() {
        return ulKiwiCode;
    }

    public void setUlKiwiCode(long ulKiwiCode) {
        this.ulKiwiCode = ulKiwiCode;
    }

    public int getiDistance() {
        return iDistance;
    }

    public void setiDistance(int iDistance) {
        this.iDistance = iDistance;
    }

    public GeoLocation_t getStGeo() {
        return stGeo;
    }

    public void setStGeo(GeoLocation_t stGeo) {
        this.stGeo = stGeo;
    }

    public int getEnPointAttribute() {
        return enPointAttribute;
    }

    public void setEnPointAttribute(int enPointAttribute) {
        this.enPointAttribute = enPointAttribute;
    }
}
