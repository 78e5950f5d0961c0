/*
 * Groups a one-byte TMC status, a TMC link ID and an embedded display position into one JNA
 * structure, in declaration order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_JGTMCInfo_t extends Structure {
    public byte ucTMCStatus;		// TMC状态
    public int ulLinkID;			// TMC系统的LinkID
    public GeoLocation_t stPos;				// TMC对应的显示点
    
    @Override
    protected List getFieldOrder() {
        return Arrays.asList("ucTMCStatus", "ulLinkID", "stPos");
    }
}
