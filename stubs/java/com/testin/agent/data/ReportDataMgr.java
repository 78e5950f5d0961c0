/*
 * Stand-in for the Testin crash agent's ReportDataMgr (com.testin.agent, not served by any
 * registry): one entry of an upload, an action with its data.
 */
package com.testin.agent.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportDataMgr {
	private String action;
	private Object data;

	public void setAction(String action) {
		this.action = action;
	}

	/** One report, as made by ReportUtil.toExceptionData or toSubmitData. */
	public void setData(JSONObject data) {
		this.data = data;
	}

	/** Several reports, as kept by CrashReportDBMgr. */
	public void setData(JSONArray data) {
		this.data = data;
	}

	/** {"action": ..., "data": ...}; a part that was never set is left out. */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.putOpt("action", action);
			json.putOpt("data", data);
		} catch (JSONException e) {
			// keys are non-null, cannot happen
		}
		return json;
	}
}
