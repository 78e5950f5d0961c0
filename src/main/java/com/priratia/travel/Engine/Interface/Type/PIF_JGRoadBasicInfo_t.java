/*
 * Pairs a 256-byte road-kind name buffer with a four-byte int; JNA places ulLen directly after the
 * buffer, at offset 256, with no padding.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_JGRoadBasicInfo_t extends Structure{
	public  byte acRoadKindUnitName[] = new byte[256]; /*道路种类名称*/
	public int  ulLen;                                              /*距离本次诱导的距离*/

	@Override
	protected List getFieldOrder() {
		return Arrays.asList("acRoadKindUnitName", "ulLen");
	}
}
