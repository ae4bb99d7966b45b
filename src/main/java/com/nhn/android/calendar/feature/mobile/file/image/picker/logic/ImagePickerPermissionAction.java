/*
 * Names the four outcomes of a photo permission check: open the picker, request permission, alert
 * to ask again, or alert to open settings.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImagePickerPermissionAction {
    OPEN_PICKER,
    REQUEST,
    ALERT_REQUEST_AGAIN,
    ALERT_OPEN_SETTING,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ImagePickerPermissionAction> getEntries() {
        return $ENTRIES;
    }
}
