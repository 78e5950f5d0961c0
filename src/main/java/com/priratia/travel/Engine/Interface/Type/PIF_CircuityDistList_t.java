/*
 * JNA structure wrapping an inline array of four 32-bit distances. The array length fixes the
 * native size at 16 bytes.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_CircuityDistList_t extends Structure {
	
	public int[] aulDistList = new int[4];                  ///<各个目的地间的距离

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("aulDistList");
	}

}
