package com.priratia.travel;

import android.content.Context;

import com.testin.agent.report.AgentState;
import com.testin.agent.report.CrashHandler2;

/**
 * 崩溃处理: starts the crash agent and installs its CrashHandler2 as the default uncaught-exception
 * handler, which keeps or sends a report of each crash.
 */
public class CrashHandler {
	private static CrashHandler instance;

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public void init(Context context) {
		AgentState.context = context;
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler2.getInstance(context));
	}
}
