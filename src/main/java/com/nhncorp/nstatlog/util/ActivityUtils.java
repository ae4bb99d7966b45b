/*
 * Finds which app owns the foreground activity and compares it with the caller's package.
 * getTopActivityPackageName switches on SDK level. From Lollipop on, it scans the running
 * processes for the first one marked foreground; below Lollipop, it reads the most recent running
 * task. isPackageOfTopActivity builds on that result and returns false whenever either package
 * name is unknown.
 */
package com.nhncorp.nstatlog.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.List;

public class ActivityUtils {
    private static final String TAG = "activityUtils";

    /**
     * The result may be null; every caller below checks for that and returns null or false.
     */
    private static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Returns package name of top activity
     */
    public static String getTopActivityPackageName(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
               getTopActivityPackageNameOverLollipop(context) :
               getTopActivityPackageNameUnderLollipop(context);
    }

    /**
     * Returns the process name of the first foreground process
     */
    public static String getTopActivityPackageNameOverLollipop(Context context) {
        ActivityManager activityManager = getActivityManager(context);
        if (activityManager == null) {
            return null;
        }
        String packageName = null;
        List<ActivityManager.RunningAppProcessInfo> pids = activityManager.getRunningAppProcesses();
        if (pids != null && pids.size() != 0) {
            for (ActivityManager.RunningAppProcessInfo info : pids) {
                // Takes the first process, in list order, whose importance is
                // IMPORTANCE_FOREGROUND and returns its process name, which need not equal a
                // package name. The result is null if nothing matches or if the list is null or
                // empty.
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    packageName = info.processName;
                    break;
                }
            }
        }
        return packageName;
    }

    public static String getTopActivityPackageNameUnderLollipop(Context context) {
        ComponentName topActivity = getTopActivityUnderLollipop(context);
        if (topActivity == null) {
            return null;
        }
        return topActivity.getPackageName();
    }

    /**
     * Return top activity
     */
    public static ComponentName getTopActivityUnderLollipop(Context context) {
        ActivityManager activityManager = getActivityManager(context);
        if (activityManager == null) {
            return null;
        }
        // Asking for at most one task returns only the most recent one, whose topActivity is read
        // below.
        List<ActivityManager.RunningTaskInfo> rsi = activityManager.getRunningTasks(1);
        if (rsi == null || rsi.size() == 0) {
            return null;
        }
        return rsi.get(0).topActivity;
    }

    /**
     * Checks package of top activity matches with context package
     */
    public static boolean isPackageOfTopActivity(Context context) {
        String topActivityPackageName = getTopActivityPackageName(context);
        if (topActivityPackageName == null) {
            return false;
        }
        String contextPackageName = context.getPackageName();
        if (contextPackageName == null) {
            return false;
        }
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String.format("top activity package name : %s, context package name : %s",
                          topActivityPackageName, contextPackageName);
        }
        // Both names are non-null here, so the result is true only on an exact string match.
        return contextPackageName.equals(topActivityPackageName);
    }
}
