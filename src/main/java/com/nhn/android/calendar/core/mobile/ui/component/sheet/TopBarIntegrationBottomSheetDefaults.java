/*
 * Holds fixed sizes and a theme color for the sheet component, reached through one shared INSTANCE
 * with a private constructor. Both sizes are Dp values fixed when the class loads: 16 for content
 * padding and 56 for the top bar height. Their getters return them unchanged. The scrim color is
 * resolved from a color resource during composition, so it can only be read from composable code
 * and follows the current theme.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.nhn.android.calendar.core.mobile.ui.R;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class TopBarIntegrationBottomSheetDefaults {
    public static final int $stable = 0;

    @NotNull
    public static final TopBarIntegrationBottomSheetDefaults INSTANCE = new TopBarIntegrationBottomSheetDefaults();
    /**
     * Stored as raw float Dp values, so callers receive the plain float that the Dp helper
     * produced.
     */
    private static final float contentPadding = Dp.h(16);
    private static final float topBarHeight = Dp.h(56);

    private TopBarIntegrationBottomSheetDefaults() {
    }

    public final float getContentPadding() {
        return contentPadding;
    }

    public final float getTopBarHeight() {
        return topBarHeight;
    }

    /**
     * Must be called during composition, because the color comes from
     * R.color.theme_modal_scrim_background and not from a stored constant.
     */
    @Composable
    @JvmName(name = "getScrimColor")
    public final long getScrimColor(@Nullable Composer composer, int changed) {
        composer.K(1817253313);
        if (ComposerKt.c0()) {
            ComposerKt.p0(1817253313, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetDefaults.<get-scrimColor> (TopBarIntegrationBottomSheet.kt:939)");
        }
        long scrimColor = ColorResources_androidKt.a(R.color.theme_modal_scrim_background, composer, 0);
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return scrimColor;
    }

}
