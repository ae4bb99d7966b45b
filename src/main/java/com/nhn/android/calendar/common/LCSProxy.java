/*
 * Tracks app session length in shared preferences and reports it through the LCSRequest from
 * AppComponents. recordEndTime stores a session's end. The next reportSessionDuration sends the
 * seconds between the stored start and end, then stamps a new start, so an end must be recorded
 * before the next report for the duration to mean anything.
 */
package com.nhn.android.calendar.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.AppContext;

public class LCSProxy {

    private static final String PREFS_NAME = "calendar";
    private static final String KEY_LCS_START_TIME = "preferences.lcs_start_time";
    private static final String KEY_LCS_END_TIME = "preferences.lcs_end_time";

    public static void sendLcsLog() {
        sendLcsLogWithDuration(-1);
    }

    public static void reportSessionDuration(final Context context) {

        final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        long duration = 0;

        final long startTime = sharedPreferences.getLong(KEY_LCS_START_TIME, 0);
        final long endTime = sharedPreferences.getLong(KEY_LCS_END_TIME, 0);

        // Without a stored start the duration stays 0, and LCSRequest omits durations that are not
        // above zero. Example: start 1,000,000 ms and end 1,065,500 ms give 65 s after integer
        // division.
        if (startTime > 0) {
            duration = (endTime - startTime) / 1000;
        }

        sendLcsLogWithDuration(duration);
        putCurrentTime(context, KEY_LCS_START_TIME);

    }

    private static void sendLcsLogWithDuration(final long duration) {

        // Both the policy flag and AppContext.isLcsEnabled must be true before a request is sent.
        if (AppContext.getPolicy().useLCS() == false) {
            return;
        }

        final LCSRequest lcsRequest = AppComponents.getLcsRequest();

        if (AppContext.isLcsEnabled()) {
            lcsRequest.sendRequestAsync(duration);
        }
    }


    public static void recordEndTime(final Activity activity) {
        putCurrentTime(activity, KEY_LCS_END_TIME);
    }

    private static void putCurrentTime(final Context context, final String key) {

        final SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();

        editor.putLong(key, System.currentTimeMillis());
        editor.apply();

    }

}
