/*
 * Holds one default direction-name string for AllJGNPersonalInfo, stored as given without
 * trimming.
 */
package com.priratia.travel.api.routeguide.mode;

public class ICInfo {

    //缺省收费站
    public String acDirName;

    public String getAcDirName() {
        return acDirName;
    }

    public void setAcDirName(String acDirName) {
        this.acDirName = acDirName;
    }
}
