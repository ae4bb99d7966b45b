/*
 * Names the outcomes a FAB click can report, including CANCEL, and exposes them to Kotlin callers
 * as an EnumEntries list.
 */
package com.nhn.android.calendar.feature.main.fab.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FABClickEvent {
    AI_TEXT,
    AI_VOICE,
    DIARY,
    HABIT,
    TODO,
    SCHEDULE,
    CANCEL;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<FABClickEvent> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FABClickEvent> getEntries() {
        return $ENTRIES;
    }
}
