package com.priratia.travel.api.routecalculate.mode;

/**
 * Pairs a start and an end SegmentPointInfo for a route. Both are public and null until set, and
 * the accessors read and write those same fields.
 */
public class RoutePointInfo {
    public SegmentPointInfo stStartSegPoint; /* 始点 */
    public SegmentPointInfo stEndSegPoint;  /* 终点 */

    public void setStStartSegPoint(SegmentPointInfo stStartSegPoint) {
        this.stStartSegPoint = stStartSegPoint;
    }

    public SegmentPointInfo getStStartSegPoint() {
        return stStartSegPoint;
    }

    public SegmentPointInfo getStEndSegPoint() {
        return stEndSegPoint;
    }

    public void setStEndSegPoint(SegmentPointInfo stEndSegPoint) {
        this.stEndSegPoint = stEndSegPoint;
    }
}
