package com.priratia.travel.api.routecalculate.mode;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

/**
 * Pairs a position, null until set, with an int speed-level code; the code is stored as given,
 * with no range check.
 */
public class UFOInfo {
    public GeoLocation_t stAbsPos;  //位置情报
    public int enSpeedLevel;  //到该点为止的平均道路车速等级（通用车速等级）

    public GeoLocation_t getStAbsPos() {
        return stAbsPos;
    }

    public void setStAbsPos(GeoLocation_t stAbsPos) {
        this.stAbsPos = stAbsPos;
    }

    public int getEnSpeedLevel() {
        return enSpeedLevel;
    }

    public void setEnSpeedLevel(int enSpeedLevel) {
        this.enSpeedLevel = enSpeedLevel;
    }
}
