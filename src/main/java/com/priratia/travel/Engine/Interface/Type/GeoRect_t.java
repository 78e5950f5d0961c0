/*
 * JNA structure for a rectangle given by two corner GeoLocation_t values stored inline, in the
 * order getFieldOrder returns.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class GeoRect_t extends Structure {

	public GeoLocation_t LocationA;///<矩形左上角
	public GeoLocation_t LocationB;///<矩形右下角

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("LocationA","LocationB");
	}

}
