/*
 * Maps four repeat choices to the FREQ part of an iCalendar recurrence rule and to a label string
 * resource. getEntries keeps declaration order, so EveryDay has ordinal 0 and EveryYear has
 * ordinal 3.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.model;

import com.nhn.android.calendar.feature.mobile.todo.write.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TodoRepeatType {
    EveryDay("FREQ=DAILY", R.string.schedule_repeat_every_day),
    EveryWeek("FREQ=WEEKLY", R.string.schedule_repeat_every_week),
    EveryMonth("FREQ=MONTHLY", R.string.schedule_repeat_every_month),
    EveryYear("FREQ=YEARLY", R.string.schedule_repeat_every_year);

    private static final EnumEntries<TodoRepeatType> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Holds only the FREQ component, for example "FREQ=WEEKLY" for EveryWeek, so the string alone
     * carries no interval, count or end.
     */
    @NotNull
    private final String rruleFrequencyString;
    /**
     * Id of the string resource for the choice's label, for example schedule_repeat_every_month
     * for EveryMonth.
     */
    private final int resId;

    TodoRepeatType(String rruleFrequencyString, int resId) {
        this.rruleFrequencyString = rruleFrequencyString;
        this.resId = resId;
    }

    @NotNull
    public static EnumEntries<TodoRepeatType> getEntries() {
        return entries;
    }

    public final int getResId() {
        return this.resId;
    }

    @NotNull
    public final String getRruleFrequencyString() {
        return this.rruleFrequencyString;
    }
}
