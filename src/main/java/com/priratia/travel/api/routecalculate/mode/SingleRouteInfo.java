package com.priratia.travel.api.routecalculate.mode;

/**
 * Holds five RouteInfo slots, one more than MultiRouteInfo, all null until the caller fills or
 * replaces the array.
 */
public class SingleRouteInfo {
    public RouteInfo astRouteInfo[] = new RouteInfo[5];

    public RouteInfo[] getAstRouteInfo() {
        return astRouteInfo;
    }

    public void setAstRouteInfo(RouteInfo[] astRouteInfo) {
        this.astRouteInfo = astRouteInfo;
    }
}
