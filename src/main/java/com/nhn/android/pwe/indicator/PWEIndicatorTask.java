/*
 * Fetches indicator JSON from the phase-specific URL on a background thread, then on the UI thread
 * decides whether to post a notification and records the shown version in the history file. The
 * executor takes the shared semaphore before starting the task, and onPostExecute gives it back on
 * every exit path, including its early returns through the finally block.
 */
package com.nhn.android.pwe.indicator;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class PWEIndicatorTask extends AsyncTask<String, Integer, String> {
	/**
	 * A body made only of two CRLF pairs counts as an empty response.
	 */
	public final static String SERVER_REPONSE_EMPTY = "\r\n\r\n";

	private Context mContext;
	private String mServiceCode;
	private PWEConst.Phase phase;

	public PWEIndicatorTask(Context context, String serviceCode, PWEConst.Phase phase) {
		this.mContext = context;
		this.mServiceCode = serviceCode;
		this.phase = phase;
	}


	/**
	 * Decompresses only when Content-Encoding is exactly "gzip", copies the body in 4096-byte
	 * chunks, and returns null if reading fails.
	 */
	private byte[] readBody(HttpURLConnection conn) {
		InputStream inSt = null;
		InputStream inPr = null;
		ByteArrayOutputStream bos = null;
		byte buf[] = null;

		try {
			String enc = conn.getContentEncoding();
			if (enc != null && "gzip".equals(enc)) {
				GZIPInputStream gzip;
				inSt = conn.getInputStream();
				gzip = new GZIPInputStream(inSt);
				inPr = gzip;
			} else {
				inPr = conn.getInputStream();
			}

			bos = new ByteArrayOutputStream();
			int b;
			byte[] chunk = new byte[4096];
			while (-1 != (b = inPr.read(chunk))) {
				bos.write(chunk, 0, b);
			}
			bos.flush();
			buf = bos.toByteArray();

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// inSt is set only in the gzip case, where it holds the raw stream beneath the GZIP
			// wrapper.
			IOUtils.closeQuietly(inSt);
			IOUtils.closeQuietly(inPr);
			IOUtils.closeQuietly(bos);
		}

		return buf;
	}	
	
	@Override
	protected String doInBackground(String... params) {
		String result_string = null;
		HttpURLConnection conn = null;
		BufferedReader br = null;		

		String url_string = PWEIndicatorHelper.makeUrl(phase, mServiceCode);

		try {
			URL url = new URL(url_string);
			conn = (HttpURLConnection) url.openConnection();
			// Asking for gzip is why readBody checks the content encoding.
			conn.addRequestProperty("Accept-Encoding", "gzip");
							
			InputStream in = new BufferedInputStream(conn.getInputStream());
			br = new BufferedReader(new InputStreamReader(in));
			
			byte[] data = null;
			
			if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
				data = readBody(conn);
			}
			
			if (data != null) {
				// Bytes are decoded with the platform default charset.
				String content = new String(data);
				result_string = content;
			}

		} catch(Exception ex) {
			result_string = null;
		} finally {
			if (null != conn) {
				conn.disconnect();
			}
			
			IOUtils.closeQuietly(br);
		}		

		return result_string;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result == null || "".equals(result) || SERVER_REPONSE_EMPTY.equals(result)) {			
			PWEIndicatorSemaphore.release();
			return;
		}
		
		try {
			JSONObject json = new JSONObject(result);
			int version = json.getInt("updateVersion");
			String packageName = json.getString("updateService");
						
			PWEIndicatorHelper helper = new PWEIndicatorHelper(mContext);
			
			File dir = helper.getExternalStoragePath();
			File file = new File(dir, "pweHistory.dat");
			
			// check SDCard
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				return;
			}			
			
			JSONObject history = helper.getIndicatedHistory(file);

			// A version of -1 from the server resets this package's history entry to 0 instead of
			// notifying.
			if (version == -1) {
				helper.resetIndicatedHistory(file, packageName);
				return;
			}
	
			if (helper.shouldIndicate(packageName, version, history)) {
				int icon = helper.getIcon(packageName, mServiceCode);
				String message = json.getString("message");
				String title = "자세히 보러 가기";
				String scheme = json.getString("url");
				helper.createNotification(mContext, icon, message, title, scheme);
				// Recording the version makes shouldIndicate reject the same version next time.
				history.put(packageName, version);
				helper.setIndicatedHistory(file, history);
			}			
		} catch (Exception ex) {
			Log.i(PWEIndicatorTask.class.getSimpleName(), ex.toString());
		} finally {
			PWEIndicatorSemaphore.release();
		}
	}
}
