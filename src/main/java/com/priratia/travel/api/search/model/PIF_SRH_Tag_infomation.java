/*
 * Copies a native tag record, turning the NativeLong code into a long and the fixed-size name
 * buffer into a trimmed String.
 */
package com.priratia.travel.api.search.model;

import com.priratia.travel.Engine.Interface.IF_Search;

public class PIF_SRH_Tag_infomation {
    public long tagCode;
    public String tagName;

    public PIF_SRH_Tag_infomation(IF_Search.PIF_SRH_Tag_infomation pif_srh_tag_infomation){
        tagCode = pif_srh_tag_infomation.tagCode.longValue();
        tagName = new String(pif_srh_tag_infomation.tagName).trim();
    }
}
