/*
 * Derives device identifiers, locale strings and timestamps from platform APIs. The two unique-id
 * methods pick their source by SDK level: telephony ids below API 23, and a hashed ANDROID_ID
 * through getAndroidIdHash from API 23, with md5 producing the hex hash. hasNaverActivity backs
 * the two OAuth checks, and currentLocale feeds getLocale and isKorean.
 */
package com.naver.login.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.nhn.android.login.LoginDefine;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DeviceUtil {
    private static final String TAG = "DeviceUtil";
    
    /**
     * Returns the MD5 digest as lowercase hex via BigInteger, which drops leading zeros, so the
     * result can be shorter than 32 digits. If MD5 is unavailable, the input is returned
     * unchanged.
     */
    private static String md5(String input) {
        String md5 = input;
        MessageDigest digest = null;

        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes(), 0, input.length());
            md5 = new BigInteger(1, digest.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5;
    }

    private static Locale currentLocale(Context context){
        final int android_version = Build.VERSION.SDK_INT;
        Configuration configuration = context.getResources().getConfiguration();
        // API 24 added a locale list, so its first entry is used there; older levels read the
        // single locale field.
        return android_version >= Build.VERSION_CODES.N?configuration.getLocales().get(0):configuration.locale;
    }

    /**
     * Resolves all activities for the action and returns true as soon as one belongs to a package
     * whose name ends with this app's package name. An empty list or any exception gives false.
     */
    private static boolean hasNaverActivity(Context context, String actionId) {

        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(actionId);
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                    PackageManager.GET_META_DATA);

            String packageName = context.getPackageName();

            for (ResolveInfo info : list) {
                if (LoginDefine.loggingEnabled) {
                    StringBuilder builder = new StringBuilder();

                    builder.append("package name:");
                    builder.append(info.activityInfo.packageName);
                    builder.append(", ");
                    builder.append(info.activityInfo.name);

                }

                if (info.activityInfo.packageName.endsWith(packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String getAndroidIdHash(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // 값이 없다면 "00000000"을 리턴한다.
        if (androidId == null) {
            return "00000000";
        }

        return md5(androidId);
    }

    public static String getAndroidVersion() {
        return "Android " + ApplicationUtil.getRelease();
    }

    /**
     * The stamps that this correction read are kept by the current login store, which keeps no
     * device stamp: the current SDK's DeviceUtil gives the time stamp.
     */
    public static String getCorrectedTimeStamp(Context context) {
        return com.navercorp.nid.legacy.util.DeviceUtil.getCorrectedTimeStamp(context);
    }

    public static String getDeviceModel() {
        final String model = ApplicationUtil.getModel();
        return model.replaceAll("\\s", "");
    }

    /**
     * An empty locale string falls back to "ko_KR". If URL encoding changes the string, as the '#'
     * in "sr_RS_#Latn" would, only language and country are kept, giving "sr_RS".
     */
    public static String getLocale(Context context) {
        Locale locale = currentLocale(context);

        String localeStr = locale.toString();
        if (TextUtils.isEmpty(localeStr)) {
            localeStr = "ko_KR";
        } else {
            try {
                final String ret = java.net.URLEncoder.encode(localeStr, "utf-8");
                if (!localeStr.equalsIgnoreCase(ret)) {
                    localeStr = locale.getLanguage() + "_" + locale.getCountry();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return localeStr;
    }

    public static String getPushDeviceId() {
        return "gcm_device_id";
    }

    /**
     * Whole seconds since the epoch, truncated: 5999 ms gives 5.
     */
    public static long getTimeStamp() {
        try {
            return System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getTimeStampString() {
        return String.valueOf(getTimeStamp());
    }

    /**
     * Below API 23, a non-null context yields a UUID built from hash codes of the telephony device
     * id and the SIM serial, where a null value becomes the text "null"; a null context yields
     * Build.FINGERPRINT. From API 23, a non-null context yields the hashed ANDROID_ID.
     */
    public static String getUniqueDeviceId(Context context) {
        String deviceId = null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (context != null) {
                TelephonyManager tManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                String tmDevice = "" + tManager.getDeviceId();
                String tmSerial = "" + tManager.getSimSerialNumber();
                // The high half is the device hash; the low half ORs the device hash shifted into
                // the top 32 bits with the serial hash.
                UUID deviceIdUuid = new UUID(tmDevice.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
                deviceId = deviceIdUuid.toString();
            } else {
                deviceId = Build.FINGERPRINT;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceId = context != null ? getAndroidIdHash(context) : Build.FINGERPRINT;
        }

        // An empty result, such as an empty fingerprint, is replaced by the same eight-zero string
        // the hash helper uses.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "00000000";
        }

        return deviceId;
    }

    /**
     * Needs a non-null context, since every path dereferences it. Below API 23 it uses the
     * telephony device id, then ANDROID_ID, and md5-hashes whichever is found; if neither yields a
     * value, it returns null.
     */
    public static String getUniqueDeviceIdAceClient(Context context) {
        String deviceId = null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TelephonyManager telManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telManager.getDeviceId();

            if (deviceId == null) {
                deviceId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // These two fixed ANDROID_ID values are treated as no id.
                if ("000000000000000".equals(deviceId)) deviceId = null;
                if ("9774d56d682e549c".equals(deviceId)) deviceId = null;
            }
        }

        // From API 23 the hashed ANDROID_ID is returned, which is never null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getAndroidIdHash(context);
        }

        if (deviceId != null) {
            deviceId = md5(deviceId);
        }

        return deviceId;
    }

    /**
     * True for any language code starting with "ko".
     */
    public static boolean isKorean(Context context) {
        Locale locale = currentLocale(context);
        if (locale.getLanguage().startsWith("ko")) {
            return true;
        }

        return false;
    }

    public static boolean isOAuth2ndIntentEnabled(Context context) {
        return hasNaverActivity(context, "com.naver.android.action.OAUTH2_LOGIN");
    }

    public static boolean isOAuthIntentEnabled(Context context) {
        return hasNaverActivity(context, "com.nhn.android.search.action.OAUTH2_LOGIN");
    }
}
