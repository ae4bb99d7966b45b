/*
 * Three statuses in declaration order GRANTED, PARTIAL, DENIED, which both ordinal() and
 * getEntries follow, with the list built once.
 */
package com.nhn.android.calendar.core.mobile.model.permission;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * App-level media image permission status.
 */
public enum MediaImagesPermissionStatus {
    GRANTED,
    PARTIAL,
    DENIED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MediaImagesPermissionStatus> getEntries() {
        return $ENTRIES;
    }
}
