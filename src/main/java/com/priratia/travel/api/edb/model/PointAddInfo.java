/*
 * Holds one text file name, starting as an empty string rather than null.
 */
package com.priratia.travel.api.edb.model;

public class PointAddInfo {
	String acTextFileName = "";

	public String getAcTextFileName() {
		return acTextFileName;
	}

	public void setAcTextFileName(String acTextFileName) {
		this.acTextFileName = acTextFileName;
	}
}
