/*
 * JNA structure of an inline GeoLocation_t followed by three signed 16-bit values for altitude,
 * speed and direction, in that order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_GPSAzimuth_t extends Structure {
	
	public GeoLocation_t stLocation;                             ///< 记录当前位置坐标
	public short sAltitude;
	public short sSpeed;
	public short sDirection;

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("stLocation", "sAltitude", "sSpeed", "sDirection");
	}
}
