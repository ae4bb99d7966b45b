package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.compose.common.extension.getTextDp
import com.nhn.android.calendar.core.datetime.countMonths
import com.nhn.android.calendar.core.mobile.ui.compose.DayOfWeekRow
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.month.logic.MonthState
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiState

/**
 * A fixed-height day-of-week header sits above a pager of months.
 */
@Composable
fun MonthLayout(
    uiState: MonthUiState,
    state: MonthState,
) {
    // The pager's page count comes from the month range in the UI state.
    val monthCount = uiState.range.countMonths()
    Column(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // The header height must match the one MonthContentWithQuickMenu subtracts from
        // monthHeight when it sizes week rows.
        DayOfWeekRow(
            dayOfWeeks = uiState.dayOfWeeks,
            showHoliday = uiState.showHoliday,
            modifier = Modifier
                .fillMaxWidth()
                .height(MonthLayoutDefaults.headerHeight),
            textPadding = PaddingValues(
                top = Dimens.SPACING_ALARM_LIST_ARROW_PADDING_BOTTOM,
            ),
            content = MonthLayoutDefaults.dayOfWeekFontSize.getTextDp(),
        )

        // Weight 1 gives the pager all the height the header leaves.
        MonthPager(
            state = uiState,
            monthState = state,
            modifier = Modifier.weight(1f),
            monthCount = monthCount,
        )
    }
}
