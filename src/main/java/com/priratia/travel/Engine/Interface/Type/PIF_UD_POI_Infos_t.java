/*
 * Maps a customer-defined POI block for JNA: a byte validity flag, a 32-bit POI id, a byte country
 * code and a 32-bit POI kind, in that native order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_POI_Infos_t extends Structure {
    // 客户定制POI信息
    public byte IsPOIInfosValid;
    public int POI_ID;
    public byte Country;
    public int POIKind;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "IsPOIInfosValid",
                "POI_ID",
                "Country",
                "POIKind",
        });
    }
}
