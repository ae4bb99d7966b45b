/*
 * Models the month screen's state as either a fixed placeholder (Loading) or a Loaded snapshot
 * that carries display settings, holidays and schedule models keyed by date. Loading returns
 * constant values that match Loaded's parameter defaults, so code reading the state gets the same
 * fields in either case and does not need to branch on it.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import com.nhn.android.calendar.core.common.contstant.CalendarSpec
import com.nhn.android.calendar.core.common.support.ImmutableList
import com.nhn.android.calendar.core.common.support.ImmutableMap
import com.nhn.android.calendar.core.common.support.emptyImmutableList
import com.nhn.android.calendar.core.common.support.emptyImmutableMap
import com.nhn.android.calendar.core.datetime.YearMonthRange
import com.nhn.android.calendar.core.model.setting.MonthFontSize

import java.time.DayOfWeek
import java.time.LocalDate

sealed interface MonthUiState {
    val monthFontSize: MonthFontSize
    val firstDayOfWeek: DayOfWeek
    val dayOfWeekList: List<DayOfWeek>
    val isBlueSaturday: Boolean
    val isShowHoliday: Boolean
    val holidays: ImmutableList<LocalDate>
    val monthLayoutType: MonthLayoutType
    /**
     * Each date key maps to the list of schedule models shown on that date.
     */
    val uiModelMap: ImmutableMap<LocalDate, List<MonthUiModel>>
    val yearMonthRange: YearMonthRange

    /**
     * Every getter here builds its value again on each read, because a data object has no
     * constructor state.
     */
    @Immutable
    data object Loading : MonthUiState {
        override val monthFontSize: MonthFontSize get() = MonthFontSize.MEDIUM
        override val firstDayOfWeek: DayOfWeek get() = DayOfWeek.SUNDAY
        /**
         * DayOfWeek.plus wraps modulo 7, so adding offsets 0..6 gives one full week in order
         * starting at the first day: SUNDAY gives SUNDAY through SATURDAY.
         */
        override val dayOfWeekList: List<DayOfWeek> get() = (0..6).map { firstDayOfWeek + it.toLong() }
        override val isBlueSaturday: Boolean get() = true
        override val isShowHoliday: Boolean get() = true
        override val holidays: ImmutableList<LocalDate>
            get() = emptyImmutableList()
        override val monthLayoutType: MonthLayoutType
            get() = MonthLayoutType.HORIZONTAL
        override val uiModelMap: ImmutableMap<LocalDate, List<MonthUiModel>>
            get() = emptyImmutableMap()
        override val yearMonthRange: YearMonthRange
            get() = YearMonthRange(CalendarSpec.minMonth, CalendarSpec.maxMonth)
    }

    @Stable
    data class Loaded(
        override val firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
        override val dayOfWeekList: List<DayOfWeek> =
            (0..6).map { firstDayOfWeek + it.toLong() },
        override val isBlueSaturday: Boolean = true,
        override val isShowHoliday: Boolean = true,
        override val monthLayoutType: MonthLayoutType = MonthLayoutType.HORIZONTAL,
        override val yearMonthRange: YearMonthRange,
        override val uiModelMap: ImmutableMap<LocalDate, List<MonthUiModel>> = emptyImmutableMap(),
        override val monthFontSize: MonthFontSize,
        override val holidays: ImmutableList<LocalDate>,
    ) : MonthUiState
}
