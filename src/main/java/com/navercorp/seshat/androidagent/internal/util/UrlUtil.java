/*
 * Sends a file, a byte array or a JSON string as an HTTP POST body and returns the response status
 * code, or -1 when the request fails. Both posting methods use the same timeouts, headers and
 * error handling, and postJson is a thin UTF-8 wrapper over the byte-array post.
 */
package com.navercorp.seshat.androidagent.internal.util;

import com.navercorp.seshat.androidagent.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;

public class UrlUtil {
	private final static String AGENT_STRING = "SeshatAgent_Android";
	/**
	 * Milliseconds, applied separately to connecting and to reading.
	 */
	private final static int TIMEOUT = 10000;

	public static int doPost(String url, File file, String contentType) {
		try {
			HttpURLConnection con = (HttpURLConnection) (new URL(url)
					.openConnection());

			con.setConnectTimeout(TIMEOUT);
			con.setReadTimeout(TIMEOUT);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", contentType);
			// Content-Length is taken from the file size before streaming begins, so the file must
			// not change during the upload.
			con.setRequestProperty("Content-Length", String.valueOf(file.length()));
			con.setRequestProperty("User-Agent", AGENT_STRING);
			con.setDoInput(true);
			con.setDoOutput(true);

			// Nested finally blocks close the file, then the output stream, then disconnect, even
			// when copying or reading the response fails.
			try {
				OutputStream os = con.getOutputStream();
				try {
					InputStream fis = new FileInputStream(file);
					try {
						long total = 0;
						int readLength;
						byte[] buffer = new byte[1024];
						// Copies the file in 1 KB chunks.
						while ((readLength = fis.read(buffer)) != -1) {
							os.write(buffer, 0, readLength);
							total += readLength;
						}
					} finally {
						fis.close();
					}
					os.flush();
				} finally {
					os.close();
				}

				int code = con.getResponseCode();

				return code;
			} finally {
				con.disconnect();
			}
		} catch (SocketException e) {
			String message = e.getMessage();
			if (message.equals("Permission denied")) {
				Log.w("SeshatAgent",
						"Seshat agent needs INTERNET permission to send log to server.");
			}
		} catch (IOException e) {
		}
		return -1;
	}

	public static int doPost(String url, byte[] bytes, String contentType) {
		try {
			HttpURLConnection con = (HttpURLConnection) (new URL(url)
					.openConnection());

			con.setConnectTimeout(TIMEOUT);
			con.setReadTimeout(TIMEOUT);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", contentType);
			con.setRequestProperty("Content-Length", String.valueOf(bytes.length));
			con.setRequestProperty("User-Agent", AGENT_STRING);
			con.setDoInput(true);
			con.setDoOutput(true);

			OutputStream os = con.getOutputStream();

			os.write(bytes);
			os.flush();
			os.close();

			// Reading the response code completes the request, and the status is returned whatever
			// its value, including error codes.
			int code = con.getResponseCode();

			con.disconnect();
			return code;
		} catch (SocketException e) {
			String message = e.getMessage();
			if (message.equals("Permission denied")) {
				Log.w("SeshatAgent",
						"Seshat agent needs INTERNET permission to send log to server.");
			}
		} catch (IOException e) {
		}
		return -1;
	}

	public static int postJson(String url, String content) {
		int code = -1;
		try {
			// Returns -1 if UTF-8 is unavailable or the post fails.
			code = UrlUtil.doPost(url, content.getBytes("UTF-8"), "application/json");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return code;
	}
}
