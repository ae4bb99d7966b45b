/*
 * Enum pairing each schedule text state with a color resource id from its constructor; unlike
 * BarColorType, all four constants, DEFAULT included, carry a real R.color value. getResId returns
 * that id and getEntries the constants, listed once at class load.
 */
package com.nhn.android.calendar.core.mobile.ui.model;

import androidx.annotation.ColorRes;

import com.nhn.android.calendar.core.mobile.ui.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScheduleColorType {

    DEFAULT(R.color.theme_schedule_name),
    LEGAL_HOLIDAY(R.color.theme_legal_holiday),
    HOLIDAY(R.color.theme_holiday),
    WAIT(R.color.theme_schedule_name_alpha_50),
    ;

    private static final EnumEntries<ScheduleColorType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int resId;

    ScheduleColorType(@ColorRes int resId) {
        this.resId = resId;
    }

    @NotNull
    public static EnumEntries<ScheduleColorType> getEntries() {
        return $ENTRIES;
    }

    public final int getResId() {
        return resId;
    }
}
