/*
 * Maps a native kind pair for JNA: a 16-bit kind code followed by a 32-bit point kind.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_KindInfo_t extends Structure {
    public short usKind;
    public int PointKind;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "usKind",
                "PointKind",
        });
    }
}
