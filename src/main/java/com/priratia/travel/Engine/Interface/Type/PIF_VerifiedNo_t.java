/*
 * Maps a native record for JNA holding only a fixed 64-byte buffer for a verified number.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_VerifiedNo_t extends Structure {
    public byte[] acNo = new byte[64];

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "acNo",
        });
    }
}
