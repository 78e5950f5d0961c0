/*
 * Collects driving statistics: a parting time and the current, average and top speeds, each an int
 * stored without checks. Nothing here keeps ulTopSpeed at or above the other speeds, so whoever
 * fills the object keeps them consistent.
 */
package com.priratia.travel.api.routeguide.mode;

public class RunStatisticInfo {

    public int ulPartingTime;
    public int ulCurSpeed;
    public int ulAveSpeed;
    public int ulTopSpeed;

    public int getUlPartingTime() {
        return ulPartingTime;
    }

    public void setUlPartingTime(int ulPartingTime) {
        this.ulPartingTime = ulPartingTime;
    }

    public int getUlCurSpeed() {
        return ulCurSpeed;
    }

    public void setUlCurSpeed(int ulCurSpeed) {
        this.ulCurSpeed = ulCurSpeed;
    }

    public int getUlAveSpeed() {
        return ulAveSpeed;
    }

    public void setUlAveSpeed(int ulAveSpeed) {
        this.ulAveSpeed = ulAveSpeed;
    }

    public int getUlTopSpeed() {
        return ulTopSpeed;
    }

    public void setUlTopSpeed(int ulTopSpeed) {
        this.ulTopSpeed = ulTopSpeed;
    }
}
