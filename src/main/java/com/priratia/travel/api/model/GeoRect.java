package com.priratia.travel.api.model;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

/**
 * Pairs two GeoLocation_t corners, A and B, as public fields with plain accessors. Both are null
 * until set, so readers must check them before use.
 */
public class GeoRect {

    public GeoLocation_t LocationA;
    public GeoLocation_t LocationB;

    public GeoLocation_t getLocationA() {
        return LocationA;
    }

    public void setLocationA(GeoLocation_t locationA) {
        LocationA = locationA;
    }

    public GeoLocation_t getLocationB() {
        return LocationB;
    }

    public void setLocationB(GeoLocation_t locationB) {
        LocationB = locationB;
    }
}
