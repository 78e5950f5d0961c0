/*
 * Describes a point at a segment's start or end: a type code, a destination number, a location and
 * a 256-byte name buffer. It also holds a reference to another SegmentPointInfo, so instances can
 * be chained.
 */
package com.priratia.travel.api.routecalculate.mode;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

public class SegmentPointInfo {

    /* Segment Point信息 */
    public int enType;  /* 始点，终点的属性SD_MC_SEGPT_TYPE_ENTRANCE：Segment入口点， SD_MC_SEGPT_TYPE_WAY：途径点. */
    /**
     * Package-private, unlike the other fields, so code outside the package must go through
     * getSpinfo and setSpinfo.
     */
    SegmentPointInfo spinfo;//保存Segment点信息结构信息的引脚

    public int ulDestNo; //目的地编号，SD_NOT_INDEXNO(0)：对象外的目的地

    public SegmentPointInfo getSpinfo() {
        return spinfo;
    }

    public void setSpinfo(SegmentPointInfo spinfo) {
        this.spinfo = spinfo;
    }

    public int getEnType() {
        return enType;
    }

    public void setEnType(int enType) {
        this.enType = enType;
    }

    public int getUlDestNo() {

        return ulDestNo;
    }

    public void setUlDestNo(int ulDestNo) {
        this.ulDestNo = ulDestNo;
    }

    public GeoLocation_t stLocation;  //包含地点的位置和方向的信息
    public byte acName[] = new byte[256]; //目的地名

    public GeoLocation_t getStLocation() {
        return stLocation;
    }

    public void setStLocation(GeoLocation_t stLocation) {
        this.stLocation = stLocation;
    }

    public byte[] getAcName() {
        return acName;
    }

    /**
     * Replaces the buffer outright, unlike DestEditPoint.setAcName, which copies into its existing
     * array.
     */
    public void setAcName(byte[] acName) {
        this.acName = acName;
    }
}
