/*
 * JNA structure of a 32-bit count followed by an inline array of four PIF_CircuityPoint_t entries,
 * in that native order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_CircuityPointList_t extends Structure {
	public int ulVaildCount; // 有效数量，不计起始点
	public PIF_CircuityPoint_t[] astPointList = new PIF_CircuityPoint_t[4];

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("ulVaildCount", "astPointList");
	}

}
