/*
 * Copies a native category record into plain Java fields so it can be used without the native
 * struct.
 */
package com.priratia.travel.api.search.model;

import com.priratia.travel.Engine.Interface.IF_Search;

public class PIF_SRH_Category_infomation {
    public long categoryCode;
    public String categoryName;

    public PIF_SRH_Category_infomation(IF_Search.PIF_SRH_Category_infomation pif_srh_category_infomation){
        categoryCode = pif_srh_category_infomation.categoryCode.longValue();
        // trim also strips the NUL padding of the fixed byte buffer, since NUL is below U+0020.
        categoryName = new String(pif_srh_category_infomation.categoryName).trim();
    }
}
