/*
 * Detects when the app has gone to the background or the screen has turned off between an
 * activity's pause and its next resume. It keeps two boolean flags through an IActivePreference,
 * which is SharedPreferences by default, and announces changes with in-process local broadcasts.
 * pause schedules a check that sets the app flag when another task is on top, or the screen flag
 * when the screen is off, and sends APP_DEACTIVATED. resume clears whichever flag it finds set,
 * the app flag first, and sends APP_ACTIVATED. init or setPreference must run before pause or
 * resume; until then both return false and do nothing. Receivers subscribe with registerReceiver
 * and sort incoming intents with the is* helpers.
 */
package com.nhn.pwe.android.common.pwepasscode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;

import java.util.List;

public class PWEAppActiveChecker {
    /**
     * APP_ACTIVATED = resume LocalBroadCast Action
     */
    public final static String ACTION_APP_ACTIVATED = "com.nhn.android.common.APP_ACTIVATED";
    /**
     * APP_DEACTIVATED = pause LocalBroadCast Action
     */
    public final static String ACTION_APP_DEACTIVATED = "com.nhn.android.common.APP_DEACTIVATED";
    public final static String EXTRA_SCREEN_ON = "SCREEN_ON";
    public final static String EXTRA_USER_BROADCAST = "USER_BROADCAST";

    public final static String PREF_KEY_ACTIVEAPPCHECK = "keyActiveAppCheck";
    public final static String PREF_KEY_SCREEENON_CHECK = "keyScreenOffCheck";

    /**
     * Holds the two flags. setPreference can swap in another implementation.
     */
    public static interface IActivePreference {
        public boolean init(Context context, String preferenceName);
        public boolean getAppCheck();
        public void setAppCheck(Context context, boolean checked);
        public boolean getScreenCheck();
        public void setScreenCheck(Context context, boolean checked);
    }
    /**
     * Opens a fixed private preference file. Both getters default to false when a key has never
     * been written.
     */
    public static class ActivePreference implements IActivePreference {
        SharedPreferences mPreference = null;

        @Override
        public boolean init(Context context, String preferenceName) {
            mPreference = context.getSharedPreferences("keyNaverCommon", Context.MODE_PRIVATE);
            return false;
        }

        @Override
        public boolean getAppCheck() {
            return mPreference.getBoolean(PREF_KEY_ACTIVEAPPCHECK, false);
        }

        @Override
        public void setAppCheck(Context context, boolean checked) {
            SharedPreferences.Editor editor = mPreference.edit();
            editor.putBoolean(PREF_KEY_ACTIVEAPPCHECK, checked);
            // commit writes synchronously, so the flag is on disk before the broadcast that
            // follows.
            editor.commit();
        }

        @Override
        public boolean getScreenCheck() {
            return mPreference.getBoolean(PREF_KEY_SCREEENON_CHECK, false);
        }

        @Override
        public void setScreenCheck(Context context, boolean checked) {
            SharedPreferences.Editor editor = mPreference.edit();
            editor.putBoolean(PREF_KEY_SCREEENON_CHECK, checked);
            editor.commit();
        }
    };
    /**
     * When false, pause and resume log task and package details.
     */
    static boolean isReal = false;
    /**
     * Shared by every activity, and null until init or setPreference runs.
     */
    static IActivePreference mActivePreference = null;

    public static String getBaseActivityPackageName(Context context) {
        RunningTaskInfo taskInfo = getTaskInfo(context);
        if (taskInfo == null) return null;
        // Returns the package of the root activity of the most recent task, or null when there is
        // no task information.
        return taskInfo.baseActivity.getPackageName();
    }

    private static RunningTaskInfo getTaskInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return null;
        // getRunningTasks(1) asks for at most one task, the most recently active one.
        List<RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks == null) return null;
        return tasks.get(0);
    }

    private static ComponentName getTopActivity(Context context) {

        RunningTaskInfo taskInfo = getTaskInfo(context);
        return taskInfo.topActivity;
    }

    static String getTopActivityPackageName(Context context) {
        ComponentName topActivity = getTopActivity(context);
        // Returns "" when there is no top activity, whereas the base-activity variant returns
        // null.
        if (topActivity == null) return "";
        return topActivity.getPackageName();
    }

    static int getTopActivityTaskId(Context context) {
        RunningTaskInfo taskInfo = getTaskInfo(context);
        // Integer.MIN_VALUE stands for no task information.
        if (taskInfo == null) return Integer.MIN_VALUE;
        return taskInfo.id;
    }

    /**
     * Passing null to setPreference keeps any preference already installed, or else creates the
     * default one.
     */
    public static void init(Context context, boolean isReal) {
        PWEAppActiveChecker.isReal = isReal;
        setPreference(context, null);
    }

    public static boolean isActive(Intent intent) {
        // Action comparison uses compareTo, so only an exact string match counts.
        if (intent.getAction().compareTo(ACTION_APP_ACTIVATED) != 0)
            return false;
        return true;
    }

    public static boolean isDeactive(Intent intent) {
        if (intent.getAction().compareTo(ACTION_APP_DEACTIVATED) != 0)
            return false;
        return true;
    }

    /**
     * Matches the deactivate broadcast that pause sends when the screen is off, since only that
     * broadcast carries a true screen extra.
     */
    public static boolean isScreenOff(Intent intent) {
        if (intent.getAction().compareTo(ACTION_APP_DEACTIVATED) == 0
                && intent.getBooleanExtra(EXTRA_SCREEN_ON, false))
            return true;
        return false;
    }

    /**
     * Matches the activate broadcast that resume sends when it recovers from a screen-off pause.
     */
    public static boolean isScreenOn(Intent intent) {
        if (intent.getAction().compareTo(ACTION_APP_ACTIVATED) == 0
                && intent.getBooleanExtra(EXTRA_SCREEN_ON, false))
            return true;
        return false;
    }

    /**
     * The user flag is true only in broadcasts from sendBroadcast.
     */
    public static boolean isUserBroadcast(Intent intent) {
        if (intent.getAction().compareTo(ACTION_APP_ACTIVATED) == 0
                && intent.getBooleanExtra(EXTRA_USER_BROADCAST, false))
            return true;
        return false;
    }

    @SuppressLint("NewApi")
    public static boolean pause(final Activity activity) {

        // A return of true means only that the check was scheduled, not that a broadcast was sent.
        if (mActivePreference == null) {
            return false;
        }

        // The check runs later on this thread's looper, after onPause returns, so the top task
        // reflects whatever came to the front by then.
        new Handler().post(new Runnable() {

            @Override
            public void run() {

                if (!isReal) {
                    android.util.Log.d("PWEAppActiveChecker", "Paused! >> top activity task ID: " + getTopActivityTaskId(activity) + " this activity: "
                            + activity.getClass().getSimpleName() + " task ID: " + activity.getTaskId());

                    android.util.Log.d("PWEAppActiveChecker",
                            "Paused(cont.) >> top activity package name: " + getTopActivityPackageName(activity) + " this activity package name: "
                                    + activity.getPackageName());
                }

                // Another task is in front, so the app counts as left.
                if (getTopActivityTaskId(activity) != activity.getTaskId()) {
                    mActivePreference.setAppCheck(activity, true);
                    sendAction(activity, ACTION_APP_DEACTIVATED, false, false);
                } else {
                    // Same task but screen off: the broadcast carries screenOn=true, which
                    // isScreenOff recognizes.
                    if (!((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).isScreenOn()) {
                        mActivePreference.setScreenCheck(activity, true);
                        sendAction(activity, ACTION_APP_DEACTIVATED, true, false);
                    } else {
                        // Same task with the screen on means in-app navigation. The screen flag is
                        // cleared and nothing is sent.
                        mActivePreference.setScreenCheck(activity, false);
                    }
                }
            }
        });

        return true;
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_APP_ACTIVATED));
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_APP_DEACTIVATED));
    }

    /**
     * Returns true only when an activate broadcast was sent. PWEPasscodeBaseFragmentActivity uses
     * that result to decide whether to show the passcode lock.
     */
    public static boolean resume(Activity activity) {

        if (mActivePreference == null) {
            return false;
        }

        boolean isSendReceiver = false;

        if (!isReal) {
            android.util.Log.d("PWEAppActiveChecker",
                    "Resumed! >>  top activity task ID: " + getTopActivityTaskId(activity) + " this activity: " + activity.getClass().getSimpleName() + " task ID: "
                            + activity.getTaskId());
            android.util.Log.d("PWEAppActiveChecker",
                    "Resumed(cont.) >> top activity package name: " + getTopActivityPackageName(activity) + " this activity package name: "
                            + activity.getPackageName());
            android.util.Log.d("PWEAppActiveChecker", "Resumed(cont.) >> base activity package name: " + getBaseActivityPackageName(activity));
            android.util.Log.d("PWEAppActiveChecker", "Resumed(cont.) >> getAppCheck: " + mActivePreference.getAppCheck());
        }

        // Acts only when the current task's root activity belongs to this app.
        if (activity.getPackageName().equals(getBaseActivityPackageName(activity))) {
            // The app flag is checked first. Each branch clears the flag it handled, so one
            // departure triggers one activate broadcast.
            if (mActivePreference.getAppCheck()) {
                mActivePreference.setAppCheck(activity, false);

                sendAction(activity, ACTION_APP_ACTIVATED, false, false);
                isSendReceiver = true;
            } else if (mActivePreference.getScreenCheck()) {
                sendAction(activity, ACTION_APP_ACTIVATED, true, false);
                mActivePreference.setScreenCheck(activity, false);
                isSendReceiver = true;
            }
        }

        return isSendReceiver;
    }

    /**
     * Every broadcast carries both extras, and it is delivered only to receivers in this process.
     */
    protected static void sendAction(Context context, String action, boolean screenOn, boolean user) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(EXTRA_SCREEN_ON, screenOn);
        intent.putExtra(EXTRA_USER_BROADCAST, user);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Sends a user-initiated activate broadcast, for which isUserBroadcast returns true.
     */
    public static void sendBroadcast(Context context) {
        sendAction(context, ACTION_APP_ACTIVATED, false, true);
    }

    public static void setActiveCheck(Activity activity, boolean isActive) {
        // The value is inverted. Passing false sets the app flag, so the next qualifying resume
        // sends APP_ACTIVATED.
        mActivePreference.setAppCheck(activity, isActive == false ? true : false);
    }

    /**
     * A non-null argument always replaces the current preference. A null argument creates the
     * default only if none exists yet.
     */
    public static void setPreference(Context context, IActivePreference activePreference) {
        if (activePreference == null) {
            if (mActivePreference == null) {
                mActivePreference = new ActivePreference();
                mActivePreference.init(context, null);
            }
        } else
            mActivePreference = activePreference;
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // A single call removes the receiver from both actions that registerReceiver added.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

}
