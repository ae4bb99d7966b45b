/*
 * Defines the reminder picker kinds, each fixing two flags, whether only one reminder may be
 * chosen and whether tap is used, with getEntries exposing all constants as a Kotlin EnumEntries
 * list.
 */
package com.nhn.android.calendar.feature.write.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReminderUiType {
    /**
     * SCHEDULE is the only kind allowing several choices, and CALENDAR is the only kind with
     * useTap off.
     */
    SCHEDULE(false, true),
    CALENDAR(true, false),
    TIMETABLE(true, true),
    SUBJECT(true, true);

    private final boolean singleChoice;
    private final boolean useTap;

    ReminderUiType(boolean singleChoice, boolean useTap) {
        this.singleChoice = singleChoice;
        this.useTap = useTap;
    }

    public final boolean getSingleChoice() {
        return singleChoice;
    }

    public final boolean getUseTap() {
        return useTap;
    }

    @NotNull
    public static EnumEntries<ReminderUiType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values() when the class initializes, so getEntries returns the same instance
     * on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
