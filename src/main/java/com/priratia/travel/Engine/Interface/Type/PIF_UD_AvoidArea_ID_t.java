/*
 * Two ints stored inline form this eight-byte JNA structure, which serves as an avoidance area ID.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_UD_AvoidArea_ID_t extends Structure {
	public int[] aulValue = new int[2];			///< 内容
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("aulValue");
	}
}
