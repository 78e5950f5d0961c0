/*
 * Maps a native add-on info block for JNA holding only a fixed 32-byte buffer for a GPS text file
 * name.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_Point_AddInfo_t extends Structure {
    // GPS文本文件名
    // GPS Text file name
    public byte[] acTextFileName = new byte[32];

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "acTextFileName",
        });
    }
}
