/*
 * Groups the color-mode settings: a start and an end ViewLinkageTime, an on/off byte for the
 * illumination link, and the current map color as an int. The fields are public and also have
 * setters, and both time fields stay null until assigned.
 */
package com.priratia.travel.api.view.model;

public class ViewColorModeParam {

    public ViewLinkageTime startTime;//！开始--结束时间

    public ViewLinkageTime endTime;

    public byte IllumiOnOff;//! 照明联动开关

    public int CurrentMapColor;//! 当前显示模式

    public ViewLinkageTime getStartTime() {
        return startTime;
    }

    public void setStartTime(ViewLinkageTime startTime) {
        this.startTime = startTime;
    }

    public ViewLinkageTime getEndTime() {
        return endTime;
    }

    public void setEndTime(ViewLinkageTime endTime) {
        this.endTime = endTime;
    }

    public byte getIllumiOnOff() {
        return IllumiOnOff;
    }

    public void setIllumiOnOff(byte illumiOnOff) {
        IllumiOnOff = illumiOnOff;
    }

    public int getCurrentMapColor() {
        return CurrentMapColor;
    }

    public void setCurrentMapColor(int currentMapColor) {
        CurrentMapColor = currentMapColor;
    }



}
