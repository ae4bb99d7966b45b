/*
 * Draws a month grid as a column of DiaryWeek rows. Each row starts a whole number of weeks after
 * startDate and reads its data from weekMaps, keyed by that row's epoch day. The rows split the
 * column height equally and share the selected date and the click callback. The previews render
 * dummy data in light and night modes.
 */
package com.nhn.android.calendar.feature.diary.home.month.ui.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DiaryMonthDummyDataForPreview
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DiaryMonthLayoutUiState
import java.time.LocalDate

@Composable
fun DiaryMonthLayout(
    diaryMonthLayoutUiState: DiaryMonthLayoutUiState,
    selectedDate: LocalDate,
    onDayClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The range is inclusive, so weekCount + 1 rows are drawn. For example, weekCount 5 gives
        // six rows with offsets of 0 to 5 weeks.
        for (i in 0..diaryMonthLayoutUiState.weekCount) {
            val weekStartDate = diaryMonthLayoutUiState.startDate.plusWeeks(i.toLong())
            DiaryWeek(
                firstDayOfWeek = diaryMonthLayoutUiState.weekStartDate,
                weekStartDate = weekStartDate,
                weekMap = diaryMonthLayoutUiState.weekMaps[weekStartDate.toEpochDay()],
                date = selectedDate,
                modifier = Modifier
                    .outsideBorder(
                        width = dimensionResource(id = R.dimen.month_week_view_divider_width),
                        color = colorResource(id = R.color.theme_line_sub_info_alpha_20),
                        top = false,
                        start = false,
                        end = false
                    )
                    .weight(1f),
                onDayClicked = onDayClicked
            )
        }
    }
}

@Preview(
    name = "2023년 3월",
    showBackground = true,
)
/**
 * Same dummy month as the preview above, rendered in night mode.
 */
@Preview(
    name = "2023년 3월",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
fun DiaryMonthLayoutPreview() {
    with(DiaryMonthDummyDataForPreview) {
        DiaryMonthLayout(
            diaryMonthLayoutUiState = uiState,
            selectedDate = date,
            onDayClicked = {},
            modifier = Modifier.height(dimensionResource(id = R.dimen.diary_month_height))
        )
    }
}
