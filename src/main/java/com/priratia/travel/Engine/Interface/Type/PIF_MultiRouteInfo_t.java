/*
 * Embeds four PIF_RouteInfo_t records inline as one JNA structure; the array length of four fixes
 * the native size.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_MultiRouteInfo_t extends Structure {
    public PIF_RouteInfo_t[] astRouteInfo = new PIF_RouteInfo_t[4];         //各路线信息

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("astRouteInfo");
    }
}
