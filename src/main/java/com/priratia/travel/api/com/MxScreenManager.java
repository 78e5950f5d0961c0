/*
 * Reads the width and height in pixels from the context's resource display metrics, so they follow
 * the current orientation.
 */
package com.priratia.travel.api.com;

import android.content.Context;

/**
 * 屏幕尺寸 in pixels.
 */
public class MxScreenManager {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
