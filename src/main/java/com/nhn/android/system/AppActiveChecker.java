/*
 * Static hub that tells interested components when the app is started, activated or deactivated,
 * using in-process broadcasts that carry two boolean extras. init picks one of two modes. In
 * callback mode, AppActiveCallback watches activity lifecycles. In preference mode, callers invoke
 * start, pause, resume and destroy themselves, and flags kept in SharedPreferences remember what
 * happened between those calls. The static fields mActiveCallback and mActivePreference decide
 * which branch each query takes. Receivers register through registerReceiver and decode intents
 * with the is* helpers.
 */
package com.nhn.android.system;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

public class AppActiveChecker {
	public static final String ACTION_APP_ACTIVATED = "com.nhn.android.common.APP_ACTIVATED";
	public static final String ACTION_APP_DEACTIVATED = "com.nhn.android.common.APP_DEACTIVATED";
	public static final String ACTION_APP_STARTED = "com.nhn.android.common.APP_STARTED";
	public static final String EXTRA_SCREEN_ON = "SCREEN_ON";
	public static final String EXTRA_SRC_TAG = "SRC_TAG";
	public static final String EXTRA_USER_BROADCAST = "USER_BROADCAST";
	
	/**
	 * init sets one of these two fields. setPreference can also set the preference at any time,
	 * even in callback mode.
	 */
	static AppActiveCallback mActiveCallback = null;
	static IActivePreference mActivePreference = null;

	public static final String PREF_KEY_ACTIVEAPPCHECK = "keyActiveAppCheck";
	public static final String PREF_KEY_SCREEENON_CHECK = "keyScreenOffCheck";
	public static final String PREF_KEY_APPTERMINATED_CHECK = "keyAppTerminatedCheck";

	/**
	 * Clears the app and screen flags only when a preference exists and isBGChecked reports true.
	 */
	public static void destroy(Context context) {
		if (mActivePreference != null && isBGChecked()) {
			mActivePreference.setScreenCheck(context, false);
			mActivePreference.setAppCheck(context, false);
		}
	}		

	/**
	 * 
	 * @param activityCount 0이면 액티비티가 모두 destroy된 상태임 그 외에는 그 갯수를 의미한다. 
	 */
	public static void destroy(Context context, int activityCount) {
		// With activityCount 0 this marks the app as terminated, so a later start(context, 1, ...)
		// sends APP_STARTED.
		if (mActivePreference == null) {
			return;
		}
		destroy(context);
		if (activityCount == 0) {
			mActivePreference.setTerminateCheck(context, true);
		}
	}

	/**
	 * SystemInfo.useLifeCycleCallbacks()가 true인 경우에만 의미가 있다. 즉 그외 상태 이면 nop
	 */
	public static void addActivityListener(AppActiveCallback.ActivityLifeCycleListener listener) {
		if (mActiveCallback != null) {
			mActiveCallback.addActivityListener(listener);
		}
	}

	public static boolean checkAppRunning(Context context, String pkgName) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Matches each process name exactly against pkgName, and returns false when the system
		// gives no list.
		List<ActivityManager.RunningAppProcessInfo> runningApps = activityManager.getRunningAppProcesses();
		if (runningApps == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo processInfo : runningApps) {
			if (processInfo.processName.equals(pkgName)) {
				return true;
			}
		}
		return false;
	}

	public static String getTopActivityPackageName(Context context) {
		ActivityManager tm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (tm == null) {
			return null;
		}

		// Where running tasks are readable, uses the top activity's package in the top task.
		// Otherwise it returns the name of the first process with foreground importance. It
		// returns null when neither source yields a result.
		if (SystemInfo.canUseRunningTasks()) {
			List<ActivityManager.RunningTaskInfo> taskList = tm.getRunningTasks(1);
			if (taskList == null || taskList.size() == 0) {
				return null;
			} else {
				return taskList.get(0).topActivity.getPackageName();
			}
		} else {
			List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = tm.getRunningAppProcesses();
			if (runningAppProcessInfo != null) {
				for (ActivityManager.RunningAppProcessInfo app : runningAppProcessInfo) {
					if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						return app.processName;
					}
				}
			}
		}
		return null;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void init (Context context) {
		// Callback mode needs context to be the Application object, because of the cast.
		// Preference mode installs the default SharedPreferences store.
		if (SystemInfo.useLifeCycleCallbacks()) {
			mActiveCallback = new AppActiveCallback(context);
			((Application) context).registerActivityLifecycleCallbacks(mActiveCallback);
		} else {
			setPreference(context, null);
		}
	}
	
	/**
	 * This and the other is* helpers need an intent with an action, because getAction() is
	 * compared directly.
	 */
	public static boolean isActive(Intent intent) {
		return (intent.getAction().compareTo(ACTION_APP_ACTIVATED) == 0);
	}

	public static boolean isAppStart(Intent intent) {
		return (intent.getAction().compareTo(ACTION_APP_STARTED) == 0);
	}	

	public static boolean isBGChecked() {
		if (mActiveCallback != null) {
			// mScreenOnFlag starts false and is cleared after each activation, so in callback mode
			// this returns true until a background transition records that the screen was on.
			return (mActiveCallback.mIsBG || (mActiveCallback.mScreenOnFlag == false));
		}
		if (mActivePreference == null) {
			return false;
		}
		return (mActivePreference.getAppCheck() || mActivePreference.getScreenCheck());
	}
	
	/**
	 * In preference mode, another package on top means background, and an unknown top package
	 * means not background. In callback mode the answer is mIsBG.
	 */
	public static boolean isBackground(Context context) {
		if (mActivePreference == null) {
			if (mActiveCallback != null && mActiveCallback.mIsBG) {
				return true;
			}
		} else {
			String curPackage = getTopActivityPackageName(context);
			if (curPackage != null && curPackage.equals(context.getPackageName()) == false) {
				return true;
			}
		}
		return false;
	}

	public static boolean isDeactive(Intent intent) {
		return (intent.getAction().compareTo(ACTION_APP_DEACTIVATED) == 0);
	}

	/**
	 * True for a deactivation that pause sends when its own package is on top and the screen is
	 * off, i.e. sendAction(DEACTIVATED, true, false).
	 */
	public static boolean isScreenOff(Intent intent) {
		return (intent.getAction().compareTo(ACTION_APP_DEACTIVATED) == 0 && 
				(intent.getBooleanExtra(EXTRA_SCREEN_ON, false) == true));
	}
	
	public static boolean isScreenOn(Intent intent) {
		return (intent.getAction().compareTo(ACTION_APP_ACTIVATED) == 0 && 
				(intent.getBooleanExtra(EXTRA_SCREEN_ON, false) == true));
	}
	
	/**
	 * Matches only what sendBroadcast emits, since only that call sets the user flag.
	 */
	public static boolean isUserBroadcast(Intent intent) {
		return (intent.getAction().compareTo(ACTION_APP_ACTIVATED) == 0 
				&& (intent.getBooleanExtra(EXTRA_USER_BROADCAST, false) == true));
	}	
	
	/**
	 * Returns false when there is no preference or the top package is unknown. If another package
	 * is on top, it sets the app flag and sends DEACTIVATED. If its own package is on top with the
	 * screen off, it sets the screen flag and sends DEACTIVATED with SCREEN_ON true. If the screen
	 * is on, it clears both flags and sends nothing.
	 */
	@SuppressLint("NewApi")
	public static boolean pause(Context context) {
		if (mActivePreference == null) {
			return false;
		}

		String currPackage = getTopActivityPackageName(context);
		if (currPackage == null) {
			return false;
		}

		if (currPackage.compareTo(context.getPackageName()) != 0) {
			mActivePreference.setAppCheck(context, true);
			sendAction(context, ACTION_APP_DEACTIVATED, false, false);
		} else {
			mActivePreference.setAppCheck(context, false);
			PowerManager powerMan = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

			if (powerMan.isScreenOn() == false) {
				mActivePreference.setScreenCheck(context, true);
				sendAction(context, ACTION_APP_DEACTIVATED, true, false);
			} else {
				mActivePreference.setScreenCheck(context, false);
			}
		}
		return true;
	}

	public static void registerReceiver(Context context, BroadcastReceiver receiver) {
		// One registration per action. unregisterReceiver removes all three at once.
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter (ACTION_APP_ACTIVATED));
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter (ACTION_APP_DEACTIVATED));
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter (ACTION_APP_STARTED));
	}

	/**
	 * SystemInfo.useLifeCycleCallbacks()가 true인 경우에만 의미가 있다. 즉 그외 상태 이면 nop
	 * 리스너 사용 후에는 반드시 제거할 것
	 */	
	public static void removeActivityListener(AppActiveCallback.ActivityLifeCycleListener listener) {
		if (mActiveCallback != null) {
			mActiveCallback.removeActivityListener(listener);
		}
	}	
	
	
	/**
	 * Returns true whenever a preference exists. The app flag is checked first, so if both flags
	 * are set, this call clears only the app flag. The next resume then sends ACTIVATED with
	 * SCREEN_ON true.
	 */
	public static boolean resume(Context context) {
		if (mActivePreference == null) {
			return false;
		}

		if (mActivePreference.getAppCheck()) {
			sendAction(context, ACTION_APP_ACTIVATED, false, false);
			mActivePreference.setAppCheck(context, false);
			return true;
		} else if (mActivePreference.getScreenCheck()) {
			sendAction(context, ACTION_APP_ACTIVATED, true, false);
			mActivePreference.setScreenCheck(context, false);
			return true;
		}
		return true;
	}

	public static void sendAction(Context context, String action, boolean screenOn, boolean userBroadcast) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.putExtra(EXTRA_SCREEN_ON, screenOn);
		intent.putExtra(EXTRA_USER_BROADCAST, userBroadcast);
		// Delivered only within this process, to receivers registered with LocalBroadcastManager.
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);	
	}	
	
	public static void sendBroadcast(Context context) {
		sendAction(context, ACTION_APP_ACTIVATED, false, true);
	}

	/**
	 * A null argument installs the default store once and keeps it afterwards. A non-null argument
	 * replaces whatever store is installed.
	 */
	public static void setPreference (Context context, IActivePreference preference) {
		if (preference == null) {
			if (mActivePreference == null) {
				mActivePreference = new ActivePreference();					
				mActivePreference.init(context, null);
			}
		} else {
			mActivePreference = preference;
		}
	}

	/**
	 * Only reason 1 is handled. When the terminate flag is set, it sends APP_STARTED unless the
	 * app flag is set, clears the terminate flag and returns true. In every other case it returns
	 * false.
	 */
	public static boolean start(Context context, int reason, boolean topPackage) {
		if (mActivePreference == null) {
			return false;
		}

		if (reason == 1) { // Process to start.
			if (mActivePreference.getTerminateCheck()) {
				// Terminated.
				if (mActivePreference.getAppCheck() == false) {
					sendAction(context, ACTION_APP_STARTED, false, false);
				}
				mActivePreference.setTerminateCheck(context, false);
				return true;
			}
		}
		return false;
	}
	
	public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
	}

	public static class ActivePreference implements IActivePreference {
		/**
		 * Stays null until init runs, so each getter and setter needs init first. setPreference
		 * calls init for the default store.
		 */
		SharedPreferences mPreference = null;

		@Override
		public boolean getAppCheck() {
			return mPreference.getBoolean(PREF_KEY_ACTIVEAPPCHECK, false);
		}

		@Override
		public boolean getScreenCheck() {
			return mPreference.getBoolean(PREF_KEY_SCREEENON_CHECK, false);
		}

		@Override
		public boolean getTerminateCheck() {
			// Defaults to true, so on a store never written, the first start(context, 1, ...)
			// counts as a launch after termination.
			return mPreference.getBoolean(PREF_KEY_APPTERMINATED_CHECK, true);
		}

		@Override
		public boolean init(Context context, String packageName) {
			String sharedPref = "keyNaverCommon";
			mPreference = context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE);					
			return false;
		}

		@Override
		public void setAppCheck(Context context, boolean topPackage) {
			SharedPreferences.Editor editor = mPreference.edit();
			editor.putBoolean(PREF_KEY_ACTIVEAPPCHECK, topPackage);
			// commit writes synchronously, so the flag is stored before pause, resume or destroy
			// continues.
			editor.commit();
		}

		@Override
		public void setScreenCheck(Context context, boolean screenOn) {
			SharedPreferences.Editor editor = mPreference.edit();
			editor.putBoolean(PREF_KEY_SCREEENON_CHECK, screenOn);	
			editor.commit();
		}		

		@Override
		public void setTerminateCheck(Context context, boolean terminate) {
			SharedPreferences.Editor editor = mPreference.edit();
			editor.putBoolean(PREF_KEY_APPTERMINATED_CHECK, terminate);
			editor.commit();
		}
	}

	/**
	 * Storage for the three flags. setPreference accepts any implementation in place of the
	 * SharedPreferences default.
	 */
	public interface IActivePreference {
		boolean init(Context context, String packageName);
		
		boolean getScreenCheck();
		boolean getAppCheck();
		boolean getTerminateCheck();
		
		void setScreenCheck(Context context, boolean screenOn);
		void setAppCheck(Context context, boolean value);
		void setTerminateCheck(Context context, boolean value);
	}
}
