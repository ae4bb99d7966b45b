/*
 * Wraps a Runnable so that it runs only if UiUtils.isFinishing reports the given activity as not
 * finishing when run() executes.
 */
package com.nhn.android.calendar.support;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.support.util.UiUtils;

public class SafeExecuteWrapperRunnable implements Runnable {

    @NonNull
    private final Activity activity;

    @NonNull
    private final Runnable action;

    /**
     * Both references are held for the wrapper's whole lifetime.
     */
    public SafeExecuteWrapperRunnable(@NonNull Activity activity, @NonNull Runnable action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        // skip the action once the activity can no longer be used
        if (UiUtils.isFinishing(activity)) {
            return;
        }
        action.run();
    }
}
