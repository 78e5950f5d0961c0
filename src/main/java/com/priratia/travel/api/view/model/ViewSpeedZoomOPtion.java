/*
 * Holds the speed-based auto zoom settings: an on/off byte, a top scale level and three speed
 * thresholds. Only the flag is public; the rest are package-private and reached through setters
 * that store values unchanged.
 */
package com.priratia.travel.api.view.model;

/**
 * 速度自动缩放设置
 */

public class ViewSpeedZoomOPtion {

    public byte bIsSpeedZoom;//!< 是否开启自动速度缩放

    /**
     * A Java char is an unsigned 16-bit value, so this level ranges from 0 to 65535 and defaults
     * to 0.
     */
    char ucSpeedZoomTopScaleLevel;//!< Top Scale Level

    long ulLowerspeed;//!< 低速KM/H

    long ulMiddlespeed;//!< 中速KM/H

    /**
     * No check keeps the lower, middle and upper speeds in rising order, so callers must set them
     * consistently.
     */
    long ulUpperspeed;//!< 高速KM/H

    public byte getbIsSpeedZoom() {
        return bIsSpeedZoom;
    }

    public void setbIsSpeedZoom(byte bIsSpeedZoom) {
        this.bIsSpeedZoom = bIsSpeedZoom;
    }

    public char getUcSpeedZoomTopScaleLevel() {
        return ucSpeedZoomTopScaleLevel;
    }

    public void setUcSpeedZoomTopScaleLevel(char ucSpeedZoomTopScaleLevel) {
        this.ucSpeedZoomTopScaleLevel = ucSpeedZoomTopScaleLevel;
    }

    public long getUlLowerspeed() {
        return ulLowerspeed;
    }

    public void setUlLowerspeed(long ulLowerspeed) {
        this.ulLowerspeed = ulLowerspeed;
    }

    public long getUlMiddlespeed() {
        return ulMiddlespeed;
    }

    public void setUlMiddlespeed(long ulMiddlespeed) {
        this.ulMiddlespeed = ulMiddlespeed;
    }

    public long getUlUpperspeed() {
        return ulUpperspeed;
    }

    public void setUlUpperspeed(long ulUpperspeed) {
        this.ulUpperspeed = ulUpperspeed;
    }

}
