/*
 * Function object that replays one call to MonthlyViewKt.restartMonthlyView. It stores the month,
 * UI state, events-by-date map, selected date, enabled flag, modifier, date-click callback and the
 * two flag ints. invoke adds the Composer and Integer it receives. All fields are final, so every
 * invocation repeats the same arguments.
 */
package com.nhn.android.calendar.feature.mobile.album.month.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.nhn.android.calendar.feature.mobile.album.month.logic.AlbumMonthUiState;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MonthlyViewComposable implements Function2 {
    public final YearMonth yearMonth;
    public final AlbumMonthUiState uiState;
    public final Map eventsByDate;
    public final LocalDate selectedDate;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onDateClick;
    public final int changedFlags;
    public final int defaultFlags;

    public MonthlyViewComposable(YearMonth yearMonth, AlbumMonthUiState uiState,
                                 Map eventsByDate, LocalDate selectedDate, boolean enabled,
                                 Modifier modifier, Function1 onDateClick,
                                 int changedFlags, int defaultFlags) {

        this.yearMonth = yearMonth;
        this.uiState = uiState;
        this.eventsByDate = eventsByDate;
        this.selectedDate = selectedDate;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onDateClick = onDateClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * p1 must be a Composer and p2 an Integer; any other type fails the casts with
     * ClassCastException before restartMonthlyView is reached.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return MonthlyViewKt.restartMonthlyView(
                yearMonth, uiState, eventsByDate, selectedDate,
                enabled, modifier, onDateClick,
                changedFlags, defaultFlags,
                (Composer) p1, (Integer) p2);
    }
}
