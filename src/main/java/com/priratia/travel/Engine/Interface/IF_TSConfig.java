package com.priratia.travel.Engine.Interface;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * Server configuration bindings on the same "Engine" library as the other interfaces.
 */
public interface IF_TSConfig extends Library {

	String ENGINE_LIBRARY_NAME = "Engine";

	IF_TSConfig INSTANCE = (IF_TSConfig) Native.loadLibrary(ENGINE_LIBRARY_NAME, IF_TSConfig.class);

	public String TS_getOfficialWebsitesHost();
}
