/*
 * Carries one lane-guidance update: an id, a status, a guidance code, the remaining distance, lane
 * counts with their add and remove adjustments, two per-lane bit masks and a 16-entry per-lane
 * value array. Each setter stores its argument unchanged, and nothing checks that the counts,
 * masks and array agree.
 */
package com.priratia.travel.api.routeguide.mode;

public class LaneInfo {
    public int lGUID;   // 唯一标示ID
    public int enGuideStatus;// 状态
    public short usGuidanceCode;	 // 引导类型
    public int ulGuideDist;	 // 剩余距离
    /**
     * The count and the five adjustment counts are signed bytes, so values above 127 read
     * negative; mask with 0xFF to read them unsigned.
     */
    public byte ucLaneCount;	 // 车道总数(包括左转车道，掉头车道)
    public byte ucLeftAddLaneCount;// 左转车道附加数
    public byte ucRightAddLaneCount;// 右转车道附加数
    public byte ucLeftSubLaneCount;// 左转车道减少数
    public byte ucRightSubLaneCount;// 右转车道减少数
    public byte ucStraightAddLaneCount;// 直行车道附加数
    /**
     * A short holds 16 bits, so at most 16 lanes can be flagged, the same as the length of
     * ausLaneInfo. Setting bit 15 makes the value negative, so test bits with masks rather than by
     * comparing numbers.
     */
    public short usRecommendLaneFlag; // 建议车道标识(第N位为1代表第N道推荐车道)
    /* 比如:=11则第1道1,2,3道都是推荐车道 */
    public short usBusLaneFlag; // 公交车道标识(第N位为1代表第N道为公交车道，用于国标)
    /**
     * Each instance allocates 16 zeroed entries, so a lane count above 16 has no slot here.
     */
    public short[] ausLaneInfo = new short[16];

    public int getlGUID() {
        return lGUID;
    }

    public void setlGUID(int lGUID) {
        this.lGUID = lGUID;
    }

    public int getEnGuideStatus() {
        return enGuideStatus;
    }

    public void setEnGuideStatus(int enGuideStatus) {
        this.enGuideStatus = enGuideStatus;
    }

    public short getUsGuidanceCode() {
        return usGuidanceCode;
    }

    public void setUsGuidanceCode(short usGuidanceCode) {
        this.usGuidanceCode = usGuidanceCode;
    }

    public int getUlGuideDist() {
        return ulGuideDist;
    }

    public void setUlGuideDist(int ulGuideDist) {
        this.ulGuideDist = ulGuideDist;
    }

    public byte getUcLaneCount() {
        return ucLaneCount;
    }

    public void setUcLaneCount(byte ucLaneCount) {
        this.ucLaneCount = ucLaneCount;
    }

    public byte getUcLeftAddLaneCount() {
        return ucLeftAddLaneCount;
    }

    public void setUcLeftAddLaneCount(byte ucLeftAddLaneCount) {
        this.ucLeftAddLaneCount = ucLeftAddLaneCount;
    }

    public byte getUcRightAddLaneCount() {
        return ucRightAddLaneCount;
    }

    public void setUcRightAddLaneCount(byte ucRightAddLaneCount) {
        this.ucRightAddLaneCount = ucRightAddLaneCount;
    }

    public byte getUcLeftSubLaneCount() {
        return ucLeftSubLaneCount;
    }

    public void setUcLeftSubLaneCount(byte ucLeftSubLaneCount) {
        this.ucLeftSubLaneCount = ucLeftSubLaneCount;
    }

    public byte getUcRightSubLaneCount() {
        return ucRightSubLaneCount;
    }

    public void setUcRightSubLaneCount(byte ucRightSubLaneCount) {
        this.ucRightSubLaneCount = ucRightSubLaneCount;
    }

    public byte getUcStraightAddLaneCount() {
        return ucStraightAddLaneCount;
    }

    public void setUcStraightAddLaneCount(byte ucStraightAddLaneCount) {
        this.ucStraightAddLaneCount = ucStraightAddLaneCount;
    }

    public short getUsRecommendLaneFlag() {
        return usRecommendLaneFlag;
    }

    public void setUsRecommendLaneFlag(short usRecommendLaneFlag) {
        this.usRecommendLaneFlag = usRecommendLaneFlag;
    }

    public short getUsBusLaneFlag() {
        return usBusLaneFlag;
    }

    public void setUsBusLaneFlag(short usBusLaneFlag) {
        this.usBusLaneFlag = usBusLaneFlag;
    }

    public short[] getAusLaneInfo() {
        return ausLaneInfo;
    }

    /**
     * Keeps the caller's array itself, of any length, and getAusLaneInfo returns that same array,
     * so writes through either reference change this object.
     */
    public void setAusLaneInfo(short[] ausLaneInfo) {
        this.ausLaneInfo = ausLaneInfo;
    }
}
