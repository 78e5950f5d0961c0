/*
 * Describes the road currently being driven: its kind, link sub-kind, a numeric road number with
 * its digit width, up to two letter bytes and the road name. Only setAcRoadName changes its input,
 * by trimming it.
 */
package com.priratia.travel.api.routeguide.mode;

public class CurrentRoadInfo {
    public short usRoadKind;		                //<道路名字类：高速、国道、主要道、
    public short usLinkKind;		                //< Current Link Sub Kind
    /**
     * Short is signed, so numbers above 32767 read back negative; mask with 0xFFFF to get the
     * unsigned value.
     */
    public short usRoadDigitalNumber;	            //<国道，高速等用数字表示的道路
    /**
     * Lets a caller restore leading zeros when printing the number. For example, number 1 with
     * width 2 prints as 01, while width 1 prints as 1.
     */
    public short usBitCountOfRoadDigitalNumber;	//<数字占位..(比如:01时占用2,1时占用1位)
    /**
     * Stored as raw bytes rather than char, so turning them into text needs a cast such as (char)
     * cRoadEnglishCharFirst.
     */
    public byte cRoadEnglishCharFirst;	            //<道路英语：比如可111111A
    public byte cRoadEnglishCharSecond;

    public String acRoadName;	        //<道路名字

    public short getUsRoadKind() {
        return usRoadKind;
    }

    public void setUsRoadKind(short usRoadKind) {
        this.usRoadKind = usRoadKind;
    }

    public short getUsLinkKind() {
        return usLinkKind;
    }

    public void setUsLinkKind(short usLinkKind) {
        this.usLinkKind = usLinkKind;
    }

    public short getUsRoadDigitalNumber() {
        return usRoadDigitalNumber;
    }

    public void setUsRoadDigitalNumber(short usRoadDigitalNumber) {
        this.usRoadDigitalNumber = usRoadDigitalNumber;
    }

    public short getUsBitCountOfRoadDigitalNumber() {
        return usBitCountOfRoadDigitalNumber;
    }

    public void setUsBitCountOfRoadDigitalNumber(short usBitCountOfRoadDigitalNumber) {
        this.usBitCountOfRoadDigitalNumber = usBitCountOfRoadDigitalNumber;
    }

    public byte getcRoadEnglishCharFirst() {
        return cRoadEnglishCharFirst;
    }

    public void setcRoadEnglishCharFirst(byte cRoadEnglishCharFirst) {
        this.cRoadEnglishCharFirst = cRoadEnglishCharFirst;
    }

    public byte getcRoadEnglishCharSecond() {
        return cRoadEnglishCharSecond;
    }

    public void setcRoadEnglishCharSecond(byte cRoadEnglishCharSecond) {
        this.cRoadEnglishCharSecond = cRoadEnglishCharSecond;
    }

    public String getAcRoadName() {
        return acRoadName;
    }

    public void setAcRoadName(String acRoadName) {
        this.acRoadName = acRoadName.trim();
    }
}
