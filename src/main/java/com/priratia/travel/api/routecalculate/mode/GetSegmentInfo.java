package com.priratia.travel.api.routecalculate.mode;

/**
 * Holds start and end SegmentPointInfo references for a segment query. Unlike the sibling classes
 * its fields are package-private, so code outside the package reaches them only through the
 * accessors.
 */
public class GetSegmentInfo {
    SegmentPointInfo pstStartPointInfo; //Segmentの始点情報を格納するポインタ
    SegmentPointInfo pstEndPointInfo;  //Segmentの終点情報を格納するポインタ

    public SegmentPointInfo getPstStartPointInfo() {
        return pstStartPointInfo;
    }

    public void setPstStartPointInfo(SegmentPointInfo pstStartPointInfo) {
        this.pstStartPointInfo = pstStartPointInfo;
    }

    public SegmentPointInfo getPstEndPointInfo() {
        return pstEndPointInfo;
    }

    public void setPstEndPointInfo(SegmentPointInfo pstEndPointInfo) {
        this.pstEndPointInfo = pstEndPointInfo;
    }
}
