/*
 * Three phases of a download badge, declared in the order Idle, Loading, Done, which fixes their
 * ordinals as 0, 1 and 2. getEntries returns the list built once from values().
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DownloadBadgePhase {
    Idle,
    Loading,
    Done;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DownloadBadgePhase> getEntries() {
        return $ENTRIES;
    }
}
