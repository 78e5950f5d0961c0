/*
 * Stand-in for the Testin crash agent's AsyncReportThread (com.testin.agent, not served by any
 * registry): sends one report on its own thread without making anyone wait. Unlike ReportThread
 * it leaves the handler's done flag alone. A report that can't be sent is kept.
 */
package com.testin.agent.report;

import android.content.Context;
import android.text.TextUtils;

import com.testin.agent.data.ReportDataMgr;
import com.testin.agent.storage.CrashReport;
import com.testin.agent.util.ConfigUtil;
import com.testin.agent.util.NetworkUtil;
import com.testin.agent.util.ReportUtil;
import com.testin.agent.util.SystemUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class AsyncReportThread extends Thread {
	final CrashHandler2 handler;
	final int messageId;
	final String event;
	final String body;

	AsyncReportThread(CrashHandler2 handler, int messageId, String event, String body) {
		super();
		this.handler = handler;
		this.messageId = messageId;
		this.event = event;
		this.body = body;
	}

	@Override
	public void run() {
		Context context = this.handler.context;
		// category 11: exception
		CrashReport m = ReportUtil.createReport(context, messageId, 11, event, body, "");
		if (ConfigUtil.getStrategy(context) == 0 && NetworkUtil.isNetworkAvailable(context)
				&& (SystemUtil.isWifi() || !AgentState.config.isReportOnlyWifi())) {
			ReportDataMgr dataMgr = new ReportDataMgr();
			dataMgr.setAction("exception");
			dataMgr.setData(ReportUtil.toExceptionData(m));
			JSONArray requestJson = new JSONArray();
			requestJson.put(dataMgr.toJson());
			try {
				String result = HttpSender.post(NetworkUtil.getUrl("/cpi/crash"), requestJson.toString(),
						"submore", ConfigUtil.getCodeType(context));
				if (!TextUtils.isEmpty(result) && new JSONObject(result).getInt("en") == 0) {
					return;
				}
			} catch (Exception e) {
				CrashHandler2.reportException(e);
			}
		}
		ReportUtil.saveReport(context, m);
	}
}
