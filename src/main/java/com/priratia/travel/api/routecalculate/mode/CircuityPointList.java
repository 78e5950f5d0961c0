package com.priratia.travel.api.routecalculate.mode;

/**
 * Pairs a count with a four-slot CircuityPoint array, both exposed as public fields and through
 * accessors.
 */
public class CircuityPointList {
    public int ulVaildCount;
    /**
     * The four slots start null and are not created here, and ulVaildCount is stored separately
     * from how many slots hold values.
     */
    public CircuityPoint astPointList[] = new CircuityPoint[4];

    public int getUlVaildCount() {
        return ulVaildCount;
    }

    public void setUlVaildCount(int ulVaildCount) {
        this.ulVaildCount = ulVaildCount;
    }

    public CircuityPoint[] getAstPointList() {
        return astPointList;
    }

    public void setAstPointList(CircuityPoint[] astPointList) {
        this.astPointList = astPointList;
    }
}
