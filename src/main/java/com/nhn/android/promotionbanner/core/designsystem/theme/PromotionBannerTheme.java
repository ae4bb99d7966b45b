/*
 * Reads the current typography, banner color and dark-mode flag from their composition locals
 * during composition. Each getter follows one pattern: composer.K with a getter-specific key, an
 * optional trace start, composer.consume of the local, an optional trace end, then composer.G
 * before returning, so the K and G calls stay paired on every path. Values come from the nearest
 * provider, or else from the defaults in TypographyKt and ColorKt.
 */
package com.nhn.android.promotionbanner.core.designsystem.theme;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 프로모션 배너 라이브러리의 테마 정보를 제공하는 메인 객체. 다른 컴포넌트에서 PromotionBannerTheme을 import하여 사용할 수 있습니다.
 */
@StabilityInferred(parameters = 1)
public final class PromotionBannerTheme {
    public static final int stability = 0;

    @NotNull
    public static final PromotionBannerTheme INSTANCE = new PromotionBannerTheme();

    private PromotionBannerTheme() {}

    @Composable
    @JvmName(name = "getTypography")
    @NotNull
    public final ModalBannerTypography getTypography(@Nullable Composer composer, int $changed) {
        // composer is annotated nullable but is used at once, so callers must pass the active
        // Composer. $changed is only forwarded to the trace call.
        composer.K(1899852780);

        // The trace calls run only while a composition trace is being recorded, and the label
        // string is what appears in that trace.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1899852780, $changed, -1,
                "com.nhn.android.promotionbanner.core.designsystem.theme.PromotionBannerTheme.<get-typography> (Theme.kt:58)");
        }

        ModalBannerTypography value = composer.consume(TypographyKt.getLocalTypography());

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.G();

        return value;
    }

    @Composable
    @JvmName(name = "getColor")
    @NotNull
    public final ModalBannerColor getColor(@Nullable Composer composer, int $changed) {
        composer.K(-1299120792);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1299120792, $changed, -1,
                "com.nhn.android.promotionbanner.core.designsystem.theme.PromotionBannerTheme.<get-color> (Theme.kt:62)");
        }

        // Without an enclosing provider this yields ColorKt's light palette even when isDark is
        // true, since isDark reads a separate local.
        ModalBannerColor value = composer.consume(ColorKt.getLocalBannerColor());

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.G();

        return value;
    }

    @Composable
    @JvmName(name = "isDark")
    public final boolean isDark(@Nullable Composer composer, int $changed) {
        composer.K(1119607020);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1119607020, $changed, -1,
                "com.nhn.android.promotionbanner.core.designsystem.theme.PromotionBannerTheme.<get-isDark> (Theme.kt:54)");
        }

        boolean value = composer.consume(ThemeKt.getLocalDarkTheme()).booleanValue();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.G();

        return value;
    }
}
