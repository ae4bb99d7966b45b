/*
 * Exposes a composition local of DaySettings. When nothing is provided higher up, its value comes
 * from defaultDaySettings.
 */
package com.nhn.android.calendar.feature.main.day.ui.components;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import org.jetbrains.annotations.NotNull;

public final class LocalDaySettingsKt {

    @NotNull
    private static final ProvidableCompositionLocal<DaySettings> localDaySettings = CompositionLocalKt.e(null, () -> defaultDaySettings(), 1, null);

    /**
     * Builds a new DaySettings on each call, so each use of the fallback gets its own object.
     */
    private static final DaySettings defaultDaySettings() {
        return new DaySettings(false, false, false, false, false, false, null, null, false, false, false, 2047, null);
    }

    @NotNull
    public static final ProvidableCompositionLocal<DaySettings> getLocalDaySettings() {
        return localDaySettings;
    }
}
