/*
 * Defines fixed string tags for the album settings UI, named for the entry, sheet, list,
 * select-all, calendar and device-photo elements, so UI code and tests can refer to the same
 * values instead of repeating literals.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AlbumSettingTestTags {
    @NotNull
    public static final AlbumSettingTestTags instance;
    @NotNull
    public static final String entryTag = "album_setting_entry";
    @NotNull
    public static final String sheetTag = "album_setting_sheet";
    @NotNull
    public static final String listTag = "album_setting_list";
    @NotNull
    public static final String selectAllTag = "album_setting_select_all";
    @NotNull
    public static final String calendarTag = "album_setting_calendar";
    @NotNull
    public static final String devicePhotoTag = "album_setting_device_photo";
    public static final int stabilityParameter = 0;

    private AlbumSettingTestTags() {
    }

    static {
        // The single instance is built once when the class loads, and the private constructor
        // prevents any other instance.
        instance = new AlbumSettingTestTags();
    }
}
