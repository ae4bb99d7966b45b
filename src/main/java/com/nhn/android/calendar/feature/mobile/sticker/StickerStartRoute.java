/*
 * Lists the three start routes that are passed into sticker list pages, cached as a Kotlin
 * EnumEntries list that getEntries returns.
 */
package com.nhn.android.calendar.feature.mobile.sticker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StickerStartRoute {
    STICKER_ACTIVITY,
    QUICK_STICKER_WRITE,
    DIARY_WRITE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<StickerStartRoute> getEntries() {
        return $ENTRIES;
    }
}
