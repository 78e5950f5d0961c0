/*
 * Reports a traffic light for JNA. The native layout follows getFieldOrder (ucCountDown,
 * enGuideStatus, enTrafficLightStatus, then stPostion), not the declaration order, so offsets come
 * from that list.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_TrafficLightInfo_t extends Structure {
    public GeoLocation_t stPostion;					//经纬度
    public int enGuideStatus;						//哪个导航状况发出的数据(几公里外的红绿灯)
    public byte ucCountDown;						//下面状况的红黄绿区间的数目
    public int enTrafficLightStatus; //加上最后一个的N，依次从左到右信号顺序。

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("ucCountDown", "enGuideStatus", "enTrafficLightStatus", "stPostion");
    }
}
