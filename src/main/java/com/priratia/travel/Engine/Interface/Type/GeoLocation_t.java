/*
 * Holds a point as two 32-bit ints laid out in getFieldOrder's order; for example 116.5 degrees
 * east is stored as 11650000.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 经纬度 (1/100000度), longitude first.
 */
public class GeoLocation_t extends Structure {

	public int Longitude;	// 经度
	public int Latitude;	// 纬度

	public GeoLocation_t() {
	}

	public GeoLocation_t(int longitude, int latitude) {
		Longitude = longitude;
		Latitude = latitude;
	}

	public int getLongitude() {
		return Longitude;
	}

	public int getLatitude() {
		return Latitude;
	}

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("Longitude", "Latitude");
	}
}
