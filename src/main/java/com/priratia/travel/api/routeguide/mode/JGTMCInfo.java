/*
 * Holds traffic data for one TMC link: a status code, the link id and the link's start position.
 */
package com.priratia.travel.api.routeguide.mode;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

public class JGTMCInfo {

    /**
     * Signed byte, so status values above 127 read negative unless masked with 0xFF.
     */
    public byte ucTMCStatus;		                    //<TMC道路状态：畅通、拥堵、缓慢、封闭
    public int ulLinkID;					            //<TMCLink LinkId
    public GeoLocation_t stPos;				            //<TMCLink起点位置


    public byte getUcTMCStatus() {
        return ucTMCStatus;
    }

    public void setUcTMCStatus(byte ucTMCStatus) {
        this.ucTMCStatus = ucTMCStatus;
    }

    public int getUlLinkID() {
        return ulLinkID;
    }

    public void setUlLinkID(int ulLinkID) {
        this.ulLinkID = ulLinkID;
    }

    public GeoLocation_t getStPos() {
        return stPos;
    }

    public void setStPos(GeoLocation_t stPos) {
        this.stPos = stPos;
    }
}
