package com.nhn.android.calendar.core.noti.fcm;

import android.content.Context;

import com.nhn.android.calendar.core.noti.fcm.schedule.NotificationAction;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps a push data map to a NotificationAction. The nullable result lets an implementation return
 * null when the data calls for no action, so callers must handle null.
 */
public interface NotificationActionFactory {
    @Nullable
    NotificationAction createAction(@NotNull Context context, @NotNull Map<String, String> data);
}
