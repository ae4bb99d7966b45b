/*
 * Maps service codes and package names to notification icons, builds the indicator API URL for a
 * phase, posts a notification that opens a URI, and keeps a JSON history file mapping each package
 * name to the last version announced for it. shouldIndicate combines the installed-version check
 * with that history. getIndicatedHistory returns an empty object when the file is missing or
 * unparsable, so callers can always put a value into it and write it back with
 * setIndicatedHistory.
 */
package com.nhn.android.pwe.indicator;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.nhn.android.pweindicator.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PWEIndicatorHelper {
	Context mContext = null;

	public PWEIndicatorHelper(Context context) {
		mContext = context;
	}
	
	/**
	 * Unknown codes fall back to ind_naver; null is also safe here because equals is called on the
	 * literal.
	 */
	public static int getIconByCode(String serviceCode) {
		if ("calendar".equals(serviceCode)) {
			return R.drawable.ind_calendar;
		} else if ("mail".equals(serviceCode)) {
			return R.drawable.ind_mail;
		} else if ("memo".equals(serviceCode)) {
			return R.drawable.ind_memo;
		} else if ("camera".equals(serviceCode)) {
			return R.drawable.ind_camera;
		} else if ("address".equals(serviceCode)) {
			return R.drawable.ind_address;
		} 
		
		return R.drawable.ind_naver;
	}
	
	/**
	 * Returns null instead of throwing when the package is not installed.
	 */
	private Drawable getInstalledIcon(Context context, String packageName) {
		Drawable icon = null;
		PackageManager pm = context.getPackageManager();
		try {
			icon = pm.getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			icon = null;
		}
		return icon;
	}

	public static String makeUrl(PWEConst.Phase phase, String serviceCode) {
		String url = "http://indicator.example/";
		
		if (phase == PWEConst.Phase.DEV) {
			url = "http://dev.indicator.example/";
		} else if (phase == PWEConst.Phase.QA) {
			url = "http://qa.indicator.example/";
		}
		
		url += "appIndicatorApi/getIndicator?code=" + serviceCode;
		
		return url;
	}

	public void createNotification(Context context, int icon, String title,
			String text, String scheme) {

		NotificationManager notiManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		long when = System.currentTimeMillis();

		// The notification id passed to notify below is always 0, so each new notification
		// replaces the previous one rather than stacking.
		Notification notiMessage = new Notification(icon, title, when);

		// Auto-cancel removes the notification once the user taps it.
		notiMessage.flags |= Notification.FLAG_AUTO_CANCEL;

		// Tapping opens the server-supplied URI with ACTION_VIEW, so whichever app handles that
		// scheme receives it.
		Intent notification_intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(scheme));
		PendingIntent pendingintent = PendingIntent.getActivity(context, 0,
				notification_intent, 0);

		notiMessage.setLatestEventInfo(context, title, text, pendingintent);

		notiManager.notify(0, notiMessage);
	}

	/**
	 * Chooses the downloads folder: API 8 and later ask Environment for the public downloads
	 * directory, older versions build "/Download" under the external storage root.
	 */
	public File getExternalStoragePath() {
		File path;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			path = getExternalStoragePathApi8();
		} else {
			path = getExternalStoragePathApi7();
		}
		return path;
	}

	public File getExternalStoragePathApi7() {
		return new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/Download");
	}

	@TargetApi(8)
	public File getExternalStoragePathApi8() {
		return Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
	}

	/**
	 * Package prefixes are matched against the lowercased name, e.g. "com.nhn.android.Mail.x"
	 * gives ind_mail; the "notice" check uses the original name, so it is case-sensitive and then
	 * defers to the service code. Unmatched names keep ind_naver, and a null packageName throws.
	 */
	public int getIcon(String packageName, String serviceCode) {
		int icon = R.drawable.ind_naver;
		String lowerName = packageName.toLowerCase();
		if (lowerName.startsWith("com.nhn.android.addressbookbackup")) {
			icon = R.drawable.ind_address;
		} else if (lowerName.startsWith("com.nhn.android.calendar")) {
			icon = R.drawable.ind_calendar;
		} else if (lowerName.startsWith("com.nhn.android.ncamera")) {
			icon = R.drawable.ind_camera;
		} else if (lowerName.startsWith("com.nhn.android.mail")) {
			icon = R.drawable.ind_mail;
		} else if (lowerName.startsWith("com.nhn.android.navermemo")) {
			icon = R.drawable.ind_memo;
		} else if (packageName.startsWith("notice")) {
			icon = getIconByCode(serviceCode);
		}
		return icon;
	}

	/**
	 * A missing file raises FileNotFoundException, an IOException, so the caller gets an empty
	 * object instead of an error; malformed JSON is handled the same way.
	 */
	public JSONObject getIndicatedHistory(File file) {
		FileInputStream fis = null;
		String json = null;
		JSONObject history = new JSONObject();
		try {
			fis = new FileInputStream(file);
			// The whole file is read into one buffer sized from available().
			byte[] buffer = new byte[fis.available()];

			// a zero-length read never reaches -1, so an empty file must not loop
			while (buffer.length > 0 && fis.read(buffer) != -1) {
				;
			}

			fis.close();
			json = new String(buffer);
			history = new JSONObject(json);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(fis);
		}
		return history;
	}

	/**
	 * True only when the package is installed at versionCode greater than or equal to version;
	 * e.g. installed 12 against 12 gives true, and a package that is not installed gives false.
	 */
	public boolean isNewVersionInstalled(Context context,
			String packageName, int version) {
		boolean installed = false;
		PackageManager pm = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = pm.getPackageInfo(packageName, 0);
			installed = (info.versionCode >= version);
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Storing 0 means any later positive version passes the history check in shouldIndicate again.
	 */
	public void resetIndicatedHistory(File file, String packageName)
			throws JSONException {
		JSONObject history = getIndicatedHistory(file);
		history.put(packageName, 0);
		setIndicatedHistory(file, history);
	}

	/**
	 * Overwrites the whole file with the serialized history; failures are logged, not thrown.
	 */
	public void setIndicatedHistory(File file, JSONObject history) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(history.toString().getBytes());
		} catch (Exception ex) {
			Log.e("IndicatorHelper", ex.toString());
		} finally {
			IOUtils.closeQuietly(fos);
		}
	}

	/**
	 * Returns false when the installed app already has the version, or when history records an
	 * equal or higher version. Example: history {"pkg":5}, installed 4, offered 6 gives true;
	 * offered 5 gives false. isNull covers a key that is absent.
	 */
	public boolean shouldIndicate(String packageName, int version,
			JSONObject history) throws JSONException {
		boolean should = true; // 신규 데이터 노출
		
		// 하위버전만 또는 확인 안한 경우 
		if (isNewVersionInstalled(mContext, packageName, version)) {
			should = false;
		} else if ( !(history.isNull(packageName)) && (history.getInt(packageName) >= version) ) {
			should = false;
		} 
		return should;
	}
}
