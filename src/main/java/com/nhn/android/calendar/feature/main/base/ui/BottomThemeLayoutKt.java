/*
 * Picks the bottom layout for a width in dp. The check is inclusive, so 450 yields Wide and 449
 * yields Compact.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import org.jetbrains.annotations.NotNull;

public final class BottomThemeLayoutKt {
    /**
     * 너비가 450 이상이면 Wide, 아니면 Compact.
     */
    @NotNull
    public static final BottomThemeLayout layoutForWidth(int widthDp) {
        return widthDp >= 450 ? BottomThemeLayout.Wide.INSTANCE : BottomThemeLayout.Compact.INSTANCE;
    }
}
