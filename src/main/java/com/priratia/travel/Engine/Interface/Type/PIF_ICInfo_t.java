/*
 * Wraps one fixed 256-byte native character buffer, acDirName, so JNA can pass it to and from
 * native code.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_ICInfo_t extends Structure {

	public byte acDirName[] = new byte[256];
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("acDirName");
	}

}
