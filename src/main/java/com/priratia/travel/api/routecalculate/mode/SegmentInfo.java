package com.priratia.travel.api.routecalculate.mode;

/**
 * Describes one segment as an int road-kind code plus its start and end SegmentPointInfo, the same
 * pair that RoutePointInfo and GetSegmentInfo carry. The road kind is stored as a raw int, so
 * nothing here checks it against the defined road-type values.
 */
public class SegmentInfo {
    public int enRoadKind;  //Segmentを構成する道路の種類 SD_MC_ROADTYPE_...
    public SegmentPointInfo stStartSegPoint;/* 查詢SEGMENT的始点情报SegmentPoint（） */
    public SegmentPointInfo stEndSegPoint;/* 查詢SEGMENT终点的情报SegmentPoint（） */


    public int getEnRoadKind() {
        return enRoadKind;
    }

    public void setEnRoadKind(int enRoadKind) {
        this.enRoadKind = enRoadKind;
    }

    public SegmentPointInfo getStStartSegPoint() {
        return stStartSegPoint;
    }

    public void setStStartSegPoint(SegmentPointInfo stStartSegPoint) {
        this.stStartSegPoint = stStartSegPoint;
    }

    public SegmentPointInfo getStEndSegPoint() {
        return stEndSegPoint;
    }

    public void setStEndSegPoint(SegmentPointInfo stEndSegPoint) {
        this.stEndSegPoint = stEndSegPoint;
    }
}
