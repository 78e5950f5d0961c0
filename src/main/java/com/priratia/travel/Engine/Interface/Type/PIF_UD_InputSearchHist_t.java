/*
 * Maps a native search-input record for JNA holding only a fixed 40-byte string buffer, laid out
 * inline.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_InputSearchHist_t extends Structure {
    public byte[] acInputString = new byte[40];

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "acInputString",
        });
    }
}
