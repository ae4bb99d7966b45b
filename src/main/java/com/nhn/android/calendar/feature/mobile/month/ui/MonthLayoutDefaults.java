/*
 * Holds month layout constants read from the design-system dimens, and computes the height left
 * for the month container from the current screen height.
 */
package com.nhn.android.calendar.feature.mobile.month.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

import com.nhn.android.calendar.designsystem.dimen.Dimens;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class MonthLayoutDefaults {
    public static final int STABLE_FLAGS = 0;

    @NotNull
    public static final MonthLayoutDefaults INSTANCE = new MonthLayoutDefaults();

    private static final float headerHeight = Dimens.INSTANCE.getHeaderHeight();
    private static final int monthCount = 12;
    /**
     * Top offset plus top spacing, which is subtracted from the screen height in
     * parentContainerHeight.
     */
    private static final float minOffset = Dp.h(Dimens.INSTANCE.getTopOffset() + Dimens.INSTANCE.getTopSpacing());

    private MonthLayoutDefaults() {
    }

    public final float getHeaderHeight() {
        return headerHeight;
    }

    public final int getMonthCount() {
        return monthCount;
    }

    public final float getMinOffset() {
        return minOffset;
    }

    @Composable
    @ReadOnlyComposable
    public final float parentContainerHeight(@Nullable Composer $composer, int $changed) {
        // The trace start and end calls are paired, so the traced section covers only the height
        // computation.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1187289738,
                $changed,
                -1,
                "com.nhn.android.calendar.feature.mobile.month.ui.MonthLayoutDefaults.parentContainerHeight (MonthLayout.kt:55)"
            );
        }

        // Reading LocalConfiguration inside composition makes callers recompose when the screen
        // height changes, for example on rotation.
        float screenHeight = Dp.h($composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenHeightDp);
        float bottomOffset = Dimens.INSTANCE.getBottomOffset();
        // The result is screenHeightDp minus minOffset minus bottomOffset: an 800 dp screen with
        // minOffset 60 and bottomOffset 40 gives 700 dp. Nothing here clamps the value, so a very
        // short screen yields a negative height.
        float parentHeight = Dp.h(Dp.h(screenHeight - minOffset) - bottomOffset);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return parentHeight;
    }
}
