/*
 * Holds one cell's date, which month it falls in and two flags, with no logic; unset fields are
 * null, 0 and false, so a fresh cell counts as the shown month, without a trip and not today.
 */
package com.priratia.travel.trip.stickycalendar.utils;

import org.joda.time.LocalDate;

/**
 * One calendar cell, built by SpecialCalendar.
 */
public class DateBean {
    private LocalDate date;         //日期
    /**
     * -1 previous month, 0 the shown month, 1 next month.
     */
    private int monthType;
    private boolean tag;            //当天有行程
    private boolean isCurrentDay;   //今天

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public int getMonthType() {
        return monthType;
    }

    public void setMonthType(int monthType) {
        this.monthType = monthType;
    }

    /**
     * Named getTag rather than isTag; it reads the field setTag writes.
     */
    public boolean getTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setIsCurrentDay(boolean isCurrentDay) {
        this.isCurrentDay = isCurrentDay;
    }
}
