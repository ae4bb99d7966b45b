/*
 * Lists the two choices offered when photo access is limited, selecting photos or opening
 * permission settings, each tied to the string resource for its button label.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.logic;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.feature.mobile.file.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImagePickerPartialAccessMenu {
    SELECT_PHOTOS(R.string.photo_permission_limited_select_btn),
    PERMISSION_SETTING(R.string.photo_permission_limited_setting_btn),
    ;

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list on every
     * call, in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int menuTextResId;

    ImagePickerPartialAccessMenu(@StringRes int menuTextResId) {
        this.menuTextResId = menuTextResId;
    }

    @NotNull
    public static EnumEntries<ImagePickerPartialAccessMenu> getEntries() {
        return $ENTRIES;
    }

    public final int getMenuTextResId() {
        return menuTextResId;
    }
}
