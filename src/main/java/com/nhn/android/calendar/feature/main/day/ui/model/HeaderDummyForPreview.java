/*
 * Holds fixed sample inputs for the day header. These are a DaySettings with all six leading flags
 * on, a header state for one date with an annual event and weather, and three Int snapshot states.
 * Everything is created once, when the class initializes, and each getter returns the same object
 * on every call. Because the MutableState objects are shared, a write through one getter is seen
 * by every other reader.
 */
package com.nhn.android.calendar.feature.main.day.ui.model;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.model.annualevent.AnnualEventScreenState;
import com.nhn.android.calendar.core.model.setting.DayViewType;
import com.nhn.android.calendar.core.model.setting.DualViewType;
import com.nhn.android.calendar.feature.main.day.ui.components.DaySettings;

import org.jetbrains.annotations.NotNull;

import java.time.LocalDate;

@StabilityInferred(parameters = 0)
public final class HeaderDummyForPreview {
    public static final int $stable = 8;

    @NotNull
    public static final HeaderDummyForPreview INSTANCE = new HeaderDummyForPreview();

    /**
     * Passes all eleven constructor values explicitly, for the DUAL and DAY_LIST view types.
     */
    @NotNull
    private static final DaySettings daySettings = new DaySettings(true, true, true, true, true, true, DualViewType.DUAL, DayViewType.DAY_LIST, true, false, false);

    /**
     * LocalDate.now() is read once, at class initialization, so the header date does not change
     * for the life of the process.
     */
    @NotNull
    private static final HeaderScreenState headerScreenState = new HeaderScreenState(LocalDate.now(), new AnnualEventScreenState("공휴일", null, true), new WeatherScreenState("16", "28", "최저 기온 16도씨, 최고 기온 28도씨", R.drawable.ico_wt_42));

    /**
     * Structural equality means writing a value equal to the current one is not treated as a
     * change.
     */
    @NotNull
    private static final MutableState<Integer> initialPageState = SnapshotStateKt.mutableStateOf(953, SnapshotStateKt.structuralEqualityPolicy());

    @NotNull
    private static final MutableState<Integer> offsetState = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Like the other two Int states, this starts at a fixed value and keeps any value later
     * written to it.
     */
    @NotNull
    private static final MutableState<Integer> yearState = SnapshotStateKt.mutableStateOf(2000, SnapshotStateKt.structuralEqualityPolicy());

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
