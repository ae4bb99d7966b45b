/*
 * Two ways a schedule can be split, NONE or WEEK, exposed through a Kotlin entries list built
 * once.
 */
package com.nhn.android.calendar.core.model.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScheduleSplitType {
    NONE, WEEK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ScheduleSplitType> getEntries() {
        return $ENTRIES;
    }
}
