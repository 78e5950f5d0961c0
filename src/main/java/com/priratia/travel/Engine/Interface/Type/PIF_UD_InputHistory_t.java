/*
 * Maps a native input-history entry for JNA: a 16-bit kind code followed by a fixed 128-byte
 * content buffer laid out inline.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_InputHistory_t extends Structure {
    //输入历史类别
    public short usInputHstKind;
    //输入历史内容
    public byte[] acInputContent = new byte[128];

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "usInputHstKind",
                "acInputContent",
        });
    }
}
