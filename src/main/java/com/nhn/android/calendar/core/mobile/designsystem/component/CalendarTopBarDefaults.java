/*
 * Singleton that copies five top bar sizes (height, horizontal padding, icon size, action size,
 * action padding) out of Dimens.INSTANCE once, when the class initializes, and then hands them out
 * through getters.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.designsystem.dimen.Dimens;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CalendarTopBarDefaults {
    public static final int $stable = 0;
    @NotNull
    public static final CalendarTopBarDefaults INSTANCE = new CalendarTopBarDefaults();

    private static final float actionPadding;
    private static final float actionSize;
    private static final float height;
    private static final float horizontalPadding;
    private static final float iconSize;

    static {
        // This block runs after INSTANCE is built, because static initializers run in textual
        // order; the empty constructor reads none of these fields, so that order does no harm.
        Dimens dimens = Dimens.INSTANCE;
        height = dimens.getTopBarHeight();
        horizontalPadding = dimens.getTopBarHorizontalPadding();
        iconSize = dimens.getTopBarIconSize();
        actionSize = dimens.getTopBarActionSize();
        actionPadding = dimens.getTopBarActionPadding();
    }

    private CalendarTopBarDefaults() {
    }

    /**
     * These are instance methods over static fields, so every instance returns the same values.
     */
    public final float getActionPadding() {
        return actionPadding;
    }

    public final float getActionSize() {
        return actionSize;
    }

    public final float getHeight() {
        return height;
    }

    public final float getHorizontalPadding() {
        return horizontalPadding;
    }

    public final float getIconSize() {
        return iconSize;
    }
}
