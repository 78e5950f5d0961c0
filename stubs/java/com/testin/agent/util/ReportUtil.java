/*
 * Stand-in for the Testin crash agent's ReportUtil (com.testin.agent, not served by any
 * registry): makes, keeps and formats reports.
 */
package com.testin.agent.util;

import android.content.Context;

import com.testin.agent.storage.CrashReport;
import com.testin.agent.storage.CrashReportDBMgr;

import org.json.JSONObject;

public class ReportUtil {

	/** A report stamped with the time last stored by SystemUtil.updateTime. */
	public static CrashReport createReport(Context context, int type, int category, String tag,
			String message, String detail) {
		return new CrashReport(type, String.valueOf(category), tag, message, detail, SystemUtil.getTime());
	}

	/** Keeps the report in the report file for a later upload. */
	public static void saveReport(Context context, CrashReport report) {
		new CrashReportDBMgr(context).save(report);
	}

	/** The data of an "exception" upload entry: the report as JSON. */
	public static JSONObject toExceptionData(CrashReport report) {
		return report.toJson();
	}

	/** The data of a "submit" upload entry: the report as JSON. */
	public static JSONObject toSubmitData(CrashReport report) {
		return report.toJson();
	}
}
