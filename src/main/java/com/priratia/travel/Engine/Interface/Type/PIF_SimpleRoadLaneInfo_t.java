/*
 * Compact lane description for JNA: a total lane count, a recommended-lane value and sixteen short
 * per-lane entries, 2 + 2 + 32 = 36 bytes with two-byte alignment.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_SimpleRoadLaneInfo_t extends Structure {
    public short usLaneCnt;                          // 总车道数
    public short usNominate;                         // 建议车道信息
    public short[] ausLaneInfo = new short[16];  // 车道信息

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("usLaneCnt", "usNominate", "ausLaneInfo");
    }

}
