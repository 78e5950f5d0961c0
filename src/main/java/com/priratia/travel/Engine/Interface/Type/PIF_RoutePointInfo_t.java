/*
 * Pairs a start and an end PIF_SegmentPointInfo_t, both embedded by value, so the native size is
 * twice the size of that structure.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_RoutePointInfo_t extends Structure {
    public PIF_SegmentPointInfo_t stStartSegPoint;        //起点
    public PIF_SegmentPointInfo_t stEndSegPoint;          //终点

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("stStartSegPoint", "stEndSegPoint");
    }
}
