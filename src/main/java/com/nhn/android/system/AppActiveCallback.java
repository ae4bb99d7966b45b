/*
 * Follows activity lifecycle events to tell when the app moves between foreground and background,
 * and announces each change through AppActiveChecker.sendAction. mActivityCount counts activities
 * created but not yet destroyed, and mCount counts those started but not yet stopped. Start and
 * stop events post mCheckRunnable instead of running it, so the check reads the counts after the
 * current callback returns. mIsBG and mScreenOnFlag are also read directly by AppActiveChecker.
 * Resumed activities are forwarded to any registered listeners.
 */
package com.nhn.android.system;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class AppActiveCallback implements Application.ActivityLifecycleCallbacks {
	int mCount = 0;
	int mActivityCount = 0;
	public boolean mIsBG = false;
	public boolean mScreenOnFlag = false;
	boolean mCheckingFinish = false;
	Context mContext;
	/**
	 * new Handler() binds to the constructing thread's looper, so this object must be built on a
	 * thread that has one.
	 */
	Handler mHandler = new Handler();
	List<ActivityLifeCycleListener> mListenerList = null;

	public AppActiveCallback(Context context) {
		mContext = context;
	}

	public void addActivityListener(ActivityLifeCycleListener listener) {
		if (mListenerList == null) {
			mListenerList = new ArrayList<ActivityLifeCycleListener>();
		}
		if (mListenerList.contains(listener) == false) {
			mListenerList.add(listener);
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// APP_STARTED goes out only when the first activity is created while the app is not
		// flagged as background.
		if (mActivityCount == 0) {
			if (mIsBG == false) {
				AppActiveChecker.sendAction(mContext, AppActiveChecker.ACTION_APP_STARTED, false, false);
			}
		}
		mActivityCount++;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		mActivityCount--;
		// When the last activity is gone, mIsBG is reset, so the next first activity created sends
		// APP_STARTED again.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				showToast("Destroyed count=" + mActivityCount, Toast.LENGTH_SHORT);
				if (mActivityCount == 0 && mIsBG) {
					mIsBG = false;
				}
			}
		});
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
		if (mListenerList != null) {
			for (ActivityLifeCycleListener listener : mListenerList) {
				if (listener != null) {
					listener.onResume(activity);
				}
			}
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		mCount++;
		mHandler.post(mCheckRunnable);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		mCount--;
		mHandler.post(mCheckRunnable);
	}

	public void removeActivityListener(ActivityLifeCycleListener listener) {
		if (mListenerList != null) {
			if (mListenerList.contains(listener)) {
				mListenerList.remove(listener);
			}
		}
	}

	Runnable mCheckRunnable = new Runnable() {

		@Override
		public void run() {
			// For example, if mIsBG is true and an activity starts, mCount becomes 1 and
			// APP_ACTIVATED is sent. Its SCREEN_ON extra is true when the screen was off at the
			// moment the app went to the background.
			if (mCount >= 1 && mIsBG) {
				showToast("Go to FG", Toast.LENGTH_SHORT);
				mIsBG = false;
				AppActiveChecker.sendAction(mContext, AppActiveChecker.ACTION_APP_ACTIVATED, 
						mScreenOnFlag == false, false);
				mScreenOnFlag = false;
			} else if (mCount == 0) {
				if (mCheckingFinish == true) {
					mCheckingFinish = false;
					mHandler.post(mCheckRunnable);
				} else if (mCheckingFinish == false && mActivityCount > 0) {
					// Going to the background is declared only while activities still exist. The
					// screen state is recorded at that moment, and a screen that is off sets the
					// SCREEN_ON extra to true.
					PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
					mScreenOnFlag = pm.isScreenOn();
					showToast("Go to BG", Toast.LENGTH_SHORT);
					mIsBG = true;
					AppActiveChecker.sendAction(mContext, AppActiveChecker.ACTION_APP_DEACTIVATED, 
							mScreenOnFlag == false, false);
				}
			}
		}
	};

	void showToast(String msg, int duration) {
	}

	public interface ActivityLifeCycleListener {
		void onResume(Activity activity);
	}
}
