/*
 * Groups a GPSAzimuth reading with a Gpsdop precision record. Both fields stay null until their
 * setters run.
 */
package com.priratia.travel.api.diag.modle;

public class GetGpsInfo {
	GPSAzimuth pstGPSAzimuth;
	Gpsdop pstGPSDOP;

	public GPSAzimuth getPstGPSAzimuth() {
		return pstGPSAzimuth;
	}

	public void setPstGPSAzimuth(GPSAzimuth pstGPSAzimuth) {
		this.pstGPSAzimuth = pstGPSAzimuth;
	}

	public Gpsdop getPstGPSDOP() {
		return pstGPSDOP;
	}

	public void setPstGPSDOP(Gpsdop pstGPSDOP) {
		this.pstGPSDOP = pstGPSDOP;
	}
}
