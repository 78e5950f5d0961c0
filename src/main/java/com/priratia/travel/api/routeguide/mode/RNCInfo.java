/*
 * Holds one default out-road name string for AllJGNPersonalInfo, stored as given without trimming.
 */
package com.priratia.travel.api.routeguide.mode;

public class RNCInfo {

    //缺省引导路：显示Default Out Road缺成引导路
    public String acOutRoadName;

    public String getAcOutRoadName() {
        return acOutRoadName;
    }

    public void setAcOutRoadName(String acOutRoadName) {
        this.acOutRoadName = acOutRoadName;
    }
}
