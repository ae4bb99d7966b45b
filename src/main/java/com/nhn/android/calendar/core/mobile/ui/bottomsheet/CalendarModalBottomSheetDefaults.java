/*
 * Singleton exposing the modal bottom sheet's container color. The color is read once from the
 * design system's dimmed overlay color when the class initialises and is held as a long, the form
 * a Compose Color takes in Java.
 */
package com.nhn.android.calendar.core.mobile.ui.bottomsheet;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.designsystem.theme.ColorKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CalendarModalBottomSheetDefaults {
    public static final int $stable = 0;
    @NotNull
    public static final CalendarModalBottomSheetDefaults INSTANCE = new CalendarModalBottomSheetDefaults();
    /**
     * Static final, so the value is fixed at class initialisation, and every getContainerColor
     * call returns that same value.
     */
    private static final long containerColor = ColorKt.getDimmedOverlayColor();

    private CalendarModalBottomSheetDefaults() {
        // no instance
    }

    public final long getContainerColor() {
        return containerColor;
    }
}
