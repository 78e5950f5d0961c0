/*
 * Embeds five PIF_RouteInfo_t records inline as one JNA structure; at 32 bytes each, that comes to
 * 160 bytes.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_SingleRouteInfo_t extends Structure {
    public PIF_RouteInfo_t[] astRouteInfo = new PIF_RouteInfo_t[5];    //单路线道路单元总数

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("astRouteInfo");
    }
}
