/*
 * Enum pairing each bar kind with a color resource id given to its constructor; getResId returns
 * that id and getEntries the constants, listed once at class load.
 */
package com.nhn.android.calendar.core.mobile.ui.model;

import androidx.annotation.ColorRes;

import com.nhn.android.calendar.core.mobile.ui.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BarColorType {

    LEGAL_HOLIDAY(R.color.theme_legal_holiday_alpha_5),
    HOLIDAY(R.color.theme_holiday_alpha_5),
    WAIT(R.color.theme_sub_info_alpha_40),
    /**
     * CATEGORY stores -1 instead of a color resource, so getResId yields -1 for it and callers
     * need a separate path for that case.
     */
    CATEGORY(-1),
    ;

    private static final EnumEntries<BarColorType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int resId;

    BarColorType(@ColorRes int resId) {
        this.resId = resId;
    }

    @NotNull
    public static EnumEntries<BarColorType> getEntries() {
        return $ENTRIES;
    }

    public final int getResId() {
        return resId;
    }
}
