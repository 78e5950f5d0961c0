/*
 * Common view of user-placed points: display name, original name, address, phone, location and
 * conversion to PIF_UD_Point_t.
 */
package com.priratia.travel.Engine.Interface.Type;

public interface UserMark {

    String getPoiName();

    String getOriginalName();

    String getAddName();

    String getTelNo();

    GeoLocation_t getStLocation();

    PIF_UD_Point_t toPIF_UD_Point_t();

}
