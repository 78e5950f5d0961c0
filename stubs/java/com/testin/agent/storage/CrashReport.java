/*
 * Stand-in for the Testin crash agent's CrashReport (com.testin.agent, not served by any
 * registry): one crash or error report. The category is kept as text ("10" submit,
 * "11" exception).
 */
package com.testin.agent.storage;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReport {
	private final int type;
	private final String category;
	private final String tag;
	private final String message;
	private final String detail;
	private final long time;

	public CrashReport(int type, String category, String tag, String message, String detail, long time) {
		this.type = type;
		this.category = category;
		this.tag = tag;
		this.message = message;
		this.detail = detail;
		this.time = time;
	}

	public String getCategory() {
		return category;
	}

	/** One line of the report file, and the data of an upload. */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("type", type);
			json.putOpt("category", category);
			json.putOpt("tag", tag);
			json.putOpt("message", message);
			json.putOpt("detail", detail);
			json.put("time", time);
		} catch (JSONException e) {
			// keys are non-null and numbers finite, cannot happen
		}
		return json;
	}
}
