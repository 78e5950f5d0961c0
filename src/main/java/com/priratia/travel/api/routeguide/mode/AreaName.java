/*
 * Holds an area code with province, city and county names. The three name setters trim whitespace,
 * so values stored through them have no leading or trailing blanks. Direct writes to the public
 * fields skip that trimming.
 */
package com.priratia.travel.api.routeguide.mode;

public class AreaName {

    public int ulAreaCode;
    public String acProvinceName;      //<省份名字
    public String acCityName;          //<城市名字
    public String acCountyName;        //<区县名字


    public int getUlAreaCode() {
        return ulAreaCode;
    }

    public void setUlAreaCode(int ulAreaCode) {
        this.ulAreaCode = ulAreaCode;
    }

    public String getAcProvinceName() {
        return acProvinceName;
    }

    public void setAcProvinceName(String acProvinceName) {
        // Calls trim, so a null argument throws NullPointerException here and in the other two
        // name setters.
        this.acProvinceName = acProvinceName.trim();
    }

    public String getAcCityName() {
        return acCityName;
    }

    public void setAcCityName(String acCityName) {
        this.acCityName = acCityName.trim();
    }

    public String getAcCountyName() {
        return acCountyName;
    }

    public void setAcCountyName(String acCountyName) {
        this.acCountyName = acCountyName.trim();
    }
}
