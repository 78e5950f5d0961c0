/*
 * JNA structure wrapping a single inline GeoLocation_t, so its native layout is that of the
 * location alone.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_CircuityPoint_t extends Structure {
	
	public GeoLocation_t stLocation; //目的地坐标值
	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("stLocation");
	}


}
