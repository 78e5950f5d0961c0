/*
 * JNA structure of two inline StdTime_t values, start then end, followed by a one-byte flag, in
 * getFieldOrder's order.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_AvoidTime_t extends Structure {
    
	public StdTime_t stStart;///<避开时间时间段起始时间
	public StdTime_t stEnd;///<避开时间时间段结束时间
	public byte bUsed; //有些回调只有bUsed有效

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("stStart","stEnd","bUsed");
	}
}
