/*
 * Builds one default ModalBannerTypography around a single TextStyle and exposes it both directly
 * and as the fallback of a static composition local. PromotionBannerTheme.getTypography consumes
 * that local, so without a provider every reader gets this same instance.
 */
package com.nhn.android.promotionbanner.core.designsystem.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;

/**
 * PromotionBanner 라이브러리의 타이포그래피 정의파일.
 */

public final class TypographyKt {

    @NotNull
    private static final ModalBannerTypography defaultTypography;
    @NotNull
    private static final ProvidableCompositionLocal<ModalBannerTypography> localTypography;



    static {
        FontWeight weight = FontWeight.b.m();
        long fontSize = TextUnitKt.m(14);
        // Only the second and third positional arguments, fontSize and weight, carry values; the
        // other slots are zeros and nulls, so moving an argument changes which style property it
        // sets.
        defaultTypography = new ModalBannerTypography(new TextStyle(
                0L,
                fontSize,
                weight,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                0L,
                null,
                null,
                null,
                0,
                0,
                null,
                16777209,
                null));

        localTypography = CompositionLocalKt.staticCompositionLocalOf(() -> {
            return defaultTypographyValue();
        });
    }

    private static final ModalBannerTypography defaultTypographyValue() {
        return defaultTypography;
    }

    /**
     * Returns the same object the local falls back to, so providing it explicitly gives the same
     * result as providing nothing.
     */
    @NotNull
    public static final ModalBannerTypography getDefaultTypography() {
        return defaultTypography;
    }

    @NotNull
    public static final ProvidableCompositionLocal<ModalBannerTypography> getLocalTypography() {
        return localTypography;
    }
}
