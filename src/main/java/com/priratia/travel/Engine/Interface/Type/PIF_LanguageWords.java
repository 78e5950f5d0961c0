/*
 * Holds three inline 512-byte text buffers for JNA, with getters and setters that convert between
 * Java strings and zero-padded bytes using the platform default charset. The setters change only
 * the Java-side arrays; JNA copies them to native memory when the structure is written.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_LanguageWords extends Structure {
    public byte[] _cn;
    public byte[] _en;
    public byte[] _native;

    public PIF_LanguageWords() {
        _cn = new byte[512];
        _en = new byte[512];
        _native = new byte[512];
    }

    public String get_cn() {
        // Decodes all 512 bytes, then trims: "abc" followed by 509 zero bytes decodes with
        // trailing NUL characters, which trim() strips to give "abc".
        return new String(_cn).trim();
    }

    public void set_cn(String name) {
        if (name != null) {
            // Zeroing first keeps an older, longer value from showing through: writing "Xi" over
            // "Beijing" without it would read back "Xijing". A null name leaves the buffer
            // unchanged, and an encoded name longer than 512 bytes makes arraycopy throw.
            Arrays.fill(_cn, (byte) 0);
            System.arraycopy(name.getBytes(), 0, _cn, 0, name.getBytes().length);
        }
    }

    public String get_en() {
        return new String(_en).trim();
    }

    public void set_en(String name) {
        if (name != null) {
            Arrays.fill(_en, (byte) 0);
            System.arraycopy(name.getBytes(), 0, _en, 0, name.getBytes().length);
        }
    }

    public String get_native() {
        return new String(_native).trim();
    }

    public void set_native(String name) {
        if (name != null) {
            Arrays.fill(_native, (byte) 0);
            System.arraycopy(name.getBytes(), 0, _native, 0, name.getBytes().length);
        }
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("_cn", "_en", "_native");
    }
}
