/*
 * Two constants: DIM and HANDLE. getEntries returns them in declaration order from a list built
 * once from values() when the class loads.
 */
package com.nhn.android.calendar.feature.mobile.album.logic.nlog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AlbumSheetDismissSource {
    DIM,
    HANDLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AlbumSheetDismissSource> getEntries() {
        return $ENTRIES;
    }
}
