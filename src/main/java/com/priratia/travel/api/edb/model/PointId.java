/*
 * Wraps two ints; getter and setter hand over the array reference itself.
 */
package com.priratia.travel.api.edb.model;

public class PointId {
	int[] aulValue = new int[2];

	public int[] getAulValue() {
		return aulValue;
	}

	public void setAulValue(int[] aulValue) {
		this.aulValue = aulValue;
	}
}
