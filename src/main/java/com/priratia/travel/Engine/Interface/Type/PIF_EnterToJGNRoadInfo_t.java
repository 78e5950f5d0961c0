/*
 * JNA structure wrapping one 32-bit road-kind value, so its native size is that of a single int.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_EnterToJGNRoadInfo_t extends Structure {
	//道路等级 
	public int enRoadKind;	
	
	
	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("enRoadKind");
	}

}
