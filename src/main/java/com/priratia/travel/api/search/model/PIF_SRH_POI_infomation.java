/*
 * Represents one search hit as a UserMark. The constructor copies every field of the native POI
 * record, trimming its fixed-size text buffers, and builds nested region, category and tag
 * objects, plus a hotel object for hotel entries. The UserMark getters then serve names, address,
 * phone and location from these copies, and toPIF_UD_Point_t packs them into a user point. The
 * no-argument constructor leaves all fields unset, for callers that fill them through
 * setChineseName and setStLocation.
 */
package com.priratia.travel.api.search.model;

import com.priratia.travel.Engine.Interface.IF_Search;
import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.priratia.travel.Engine.Interface.Type.PIF_LanguageWords;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_Point_t;
import com.priratia.travel.Engine.Interface.Type.PIF_UD_UserPointPOI;
import com.priratia.travel.Engine.Interface.Type.UserMark;

import java.util.ArrayList;
import java.util.List;

public class PIF_SRH_POI_infomation implements UserMark {
    public long poiID;
    /**
     * Copied as given; the tag list below is built from getTagArray, not sized from this count.
     */
    public byte tagCount;
    public String chineseName;
    public String originalName;
    public String originalAddress;
    public String tel;
    public long longitude;
    public long latitude;
    public PIF_SRH_Region_infomation region;
    public PIF_SRH_Category_infomation category;
    public byte who;
    public PIF_SRH_Unstable_hotel hotel;

    /**
     * Package-private; code outside the package reads it through getTagInfoList.
     */
    List<PIF_SRH_Tag_infomation> tagInfoList;

    public PIF_SRH_POI_infomation(){
        super();
    }

    public PIF_SRH_POI_infomation(IF_Search.PIF_SRH_POI_infomation pif_srh_poi_infomation){
        poiID = pif_srh_poi_infomation.poiID;
        tagCount = pif_srh_poi_infomation.tagCount;
        chineseName = new String(pif_srh_poi_infomation.chineseName).trim();
        originalName = new String(pif_srh_poi_infomation.originalName).trim();
        originalAddress = new String(pif_srh_poi_infomation.originalAddress).trim();
        tel = new String(pif_srh_poi_infomation.tel).trim();
        longitude = pif_srh_poi_infomation.longitude.longValue();
        latitude = pif_srh_poi_infomation.latitude.longValue();

        region = new PIF_SRH_Region_infomation(pif_srh_poi_infomation.region);
        category = new PIF_SRH_Category_infomation(pif_srh_poi_infomation.category);
        who = pif_srh_poi_infomation.unstable.who;
        // who == 1 marks hotel data in the union
        if (who==1){
            // Reading the member by name selects it in the union, which JNA reads only when selected.
            hotel = new PIF_SRH_Unstable_hotel((IF_Search.PIF_SRH_Unstable_hotel) pif_srh_poi_infomation.unstable.un.readField("hotel"));
        }
        // Runs for every entry whatever who is, so non-hotel entries still get a tag list.
        setTagInfoList(pif_srh_poi_infomation.getTagArray());
    }
    private void setTagInfoList(List<IF_Search.PIF_SRH_Tag_infomation> tagInfoList) {
        this.tagInfoList = new ArrayList<>();
        for (IF_Search.PIF_SRH_Tag_infomation tmp : tagInfoList) {
            this.tagInfoList.add(new PIF_SRH_Tag_infomation(tmp));
        }
    }

    public List<PIF_SRH_Tag_infomation> getTagInfoList(){
        return tagInfoList;
    }



    /**
     * The Chinese name goes in as cn, and the original name and the address as native text.
     * Coordinates are cast to int.
     */
    @Override
    public PIF_UD_Point_t toPIF_UD_Point_t() {
        PIF_UD_Point_t pif_ud_point_t = new PIF_UD_Point_t();
        PIF_LanguageWords pifLanguageWords = new PIF_LanguageWords();
        pifLanguageWords.set_cn(chineseName);
        pifLanguageWords.set_native(originalName);
        pif_ud_point_t.setName(pifLanguageWords);

        PIF_UD_UserPointPOI pifUdUserPointPOI = new PIF_UD_UserPointPOI();
        pifUdUserPointPOI.addr = new PIF_LanguageWords();
        pifUdUserPointPOI.addr.set_native(originalAddress);
        pif_ud_point_t.setPoi(pifUdUserPointPOI);

        // Casting long to int keeps only the low 32 bits, so values outside the int range wrap
        // around.
        pif_ud_point_t.setLoc(new GeoLocation_t((int)longitude,(int)latitude));
        return pif_ud_point_t;
    }

    @Override
    public String getPoiName() {
        // An empty Chinese name falls back to the original name, so "" and "X" give "X";
        // chineseName must not be null, as it is after the no-argument constructor.
        return chineseName.isEmpty()?originalName:chineseName;
    }

    /**
     * Stores the coordinates as long; getStLocation casts them back to int, so a value set here
     * comes back unchanged.
     */
    public void setStLocation(GeoLocation_t points){
        this.latitude = points.getLatitude();
        this.longitude = points.getLongitude();
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    @Override
    public String getOriginalName() {
        return originalName;
    }

    @Override
    public String getAddName() {
        return originalAddress;
    }

    @Override
    public String getTelNo() {
        return tel;
    }

    /**
     * For any who other than 1 the hotel is never set, so this returns null.
     */
    public PIF_SRH_Unstable_hotel getHotel(){
        return hotel;
    }

    @Override
    public GeoLocation_t getStLocation() {
        // A new GeoLocation_t is built on each call, so changing the returned object does not
        // alter this POI.
        return new GeoLocation_t((int)longitude,(int)latitude);
    }
}
