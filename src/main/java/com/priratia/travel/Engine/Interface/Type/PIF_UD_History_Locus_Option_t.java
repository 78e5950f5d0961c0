/*
 * Mirrors one native trip-history record for JNA: byte flags and an index, a serial number, start
 * and end times, a length, a road-network line and per-trip edit options, all embedded by value in
 * getFieldOrder's order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_History_Locus_Option_t extends Structure {
    // BOOL 有效性
    public byte cValidFlag; // Valid: TRUE; Invalid: FALSE
    // 导航状态
    public byte cGuideState; // Started: TRUE; Paused: FALSE
    // 当前索引
    public byte cIndex;
    // 行程号
    public int iSerialNum;
    // 开始时间
    public StdTime_t stStartTime;
    // 结束时间
    public StdTime_t stEndTime;
    // 总里程
    public int ulLocusLength;
    // 轨迹数据，行程拟合的路网数据
    public GeoLine_t stGeoHistScope;
    // 每一个行程的编辑选项
    public PIF_UD_History_Locus_Edit_Opt_t stEditOpt;

    @Override
    protected List getFieldOrder() {
        // JNA lays the fields out in this order, and each name must match a public field exactly.
        return Arrays.asList(new String[]{
                "cValidFlag",
                "cGuideState",
                "cIndex",
                "iSerialNum",
                "stStartTime",
                "stEndTime",
                "ulLocusLength",
                "stGeoHistScope",
                "stEditOpt",
        });
    }

}
