/*
 * JNA structure wrapping one fixed 256-byte name buffer, laid out inline.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_CPInfo_t extends Structure {
	//高速名 
	public byte[] acDefaultName = new byte[256];		///<高速默认名

	@Override
	protected List<String> getFieldOrder() {
		return Arrays.asList("acDefaultName");
	}
}
