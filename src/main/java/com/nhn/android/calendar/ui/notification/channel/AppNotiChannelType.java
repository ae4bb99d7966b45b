/*
 * Pairs each notification channel with a fixed id string and a string resource for its shown name.
 * getChannelName looks the name up through the app context on every call instead of storing the
 * text.
 */
package com.nhn.android.calendar.ui.notification.channel;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;

public enum AppNotiChannelType {

    SYNC_CHANNEL("manual_sync", R.string.sync_channel_name),
    SCHEDULE_ALARM_CHANNEL("schedule", R.string.schedule_alarm_channel_name),
    ;

    String id;

    @StringRes
    int name;

    AppNotiChannelType(String id, int name) {
        this.id = id;
        this.name = name;
    }

    public String getChannelId() {
        return id;
    }

    public String getChannelName() {
        return AppComponents.getContext().getString(name);
    }

}
