/*
 * Native road entry for JNA: a 256-byte road name buffer followed by a four-byte int, ulLen.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_JGRoadDetailInfo_t extends Structure{
	public byte stRoadName[] = new byte[256];
	public int ulLen;
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("stRoadName", "ulLen");
	}
}
