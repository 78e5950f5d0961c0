/*
 * Groups the reminder settings for a point: sound, direction, angle, warning and release
 * distances, and a speed limit, each behind a plain getter and setter.
 */
package com.priratia.travel.api.edb.model;

public class PointRemindOption {
	short sSoundID; // 语音编号
	short sDirection; // 方向
	short sAngle; // 角度
	/**
	 * Stored as a signed Java short, so a distance above 32767 reads back negative, as does
	 * ucLimitSpeed above 127, e.g. 130 reads back as -126.
	 */
	short usDistance; // 提前提示距离
	short usRelieveDistance; // 解除警报距离
	byte ucLimitSpeed; // 限速值

	public short getsSoundID() {
		return sSoundID;
	}

	public void setsSoundID(short sSoundID) {
		this.sSoundID = sSoundID;
	}

	public short getsDirection() {
		return sDirection;
	}

	public void setsDirection(short sDirection) {
		this.sDirection = sDirection;
	}

	public short getsAngle() {
		return sAngle;
	}

	public void setsAngle(short sAngle) {
		this.sAngle = sAngle;
	}

	public short getUsDistance() {
		return usDistance;
	}

	public void setUsDistance(short usDistance) {
		this.usDistance = usDistance;
	}

	public short getUsRelieveDistance() {
		return usRelieveDistance;
	}

	public void setUsRelieveDistance(short usRelieveDistance) {
		this.usRelieveDistance = usRelieveDistance;
	}

	public byte getUcLimitSpeed() {
		return ucLimitSpeed;
	}

	public void setUcLimitSpeed(byte ucLimitSpeed) {
		this.ucLimitSpeed = ucLimitSpeed;
	}
}
