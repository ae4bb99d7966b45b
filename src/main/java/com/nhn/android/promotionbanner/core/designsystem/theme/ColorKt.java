/*
 * Defines a light and a dark ModalBannerColor, each from two packed color longs, and a static
 * composition local whose fallback is the light palette. PromotionBannerTheme.getColor reads that
 * local, so screens see light colors unless a provider supplies another value.
 */
package com.nhn.android.promotionbanner.core.designsystem.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import org.jetbrains.annotations.NotNull;

/**
 * PromotionBanner 라이브러리의 색상 정의파일.
 */

public final class ColorKt {
    @NotNull
    private static final ModalBannerColor lightBannerColor;

    @NotNull
    private static final ModalBannerColor darkBannerColor;

    @NotNull
    private static final ProvidableCompositionLocal<ModalBannerColor> localBannerColor;

    static {
        long l = androidx.compose.ui.graphics.ColorKt.Color(4285756275L);
        long l2 = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);

        lightBannerColor = new ModalBannerColor(l, l2, null);

        // Reusing l and l2 is harmless, because the light palette already received these longs by
        // value.
        l = androidx.compose.ui.graphics.ColorKt.Color(4291677645L);
        l2 = androidx.compose.ui.graphics.ColorKt.Color(4280229663L);

        darkBannerColor = new ModalBannerColor(l, l2, null);

        // A static local recomposes all content below a provider when its value changes, instead
        // of tracking individual readers, which suits values that rarely change.
        localBannerColor = CompositionLocalKt.staticCompositionLocalOf(() -> defaultBannerColor());
    }

    private static final ModalBannerColor defaultBannerColor() {
        return lightBannerColor;
    }

    @NotNull
    public static final ModalBannerColor getDarkBannerColor() {
        return darkBannerColor;
    }

    @NotNull
    public static final ModalBannerColor getLightBannerColor() {
        return lightBannerColor;
    }

    @NotNull
    public static final ProvidableCompositionLocal<ModalBannerColor> getLocalBannerColor() {
        return localBannerColor;
    }
}
