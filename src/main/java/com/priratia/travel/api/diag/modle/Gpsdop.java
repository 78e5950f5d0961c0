/*
 * Stores horizontal, vertical and position dilution-of-precision values as signed bytes. They are
 * settable directly or through accessors. A raw reading from 128 to 255 reads back negative.
 */
package com.priratia.travel.api.diag.modle;

public class Gpsdop {
	public  byte  ucHDOP;
	public  byte  ucVDOP;
	public  byte  ucPDOP; 
	public byte getUcHDOP() {
		return ucHDOP;
	}
	public void setUcHDOP(byte ucHDOP) {
		this.ucHDOP = ucHDOP;
	}
	public byte getUcVDOP() {
		return ucVDOP;
	}
	public void setUcVDOP(byte ucVDOP) {
		this.ucVDOP = ucVDOP;
	}
	public byte getUcPDOP() {
		return ucPDOP;
	}
	public void setUcPDOP(byte ucPDOP) {
		this.ucPDOP = ucPDOP;
	}

	
}
