/*
 * Maps a native record for JNA that embeds a PIF_UD_KindInfo_t by value, followed by two 32-bit
 * ints, uiCnt and uiIdx.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_KindSkipRec_t extends Structure {
    public PIF_UD_KindInfo_t stKindInfo;
    public int uiCnt;
    public int uiIdx;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "stKindInfo",
                "uiCnt",
                "uiIdx",
        });
    }
}
