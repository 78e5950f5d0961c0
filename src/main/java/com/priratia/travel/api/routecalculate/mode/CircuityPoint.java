package com.priratia.travel.api.routecalculate.mode;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

/**
 * Wraps a single GeoLocation_t location, null until set, and serves as the element type of
 * CircuityPointList.
 */
public class CircuityPoint {
    public GeoLocation_t stLocation;

    public GeoLocation_t getStLocation() {
        return stLocation;
    }

    public void setStLocation(GeoLocation_t stLocation) {
        this.stLocation = stLocation;
    }
}
