/*
 * Stand-in for the Testin crash agent's NetworkUtil (com.testin.agent, not served by any
 * registry). There is no report server by default: the base URL comes from the Java system
 * property testin.report.url, and without it getUrl gives null and nothing is sent.
 */
package com.testin.agent.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	public static final String URL_PROPERTY = "testin.report.url";

	public static boolean isNetworkAvailable(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The base URL from testin.report.url followed by path, or null when it is not set. */
	public static String getUrl(String path) {
		String base = System.getProperty(URL_PROPERTY);
		if (base == null || base.length() == 0) {
			return null;
		}
		if (base.endsWith("/")) {
			base = base.substring(0, base.length() - 1);
		}
		return base + path;
	}
}
