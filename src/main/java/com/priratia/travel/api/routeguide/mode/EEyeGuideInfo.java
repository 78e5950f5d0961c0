/*
 * Pairs an electronic-eye record with a guide status code and the distance to that eye. All three
 * are stored as given, and the record is shared by reference rather than copied.
 */
package com.priratia.travel.api.routeguide.mode;

public class EEyeGuideInfo {
    public int     enGuideStatus;			  // 电子眼播报状态
    public int     ulUFOToEEyeDist;		  // 与电子眼之间的距离
    public EEyeRecor stRecord;				// 电子眼信息

    public int getEnGuideStatus() {
        return enGuideStatus;
    }

    public void setEnGuideStatus(int enGuideStatus) {
        this.enGuideStatus = enGuideStatus;
    }

    public EEyeRecor getStRecord() {
        return stRecord;
    }

    public void setStRecord(EEyeRecor stRecord) {
        this.stRecord = stRecord;
    }

    public int getUlUFOToEEyeDist() {
        return ulUFOToEEyeDist;
    }

    public void setUlUFOToEEyeDist(int ulUFOToEEyeDist) {
        this.ulUFOToEEyeDist = ulUFOToEEyeDist;
    }
}
