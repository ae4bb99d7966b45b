/*
 * Two alert choices, REQUEST_AGAIN then OPEN_APP_SETTING. getEntries returns them in declaration
 * order from a list built once at class load.
 */
package com.nhn.android.calendar.core.mobile.ui.component.permission;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MediaImagesPermissionAlert {
    REQUEST_AGAIN,
    OPEN_APP_SETTING;

    private static final EnumEntries<MediaImagesPermissionAlert> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MediaImagesPermissionAlert> getEntries() {
        return $ENTRIES;
    }
}
