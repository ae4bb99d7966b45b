/*
 * Singleton that holds one shared PaddingValues for text field content, created once when the
 * class loads and returned unchanged by getContentPadding.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CalendarTextFieldDefaults {
    public static final int $stable = 0;
    @NotNull
    public static final CalendarTextFieldDefaults INSTANCE = new CalendarTextFieldDefaults();

    /**
     * Built from 0.0f and Dp.h(16); being static and final, every getContentPadding call returns
     * this same object.
     */
    @NotNull
    private static final PaddingValues contentPadding = PaddingKt.c(0.0f, Dp.h(16), 1, null);

    private CalendarTextFieldDefaults() {
    }

    @NotNull
    public final PaddingValues getContentPadding() {
        return contentPadding;
    }
}
