/*
 * Four consecutive ints reporting running statistics (elapsed seconds and the current, average and
 * top speed), exchanged with native code as a 16-byte JNA structure.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_RunStatisticInfo_t extends Structure {
    public int ulPartingTime;		// 单位：秒
    public int ulCurSpeed;			// 单位：KM/H
    public int ulAveSpeed;		// 单位：KM/H
    public int ulTopSpeed;		// 单位：KM/H

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("ulPartingTime", "ulCurSpeed", "ulAveSpeed", "ulTopSpeed");
    }
}
