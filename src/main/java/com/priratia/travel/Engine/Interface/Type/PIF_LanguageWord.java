/*
 * One JNA structure pairing an int code with a 512-byte text buffer; the constructor allocates the
 * buffer because JNA needs array fields allocated to size the structure.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_LanguageWord extends Structure {
    public int code;
    public byte[] words;

    public PIF_LanguageWord() {
        words = new byte[512];
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("code", "words");
    }
}
