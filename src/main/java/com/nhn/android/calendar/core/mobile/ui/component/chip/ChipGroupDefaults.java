/*
 * Singleton of chip-group defaults: a height from Dp.h(20), a spacing from Dp.h(6), the
 * ChipAnchoring.None marker, and a composable textStyle. That text style reads the chip label
 * typography and chip label color from CalendarTheme on each call.
 */
package com.nhn.android.calendar.core.mobile.ui.component.chip;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ChipGroupDefaults {
    public static final int STABLE = 0;

    @NotNull
    public static final ChipGroupDefaults INSTANCE = new ChipGroupDefaults();
    private static final float chipHeight = Dp.h(20);
    private static final float chipSpacing = Dp.h((float) 6);

    /**
     * Typed as ChipAnchoring.None rather than the interface, so getAnchoring can only return that
     * marker.
     */
    @NotNull
    private static final ChipAnchoring.None anchoring = ChipAnchoring.None.INSTANCE;

    private ChipGroupDefaults() {
    }

    @NotNull
    public final ChipAnchoring.None getAnchoring() {
        return anchoring;
    }

    public final float getChipSpacing() {
        return chipSpacing;
    }

    public final float getChipHeight() {
        return chipHeight;
    }

    @Composable
    @NotNull
    public final TextStyle textStyle(@Nullable Composer composer, int changed) {
        // K on entry is matched by G just before the return; a new return path inserted between
        // them would skip G.
        composer.K(-1595617416);
        if (ComposerKt.c0()) {
            ComposerKt.p0(-1595617416, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroupDefaults.textStyle (ChipGroup.kt:391)");
        }
        // CalendarTheme.stable is passed as the changed value to both theme lookups below.
        CalendarTheme calendarTheme = CalendarTheme.INSTANCE;
        int stable = CalendarTheme.stable;
        // The final int 16777214 is 2^24 − 2: all 24 low bits set except bit 0. That lines up with
        // the single real argument, the chip label color; every later argument is a zero or null
        // placeholder.
        TextStyle textStyle6_10MediumDark = TextStyle.m(calendarTheme.getAppTypography(composer, stable).getChipLabel(), calendarTheme.getAppColors(composer, stable).getChipLabelColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return textStyle6_10MediumDark;
    }
}
