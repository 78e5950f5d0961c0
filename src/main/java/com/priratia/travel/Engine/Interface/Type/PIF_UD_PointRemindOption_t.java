/*
 * Maps native point-reminder options for JNA: five 16-bit fields for sound id, direction, angle,
 * distance and relieve distance, then a one-byte speed limit.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_PointRemindOption_t extends Structure {
    //	提示音ID
    public short sSoundID;
    public short sDirection;
    public short sAngle;
    public short usDistance;
    public short usRelieveDistance;
    public byte ucLimitSpeed;

    /**
     * The order must match the native struct, or every field after a mismatch reads the wrong
     * bytes.
     */
    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[]{
                "sSoundID",
                "sDirection",
                "sAngle",
                "usDistance",
                "usRelieveDistance",
                "ucLimitSpeed",
        });
    }
}
