/*
 * Holds one int build-type code for AllJGNPersonalInfo, stored without validation.
 */
package com.priratia.travel.api.routeguide.mode;

public class SAInfo {

    public int ulBuildType;        //<类型：立交、复合立交、一般路口

    public int getUlBuildType() {
        return ulBuildType;
    }

    public void setUlBuildType(int ulBuildType) {
        this.ulBuildType = ulBuildType;
    }
}
