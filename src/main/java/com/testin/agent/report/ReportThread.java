/*
 * Builds one crash report on a worker thread, then sends or saves it according to the configured
 * strategy, signalling completion through the handler's done flag.
 */
package com.testin.agent.report;

import com.testin.agent.storage.CrashReport;
import com.testin.agent.util.ConfigUtil;
import com.testin.agent.util.ReportUtil;

class ReportThread extends Thread {
	final CrashHandler2 handler;
	final int type;
	final String message;
	final String detail;

	ReportThread(CrashHandler2 handler, int type, String message, String detail) {
		super();
		this.handler = handler;
		this.type = type;
		this.message = message;
		this.detail = detail;
	}

	@Override
	public void run() {
		CrashReport m = ReportUtil.createReport(
				this.handler.context, type, 10, "", message, detail);
		// Strategy 0 hands off to sendReport, which sets done itself; strategy 1 only saves the
		// report and sets done in finally.
		switch (ConfigUtil.getStrategy(this.handler.context)) {
		case 0:
			this.handler.sendReport(m);
			break;
		case 1:
			try {
				ReportUtil.saveReport(this.handler.context,
						m);
			} catch (Exception e) {
				CrashHandler2.reportException(e);
			} finally {
				this.handler.done = true;
			}
			break;
		}
		super.run();
	}

}
