/*
 * Describes one route segment for JNA: an int road-kind code followed by start and end points
 * embedded by value, in declaration order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_SegmentInfo_t extends Structure {
    public int enRoadKind;
    public PIF_SegmentPointInfo_t stStartSegPoint;        //起点
    public PIF_SegmentPointInfo_t stEndSegPoint;          //终点
    @Override
    protected List getFieldOrder() {
        return Arrays.asList("enRoadKind","stStartSegPoint", "stEndSegPoint");
    }
}
