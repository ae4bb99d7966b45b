/*
 * Lays out a diary month as a column of week rows, each starting from the layout state's first
 * week start shifted by the row index. Every row looks up its slice of diary data by that week
 * start's epoch day and shares the selected date and the click callback. The previews render the
 * layout with dummy data at a fixed height.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryMonthDummyDataForPreview
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryMonthLayoutUiState
import java.time.LocalDate

/**
 * Two previews of the same dummy month: this one uses night mode and the next uses the default UI
 * mode.
 */
@Preview(
    name = "2023년 3월",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
@Preview(
    name = "2023년 3월",
    showBackground = true,
)
@Composable
fun DiaryMonthLayoutPreview() {
    // remember keeps one no-op click lambda across recompositions, and the fixed height gives the
    // rows' weight a bounded height to split.
    DiaryMonthLayout(
        DiaryMonthDummyDataForPreview.monthLayoutState,
        DiaryMonthDummyDataForPreview.selectedDate,
        remember { {} },
        modifier = Modifier.height(dimensionResource(R.dimen.diary_month_height)),
    )
}

/**
 * 다이어리 월 레이아웃
 * */
@Composable
fun DiaryMonthLayout(
    diaryMonthLayoutUiState: DiaryMonthLayoutUiState,
    selectedDate: LocalDate,
    onDayClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The range is inclusive, so a weekSpan of 4 gives five rows, at offsets of 0 to 4 weeks
        // from startFirstDayOfWeek.
        for (row in 0..diaryMonthLayoutUiState.weekSpan) {
            // weight(1f) splits the column height evenly among the rows, and the border call
            // passes top, start and end as false, so only the remaining side stays enabled as a
            // divider between weeks.
            DiaryWeek(
                firstDayOfMonth = diaryMonthLayoutUiState.firstDayOfMonth,
                firstDayOfWeek = diaryMonthLayoutUiState.startFirstDayOfWeek.plusWeeks(row.toLong()),
                diaryWeekMap = diaryMonthLayoutUiState.diaryMonthMap
                    .getWeek(diaryMonthLayoutUiState.startFirstDayOfWeek.plusWeeks(row.toLong()).toEpochDay()),
                selectedDate = selectedDate,
                onDayClicked = onDayClicked,
                modifier = Modifier
                    .outsideBorder(
                        width = dimensionResource(R.dimen.month_week_view_divider_width),
                        color = colorResource(R.color.theme_line_sub_info_alpha_20),
                        top = false,
                        start = false,
                        end = false,
                    )
                    .weight(1f),
            )
        }
    }
}
