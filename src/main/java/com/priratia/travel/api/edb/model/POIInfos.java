/*
 * Carries four point-of-interest values, a byte validity flag, an int ID, a byte country and an
 * int kind, with plain getters and setters.
 */
package com.priratia.travel.api.edb.model;

public class POIInfos {
	/**
	 * A byte flag, not a boolean; nothing here checks it before other fields are returned.
	 */
	byte IsPOIInfosValid;
	int POI_ID;
	byte Country;
	int POIKind;

	public byte getIsPOIInfosValid() {
		return IsPOIInfosValid;
	}

	public void setIsPOIInfosValid(byte isPOIInfosValid) {
		IsPOIInfosValid = isPOIInfosValid;
	}

	public int getPOI_ID() {
		return POI_ID;
	}

	public void setPOI_ID(int pOI_ID) {
		POI_ID = pOI_ID;
	}

	public byte getCountry() {
		return Country;
	}

	public void setCountry(byte country) {
		Country = country;
	}

	public int getPOIKind() {
		return POIKind;
	}

	public void setPOIKind(int pOIKind) {
		POIKind = pOIKind;
	}
}
