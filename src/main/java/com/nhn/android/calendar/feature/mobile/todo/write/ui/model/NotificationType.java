/*
 * Lists two notification choices, PopUp then Mail, each carrying the id of the string resource for
 * its label. getEntries returns both in declaration order, and getResId returns the id fixed when
 * the constant was built.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.model;

import com.nhn.android.calendar.feature.mobile.todo.write.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NotificationType {
    PopUp(R.string.schedule_alarm_popup_text),
    Mail(R.string.schedule_alarm_mail_text);

    private static final EnumEntries<NotificationType> entries = EnumEntriesKt.enumEntries(values());
    private final int resId;

    NotificationType(int resId) {
        this.resId = resId;
    }

    @NotNull
    public static EnumEntries<NotificationType> getEntries() {
        return entries;
    }

    public final int getResId() {
        return this.resId;
    }
}
