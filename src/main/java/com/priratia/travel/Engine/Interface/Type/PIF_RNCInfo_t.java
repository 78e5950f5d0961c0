/*
 * Maps a single 256-byte outgoing road name buffer with JNA, so the native structure consists of
 * that buffer alone.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_RNCInfo_t extends Structure {
    public byte acOutRoadName[] = new byte[256];		/*出路名称*/

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("acOutRoadName");
    }
}
