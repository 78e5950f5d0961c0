/*
 * Stand-in for the Testin crash agent's CrashReportDBMgr (com.testin.agent, not served by any
 * registry): the reports kept for a later upload. They are kept in the file
 * testin_crash_reports in the app's files dir, one report a line as JSON (CrashReport.toJson).
 */
package com.testin.agent.storage;

import android.content.Context;

import com.testin.agent.data.ReportDataMgr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class CrashReportDBMgr {
	public static final String FILE_NAME = "testin_crash_reports";
	private static final Object LOCK = new Object();

	private final File file;
	// lines read by the last getStored
	private int readCount;

	public CrashReportDBMgr(Context context) {
		this.file = new File(context.getFilesDir(), FILE_NAME);
	}

	/** Appends one report to the file. */
	public void save(CrashReport report) {
		synchronized (LOCK) {
			try {
				String line = report.toJson().toString() + "\n";
				Writer out = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
				try {
					out.write(line);
				} finally {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The kept reports as one entry, action "stored" and data the array of reports; null when
	 * none are kept.
	 */
	public ReportDataMgr getStored() {
		synchronized (LOCK) {
			List<String> lines = readLines();
			readCount = lines.size();
			JSONArray reports = new JSONArray();
			for (String line : lines) {
				try {
					reports.put(new JSONObject(line));
				} catch (JSONException e) {
					// a line cut short by a crash while writing
				}
			}
			if (reports.length() == 0) {
				return null;
			}
			ReportDataMgr stored = new ReportDataMgr();
			stored.setAction("stored");
			stored.setData(reports);
			return stored;
		}
	}

	/**
	 * The reports read by getStored were uploaded: drops the first count of them, all of them
	 * for -1. Reports saved since then stay.
	 */
	public void onUploadSuccess(int count) {
		synchronized (LOCK) {
			int drop = count < 0 || count > readCount ? readCount : count;
			List<String> lines = readLines();
			List<String> rest = lines.subList(Math.min(drop, lines.size()), lines.size());
			try {
				Writer out = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8");
				try {
					for (String line : rest) {
						out.write(line + "\n");
					}
				} finally {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			readCount -= drop;
		}
	}

	/** The upload failed: the reports stay kept for the next one. */
	public void onUploadFailure(int count) {
	}

	private List<String> readLines() {
		List<String> lines = new ArrayList<String>();
		if (!file.exists()) {
			return lines;
		}
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					if (line.length() > 0) {
						lines.add(line);
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines;
	}
}
