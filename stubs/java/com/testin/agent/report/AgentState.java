/*
 * Stand-in for the Testin crash agent's AgentState (com.testin.agent, not served by any
 * registry): the agent's shared state, set by whoever starts the agent.
 */
package com.testin.agent.report;

import android.content.Context;

public class AgentState {
	public static Context context;
	public static Config config = new Config();

	public static class Config {
		/** 仅在 Wi-Fi 下上报; off by default. */
		public boolean reportOnlyWifi = false;

		public boolean isReportOnlyWifi() {
			return reportOnlyWifi;
		}
	}
}
