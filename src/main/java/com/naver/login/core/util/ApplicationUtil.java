/*
 * Static helpers over PackageManager, Build and Intent. They read the app's label, package,
 * version and device fields, build identifier and user-agent strings, launch a fixed app or its
 * store page, and end the process after a delay. getUserAgent and getUserAgentForNNB assemble
 * their strings from getRelease, getModel and getPackageName. Both fall back to partial values
 * instead of throwing when package lookup fails.
 */
package com.naver.login.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

public class ApplicationUtil {

    private static final String TAG = "ApplicationUtil";

    /**
     * Sends a VIEW intent with a custom-scheme URI pinned to one package; if no activity resolves
     * it, the catch opens that package's store page, and that second call has no catch of its own.
     */
    public static void callNaverApp(Context context) {
        Intent launchIntent = new Intent();

        launchIntent.setAction(Intent.ACTION_VIEW);
        launchIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        launchIntent.addCategory(Intent.CATEGORY_DEFAULT);
        launchIntent.setData(Uri.parse("naversearchapp://default?version=5"));
        launchIntent.setPackage("com.nhn.android.search");

        try {
            context.startActivity(launchIntent);
        } catch (ActivityNotFoundException ex) {
            // fall back to the market page when the app is not installed
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nhn.android.search")));
        }
    }

    /**
     * Calls ActivityCompat.finishAffinity and then System.exit(0) 500 ms after this call. Handler() binds to
     * the calling thread's Looper and throws if that thread has none.
     */
    public static void exit(final Activity activity) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ActivityCompat.finishAffinity(activity);
                System.exit(0);
            }
        }, 500);
    }

    /**
     * Reads the label PackageManager shows for this package; if the package lookup fails, the
     * fixed fallback name is returned instead.
     */
    public static String getApplicationName(Context context) {
        String applicationName;

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getApplicationInfo().packageName, 0);
            applicationName = context.getPackageManager().getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            applicationName = "NAVER";
        }

        return applicationName;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Appends a non-null suffix and cuts the result to 40 chars: a 30-char prefix with a 15-char
     * suffix gives 45 chars, of which the first 40 are kept. A null prefix throws
     * NullPointerException in the StringBuilder constructor.
     */
    public static String getUniqueApplicationId(String prefix, String suffix) {

        StringBuilder applicationId = new StringBuilder(prefix);

        if(suffix != null) {
            applicationId.append(suffix);
        }

        if (applicationId.length() > 40) {
            return applicationId.subSequence(0, 40).toString();
        }

        return applicationId.toString();
    }

    /**
     * Whitespace is stripped from each part: release "4.4 W" and model "SM G9" give "Android/4.4W
     * Model/SMG9" before the package part is added.
     */
    public static String getUserAgent(Context context) {
        String result = "Android/" + ApplicationUtil.getRelease();
        String model = "Model/" + ApplicationUtil.getModel();
        result = result.replaceAll("\\s", "") + " " + model.replaceAll("\\s", "");

        String description = "";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(context),
                    PackageManager.GET_SIGNATURES | PackageManager.GET_META_DATA |
                            PackageManager.GET_GIDS);

            // The appId field is added only when the manifest declares a description.
            if(packageInfo.applicationInfo.loadDescription(pm) != null) {
                description = ",appId:" + packageInfo.applicationInfo.loadDescription(pm);
            }

            // Yields for example "my.pkg/1.2(34,uid:10123,appId:x)" after whitespace removal; a
            // null versionName is printed as "null".
            String tempUserAgent = String.format("%s/%s(%d,uid:%d%s)",
                    getPackageName(context),
                    packageInfo.versionName,
                    packageInfo.versionCode,
                    packageInfo.applicationInfo.uid,
                    description).replaceAll("\\s", "");
            // Any exception above skips these appends, leaving result with only the OS and model
            // part.
            result += " " + tempUserAgent;
            result += " " + "LoginMod/7.2.4".replaceAll("\\s", "");
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Builds for example "nApps(Android 10; SMG9; foo; 1.2)" for package com.nhn.android.foo; a
     * failed package lookup leaves "unknown" for both the name and the version.
     */
    public static String getUserAgentForNNB(Context context) {
        String androidVersion = "Android " + getRelease();
        String packageVersion = "unknown";
        String deviceModel = DeviceUtil.getDeviceModel();
        String packageName = "unknown";

        try {
            String packakgeName = getPackageName(context);
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packakgeName,
                    PackageManager.GET_SIGNATURES | PackageManager.GET_META_DATA |
                            PackageManager.GET_GIDS);

            packageName = packakgeName.replace("com.nhn.android.", "");
            packageVersion = packageInfo.versionName;
        } catch (Exception e) {
        }

        return String.format("nApps(%s; %s; %s; %s)", androidVersion, deviceModel, packageName, packageVersion);
    }

    /**
     * Asks PackageManager for a fixed package id: if found it returns true, and
     * NameNotFoundException prints a trace and gives false.
     */
    public static boolean isInstalledFacebookApp(Context context) {
        try {
            context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Exact match of this app's package against one fixed package id.
     */
    public static boolean isNaverApplication(Context context) {
        if ("com.nhn.android.search".equals(getPackageName(context))) {
            return true;
        }

        return false;
    }
}
