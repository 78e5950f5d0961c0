/*
 * Defines the two map color mode values, day as 0 and night as 1, with two static getters that
 * simply return those constants.
 */
package com.priratia.travel.api.view.model;

public class ViewMapColor {
    public static final int PIF_VIEW_MAPCOLOR_DAY   =  0;                // 昼间模式        //!< Day Mode
    public static final int PIF_VIEW_MAPCOLOR_NIGHT =  1;                // 夜间/隧道模式   //!< Night Mode

    public static int getPifViewMapcolorDay() {
        return PIF_VIEW_MAPCOLOR_DAY;
    }

    public static int getPifViewMapcolorNight() {
        return PIF_VIEW_MAPCOLOR_NIGHT;
    }
}
