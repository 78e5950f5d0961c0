/*
 * Maps a native record for JNA holding an absolute location followed by a 32-bit speed level, laid
 * out in that order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UFOInfo_t extends Structure {
    // 绝对位置
    public GeoLocation_t stAbsPos;
    // 速度等级
    public int enSpeedLevel;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "stAbsPos",
                "enSpeedLevel",
        });
    }

}
