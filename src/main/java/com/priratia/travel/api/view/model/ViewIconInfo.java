/*
 * Holds one open-map icon: a distance, a position, a sub-kind and two names.
 * ViewOpenMapIconInfo.putIconInfo fills it from a UserMark, and PIF_MAP_SetDisplayOpenMapIcon
 * copies it into the native icon struct.
 */
package com.priratia.travel.api.view.model;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

public class ViewIconInfo {
    private long ulDistance;
    private GeoLocation_t stGeoLocation;
    /**
     * The native copy always writes a sub-kind of 0, whatever this field holds.
     */
    private long ulSubKind;//! 详细分类-近况ICON只用它判断ＳＤＫ＿ＬＥＭ＿ＭＡＲＫＲＯＡＤ
    /**
     * Both names must be non-null before display, because PIF_MAP_SetDisplayOpenMapIcon trims them
     * and copies at most 81 bytes of each.
     */
    private String acPOIname ;//! Key Name 简称
    private String acChinesePOIname ;//! Key Chinese Name 中文简称

    public long getUlDistance() {
        return ulDistance;
    }

    public void setUlDistance(long ulDistance) {
        this.ulDistance = ulDistance;
    }

    public GeoLocation_t getStGeoLocation() {
        return stGeoLocation;
    }

    public void setStGeoLocation(GeoLocation_t stGeoLocation) {
        this.stGeoLocation = stGeoLocation;
    }

    public long getUlSubKind() {
        return ulSubKind;
    }

    public void setUlSubKind(long ulSubKind) {
        this.ulSubKind = ulSubKind;
    }

    public String getAcPOIname() {
        return acPOIname;
    }

    public void setAcPOIname(String acPOIname) {
        this.acPOIname = acPOIname;
    }

    public String getAcChinesePOIname() {
        return acChinesePOIname;
    }

    public void setAcChinesePOIname(String acChinesePOIname) {
        this.acChinesePOIname = acChinesePOIname;
    }
}
