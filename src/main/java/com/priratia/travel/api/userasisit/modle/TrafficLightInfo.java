/*
 * Carries one traffic-light state as plain numbers: a countdown, a guide status and a light
 * status, plus a GeoLocation_t position. Each value is a public field and also has a getter and
 * setter, and neither adds any check.
 */
package com.priratia.travel.api.userasisit.modle;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

/**
 * 交通灯信息
 */

public class TrafficLightInfo {

    //交通灯倒计时
    public byte ucCountDown;

    //交通灯引导状态
    public int enGuideStatus;

    //交通灯状态
    public int enTrafficLightStatus;

    //位置
    public GeoLocation_t stPostion;

    /**
     * ucCountDown is a signed Java byte, so a countdown above 127 reads back negative; mask it
     * with 0xFF to read it as 0 to 255.
     */
    public byte getUcCountDown() {
        return ucCountDown;
    }

    public void setUcCountDown(byte ucCountDown) {
        this.ucCountDown = ucCountDown;
    }

    public int getEnGuideStatus() {
        return enGuideStatus;
    }

    public void setEnGuideStatus(int enGuideStatus) {
        this.enGuideStatus = enGuideStatus;
    }

    public int getEnTrafficLightStatus() {
        return enTrafficLightStatus;
    }

    public void setEnTrafficLightStatus(int enTrafficLightStatus) {
        this.enTrafficLightStatus = enTrafficLightStatus;
    }

    public GeoLocation_t getStPostion() {
        return stPostion;
    }

    public void setStPostion(GeoLocation_t stPostion) {
        this.stPostion = stPostion;
    }
}
