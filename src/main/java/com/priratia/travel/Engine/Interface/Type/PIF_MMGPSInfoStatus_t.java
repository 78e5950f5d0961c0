/*
 * Wraps a single byte validity flag, bIsValid, as a one-byte JNA structure for native calls.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_MMGPSInfoStatus_t extends Structure {
    public byte bIsValid;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("bIsValid");
    }
}
