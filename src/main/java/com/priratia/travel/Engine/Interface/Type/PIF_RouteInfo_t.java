/*
 * Summarizes one calculated route for JNA as four ints (distance, time, ECO result and a
 * calculation detail code) followed by four inline ints, one per road type, for 32 bytes in all.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_RouteInfo_t extends Structure {
    public int ulDistance;                        //距离
    public int ulTime;                            //时间
    public int ulECO;                            //ECO计算结果。百万等效公里时为单位
    public int ulCalcDetail;                //refer EnCalcType_t
    public int[] astRoadUnitDis = new int[4];            //道路类型数据：高速/市内/国道/省道

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("ulDistance", "ulTime", "ulECO", "ulCalcDetail", "astRoadUnitDis");
    }
}
