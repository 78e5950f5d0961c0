/*
 * Carries lane guidance data for one guidance picture between Java and native code through JNA:
 * identifiers and a distance, six one-byte lane counts, two short flag fields and sixteen short
 * per-lane entries.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_LaneInfo_t extends Structure {
    public int lGUID;                       // GUID
    public int enGuideStatus;               // 哪个导航状态发出的数据
    public short usGuidanceCode;            // 诱导图编号
    public int ulGuideDist;                 // 诱导图的无显示距离
    /**
     * Stored as a signed Java byte, so a count above 127 reads as negative unless it is masked
     * with 0xFF.
     */
    public byte ucLaneCount;                // 车道总数
    public byte ucLeftAddLaneCount;         // 0：无，非零：左侧增加车道
    public byte ucRightAddLaneCount;        // 0：无，非零：右侧增加车道
    public byte ucLeftSubLaneCount;         // 0：无，非零：左侧减少车道
    public byte ucRightSubLaneCount;        // 0：无，非零：右侧减少车道
    public byte ucStraightAddLaneCount;     // 0：无，非零：直行增加车道
    public short usRecommendLaneFlag;       // 引导车道数据
    public short usBusLaneFlag;             // 开放给公交车占用的车道数据
    /**
     * Fixed at 16 elements, which JNA maps inline as 32 bytes; an array of any other length would
     * change the native size and shift the layout.
     */
    public short[] ausLaneInfo = new short[16];  // 车道信息

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("lGUID", "enGuideStatus", "usGuidanceCode", "ulGuideDist", "ucLaneCount", "ucLeftAddLaneCount", "ucRightAddLaneCount", "ucLeftSubLaneCount", "ucRightSubLaneCount", "ucStraightAddLaneCount", "usRecommendLaneFlag", "usBusLaneFlag",  "ausLaneInfo");
    }
}
