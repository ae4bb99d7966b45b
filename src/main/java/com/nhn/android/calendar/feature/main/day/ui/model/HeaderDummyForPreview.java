package com.nhn.android.calendar.feature.main.day.ui.model;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.model.annualevent.AnnualEventScreenState;
import com.nhn.android.calendar.feature.main.day.ui.components.DaySettings;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class HeaderDummyForPreview {
    public static final int $stable = 8;

    @NotNull
    public static final HeaderDummyForPreview INSTANCE = new HeaderDummyForPreview();

    @NotNull
    private static final DaySettings daySettings = new DaySettings(false, false, false, false, false, false, null, null, false, false, false, 2047, null);

    @NotNull
    private static final HeaderScreenState headerScreenState = new HeaderScreenState(null, new AnnualEventScreenState("공휴일", null, true, 2, null), new WeatherScreenState("16", "28", "최저 기온 16도씨, 최고 기온 28도씨", R.drawable.ico_wt_42), 1, null);

    /**
     * These MutableStates are static, so a preview that writes one changes it for every other
     * preview running in the same process.
     */
    @NotNull
    private static final MutableState<Integer> initialPageState = SnapshotStateKt.l(953, null, 2, null);

    @NotNull
    private static final MutableState<Integer> offsetState = SnapshotStateKt.l(0, null, 2, null);

    @NotNull
    private static final MutableState<Integer> yearState = SnapshotStateKt.l(2000, null, 2, null);

    private HeaderDummyForPreview() {
    }

    @NotNull
    public final DaySettings getDaySettings() {
        return daySettings;
    }

    @NotNull
    public final MutableState<Integer> getInitialPageState() {
        return initialPageState;
    }

    @NotNull
    public final HeaderScreenState getHeaderScreenState() {
        return headerScreenState;
    }

    @NotNull
    public final MutableState<Integer> getOffsetState() {
        return offsetState;
    }

    @NotNull
    public final MutableState<Integer> getYearState() {
        return yearState;
    }
}
