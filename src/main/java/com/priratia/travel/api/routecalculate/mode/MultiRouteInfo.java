package com.priratia.travel.api.routecalculate.mode;

/**
 * Holds four RouteInfo slots, all null until assigned; the setter replaces the array, whatever its
 * length.
 */
public class MultiRouteInfo {
    public RouteInfo astRouteInfo[] = new RouteInfo[4];

    public void setAstRouteInfo(RouteInfo[] astRouteInfo) {
        this.astRouteInfo = astRouteInfo;
    }

    public RouteInfo[] getAstRouteInfo() {
        return astRouteInfo;
    }
}
