/*
 * Collects device and app details once, in the constructor, and exposes them through getters. On
 * API 22 and lower, when the phone-state permission is granted, the device id is the telephony
 * device id. Otherwise it is the secure Android id, unless that equals one of two excluded
 * constants. Whichever id is found is MD5-hashed. The no-argument constructor leaves every field
 * null.
 */
package com.nhncorp.nstatlog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ClientInfo {

	private static final String DEVICE_ID_BY_EMULATOR = "000000000000000";
	private static final String DEVICE_ID_BY_BUG = "9774d56d682e549c";
	private static final String TAG = "ClientInfo";
	private static final int DEVICE_ID_LENGTH = 16;

	private String appName;
	private String appVersion;
	private String deviceId;
	private String osVersion;
	private String deviceModel;
	private String resolution;
	private String networkOperatorName;

	protected String getUniqueDeviceId(Context context) {
		String deviceId = getDeviceIdUnderM(context);
		if (deviceId == null) {
			deviceId = getAndroidId(context, deviceId);
		}
		return digest(deviceId);
	}

	/**
	 * Returns the MD5 hash as lowercase hex without leading-zero padding, so it can be shorter
	 * than 32 characters. Null stays null, and the raw id is returned if MD5 is unavailable.
	 */
	private String digest(String deviceId) {
		if (deviceId == null) {
			return null;
		}
		try {
			MessageDigest digester = MessageDigest.getInstance("MD5");
			digester.update(deviceId.getBytes(), 0, deviceId.length());
			return new BigInteger(1, digester.digest()).toString(16);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return deviceId;
		}
	}

	// Before M env
	private String getDeviceIdUnderM(Context context){
		// Without the permission no telephony id is read, so the caller falls back to the Android
		// id.
		int permissionCheck = context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName());
		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
			return null;
		}

		// M env
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			// Reached on API 23 and later, where SDK_INT is above 22.
			return null;
		}

		final TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tManager.getDeviceId();

	}

	private String getAndroidId(Context context, String deviceId) {
		// The incoming deviceId argument is ignored and overwritten.
		deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Matching either excluded constant yields null, so digest also returns null and no ni
		// parameter is sent.
		if (DEVICE_ID_BY_EMULATOR.equals(deviceId)
				|| DEVICE_ID_BY_BUG.equals(deviceId)) {
			return null;
		}
		return deviceId;
	}

	private String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private String findResolution(Context context) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager currentWindowManager = (WindowManager) context
		.getSystemService(Context.WINDOW_SERVICE);
		currentWindowManager.getDefaultDisplay().getMetrics(displayMetrics);
		// Formats width by height in pixels, for example 1080x1920.
		return String.format("%dx%d", displayMetrics.widthPixels, displayMetrics.heightPixels);
	}

	private static String findAppName(Context context) {
		// Resolves the application label from its string resource id.
		return context.getString(context.getApplicationInfo().labelRes);
	}

	public ClientInfo() {
	}

	public ClientInfo(Context context) {
		this(findAppName(context), context);
	}

	public ClientInfo(String appName, Context context) {
		super();
		this.appName = appName;
		this.deviceId = getUniqueDeviceId(context);
		this.appVersion = getAppVersion(context);
		this.osVersion = "Android OS " + Build.VERSION.RELEASE;
		this.deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
		this.resolution = findResolution(context);

		// The operator name is read without any permission check, unlike the device id.
		TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		this.networkOperatorName = tManager.getNetworkOperatorName();
	}

	public String getAppName() {
		return appName;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public String getNetworkOperatorName() {
		return networkOperatorName;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getResolution() {
		return resolution;
	}

}
