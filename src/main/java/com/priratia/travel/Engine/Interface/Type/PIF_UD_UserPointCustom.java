/*
 * Maps a native custom-point record for JNA holding only a fixed 33-byte id buffer, the same size
 * as the points' _id.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_UserPointCustom extends Structure {
    public byte[] _id = new byte[33];

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "_id",
        });
    }
}
