/*
 * Exposes the app's theme values to composable code through one singleton, CalendarTheme.INSTANCE.
 * Each of its six accessors reads one composition local (app colors, calendar colors, Material
 * Colors, app typography, calendar typography or app dimens) by passing it to composer.c0, and
 * returns the result. Every accessor follows the same order: composer.K with a fixed key, a
 * ComposerKt.p0 call when ComposerKt.c0() is true, the read, a matching ComposerKt.o0, then
 * composer.G before returning. The accessors keep no state, and a null composer throws
 * NullPointerException at the first call despite the @Nullable mark.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.designsystem.dimen.AppDimens;
import com.nhn.android.calendar.core.mobile.designsystem.dimen.AppDimensKt;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class CalendarTheme {
    public static final int stable = 0;
    @NotNull
    public static final CalendarTheme INSTANCE = new CalendarTheme();

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private CalendarTheme() {
    }

    @Composable
    @JvmName(name = "getAppColors")
    @NotNull
    public final AppColors getAppColors(@Nullable Composer composer, int $changed) {
        composer.K(-156464829);
        if (ComposerKt.c0()) {
            ComposerKt.p0(-156464829, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme.<get-appColors> (Theme.kt:129)");
        }
        // Reads LocalAppColors through composer.c0. The accessor adds no caching, so each call
        // performs the read again.
        AppColors appColors = composer.c0(ColorKt.getLocalAppColors());
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return appColors;
    }

    @Composable
    @JvmName(name = "getCalendarColors")
    @NotNull
    public final CalendarColors getCalendarColors(@Nullable Composer composer, int $changed) {
        composer.K(951158432);
        if (ComposerKt.c0()) {
            ComposerKt.p0(951158432, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme.<get-calendarColors> (Theme.kt:133)");
        }
        CalendarColors calendarColors = composer.c0(ColorKt.getLocalCalendarColors());
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return calendarColors;
    }

    @Composable
    @JvmName(name = "getColor")
    @NotNull
    public final Colors getColor(@Nullable Composer composer, int $changed) {
        composer.K(-2053923612);
        if (ComposerKt.c0()) {
            ComposerKt.p0(-2053923612, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme.<get-color> (Theme.kt:125)");
        }
        Colors colors = composer.c0(ThemeKt.getLocalColors());
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return colors;
    }

    @Composable
    @JvmName(name = "getAppTypography")
    @NotNull
    public final AppTypography getAppTypography(@Nullable Composer composer, int $changed) {
        composer.K(238112448);
        if (ComposerKt.c0()) {
            ComposerKt.p0(238112448, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme.<get-appTypography> (Theme.kt:117)");
        }
        AppTypography appTypography = composer.c0(TypographyKt.getLocalAppTypography());
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return appTypography;
    }

    @Composable
    @JvmName(name = "getCalendarTypography")
    @NotNull
    public final CalendarTypography getCalendarTypography(@Nullable Composer composer, int $changed) {
        composer.K(974456383);
        if (ComposerKt.c0()) {
            ComposerKt.p0(974456383, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme.<get-calendarTypography> (Theme.kt:121)");
        }
        CalendarTypography calendarTypography = composer.c0(TypographyKt.getLocalCalendarTypography());
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return calendarTypography;
    }

    @Composable
    @JvmName(name = "getAppDimens")
    @NotNull
    public final AppDimens getAppDimens(@Nullable Composer composer, int $changed) {
        composer.K(90177689);
        if (ComposerKt.c0()) {
            ComposerKt.p0(90177689, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme.<get-appDimens> (Theme.kt:137)");
        }
        // The dimens local comes from AppDimensKt in the dimen package, not from this theme
        // package.
        AppDimens appDimens = composer.c0(AppDimensKt.getLocalAppDimens());
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return appDimens;
    }
}
