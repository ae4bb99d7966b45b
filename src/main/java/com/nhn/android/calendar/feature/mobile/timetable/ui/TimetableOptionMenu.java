/*
 * Lists the timetable's option-menu entries, each tied to a string resource id. The label is
 * looked up through ResourceUtils on every call to getMenuText. getEntries hands back one shared
 * list, built once from values() in declaration order.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.feature.mobile.timetable.R;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TimetableOptionMenu {
    MANAGE(R.string.calendar_setting_timetable_title),
    SEND(R.string.timetable_send),
    CAPTURE(R.string.time_table_more_menu_capture),
    HIDE_EMPTY_TIME(R.string.time_table_more_menu_hide_empty),
    SHOW_EMPTY_TIME(R.string.time_table_more_menu_show_empty);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @StringRes
    private final int stringResId;

    TimetableOptionMenu(int stringResId) {
        this.stringResId = stringResId;
    }

    @NotNull
    public static EnumEntries<TimetableOptionMenu> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getMenuText() {
        return ResourceUtils.getString(stringResId);
    }
}
