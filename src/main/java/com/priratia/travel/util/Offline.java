package com.priratia.travel.util;

/**
 * One offline-data row: its name and a short description (shown as the size line).
 */
public class Offline {
	private String name;
	private String desc;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
