/*
 * Describes one destination reached on a route: a validity flag, a destination number, an extra
 * attribute value, whether the destination was given up, the destination point, the route's end
 * point and a name. The fields are public, so the setters are only one way to fill a record, and
 * only setAcName alters its input.
 */
package com.priratia.travel.api.routeguide.mode;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

public class ArrivalRecord {

    /**
     * Readers check this flag before relying on the other fields. An invalid record still holds
     * whatever values were last written to them.
     */
    public boolean     bValid;		                                        // true:record ok; false:record invalid
    public int         ulDestNo;		                                    // destination no.
    public int         ulAppendAtti;	                                    // appendant attribute
    public boolean     bIsGiveUpDest;		                                // true: over this destination; false: not over this destination
    public GeoLocation_t  stLocation;		                            // destination point
    /**
     * Nothing in this class ties this point to stLocation or bIsGiveUpDest, so whoever fills the
     * record keeps the three consistent.
     */
    public GeoLocation_t  stRouteEnd;		                            // end point of route, if not give up, start == end


    public String acName;		                                        // destination name, like shop, tourist spot, etc.

    public boolean isbValid() {
        return bValid;
    }

    public void setbValid(boolean bValid) {
        this.bValid = bValid;
    }

    public int getUlDestNo() {
        return ulDestNo;
    }

    public void setUlDestNo(int ulDestNo) {
        this.ulDestNo = ulDestNo;
    }

    public int getUlAppendAtti() {
        return ulAppendAtti;
    }

    public void setUlAppendAtti(int ulAppendAtti) {
        this.ulAppendAtti = ulAppendAtti;
    }

    public GeoLocation_t getStLocation() {
        return stLocation;
    }

    public void setStLocation(GeoLocation_t stLocation) {
        this.stLocation = stLocation;
    }

    public GeoLocation_t getStRouteEnd() {
        return stRouteEnd;
    }

    public void setStRouteEnd(GeoLocation_t stRouteEnd) {
        this.stRouteEnd = stRouteEnd;
    }

    public String getAcName() {
        return acName;
    }

    public void setAcName(String acName) {
        // Trims the name, so a null argument throws NullPointerException.
        this.acName = acName.trim();
    }

    public boolean isbIsGiveUpDest() {
        return bIsGiveUpDest;
    }

    public void setbIsGiveUpDest(boolean bIsGiveUpDest) {
        this.bIsGiveUpDest = bIsGiveUpDest;
    }
}
