/*
 * Lists the screens a navigator can target, from schedule, to-do, diary and habit views to
 * settings and sticker screens, with a Kotlin entries list.
 */
package com.nhn.android.calendar.core.model.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NavigatorType {
    SCHEDULE,
    SCHEDULE_DUAL,
    TIMETABLE,
    ANNIVERSARY,
    TODO,
    TODO_HOME,
    TODO_WRITE,
    DIARY,
    DIARY_HOME,
    HABIT,
    HABIT_WRITE,
    SCHEDULE_DETAIL,
    SCHEDULE_WRITE,
    SUBJECT_DETAIL,

    SETTING,
    QUICK_STICKER,
    AI_WRITE,
    SHARE_CALENDAR_CREATE;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NavigatorType> getEntries() {
        return $ENTRIES;
    }
}
