/*
 * Wraps one int, ulBuildType, as a four-byte JNA structure for passing to native code.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_SAInfo_t extends Structure {
    public int ulBuildType;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("ulBuildType");
    }
}
