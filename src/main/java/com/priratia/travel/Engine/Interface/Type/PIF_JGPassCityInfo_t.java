/*
 * Reports one city passed on the route to native code through JNA: two short position indices, the
 * distances from the current location and from the previous city, then an embedded area-name
 * structure.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_JGPassCityInfo_t extends Structure {
    public short usAbsPos;				//在节点所在带方向图还是放大图中
    public short usDiffPos;				//同一节点的顺序
    public int ulToUFODis;			//据当前位置距离
    public int ulToPreCityDis;		//据前一个城市距离
    public PIF_AreaName_t stAreaname;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("usAbsPos", "usDiffPos", "ulToUFODis", "ulToPreCityDis", "stAreaname");
    }
}
