/*
 * Binds the network status query of the native Engine library through JNA. It also lists the
 * status codes that the result is compared against: 0 off, 1 Wi-Fi, 2 mobile and 3 unknown, with 4
 * as the count.
 */
package com.priratia.travel.Engine.Interface;

import com.sun.jna.Library;
import com.sun.jna.Native;

public interface IF_Net extends Library {

	String ENGINE_LIBRARY_NAME = "Engine";

	IF_Net INSTANCE = (IF_Net)Native.loadLibrary(ENGINE_LIBRARY_NAME,IF_Net.class);
	
	public int NET_GetNetWorkStatus();

	public static class NET_NETWORK_STATUS_EN
	{
		public static  int NET_NETWORK_STATUS_OFF		= 0;
		public static  int NET_NETWORK_STATUS_WIFI	= 1;
		public static  int NET_NETWORK_STATUS_MOBILE  = 2;
		public static  int NET_NETWORK_STATUS_UNKNOWN = 3;
		public static  int NET_NETWORK_STATUS_COUNT = 4;
	
	}
	
}
