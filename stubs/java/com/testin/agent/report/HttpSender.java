/*
 * Stand-in for the Testin crash agent's HttpSender (com.testin.agent, not served by any
 * registry): POSTs a JSON body to the report server with HttpURLConnection.
 */
package com.testin.agent.report;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpSender {
	private static final int TIMEOUT_MS = 30000;

	/**
	 * POSTs body to url with action and codeType as query parameters.
	 * @return the response body on HTTP 2xx, else null; null without sending when url is empty
	 * @throws IOException when the server can't be reached
	 */
	public static String post(String url, String body, String action, int codeType) throws IOException {
		if (url == null || url.length() == 0) {
			return null;
		}
		String target = url + (url.indexOf('?') < 0 ? "?" : "&")
				+ "action=" + URLEncoder.encode(action, "UTF-8") + "&codeType=" + codeType;
		HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			try {
				out.write(body.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) > 0) {
					buf.write(b, 0, n);
				}
				return buf.toString("UTF-8");
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}
