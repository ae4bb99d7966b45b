/*
 * Shows the diary notification for any broadcast it receives, without reading the intent's action
 * or extras. When the context is null, it does nothing.
 */
package com.nhn.android.calendar.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.noti.local.diary.DiaryNotification;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class DiaryAlarmReceiver extends BroadcastReceiver {
    public static final int STABILITY_VERSION = 0;

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        if (context != null) {
            DiaryNotification.INSTANCE.showNotification(context);
        }
    }
}
