/*
 * Holds a clock time as three bytes; ViewColorModeParam uses two of these as the start and end of
 * the illumination-linked display. The setters accept any byte, so keeping the hour and minute
 * ranges is left to callers.
 */
package com.priratia.travel.api.view.model;

/**
 * 照明联动显示开始结束时间
 */

public class ViewLinkageTime {
    public byte ucHour;        //! 小时 (0-23)
    public byte ucMinute;    //! 分钟(0-59)
    public byte ucSecond;    //! 秒数(0-59)

    public byte getUcHour() {
        return ucHour;
    }

    public void setUcHour(byte ucHour) {
        this.ucHour = ucHour;
    }

    public byte getUcMinute() {
        return ucMinute;
    }

    public void setUcMinute(byte ucMinute) {
        this.ucMinute = ucMinute;
    }

    public byte getUcSecond() {
        return ucSecond;
    }

    public void setUcSecond(byte ucSecond) {
        this.ucSecond = ucSecond;
    }
}
