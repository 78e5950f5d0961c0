/*
 * Carries a GPS timestamp split into parts: the year as a short, and month, day, hour, minute and
 * second as single bytes. Fields are public and mirrored by getters and setters with no range
 * checks. A Java byte is signed (-128 to 127), which holds every calendar field, and the year
 * needs the wider short.
 */
package com.priratia.travel.api.diag.modle;

public class GpsTime {
	public  short       sYear;
	public  byte        cMonth;
	public  byte        cDay;
	public  byte        cHour;
	public  byte        cMinute;
	public  byte        cSecond;
	public short getsYear() {
		return sYear;
	}
	public void setsYear(short sYear) {
		this.sYear = sYear;
	}
	public byte getcMonth() {
		return cMonth;
	}
	public void setcMonth(byte cMonth) {
		this.cMonth = cMonth;
	}
	public byte getcDay() {
		return cDay;
	}
	public void setcDay(byte cDay) {
		this.cDay = cDay;
	}
	public byte getcHour() {
		return cHour;
	}
	public void setcHour(byte cHour) {
		this.cHour = cHour;
	}
	public byte getcMinute() {
		return cMinute;
	}
	public void setcMinute(byte cMinute) {
		this.cMinute = cMinute;
	}
	public byte getcSecond() {
		return cSecond;
	}
	public void setcSecond(byte cSecond) {
		this.cSecond = cSecond;
	}
	
	
}
