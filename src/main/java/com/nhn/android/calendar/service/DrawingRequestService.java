/*
 * Runs a repeating timer that broadcasts a local refresh intent every five seconds while an
 * account is logged in. The timer is one static field shared by both methods, so startDrawing
 * replaces any running timer and stopDrawing cancels it.
 */
package com.nhn.android.calendar.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.common.auth.AuthHelper;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class DrawingRequestService {
    private static final long initialDelayMillis = 0;
    private static final long drawIntervalMillis = 5000;

    private static Timer timer;

    /**
     * Does nothing unless logged in. Each call cancels the stored Timer and stores a new one.
     */
    public static void startDrawing(@NonNull final Context context) {

        if (AuthHelper.getAccount().isLoggedIn()) {

            // The task runs on the Timer's own background thread and uses the captured context for
            // every broadcast.
            TimerTask mTimerTask = new TimerTask() {

                @Override
                public void run() {
                    Timber.d("DrawingRequestService : startDrawing");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.REFRESH"));
                }
            };

            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // A zero delay fires the first refresh at once, then another every 5000 ms.
            timer.schedule(mTimerTask, initialDelayMillis, drawIntervalMillis);
        }
    }

    /**
     * Cancelling does not null the field, so a later stopDrawing cancels the same timer again,
     * which Timer permits.
     */
    public static void stopDrawing() {

        if (timer != null) {
            Timber.d("DrawingRequestService : stopDrawing");
            timer.cancel();
        }
    }
}
