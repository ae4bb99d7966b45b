/*
 * Stores one long, the last event time, in a private shared-preferences file for AceClient.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPrefParamRepository implements ParamRepository {

	private static final String TAG = AceClient.TAG;
	public static final String SHARED_PREF_NAME = "ace-param-repo";
	private static final String START_TIME_KEY = "time";
	private SharedPreferences pref;

	public SharedPrefParamRepository(Context context) {
		pref = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
	}

	@Override
	public long loadTime() {
		// Returns -1 when no time has been saved.
		return pref.getLong(START_TIME_KEY, -1L);
	}
	
	@Override
	public void saveTime(long time) {
		// commit writes synchronously on the calling thread, so the value is on disk before this
		// returns.
		pref.edit().putLong(START_TIME_KEY, time).commit();
		if (Log.isLoggable(TAG, Log.DEBUG)) {
			String message = "startTime saved in SharedPreferences: " + time;
		}
	}

}
