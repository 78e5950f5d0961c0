/*
 * Maps a native icon descriptor for JNA as three consecutive 32-bit ints: common type, sub-type
 * and number.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_PointIconInfo_t extends Structure {
    public int enCommonType;
    public int uiSubKType;
    public int uiNumber;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "enCommonType",
                "uiSubKType",
                "uiNumber",
        });
    }
}
