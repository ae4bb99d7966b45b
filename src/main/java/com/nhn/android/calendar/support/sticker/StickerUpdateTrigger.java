/*
 * Schedules a one-shot wall-clock alarm that broadcasts the sticker-update action to
 * StickerUpdateBroadcastReceiver ten seconds later, at most three times per process.
 */
package com.nhn.android.calendar.support.sticker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.nhn.android.calendar.AppComponents;

class StickerUpdateTrigger {

    private static final int maxAttempts = 3;

    private static final int requestCode = 991;
    /**
     * Static and never reset here, so the fourth and later calls return at once. It is counted
     * before the AlarmManager check, so a missing alarm service still uses up an attempt.
     */
    private static int attemptCount;

    static void scheduleUpdate() {
        if (++attemptCount > maxAttempts) {
            return;
        }
        Context context = AppComponents.getContext();
        Intent intent = new Intent(context, StickerUpdateBroadcastReceiver.class);
        intent.setAction("com.nhn.android.calendar.intent.action.STICKER_UPDATE");
        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a new alarm
        // replaces a still-pending one instead of adding a second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (null == am) {
            return;
        }
        am.set(AlarmManager.RTC, System.currentTimeMillis() + 10 * 1000, pendingIntent);
    }
}
