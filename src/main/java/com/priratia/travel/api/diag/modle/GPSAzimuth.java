/*
 * Holds one GPS fix: a GeoLocation_t position plus altitude, speed and direction as 16-bit shorts.
 * Each field is public and also has a plain getter and setter. Nothing here checks or converts the
 * values, so callers get back exactly what was stored.
 */
package com.priratia.travel.api.diag.modle;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

public class GPSAzimuth {
	public GeoLocation_t stLocation;
	public short sAltitude;
	public short sSpeed;
	public short sDirection;
	public GeoLocation_t getStLocation() {
		return stLocation;
	}
	public void setStLocation(GeoLocation_t stLocation) {
		this.stLocation = stLocation;
	}
	public short getsAltitude() {
		return sAltitude;
	}
	public void setsAltitude(short sAltitude) {
		this.sAltitude = sAltitude;
	}
	public short getsSpeed() {
		return sSpeed;
	}
	public void setsSpeed(short sSpeed) {
		this.sSpeed = sSpeed;
	}
	public short getsDirection() {
		return sDirection;
	}
	public void setsDirection(short sDirection) {
		this.sDirection = sDirection;
	}

	
}
