/*
 * Provides the composition local that carries month background colors, created by passing a
 * factory to CompositionLocalKt.e. The factory returns
 * MonthBackgroundColors.Companion.getDefaults(), and getLocalMonthBackgroundColors exposes the
 * single static local.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class MonthBackgroundColorsKt {
    @NotNull
    private static final ProvidableCompositionLocal<MonthBackgroundColors> LocalMonthBackgroundColors = CompositionLocalKt.e(null, new Function0() {
        @Override
        public final Object invoke() {
            // The defaults are fetched each time this factory's invoke runs, not when the field is
            // built.
            return createDefaultMonthBackgroundColors();
        }
    }, 1, null);

    private static final MonthBackgroundColors createDefaultMonthBackgroundColors() {
        return MonthBackgroundColors.Companion.getDefaults();
    }

    @NotNull
    public static final ProvidableCompositionLocal<MonthBackgroundColors> getLocalMonthBackgroundColors() {
        return LocalMonthBackgroundColors;
    }
}
