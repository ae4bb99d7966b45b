/*
 * Enumerates three states for a sticker image and exposes a fixed entry list of them.
 */
package com.nhn.android.calendar.core.mobile.model.sticker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StickerImageStatus {
    RESOURCE,
    DOWNLOADED,
    NOT_DOWNLOAD;

    /**
     * Built once at class load, so getEntries always returns this same list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<StickerImageStatus> getEntries() {
        return $ENTRIES;
    }
}
