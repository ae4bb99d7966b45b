/*
 * Lays out one week row of the diary month grid as seven equal-width day cells. Each cell is built
 * from that day's diaries, looked up in a week map by epoch day. Days from a neighbouring month
 * are dimmed, and a tap reports the day as a count since the minimum date. The two previews use
 * preview dummy data to render a week that lies wholly inside one month and a week that crosses a
 * month boundary.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryWeekMap
import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.toDayDiaryUiState
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryMonthDummyDataForPreview
import java.time.LocalDate

@Suppress("LongParameterList")
@Composable
internal fun DiaryWeek(
    firstDayOfMonth: LocalDate,
    firstDayOfWeek: LocalDate,
    diaryWeekMap: DiaryWeekMap?,
    selectedDate: LocalDate,
    onDayClicked: (daySinceMinDate: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        // Builds seven cells at offsets 0 to 6 from firstDayOfWeek. The caller must pass the
        // week's first day, because nothing here aligns it to a weekday.
        for (dayOfWeek in 0 until 7) {
            val day = firstDayOfWeek.plusDays(dayOfWeek.toLong())
            // The lookup is keyed by epoch day. A null week map gives null diaries, which
            // toDayDiaryUiState accepts because its receiver is nullable.
            val diaries = diaryWeekMap
                ?.getDiaries(day.toEpochDay())

            val dayDiaryUiState = diaries.toDayDiaryUiState(day)
            // days outside the displayed month are dimmed
            val dayAlpha = if (day.month == firstDayOfMonth.month) 1f else 0.3f
            // This is true for days of the displayed month. This value, not a comparison with
            // selectedDate, is what DiaryDay receives as isSelected.
            val isBelongToSameMonth = day.month == firstDayOfMonth.month

            // weight(1f) splits the row width evenly among the seven cells, and fillMaxHeight
            // makes each cell as tall as the row.
            DiaryDay(
                date = day,
                selectedDate = selectedDate,
                dayDiaryUiState = dayDiaryUiState,
                isSelected = isBelongToSameMonth,
                modifier = Modifier
                    .alpha(dayAlpha)
                    .weight(1f)
                    .fillMaxHeight()
                    .clickableWithOutIndication {
                        // The callback receives an integer day count rather than the LocalDate,
                        // matching its daySinceMinDate parameter.
                        onDayClicked(day.daysSinceMinimumDate())
                    },
            )
        }
    }
}

@Preview("모두 같은 달의 날짜", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview("모두 같은 달의 날짜", showBackground = true)
@Composable
fun DiaryWeekPreviewCase1() {
    val firstDay = LocalDate.of(2023, 3, 1)
    val firstDayOfWeek = LocalDate.of(2023, 3, 12) // 일요일
    val diaryMonthDummyData = DiaryMonthDummyDataForPreview
    // The week is fetched by the epoch day of its first day. If the dummy map has no such week,
    // the preview returns early and draws nothing.
    val diaryWeekMap = diaryMonthDummyData
        .monthLayoutState
        .diaryMonthMap
        .getWeek(firstDayOfWeek.toEpochDay()) ?: return

    DiaryWeek(
        firstDayOfMonth = firstDay,
        firstDayOfWeek = firstDayOfWeek,
        diaryWeekMap = diaryWeekMap,
        selectedDate = firstDayOfWeek,
        onDayClicked = { /* no op */ },
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .outsideBorder(
                width = dimensionResource(R.dimen.month_week_view_divider_width),
                color = colorResource(R.color.theme_line_sub_info_alpha_40),
            ),
    )
}

@Preview("다른 달의 날짜 포함", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview("다른 달의 날짜 포함", showBackground = true)
@Composable
fun DiaryWeekPreviewCase2() {
    val firstDay = LocalDate.of(2023, 3, 1)
    // This week starts in the previous month, so its leading days fall outside firstDay's month
    // and are drawn at 0.3 alpha.
    val firstDayOfWeek = LocalDate.of(2023, 2, 26) // 일요일
    val diaryMonthDummyData = DiaryMonthDummyDataForPreview
    val diaryWeekMap = diaryMonthDummyData
        .monthLayoutState
        .diaryMonthMap
        .getWeek(firstDayOfWeek.toEpochDay()) ?: return

    DiaryWeek(
        firstDayOfMonth = firstDay,
        firstDayOfWeek = firstDayOfWeek,
        diaryWeekMap = diaryWeekMap,
        selectedDate = firstDayOfWeek,
        onDayClicked = { /* no op */ },
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .outsideBorder(
                width = dimensionResource(R.dimen.month_week_view_divider_width),
                color = colorResource(R.color.theme_line_sub_info_alpha_40),
            ),
    )
}
