/*
 * Stand-in for the Testin crash agent's ConfigUtil (com.testin.agent, not served by any
 * registry): the agent's settings, here fixed defaults.
 */
package com.testin.agent.util;

import android.content.Context;

public class ConfigUtil {

	/** Report strategy: 0 = upload at once, 1 = only keep the report. */
	public static int getStrategy(Context context) {
		return 0;
	}

	/** How an upload is encoded: 0 = plain JSON. */
	public static int getCodeType(Context context) {
		return 0;
	}
}
