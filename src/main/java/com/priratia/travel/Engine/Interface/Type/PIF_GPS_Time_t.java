/*
 * Holds a calendar date and time of day passed to or from native code through JNA: a two-byte year
 * followed by five one-byte fields, in getFieldOrder's sequence.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * GPS时间结构体定义
 *
 */
public class PIF_GPS_Time_t extends Structure {
    public short sYear;		// 年
    public byte cMonth;		// 月
    public byte cDay;		// 日
    public byte cHour;  		// 时
    public byte cMinute;	// 分
    public byte cSecond;	// 秒

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("sYear", "cMonth", "cDay", "cHour", "cMinute", "cSecond");
    }
}
