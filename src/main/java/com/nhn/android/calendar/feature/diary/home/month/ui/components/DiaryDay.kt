/*
 * Draws one day cell of the diary month grid: a circle behind the day number, the number itself,
 * and a sticker when the day has diaries. DiaryDay stacks a Canvas and a Box on the same top strip
 * and reads the cell size from BoxWithConstraints to place the sticker. The annual event for the
 * date is loaded in the background and feeds dateTextColor. Four previews cover today with a
 * diary, a date in the previous month, an empty next day, and a day with two diaries.
 */
package com.nhn.android.calendar.feature.diary.home.month.ui.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.dimensionResourceCommon
import com.nhn.android.calendar.core.compose.common.dimensionResourceCommonSp
import com.nhn.android.calendar.core.mobile.ui.compose.dateTextColor
import com.nhn.android.calendar.core.mobile.ui.compose.rememberToday
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DayDiaryUiState
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DayDiaryUiStateList
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DiaryMonthDummyDataForPreview
import com.nhn.android.calendar.feature.diary.home.month.ui.model.EmptyDayDiaryUiState
import com.nhn.android.calendar.feature.mobile.sticker.ui.components.StickerItem
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp

import java.time.LocalDate

@Composable
fun DiaryDay(
    date: LocalDate,
    selectedDate: LocalDate,
    dayDiaryUiState: DayDiaryUiState,
    showSelection: Boolean,
    modifier: Modifier = Modifier,
) {
    val today = rememberToday()
    val todayCircleColor = colorResource(id = R.color.theme_date)

    val selectedCircleColor = colorResource(id = R.color.theme_sub_info_alpha_30)

    // The same radius is used for both the today circle and the selection circle, so they differ
    // only in colour.
    val todayCircleRadius = dimensionResourceCommon(id = R.dimen.month_today_circle_radius)

    // The producer runs when this enters composition and again whenever date changes. Until it
    // first returns, the default AnnualEvent() drives the date text color.
    val annualEvent by produceState(AnnualEvent(), date) {
        value = AnnualEventApp.getAnnualEvent(date)
    }

    // BoxWithConstraints supplies maxWidth and maxHeight, which the sticker offset below needs.
    BoxWithConstraints(modifier = modifier) {
        // The Canvas and the text Box share this modifier, so they cover the same full-width strip
        // at the top of the cell. drawCircle is centred by default, so the circle sits behind the
        // centred day number.
        val dayModifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.month_day_of_month_area_height))

        Canvas(modifier = dayModifier.align(Alignment.TopCenter)) {
            // The order of the branches matters. When the date is both today and the selected
            // date, only the today circle is drawn. When showSelection is false, a selected day
            // that is not today gets no circle.
            when {
                date.isEqual(today) -> {
                    drawCircle(
                        color = todayCircleColor,
                        radius = todayCircleRadius
                    )
                }
                date.isEqual(selectedDate) && showSelection -> {
                    drawCircle(
                        color = selectedCircleColor,
                        radius = todayCircleRadius
                    )
                }
            }
        }

        // Only today's number is bold. A selected day keeps normal weight.
        val fontWeight = if (date.isEqual(today)) FontWeight.Bold else FontWeight.Normal

        Box(
            modifier = dayModifier,
            contentAlignment = Alignment.Center
        ) {
            // The colour is computed from dayDiaryUiState.date, not from the date parameter. The
            // previews pass matching dates.
            Text(
                text = date.dayOfMonth.toString(),
                color = dateTextColor(
                    dayDiaryUiState.date,
                    today,
                    annualEvent
                ),
                fontSize = dimensionResourceCommonSp(id = R.dimen.diary_home_month_day_text),
                fontWeight = fontWeight,
            )
        }

        // 아이템
        if (dayDiaryUiState is DayDiaryUiStateList) {
            // Only the first diary's sticker is drawn. Other entries in the list add nothing to
            // the cell.
            val stickerSize = dimensionResource(id = R.dimen.month_sticker_big_size)
            StickerItem(
                stickerSize,
                dayDiaryUiState.diaryUiStates.first().sticker,
                Modifier
                    .size(stickerSize)
                    .offset {
                        // The sticker is centred horizontally and placed 40% down the cell. In a
                        // 56×70 dp preview cell, x = (56 − stickerSize) / 2 and y = 70 × 0.4 = 28
                        // dp, both converted to pixels.
                        IntOffset(
                            x = ((maxWidth - stickerSize) / 2).roundToPx(),
                            y = (maxHeight.toPx() * 0.4).toInt(),
                        )
                    },
                R.drawable.sticker_1285
            )
        }
    }
}


@Preview(name = "오늘 + 다이어리 존재", showBackground = true)
@Preview(name = "오늘 + 다이어리 존재", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DiaryDayPreviewCase1() {
    // Today is both the date and the selected date, so only the today circle and bold text appear,
    // with the sticker below.
    DiaryDay(
        date = LocalDate.now(),
        selectedDate = LocalDate.now(),
        dayDiaryUiState = DayDiaryUiStateList(
            listOf(DiaryMonthDummyDataForPreview.createDiaryUiState())
        ),
        showSelection = true,
        modifier = Modifier
            .size(56.dp, 70.dp),
    )
}


@Preview(name = "다른 달의 날짜 + 다이어리 존재", showBackground = true)
@Preview(name = "다른 달의 날짜 + 다이어리 존재", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DiaryDayPreviewCase2() {

    // This date is in the previous month and is not today. Because showSelection is false, no
    // circle is drawn, even though it is the selected date.
    val date = LocalDate.now().minusMonths(1)

    DiaryDay(
        date = date,
        selectedDate = date,
        dayDiaryUiState = DayDiaryUiStateList(
            listOf(DiaryMonthDummyDataForPreview.createDiaryUiState().copy(date = date))
        ),
        showSelection = false,
        modifier = Modifier
            .size(56.dp, 70.dp),
    )
}

@Preview(name = "다른 날짜 선택 + 다이어리 미존재", showBackground = true)
@Preview(name = "다른 날짜 선택 + 다이어리 미존재", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DiaryDayPreviewCase3() {

    // Tomorrow is selected with showSelection on, so the selection circle is drawn. The state is
    // EmptyDayDiaryUiState, so no sticker appears.
    val date = LocalDate.now().plusDays(1)
    DiaryDay(
        date = date,
        selectedDate = date,
        dayDiaryUiState = EmptyDayDiaryUiState(date),
        showSelection = true,
        modifier = Modifier
            .size(56.dp, 70.dp),
    )
}


@Preview(name = "중복 다이어리 존재", showBackground = true)
@Preview(name = "중복 다이어리 존재", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DiaryDayPreviewCase4() {

    // There are two diaries, and the second has null content. Only the first one's sticker is
    // shown.
    DiaryDay(
        date = LocalDate.now(),
        selectedDate = LocalDate.now(),
        dayDiaryUiState = DayDiaryUiStateList(
            listOf(
                DiaryMonthDummyDataForPreview.createDiaryUiState(),
                DiaryMonthDummyDataForPreview.createDiaryUiState().copy(content = null),
            )
        ),
        showSelection = true,
        modifier = Modifier
            .size(56.dp, 70.dp),
    )
}
