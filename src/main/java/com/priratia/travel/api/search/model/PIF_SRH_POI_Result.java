/*
 * Turns a native result page into Java objects: start, count and allDateCount are copied, and each
 * native entry becomes a PIF_SRH_POI_infomation, so the list holds Java copies rather than native
 * structs.
 */
package com.priratia.travel.api.search.model;

import com.priratia.travel.Engine.Interface.IF_Search;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;

public class PIF_SRH_POI_Result {
    public List<PIF_SRH_POI_infomation> poiInfoList;
    public int start;
    public int count;
    public int allDateCount;

    public PIF_SRH_POI_Result(IF_Search.PIF_SRH_POI_Result pif_srh_poi_result){
        start = pif_srh_poi_result.start;
        count = pif_srh_poi_result.count;
        allDateCount = pif_srh_poi_result.allDateCount;
        setDatalist(pif_srh_poi_result.getList());

    }

    public PIF_SRH_POI_Result(Pointer p){
        // Builds the native struct over the memory at p, which PoiSearch gets from
        // PIF_SRH_GetResult.
        IF_Search.PIF_SRH_POI_Result pif_srh_poi_result = new IF_Search.PIF_SRH_POI_Result(p);
        start = pif_srh_poi_result.start;
        count = pif_srh_poi_result.count;
        allDateCount = pif_srh_poi_result.allDateCount;
        setDatalist(pif_srh_poi_result.getList());

    }
    public List<PIF_SRH_POI_infomation> getDatalist(){
        // Returns the internal ArrayList itself, so changes made by callers show up here.
        return poiInfoList;
    }

    private void setDatalist(List<IF_Search.PIF_SRH_POI_infomation> datalist){
        this.poiInfoList = new ArrayList<>();
        for (IF_Search.PIF_SRH_POI_infomation tmp : datalist) {
            this.poiInfoList.add(new PIF_SRH_POI_infomation(tmp));
        }
    }
}
