/*
 * Holds a single default name string as one of the four parts of AllJGNPersonalInfo; the setter
 * stores it untrimmed.
 */
package com.priratia.travel.api.routeguide.mode;

public class CPInfo {

    //缺省电话：显示Default Call Phone 缺成电话
    public String acDefaultName;

    public String getAcDefaultName() {
        return acDefaultName;
    }

    public void setAcDefaultName(String acDefaultName) {
        this.acDefaultName = acDefaultName;
    }
}
