/*
 * Copies a native region record: the code as it is, and both names decoded with the default
 * charset and trimmed of NUL padding.
 */
package com.priratia.travel.api.search.model;

import com.priratia.travel.Engine.Interface.IF_Search;

public class PIF_SRH_Region_infomation {
    public long regionCode;
    public String regionName;
    public String originalName;

    public PIF_SRH_Region_infomation(IF_Search.PIF_SRH_Region_infomation pif_srh_region_infomation){
        this.regionCode = pif_srh_region_infomation.regionCode;
        this.regionName = new String(pif_srh_region_infomation.regionName).trim();
        this.originalName = new String(pif_srh_region_infomation.originalName).trim();
    }
}
