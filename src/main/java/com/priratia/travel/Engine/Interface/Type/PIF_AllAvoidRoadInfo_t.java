/*
 * JNA structure wrapping a fixed inline array of four PIF_AvoidRoadInfo_t records. The array
 * length sets the native layout, so it has to stay four.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_AllAvoidRoadInfo_t extends Structure {
	public PIF_AvoidRoadInfo_t[] astAllARInfo = new PIF_AvoidRoadInfo_t[4];

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("astAllARInfo");
	}

	public PIF_AllAvoidRoadInfo_t() {

	}
}
