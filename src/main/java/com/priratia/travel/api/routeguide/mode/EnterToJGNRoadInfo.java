/*
 * Wraps one int road-kind code for the road leading into a guide node, stored without validation.
 */
package com.priratia.travel.api.routeguide.mode;

public class EnterToJGNRoadInfo {

    public int  enRoadKind;					//道路种类：高速公路、国道、市内主干道

    public int getEnRoadKind() {
        return enRoadKind;
    }

    public void setEnRoadKind(int enRoadKind) {
        this.enRoadKind = enRoadKind;
    }
}
