/*
 * Collects crash reports and either uploads them together with any stored ones or saves them
 * locally; it also takes part in the thread default uncaught-exception handling. reportSync starts
 * a ReportThread and polls the shared volatile done flag until the worker sets it, while
 * reportAsync starts a separate thread without waiting. sendReport is the upload path: it posts a
 * JSON array holding the new report plus any stored batch, then marks the stored batch as uploaded
 * or failed according to the reply's en code.
 */
package com.testin.agent.report;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.testin.agent.TestinUncaughtExceptionHandler;
import com.testin.agent.data.ReportDataMgr;
import com.testin.agent.storage.CrashReport;
import com.testin.agent.storage.CrashReportDBMgr;
import com.testin.agent.util.ConfigUtil;
import com.testin.agent.util.NetworkUtil;
import com.testin.agent.util.ReportUtil;
import com.testin.agent.util.SystemUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashHandler2 implements Thread.UncaughtExceptionHandler {

	private static CrashHandler2 instance;
	Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;
	public static TestinUncaughtExceptionHandler uncaughtCallback;

	private CrashHandler2(Context context) {
		super();
		this.context = context;
		// The handler installed before this one is kept so that uncaughtException can pass the
		// crash on to it.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	public static CrashHandler2 getInstance(Context context) {
		if (instance == null) {
			instance = new CrashHandler2(context);
		}
		return instance;
	}

	public static void reportException(Exception e) {
		try {
			// Sends only the stack trace, as et, and only on Wi-Fi or when reporting is not
			// limited to Wi-Fi; any Exception here is swallowed so that reporting cannot throw.
			if (SystemUtil.isWifi() || !AgentState.config.isReportOnlyWifi()) {
				JSONObject json = new JSONObject();
				json.put("et", SystemUtil.getStackTrace(e));
				String body = json.toString();
				if (!NetworkUtil.isNetworkAvailable(AgentState.context))
					return;

				HttpSender.post(NetworkUtil.getUrl("/cpi/crash"), body, "sdkcatch", 30000);
			}
		} catch (Exception ee) {
		}

	}

	void sendReport(CrashReport m) {
		ReportDataMgr dataMgr = new ReportDataMgr();
		CrashReportDBMgr crashReportDBMgr = new CrashReportDBMgr(this.context);
		// 首先获取err数据
		ReportDataMgr cev = crashReportDBMgr.getStored();

		// When sending is not possible, the report is saved and done is set here, because this
		// return sits outside the try whose finally sets it.
		if (!NetworkUtil.isNetworkAvailable(this.context)
				|| (!SystemUtil.isWifi() && AgentState.config
						.isReportOnlyWifi())) {
			// 不能发送时只保存到本地
			ReportUtil.saveReport(this.context, m);
			done = true;
			return;
		}

		// Category 11 is posted as an exception and 10 as a submit; any other category is posted
		// without setting an action or data.
		switch (Integer.valueOf(m.getCategory())) {
		case 11:
			dataMgr.setAction("exception");
			dataMgr.setData(ReportUtil.toExceptionData(m));
			break;
		case 10:
			dataMgr.setAction("submit");
			dataMgr.setData(ReportUtil.toSubmitData(m));
			break;
		default:
			break;
		}

		JSONArray requestJson = new JSONArray();
		requestJson.put(dataMgr.toJson());// 第一条保存本次的数据
		if (cev != null) {
			requestJson.put(cev.toJson());
		}

		String postBody = requestJson.toString();

		String result = null;
		try {
			SystemUtil.updateTime((Long) null);
			int codeType = ConfigUtil.getCodeType(this.context);
			String crashURI = NetworkUtil.getUrl("/cpi/crash");
			String action = "submore";
			result = HttpSender.post(crashURI, postBody, action, codeType);
			// 说明post错误
			if (TextUtils.isEmpty(result)) {
				ReportUtil.saveReport(this.context, m);
				return;
			}
			JSONObject json = new JSONObject(result);
			// An en of 0 means the server accepted the batch; any other value keeps this report
			// locally and marks the stored batch as failed.
			switch (json.getInt("en")) {
			case 0:// process ok
				if (cev != null)
					crashReportDBMgr.onUploadSuccess(-1);
				break;
			default: {
				ReportUtil.saveReport(this.context, m);
				if (cev != null)
					crashReportDBMgr.onUploadFailure(-1);
				break;
			}
			}
		} catch (Exception e2) {
			ReportUtil.saveReport(this.context, m);
			CrashHandler2.reportException(e2);
		} finally {
			done = true;
		}
	}

	/**
	 * Written by the worker thread and polled by reportSync, hence volatile.
	 */
	volatile boolean done = false;
	boolean stopped = false;

	public void reportSync(int seq, String name, String err) {
		if (this.context == null) {
			CrashHandler2.reportException(new Exception("mContext is null"));
			return;
		}
		SystemUtil.updateTime((Long) null);

		new ReportThread(this, seq, name, err).start();
		// 等待发送完毕
		while (!done) {
			try {
				Thread.sleep(1);
			} catch (Exception e) {
				CrashHandler2.reportException(e);
			}
		}
	}

	public void reportAsync(int messageId, String event, String body) {
		if (this.context == null || stopped) {
			return;
		}
		SystemUtil.updateTime((Long) null);
		new AsyncReportThread(
				this, messageId, event, body).start();
	}

	@Override
	public void uncaughtException(Thread thd, Throwable e) {
		// If done is already set by an earlier report, the process is killed instead of reporting
		// again.
		if (this.done) {
			Process.killProcess(Process.myPid());
		} else {
			reportSync(0, SystemUtil.getStackTrace(e), "");
		}
		// When set, the callback takes the place of the chained default handler and runs after a
		// two-second pause.
		if (uncaughtCallback != null) {
			try {
				Thread.sleep(1000 * 2);
			} catch (Exception e2) {
				CrashHandler2.reportException(e2);
			}
			uncaughtCallback.testinUncaughtException();
		} else if (defaultHandler != null) {
			defaultHandler.uncaughtException(thd, e);
		}
	}
}
