/*
 * Holds one entry of a map search result: names, addresses, phone, kind and icon name, two
 * distances, identifiers, two GeoLocation_t points, and picture and detail flags. Every field is
 * private and is reached only through getters and setters that store and return values unchanged.
 * The class keeps no rule of its own, so whatever fills it decides what each value means.
 */
package com.priratia.travel.api.view.model;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

public class MapSearchResultItem {

    /**
     * String fields start as null, not empty, until their setter is called.
     */
    private String mPoiCanton;
    private String mDetailedInfo;
    /**
     * The kind is kept as a short next to its icon file name in mPoiKindImage. The class does not
     * map one to the other, so both must be set together.
     */
    private short mPoiKind;         //POIKind
    private String mPoiKindImage;   //POI图标名称
    private String mPoiName;        //简称中文
    private String mPoiJpnName;     //简称日文
    private String mPoiJapAddress;  //日本地址
    private String mPoiAddress;     //地址
    private String mPoiTelNo;       //电话
    /**
     * Neither distance is computed here from mPoiLocation. Both are only what a caller stored, and
     * both stay 0 until set.
     */
    private long mPoiDistToPoint;   //到参照点的距离
    private long mPoiDistance;      //到车距离
    /**
     * mPoiLocation and mPoiGuideLocation are independent references that start as null. The
     * setters keep the caller's GeoLocation_t object itself, so later changes to that object show
     * through the getters.
     */
    private GeoLocation_t mPoiLocation;
    private long mClassCode;
    private long mPoiId;
    private long mAddrCode;
    private int mMarkID;
    /**
     * Unlike mHasPicData, this is a boxed Boolean that stays null until set. Assigning
     * getmIsDetailedPoi() to a boolean unboxes it and throws NullPointerException if nothing was
     * set.
     */
    private Boolean mIsDetailedPoi;

    /**
     * mPoiPicId and mHasPicData default to 0 and false and are set independently. Nothing here
     * checks that an id is present when the flag is true.
     */
    private int mPoiPicId;
    private boolean mHasPicData;
    private GeoLocation_t mPoiGuideLocation;
    public String getmPoiJpnName() {
        return mPoiJpnName;
    }

    public Boolean getmIsDetailedPoi() {
        return mIsDetailedPoi;
    }

    public int getmPoiPicId() {
        return mPoiPicId;
    }

    public boolean ismHasPicData() {
        return mHasPicData;
    }

    public String getmDetailedInfo() {
        return mDetailedInfo;
    }

    public String getmPoiAddress() {
        return mPoiAddress;
    }

    public String getmPoiJapAddress() {
        return mPoiJapAddress;
    }

    public String getmPoiTelNo() {
        return mPoiTelNo;
    }

    public String getmPoiCanton() {
        return mPoiCanton;
    }

    public String getmPoiKindImage() {
        return mPoiKindImage;
    }

    public long getmPoiDistance() {
        return mPoiDistance;
    }

    public long getmPoiDistToPoint() {
        return mPoiDistToPoint;
    }

    public GeoLocation_t getmPoiLocation() {
        return mPoiLocation;
    }

    public long getmClassCode() {
        return mClassCode;
    }

    public long getmPoiId() {
        return mPoiId;
    }

    public int getmMarkID() {
        return mMarkID;
    }

    public long getmAddrCode() {
        return mAddrCode;
    }

    public GeoLocation_t getmPoiGuideLocation() {
        return mPoiGuideLocation;
    }

    public short getmPoiKind() {
        return mPoiKind;
    }

    public void setmPoiJpnName(String mPoiJpnName) {
        this.mPoiJpnName = mPoiJpnName;
    }

    public void setmIsDetailedPoi(Boolean mIsDetailedPoi) {
        this.mIsDetailedPoi = mIsDetailedPoi;
    }

    public void setmPoiPicId(int mPoiPicId) {
        this.mPoiPicId = mPoiPicId;
    }

    public void setmHasPicData(boolean mHasPicData) {
        this.mHasPicData = mHasPicData;
    }

    public void setmDetailedInfo(String mDetailedInfo) {
        this.mDetailedInfo = mDetailedInfo;
    }

    public void setmPoiAddress(String mPoiAddress) {
        this.mPoiAddress = mPoiAddress;
    }

    public void setmPoiJapAddress(String mPoiJapAddress) {
        this.mPoiJapAddress = mPoiJapAddress;
    }

    public void setmPoiTelNo(String mPoiTelNo) {
        this.mPoiTelNo = mPoiTelNo;
    }

    public void setmPoiCanton(String mPoiCanton) {
        this.mPoiCanton = mPoiCanton;
    }

    public void setmPoiKindImage(String mPoiKindImage) {
        this.mPoiKindImage = mPoiKindImage;
    }

    public void setmPoiDistance(long mPoiDistance) {
        this.mPoiDistance = mPoiDistance;
    }

    public void setmPoiDistToPoint(long mPoiDistToPoint) {
        this.mPoiDistToPoint = mPoiDistToPoint;
    }

    public void setmPoiLocation(GeoLocation_t mPoiLocation) {
        this.mPoiLocation = mPoiLocation;
    }

    public void setmClassCode(long mClassCode) {
        this.mClassCode = mClassCode;
    }

    public void setmPoiId(long mPoiId) {
        this.mPoiId = mPoiId;
    }

    public void setmMarkID(int mMarkID) {
        this.mMarkID = mMarkID;
    }

    public void setmAddrCode(long mAddrCode) {
        this.mAddrCode = mAddrCode;
    }

    public void setmPoiGuideLocation(GeoLocation_t mPoiGuideLocation) {
        this.mPoiGuideLocation = mPoiGuideLocation;
    }

    public void setmPoiKind(short mPoiKind) {
        this.mPoiKind = mPoiKind;
    }

    public String getmPoiName() {
        return mPoiName;
    }

    public void setmPoiName(String mPoiName) {
        this.mPoiName = mPoiName;
    }
}
