/*
 * Fixed radio button dimensions, each built with Dp.h from a number and exposed through a getter
 * on the INSTANCE singleton.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class RadioButtonTokens {
    public static final int $stable = 0;

    @NotNull
    public static final RadioButtonTokens INSTANCE = new RadioButtonTokens();
    private static final float borderWidth = Dp.h(1);
    private static final float contentPadding = Dp.h(10);
    /**
     * With these values, iconSize plus contentPadding on both sides equals touchTargetSize: 20 + 2
     * × 10 = 40.
     */
    private static final float iconSize = Dp.h(20);
    private static final float spacing = Dp.h(5);
    private static final float touchTargetSize = Dp.h(40);

    private RadioButtonTokens() {
    }

    public final float getIconSize() {
        return iconSize;
    }

    public final float getContentPadding() {
        return contentPadding;
    }

    public final float getSpacing() {
        return spacing;
    }

    public final float getBorderWidth() {
        return borderWidth;
    }

    public final float getTouchTargetSize() {
        return touchTargetSize;
    }
}
