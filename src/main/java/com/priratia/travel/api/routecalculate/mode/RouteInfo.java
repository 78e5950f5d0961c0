package com.priratia.travel.api.routecalculate.mode;

/**
 * Carries the results of one calculated route: total distance, time, an economy figure, the
 * calculation condition used and the distance for each road class. Every value is a Java int, so
 * an unsigned value above Integer.MAX_VALUE reads back negative.
 */
public class RouteInfo {

    /**
     * 计算后的经路情报
     */
    public int ulDistance; //经路总距离
    public int ulTime; // 经路总耗时
    public int ulECO;// 经路总经济量（C++中：unsigned long ulECO）
    public int ulCalcDetail;  //所选经路的计算条件
    /**
     * Four distances, one per road class, preallocated; the setter can swap in an array of another
     * length.
     */
    public int astRoadUnitDis[] = new int[4]; //各分类道路的总距离

    public int getUlDistance() {
        return ulDistance;
    }

    public void setUlDistance(int ulDistance) {
        this.ulDistance = ulDistance;
    }

    public int getUlTime() {
        return ulTime;
    }

    public void setUlTime(int ulTime) {
        this.ulTime = ulTime;
    }

    public int getUlECO() {
        return ulECO;
    }

    public void setUlECO(int ulECO) {
        this.ulECO = ulECO;
    }

    public int getUlCalcDetail() {
        return ulCalcDetail;
    }

    public void setUlCalcDetail(int ulCalcDetail) {
        this.ulCalcDetail = ulCalcDetail;
    }

    public int[] getAstRoadUnitDis() {
        return astRoadUnitDis;
    }

    public void setAstRoadUnitDis(int[] astRoadUnitDis) {
        this.astRoadUnitDis = astRoadUnitDis;
    }
}
