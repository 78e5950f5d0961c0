/*
 * Records one electronic eye: its world position, its shooting angle from north, its speed limit
 * and a type code.
 */
package com.priratia.travel.api.routeguide.mode;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

public class EEyeRecor {
	public GeoLocation_t stPosition;	//电子眼世界坐标
    public short usAngle;			    // 拍照点相对北的角度
    /**
     * Held in a signed byte, so limits above 127 km/h read back negative; use ucSpeed & 0xFF for
     * the real value.
     */
    public byte ucSpeed;			        //拍照点限制速度(Km/h)
    public int enType;                     //电子眼类型

    public GeoLocation_t getStPosition() {
        return stPosition;
    }

    public void setStPosition(GeoLocation_t stPosition) {
        this.stPosition = stPosition;
    }

    public short getUsAngle() {
        return usAngle;
    }

    public void setUsAngle(short usAngle) {
        this.usAngle = usAngle;
    }

    public byte getUcSpeed() {
        return ucSpeed;
    }

    public void setUcSpeed(byte ucSpeed) {
        this.ucSpeed = ucSpeed;
    }
}
