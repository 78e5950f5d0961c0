/*
 * Computes the great-circle distance between two engine coordinates with the haversine formula on
 * a sphere of mean earth radius, and passes GPS log replay controls straight to the native
 * library. The distance method is static; the replay methods need an instance but keep no state of
 * their own.
 */
package com.priratia.travel.api.Unit;

import com.priratia.travel.Engine.Interface.Type.GeoLocation_t;
import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * Distance between two points, and the engine's GPS log replay.
 */
public class OtherUnit {

	private static final double EARTH_RADIUS = 6371000.0;	// 地球半径(米)

	/**
	 * Log replay bindings on the same "Engine" library as the IF_* interfaces.
	 */
	interface IF_LogFile extends Library {
		IF_LogFile INSTANCE = (IF_LogFile) Native.loadLibrary("Engine", IF_LogFile.class);

		int UPF_VDD_Start_Playing_LogFile(String path, int type, int loop);

		int UPF_VDD_Pause_Playing_LogFile();

		int UPF_VDD_Continue_Playing_LogFile();

		int UPF_VDD_Stop_Playing_LogFile();

		int UPF_VDD_Set_Playing_Interval(int interval);
	}

	/**
	 * 两点间直线距离(米); the points are in 1/100000 degree.
	 */
	public static int Lib_calcDistancePointToPoint(GeoLocation_t a, GeoLocation_t b) {
		// Dividing by 100000.0 rather than 100000 keeps the fraction of a degree before converting
		// to radians.
		double lat1 = Math.toRadians(a.Latitude / 100000.0);
		double lat2 = Math.toRadians(b.Latitude / 100000.0);
		double dLat = lat2 - lat1;
		// The int difference is taken first: e.g. 11640748 - 11639748 = 1000, that is 0.01 degree.
		double dLon = Math.toRadians((b.Longitude - a.Longitude) / 100000.0);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// Example: two points 0.01 degree of latitude apart give h ≈ 7.6e-9, so 2 × 6371000 ×
		// asin(8.73e-5) ≈ 1112 metres; the result is rounded to whole metres.
		return (int) Math.round(2 * EARTH_RADIUS * Math.asin(Math.sqrt(h)));
	}

	/**
	 * 播放Log文件; 0 means it started.
	 */
	public int UPF_VDD_Start_Playing_LogFile(String path, int type, int loop) {
		return IF_LogFile.INSTANCE.UPF_VDD_Start_Playing_LogFile(path, type, loop);
	}

	public int UPF_VDD_Pause_Playing_LogFile() {
		return IF_LogFile.INSTANCE.UPF_VDD_Pause_Playing_LogFile();
	}

	public int UPF_VDD_Continue_Playing_LogFile() {
		return IF_LogFile.INSTANCE.UPF_VDD_Continue_Playing_LogFile();
	}

	public int UPF_VDD_Stop_Playing_LogFile() {
		return IF_LogFile.INSTANCE.UPF_VDD_Stop_Playing_LogFile();
	}

	public int UPF_VDD_Set_Playing_Interval(int interval) {
		return IF_LogFile.INSTANCE.UPF_VDD_Set_Playing_Interval(interval);
	}
}
