/*
 * Defines one point on a route for JNA: an int type, the via-point order number, an embedded
 * location and a 256-byte name buffer. PIF_RoutePointInfo_t and PIF_SegmentInfo_t each embed it
 * twice.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_SegmentPointInfo_t extends Structure {
    public int enType;                                            // 点种类
    public int ulDestNo;                                    // 对应GUI中经由点的顺序号码，依次为1，2，3……（区别于stTravelDestInfo.ulDestNo）
    public GeoLocation_t stLocation;      //经度1/100000
    public byte acName[] = new byte[256];                  // 点的名称
    @Override
    protected List getFieldOrder() {
        return Arrays.asList("enType", "ulDestNo", "stLocation", "acName");
    }
}
