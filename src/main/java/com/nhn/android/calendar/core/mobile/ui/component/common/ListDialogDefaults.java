/*
 * Fixed dimensions for list dialogs, computed once during class initialization and read through
 * getters on the INSTANCE singleton. Three come from literal dp amounts, and the spacing is read
 * once from Dimens at the same time.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import com.nhn.android.calendar.designsystem.dimen.Dimens;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ListDialogDefaults {
    public static final int stableParameter = 0;
    @NotNull
    public static final ListDialogDefaults INSTANCE = new ListDialogDefaults();
    /**
     * Values are kept as raw floats, the unboxed form of the Dp value class that the getters
     * return.
     */
    private static final float dialogHorizontalPadding = Dp.h(16.5f);
    private static final float dialogVerticalPadding = Dp.h(18.5f);
    private static final float dialogItemHeight = Dp.h(53.9f);
    private static final float dialogSpacing = Dimens.INSTANCE.getDialogSpacing();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private ListDialogDefaults() {
    }

    public final float getDialogHorizontalPadding() {
        return dialogHorizontalPadding;
    }

    public final float getDialogItemHeight() {
        return dialogItemHeight;
    }

    public final float getDialogSpacing() {
        return dialogSpacing;
    }

    public final float getDialogVerticalPadding() {
        return dialogVerticalPadding;
    }
}
