/*
 * Enumerates three upload failure reasons, SIZE_OVER, NOT_FOUND and OTHER, exposed through
 * getEntries.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FileUploadFailReason {
    SIZE_OVER,
    NOT_FOUND,
    OTHER;

    /**
     * Built once from values(), so getEntries returns the same list on each call, in declaration
     * order.
     */
    @NotNull
    private static final EnumEntries<FileUploadFailReason> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FileUploadFailReason> getEntries() {
        return $ENTRIES;
    }
}
