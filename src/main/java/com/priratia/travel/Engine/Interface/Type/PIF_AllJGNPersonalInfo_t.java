/*
 * JNA structure bundling four nested records stored inline, one after another in getFieldOrder's
 * order. Reading it fills all four from one native block.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_AllJGNPersonalInfo_t extends Structure {
	public PIF_SAInfo_t stSAInfo;	
	public PIF_RNCInfo_t stRNCInfo;		
	public PIF_CPInfo_t stCPInfo;		
	public PIF_ICInfo_t stICInfo;			

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("stSAInfo" , "stRNCInfo" , "stCPInfo" , "stICInfo");
	}

}
