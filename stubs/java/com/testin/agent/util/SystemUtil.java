/*
 * Stand-in for the Testin crash agent's SystemUtil (com.testin.agent, not served by any
 * registry).
 */
package com.testin.agent.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.testin.agent.report.AgentState;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SystemUtil {
	private static long time = System.currentTimeMillis();

	/** Whether the active network (through AgentState.context) is Wi-Fi; false without a context. */
	public static boolean isWifi() {
		Context context = AgentState.context;
		if (context == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static String getStackTrace(Throwable e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}

	/** Stores the time of the latest report; null means now. */
	public static void updateTime(Long t) {
		time = t != null ? t : System.currentTimeMillis();
	}

	/** The time last stored by updateTime. */
	public static long getTime() {
		return time;
	}
}
