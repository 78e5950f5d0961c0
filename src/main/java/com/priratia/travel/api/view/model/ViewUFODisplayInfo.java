/*
 * Mutable holder for how a UFO marker and its guide are drawn: byte flags for showing each, short
 * screen coordinates and angles, and a Location and a Line. Each field has a plain getter and
 * setter with no checks, and the object setters keep the reference they are given.
 */
package com.priratia.travel.api.view.model;

public class ViewUFODisplayInfo {

	/**
	 * Fields are package-private, so classes in this package can read and write them directly and
	 * bypass the accessors.
	 */
	byte IsDisplayUFO;
	short X;
	short Y;
	short RotateAngle;
	short RefAngle;
	byte IsDispGuide;
	short GuideDirection;
	Location UFOPosition;
	Line GuideLine;

	public byte getIsDisplayUFO() {
		return IsDisplayUFO;
	}

	public void setIsDisplayUFO(byte isDisplayUFO) {
		IsDisplayUFO = isDisplayUFO;
	}

	public short getX() {
		return X;
	}

	public void setX(short x) {
		X = x;
	}

	public short getY() {
		return Y;
	}

	public void setY(short y) {
		Y = y;
	}

	public short getRotateAngle() {
		return RotateAngle;
	}

	public void setRotateAngle(short rotateAngle) {
		RotateAngle = rotateAngle;
	}

	public short getRefAngle() {
		return RefAngle;
	}

	public void setRefAngle(short refAngle) {
		RefAngle = refAngle;
	}

	public byte getIsDispGuide() {
		return IsDispGuide;
	}

	public void setIsDispGuide(byte isDispGuide) {
		IsDispGuide = isDispGuide;
	}

	public short getGuideDirection() {
		return GuideDirection;
	}

	public void setGuideDirection(short guideDirection) {
		GuideDirection = guideDirection;
	}

	public Location getUFOPosition() {
		return UFOPosition;
	}

	public void setUFOPosition(Location uFOPosition) {
		UFOPosition = uFOPosition;
	}

	public Line getGuideLine() {
		return GuideLine;
	}

	public void setGuideLine(Line guideLine) {
		GuideLine = guideLine;
	}
}
