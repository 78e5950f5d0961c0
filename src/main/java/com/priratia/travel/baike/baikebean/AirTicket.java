/*
 * Mutable holder pairing a title cell text with its detail text; the fields are public, so the
 * getters and setters are only one of two ways to reach them.
 */
package com.priratia.travel.baike.baikebean;

public class AirTicket {
    public String titlecell;
    public String detail;

    public String getTitlecell() {
        return titlecell;
    }

    public void setTitlecell(String titlecell) {
        this.titlecell = titlecell;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
