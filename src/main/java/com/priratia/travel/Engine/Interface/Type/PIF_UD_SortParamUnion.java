/*
 * JNA union whose only member is a base location used as the sort reference.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Union;

public class PIF_UD_SortParamUnion extends Union {
    // 基准点位置
    public GeoLocation_t stBaseLoc;
}
