/*
 * Renders MonthLayout with a fixed loaded state and an offline event sender and nds, so no view
 * model is needed.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.common.support.emptyImmutableList
import com.nhn.android.calendar.core.datetime.YearMonthRange
import com.nhn.android.calendar.core.model.setting.MonthFontSize
import com.nhn.android.calendar.feature.mobile.month.logic.OfflineMonthEventSender
import com.nhn.android.calendar.feature.mobile.month.logic.OfflineMonthNds
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiState
import com.nhn.android.calendar.feature.mobile.month.logic.rememberMonthState
import java.time.YearMonth

@Composable
internal fun MonthScreenPreviewThemeContent() {
    // The range runs from January 1900 to December 2048, which is 149 years or 1788 months, with
    // medium font and an empty holiday list.
    MonthLayout(
        uiState = MonthUiState.Loaded(
            yearMonthRange = YearMonthRange(YearMonth.of(1900, 1), YearMonth.of(2048, 12)),
            monthFontSize = MonthFontSize.MEDIUM,
            holidays = emptyImmutableList(),
        ),
        state = rememberMonthState(
            eventSender = OfflineMonthEventSender(),
            nds = OfflineMonthNds(),
        ),
    )
}
