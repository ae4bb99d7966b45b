/*
 * Static entry points that read the used flag in the passcode preferences to decide whether to
 * launch the passcode input screen. Two pieces of process-wide state live here. isActivated is set
 * when activatePasscodeLock starts an unlock and is cleared by the input screen on a correct code.
 * currentTime is the timestamp openPasscodeLock uses to drop repeated calls. The two
 * startPasscodeInputActivity overloads start different activity classes: the Activity one starts
 * PWEPasscodeInputViewActivityV2 with fixed flags, and the Context one starts
 * PWEPasscodeInputViewActivity with flags the caller gives.
 */
package com.nhn.pwe.android.common.pwepasscode;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class PWEPasscodeManager {
	/**
	 * These have the same values as the matching PWEPasscodeInputViewActivityV2 mode constants,
	 * which are read from EXTRA_PARAM_MODE.
	 */
	public static final int PASSCODE_MODE_UNLOCK = 1;
	public static final int PASSCODE_MODE_CHANGE= 4;
	public static final int PASSCODE_MODE_FORCED_TURN_ON= 20;

	public static long currentTime = 0;

	public final static String ACTIVITY_PREFS_NAME = "preferences.activityprefs";
	public final static String ACTIVITY_PREFS_STATUS = "preferences.activitystatus";

	/**
	 * This starts an unlock screen that does not report its lifecycle to the active checker and
	 * does not set isActivated.
	 */
	public static void activateOneTimePasscodeLock(Activity activity) {
		if (usePasscode(activity)) {
			Intent intent = new Intent(activity, PWEPasscodeInputViewActivityV2.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtra(PWEPasscodeInputViewActivityV2.EXTRA_PARAM_MODE, PWEPasscodeManager.PASSCODE_MODE_UNLOCK);
			intent.putExtra(PWEPasscodeInputViewActivityV2.EXTRA_PARAM_NOTIFY_ACTIVE_CHECK, false);
			activity.startActivity(intent);
		}
	}

	public static void activatePasscodeLock(Activity activity) {
		if (usePasscode(activity)) {
		    startPasscodeInputActivity(activity, PASSCODE_MODE_UNLOCK);
			isActivated = true;
		}
	}
	

	public static void checkPasscodeLock(Context context) {
		if (usePasscode(context)) {
			// NEW_TASK is included because a Context that is not an Activity has to start
			// activities in a new task.
			startPasscodeInputActivity(context, PASSCODE_MODE_UNLOCK, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		}
	}

	/**
	 * Returns the stored digest: null if none was ever saved, or an empty string after the lock
	 * was turned off.
	 */
	public static String getPasscode(Context context) {
		return context.getSharedPreferences(PWEPasscodeInputViewActivityV2.PREFS_NAME, Context.MODE_PRIVATE).getString(PWEPasscodeInputViewActivityV2.PREFS_PASSCODE_VALUE, null);
	}

	/**
	 * Asks for a single running task and returns the package of its top activity, or null when the
	 * list is empty.
	 */
	public static String getTopActivityPackageName(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List <ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);

		if (taskInfo.size() > 0) {
			ActivityManager.RunningTaskInfo info = taskInfo.get(0);
			if (info != null) {
				return info.topActivity.getPackageName();
			}
		}
		return null;
	}

	public static boolean isActivated() {
		return isActivated;
	}

	public static void openPasscodeLock(Activity activity) {
		long time = System.currentTimeMillis();
		synchronized (activity) {
			// Calls within 200 ms of the last accepted one are dropped. For example, with one
			// accepted at 1000, a call at 1150 gives 150 and is skipped, while one at 1250 passes
			// and moves currentTime to 1250. resetTimer sets it back to 0 so the next call passes.
			if ((time - currentTime) > 200) {
				currentTime = time;
				if (usePasscode(activity)) {
				    startPasscodeInputActivity(activity, PASSCODE_MODE_UNLOCK, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					}
				}
			}
	}

	public static void resetTimer() {
		currentTime = 0;
	}

	public static void setActivated(boolean isActivated) {
		PWEPasscodeManager.isActivated = isActivated;
	}

	public static void startPasscodeInputActivity(Activity activity, int passcodeMode) {
		Intent intent = new Intent(activity, PWEPasscodeInputViewActivityV2.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra(PWEPasscodeInputViewActivityV2.EXTRA_PARAM_MODE, passcodeMode);
		activity.startActivity(intent);
	}
	
	public static void startPasscodeInputActivity(Context context, int passcodeMode, int flags) {
		Intent intent = new Intent(context, PWEPasscodeInputViewActivity.class);
		intent.setFlags(flags);
		intent.putExtra(PWEPasscodeInputViewActivityV2.EXTRA_PARAM_MODE, passcodeMode);
		context.startActivity(intent);
	}

	public static boolean usePasscode(Context context) {
		return context.getSharedPreferences(PWEPasscodeInputViewActivityV2.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PWEPasscodeInputViewActivityV2.PREFS_PASSCODE_USED, false);
	}

	private static boolean isActivated = false;

	private PWEPasscodeManager() {
	}

}
