/*
 * Provides a composition local for day-of-week settings. Where no provider is set above the
 * reader, it falls back to a default settings object.
 */
package com.nhn.android.calendar.core.mobile.ui.compose;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.nhn.android.calendar.core.mobile.model.setting.DayOfWeekSettings;

import org.jetbrains.annotations.NotNull;

public final class LocalDiaryHomeSettingsKt {

    @NotNull
    private static final ProvidableCompositionLocal<DayOfWeekSettings> localDiaryHomeSettings = CompositionLocalKt.compositionLocalOf$default(null, () -> createDefaultDayOfWeekSettings(), 1, null);

    private static final DayOfWeekSettings createDefaultDayOfWeekSettings() {
        // Builds a new object on each call from fixed arguments, so the fallback never depends on
        // saved settings.
        return new DayOfWeekSettings(null, false, false, 7, null);
    }

    @NotNull
    public static final ProvidableCompositionLocal<DayOfWeekSettings> getLocalDiaryHomeSettings() {
        return localDiaryHomeSettings;
    }
}
