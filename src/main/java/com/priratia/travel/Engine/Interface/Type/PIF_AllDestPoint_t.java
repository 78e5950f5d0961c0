/*
 * JNA structure of six inline destination records followed by a one-byte flag, in the order
 * getFieldOrder lists.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_AllDestPoint_t extends Structure {
	//目的地信息 
	public PIF_DestEditPoint_t[] astAllDestPoint = new PIF_DestEditPoint_t[6];				///< 最多6个目的地
 
	//是否忽略避开区域标志 
	public byte bIsIgnoreAvoidAreaFlag;	
	
	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("astAllDestPoint", "bIsIgnoreAvoidAreaFlag");
	}

}
