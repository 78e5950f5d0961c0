/*
 * Describes the road link near the vehicle: the current and end link ids, road class, start and
 * end positions and a distance. The fields are package-private, so code outside this package
 * reaches them only through the getters and setters, which store and return values unchanged.
 */
package com.priratia.travel.api.view.model;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

/**
 * 近况Link信息
 */

public class ViewNearRoadInfo {
    long ulLinkID;//!< 当前Linkid
    long ulEndLinkID;//!< 终点Link ID
    short usRoadClass;//!< 道路等级
    GeoLocation_t stStartGeoLocation;
    GeoLocation_t stEndGeoLocation;
    /**
     * ulDistance defaults to 0 and is not derived from the two locations; it holds whatever a
     * caller set.
     */
    long ulDistance;

    public long getUlDistance() {
        return ulDistance;
    }

    public void setUlDistance(long ulDistance) {
        this.ulDistance = ulDistance;
    }

    public long getUlLinkID() {
        return ulLinkID;
    }

    public void setUlLinkID(long ulLinkID) {
        this.ulLinkID = ulLinkID;
    }

    public long getUlEndLinkID() {
        return ulEndLinkID;
    }

    public void setUlEndLinkID(long ulEndLinkID) {
        this.ulEndLinkID = ulEndLinkID;
    }

    public short getUsRoadClass() {
        return usRoadClass;
    }

    public void setUsRoadClass(short usRoadClass) {
        this.usRoadClass = usRoadClass;
    }

    public GeoLocation_t getStStartGeoLocation() {
        return stStartGeoLocation;
    }

    public void setStStartGeoLocation(GeoLocation_t stStartGeoLocation) {
        this.stStartGeoLocation = stStartGeoLocation;
    }

    public GeoLocation_t getStEndGeoLocation() {
        return stEndGeoLocation;
    }

    public void setStEndGeoLocation(GeoLocation_t stEndGeoLocation) {
        this.stEndGeoLocation = stEndGeoLocation;
    }
}
