/*
 * Wraps a single byte validity flag for GPS information, with a getter and setter.
 */
package com.priratia.travel.api.diag.modle;

public class MMGPSInfoStatus {
	public byte   bIsValid;

	public byte getbIsValid() {
		return bIsValid;
	}

	public void setbIsValid(byte bIsValid) {
		this.bIsValid = bIsValid;
	}
}
