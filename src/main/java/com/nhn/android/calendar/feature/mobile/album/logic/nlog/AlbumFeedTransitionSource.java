/*
 * Three constants: HANDLE, CONTENT and NONE. getEntries returns them in declaration order from a
 * list built once at class load, so callers avoid the array copy that values() makes on each call.
 */
package com.nhn.android.calendar.feature.mobile.album.logic.nlog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AlbumFeedTransitionSource {
    HANDLE,
    CONTENT,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AlbumFeedTransitionSource> getEntries() {
        return $ENTRIES;
    }
}
