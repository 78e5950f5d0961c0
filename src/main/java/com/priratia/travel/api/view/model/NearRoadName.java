/*
 * Holds a road name as raw bytes in a buffer of PIF_VEW_MAX_ROADNAME_COUNT (51) bytes, with the
 * length kept separately. Nothing here keeps the length and the buffer in step.
 */
package com.priratia.travel.api.view.model;

public class NearRoadName {
    /**
     * This is not final, so changing it only alters the buffer size of instances created
     * afterwards.
     */
    public static int PIF_VEW_MAX_ROADNAME_COUNT = 51;

    short usRoadtNameSize;//路名长度
    byte[] acRoadName = new byte[PIF_VEW_MAX_ROADNAME_COUNT];

    public short getUsRoadtNameSize() {
        return usRoadtNameSize;
    }

    public void setUsRoadtNameSize(short usRoadtNameSize) {
        this.usRoadtNameSize = usRoadtNameSize;
    }

    public byte[] getAcRoadName() {
        return acRoadName;
    }

    public void setAcRoadName(byte[] acRoadName) {
        this.acRoadName = acRoadName;
    }
}
