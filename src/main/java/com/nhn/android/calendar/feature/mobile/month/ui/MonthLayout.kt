package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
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
    val monthCount = uiState.yearMonthRange.countMonths()
    Column(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // The header height must match the one MonthContentWithQuickMenu subtracts from
        // parentContainerHeight() when it sizes week rows.
        DayOfWeekRow(
            dayOfWeekList = uiState.dayOfWeekList,
            isBlueSaturday = uiState.isBlueSaturday,
            modifier = Modifier
                .fillMaxWidth()
                .height(MonthLayoutDefaults.headerHeight),
            contentPadding = PaddingValues(
                top = Dimens.SPACING_ALARM_LIST_ARROW_PADDING_BOTTOM,
            ),
        )

        // Weight 1 gives the pager all the height the header leaves.
        MonthPager(
            uiState = uiState,
            state = state,
            modifier = Modifier.weight(1f),
            pageCount = monthCount,
        )
    }
}

/**
 * (Kotlin port of MonthLayoutDefaults.java, which stays out of the build.)
 */
object MonthLayoutDefaults {
    val headerHeight: Dp = Dimens.headerHeight
    const val monthCount = 12

    /**
     * Sum of top offset and top spacing, in dp.
     */
    val minOffset: Dp = Dimens.topOffset + Dimens.topSpacing

    /**
     * Reads LocalConfiguration, so callers are recomposed when the configuration changes.
     * Screen height minus minOffset minus bottomOffset. For example, 800 - 16 - 16 = 768 dp.
     * Nothing clamps the result, so short screens can yield less than zero.
     */
    @Composable
    @ReadOnlyComposable
    fun parentContainerHeight(): Dp =
        LocalConfiguration.current.screenHeightDp.dp - minOffset - Dimens.bottomOffset
}
