/*
 * Holds three city slots, each an int code paired with a GeoLocation_t location, as plain
 * package-visible fields with one getter and setter per field. No method links a code to its
 * location, so a caller filling a slot must set both.
 */
package com.priratia.travel.api.edb.model;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;

public class OftenCity {
	/**
	 * Unset slots keep the default code 0 and a null location.
	 */
	int iFirstCityCode;
	GeoLocation_t slFirstCity;
	int iSecondCityCode;
	GeoLocation_t slSecondCity;
	int iThreedCityCode;
	GeoLocation_t slThirdCity;
	public int getiFirstCityCode() {
		return iFirstCityCode;
	}

	public void setiFirstCityCode(int iFirstCityCode) {
		this.iFirstCityCode = iFirstCityCode;
	}

	public GeoLocation_t getSlFirstCity() {
		return slFirstCity;
	}

	public void setSlFirstCity(GeoLocation_t slFirstCity) {
		this.slFirstCity = slFirstCity;
	}

	public int getiSecondCityCode() {
		return iSecondCityCode;
	}

	public void setiSecondCityCode(int iSecondCityCode) {
		this.iSecondCityCode = iSecondCityCode;
	}

	public GeoLocation_t getSlSecondCity() {
		return slSecondCity;
	}

	public void setSlSecondCity(GeoLocation_t slSecondCity) {
		this.slSecondCity = slSecondCity;
	}

	public int getiThreedCityCode() {
		return iThreedCityCode;
	}

	public void setiThreedCityCode(int iThreedCityCode) {
		this.iThreedCityCode = iThreedCityCode;
	}

	public GeoLocation_t getSlThirdCity() {
		return slThirdCity;
	}

	public void setSlThirdCity(GeoLocation_t slThirdCity) {
		this.slThirdCity = slThirdCity;
	}
}
