/*
 * Describes a city the route passes through: its position along the route, its distance from the
 * current position and from the previous city, and its AreaName record.
 */
package com.priratia.travel.api.routeguide.mode;

public class JGPassCityInfo {

    /**
     * Signed short; mask with 0xFFFF when positions exceed 32767.
     */
    public short usAbsPos;				        // 绝对位置，在路线上的
    public short usDiffPos;			        // 与路径其他点的位置距离差值：方便数据记录
    public int ulToUFODis;				        // 与UFO的距离
    public int ulToPreCityDis;			        //<距离上一个城市距离
    /**
     * Starts null and is stored by reference. Names inside it are trimmed only when they are set
     * through AreaName's setters.
     */
    public AreaName stAreaname;		        //名字信息

    public short getUsAbsPos() {
        return usAbsPos;
    }

    public void setUsAbsPos(short usAbsPos) {
        this.usAbsPos = usAbsPos;
    }

    public short getUsDiffPos() {
        return usDiffPos;
    }

    public void setUsDiffPos(short usDiffPos) {
        this.usDiffPos = usDiffPos;
    }

    public int getUlToUFODis() {
        return ulToUFODis;
    }

    public void setUlToUFODis(int ulToUFODis) {
        this.ulToUFODis = ulToUFODis;
    }

    public int getUlToPreCityDis() {
        return ulToPreCityDis;
    }

    public void setUlToPreCityDis(int ulToPreCityDis) {
        this.ulToPreCityDis = ulToPreCityDis;
    }

    public AreaName getStAreaname() {
        return stAreaname;
    }

    public void setStAreaname(AreaName stAreaname) {
        this.stAreaname = stAreaname;
    }
}
