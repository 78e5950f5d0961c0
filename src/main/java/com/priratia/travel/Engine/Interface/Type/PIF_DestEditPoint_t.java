/*
 * JNA structure for one destination or course point, laid out in getFieldOrder's order.
 * PIF_CoursePoint_t reuses it unchanged.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_DestEditPoint_t extends Structure {
    
	public byte bIsValid;

	public int ulDestNo;
	public byte bIsUsable;
	public byte bIsArrival;
	public byte bIsTemp;
	public int ulAppendAtti;
	public GeoLocation_t stAbsLocation;		///< 位置
	public GeoLocation_t stGuideLocation;
	public byte[] acName = new byte[256]; ///<目的地名称

	public short usCalcAppendCondtion;	///< 算路调整的条件, 也有人称呼为临时途经点的标志
	/**
	 * JNA maps a Java long to a 64-bit native integer.
	 */
	public long lAddrCode;///< 如果是地址点的话，就此地址点的code
	public int enCalcCondition;				///< see enum enDefTermius_CALCCONDITION

  
	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("bIsValid", "ulDestNo", "bIsUsable", "bIsArrival", "bIsTemp",
				             "ulAppendAtti", "stAbsLocation","stGuideLocation", "acName",
				             "usCalcAppendCondtion", "lAddrCode", "enCalcCondition");
	}
	
	/**
	 * Decodes all 256 bytes with the platform default charset, then trim drops leading and
	 * trailing characters up to U+0020, which removes the NUL padding. For example, "ABC" followed
	 * by 253 zero bytes gives "ABC".
	 */
	public String getAcName() {
		return new String(this.acName).trim();
	}

}
