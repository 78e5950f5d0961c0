package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * Each flag is a single byte. A Java boolean maps to a 4-byte native int in JNA, so switching the
 * type would change the layout.
 */
public class PIF_UD_PointAttr_t extends Structure {
    // Bool flag indicating display or not
    public byte isDisplay;
    // Bool flag indicating display name or not
    public byte isDisplayName;
    // Bool flag indicating remind or not
    public byte isRemind;
    // Bool flag indicating passed or not
    public byte isPast;
    // Bool flag indicating exist or not
    public byte isActivated;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "isDisplay",
                "isDisplayName",
                "isRemind",
                "isPast",
                "isActivated",
        });
    }
}
