/*
 * Maps a native itinerary anchor for JNA (id buffer, date, category, location, multilingual name,
 * POI) and exposes it through UserMark like other user points. The UserMark methods read the name
 * and location, return empty strings for the other text fields, and convert to a PIF_UD_Point_t.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_ItineraryAnchor extends Structure implements UserMark {
    // GUID
    public byte[] _id = new byte[33];
    public StdTime_t date;
    public int category;
    public GeoLocation_t loc;
    public PIF_LanguageWords name;
    public PIF_UD_UserPointPOI poi;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "_id",
                "date",
                "category",
                "loc",
                "name",
                "poi",
        });
    }

    /**
     * Name
     *
     * @return LanguageWords
     */
    public PIF_LanguageWords getName() {
        return name;
    }

    /**
     * Name
     *
     * @param name name
     */
    public void setName(PIF_LanguageWords name) {
        this.name = name;
    }

    /**
     * Loc
     *
     * @return GeoLocation_t
     */
    public GeoLocation_t getLoc() {
        return loc;
    }

    /**
     * loc
     *
     * @param loc loc
     */
    public void setLoc(GeoLocation_t loc) {
        this.loc = loc;
    }

    /**
     * Category
     *
     * @return category
     */
    public int getCategory() {
        return category;
    }

    /**
     * Category
     *
     * @param category category
     */
    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public String getPoiName() {
        // Uses only the cn form of the name, so a null name field makes this throw.
        return getName().get_cn();
    }

    @Override
    public String getOriginalName() {
        // No original name is kept here, so an empty string is returned; the address and phone
        // methods below do the same.
        return "";
    }

    @Override
    public String getAddName() {
        return "";
    }

    @Override
    public String getTelNo() {
        return "";
    }

    @Override
    public GeoLocation_t getStLocation() {
        return getLoc();
    }

    @Override
    public PIF_UD_Point_t toPIF_UD_Point_t() {
        // The new point shares this anchor's name and location objects by reference; id, category,
        // date and this anchor's poi are not copied, and a fresh default POI is attached instead.
        PIF_UD_Point_t point = new PIF_UD_Point_t();
        point.setName(name);
        PIF_UD_UserPointPOI poi = new PIF_UD_UserPointPOI();
        point.setPoi(poi);
        point.setLoc(getLoc());
        return point;
    }
}
