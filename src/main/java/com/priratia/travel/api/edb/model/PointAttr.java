/*
 * Holds five int attribute flags for a point, each with a plain getter and setter.
 */
package com.priratia.travel.api.edb.model;

public class PointAttr {
	/**
	 * Any int is accepted and stored as is; no setter limits these flags to 0 or 1.
	 */
	int isActivated;
	int isDisplay;
	int isDisplayName;
	int isPast;
	int isRemind;

	public int getIsDisplay() {
		return isDisplay;
	}

	public void setIsDisplay(int isDisplay) {
		this.isDisplay = isDisplay;
	}

	public int getIsDisplayName() {
		return isDisplayName;
	}

	public void setIsDisplayName(int isDisplayName) {
		this.isDisplayName = isDisplayName;
	}

	public int getIsRemind() {
		return isRemind;
	}

	public void setIsRemind(int isRemind) {
		this.isRemind = isRemind;
	}

	public int getIsPast() {
		return isPast;
	}

	public void setIsPast(int isPast) {
		this.isPast = isPast;
	}

	public int getIsActivated() {
		return isActivated;
	}

	public void setIsActivated(int isActivated) {
		this.isActivated = isActivated;
	}
}
