/*
 * JNA structure of a 32-bit area code followed by three fixed name buffers of 128/2 = 64 bytes
 * each, all inline. A name longer than 64 bytes cannot fit.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_AreaName_t extends Structure {
	public int ulAreaCode;
	//省名 
	public byte[] acProvinceName = new byte[128/2];		
	//城市名 
	public byte[] acCityName = new byte[128/2];			
	//区县名 
	public byte[] acCountyName = new byte[128/2];		

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("ulAreaCode", "acProvinceName", "acCityName" , "acCountyName");
	}
}
