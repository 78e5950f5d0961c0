/*
 * Maps a native user point for JNA (id buffer, category, multilingual name, location, creation
 * time and nested POI, business-circle, admin-region and custom records) and implements UserMark
 * directly. Since it already is a PIF_UD_Point_t, its conversion returns itself, and its name
 * lookups read the stored multilingual fields.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_Point_t extends Structure implements UserMark {
    public byte[] _id = new byte[33];
    public int category;
    public PIF_LanguageWords name;
    public GeoLocation_t loc;
    public StdTime_t create_time;
    public PIF_UD_UserPointPOI poi;
    public PIF_UD_UserPointBusinessCircle business_circle;
    public PIF_UD_UserPointAdminRegion admin_region;
    public PIF_UD_UserPointCustom custom;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "_id",
                "category",
                "name",
                "loc",
                "create_time",
                "poi",
                "business_circle",
                "admin_region",
                "custom"
        });
    }

    /**
     * Name
     * @return LanguageWords
     */
    public PIF_LanguageWords getName() {
        return name;
    }

    /**
     * Name
     * @param name name
     */
    public void setName(PIF_LanguageWords name) {
        this.name = name;
    }

    /**
     * Loc
     * @param loc loc
     */
    public void setLoc(GeoLocation_t loc) {
        this.loc = loc;
    }

    /**
     * Poi
     * @param poi poi
     */
    public void setPoi(PIF_UD_UserPointPOI poi) {
        this.poi = poi;
    }

    @Override
    public String getPoiName() {
        // Picks the first non-empty form in the order cn, native, en: with cn "" and native "X" it
        // returns "X", and if both are empty it returns en even when that is empty too.
        return (!name.get_cn().isEmpty()) ? name.get_cn() : (!name.get_native().isEmpty()) ? name.get_native() : name.get_en();
    }

    @Override
    public String getOriginalName() {
        return name.get_native();
    }

    @Override
    public String getAddName() {
        // Reads the native form of the nested POI's address, so a null poi or addr makes this
        // throw.
        return poi.addr.get_native();
    }

    @Override
    public String getTelNo() {
        // Returns null, where PIF_UD_ItineraryAnchor returns an empty string.
        return null;
    }


    @Override
    public GeoLocation_t getStLocation() {
        return loc;
    }

    @Override
    public PIF_UD_Point_t toPIF_UD_Point_t() {
        // Returns this same instance, so changes made through the result affect this point.
        return this;
    }
}
