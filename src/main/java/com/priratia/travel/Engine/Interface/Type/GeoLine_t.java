/*
 * JNA structure holding two GeoLocation_t values stored inline, LocationA then LocationB, in the
 * order getFieldOrder lists.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class GeoLine_t extends Structure {

	public GeoLocation_t LocationA;
	public GeoLocation_t LocationB;

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("LocationA","LocationB");
	}

}
