/*
 * Draws one day cell of the diary month grid, with a circle behind the day number, the number
 * itself and, when diaries exist, a sticker placed lower in the cell. The Canvas and the number
 * Box are stacked in one BoxWithConstraints at the same height, so the circle sits behind the
 * number. The cell's constraints also set where the sticker goes. The number's colour depends on
 * an annual event for the date, which is looked up asynchronously, so the colour can change after
 * the first frames. The preview functions render four cases, each in light and dark mode.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.components

import android.content.res.Configuration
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.compose.common.dimensionResource as floatDimensionResource
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.mobile.ui.compose.getDayTextColorInCalendar
import com.nhn.android.calendar.core.mobile.ui.compose.getToday
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DayDiaryUiState
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DayDiaryUiStateList
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryMonthDummyDataForPreview
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.EmptyDayDiaryUiState
import com.nhn.android.calendar.feature.mobile.sticker.ui.components.StickerItem
import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp

import java.time.LocalDate

@Composable
fun DiaryDay(
    date: LocalDate,
    selectedDate: LocalDate,
    dayDiaryUiState: DayDiaryUiState,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // today drives three things: the filled today circle, the bold weight and the text colour
    // lookup.
    val today: LocalDate = getToday()
    val todayCircleColor: Color = colorResource(id = R.color.theme_date)
    val selectCircleColor: Color = colorResource(id = R.color.theme_sub_info_alpha_30)
    // The radius comes from a dimension resource already converted to pixels, because drawCircle
    // takes a Float radius in px.
    val circleRadiusPx: Float = floatDimensionResource(id = R.dimen.month_today_circle_radius)
    // Holds an empty AnnualEvent until the lookup returns, so the first frames colour the number
    // without that event data. date is given as a key, so the producer is restarted when date
    // changes.
    val annualEvent: AnnualEvent by produceState(initialValue = AnnualEvent(), date) {
        value = AnnualEventApp.getAnnualEvent(date)
    }

    // BoxWithConstraints is used so the sticker offset below can read this cell's maxWidth and
    // maxHeight.
    BoxWithConstraints(modifier = modifier) {
        // drawCircle centres on the Canvas by default, and the Canvas has the same height as the
        // number Box, so the circle is centred behind the digits.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.month_day_of_month_area_height))
                .align(Alignment.TopCenter),
        ) {
            // The today check comes first, so today never gets the selection circle, even when it
            // is selected; the selection circle needs both a matching date and isSelected.
            if (date.isEqual(today)) {
                drawCircle(color = todayCircleColor, radius = circleRadiusPx)
            } else if (date.isEqual(selectedDate) && isSelected) {
                drawCircle(color = selectCircleColor, radius = circleRadiusPx)
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.month_day_of_month_area_height)),
            contentAlignment = Alignment.Center,
        ) {
            // 날짜
            Text(
                text = date.dayOfMonth.toString(),
                color = getDayTextColorInCalendar(dayDiaryUiState.date, today, annualEvent),
                fontSize = spSizeResource(id = R.dimen.diary_home_month_day_text),
                fontWeight = if (date.isEqual(today)) FontWeight.Bold else FontWeight.Normal,
            )
        }

        // 다이어리
        if (dayDiaryUiState is DayDiaryUiStateList) {
            // Only the first entry's sticker is drawn, and first() throws on an empty list, so a
            // DayDiaryUiStateList reaching here must hold at least one entry.
            val sticker = dayDiaryUiState.dayDiaryUiStateList.first().sticker
            val stickerSize = dimensionResource(id = R.dimen.month_sticker_big_size)

            StickerItem(
                size = stickerSize,
                model = sticker,
                modifier = Modifier
                    .size(stickerSize)
                    .offset {
                        // The outer receiver is needed to reach maxWidth and maxHeight inside the
                        // offset lambda. The sticker is centred horizontally, and its top edge is
                        // at 40% of the cell height. For example, a 70dp cell at density 2 is
                        // 140px, so y = 56px. toInt truncates.
                        with(this@BoxWithConstraints) {
                            IntOffset(
                                x = ((maxWidth - stickerSize) / 2).roundToPx(),
                                y = (maxHeight.toPx() * 0.4).toInt(),
                            )
                        }
                    },
                drawableRes = R.drawable.sticker_1285,
            )
        }
    }
}

/**
 * Today is also the selected date, so the today circle is drawn instead of the selection circle,
 * with a bold number and a sticker.
 */
@Preview(name = "오늘 + 다이어리 존재", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "오늘 + 다이어리 존재", showBackground = true)
@Composable
fun DiaryDayPreviewCase1() {
    DiaryDay(
        date = LocalDate.now(),
        selectedDate = LocalDate.now(),
        dayDiaryUiState = DayDiaryUiStateList(
            listOf(DiaryMonthDummyDataForPreview.diaryUiState),
        ),
        isSelected = true,
        modifier = Modifier.size(width = 56.dp, height = 70.dp),
    )
}

/**
 * A date one month back with isSelected false, so no circle is drawn, but the sticker still is.
 */
@Preview(name = "다른 달의 날짜 + 다이어리 존재", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "다른 달의 날짜 + 다이어리 존재", showBackground = true)
@Composable
fun DiaryDayPreviewCase2() {
    val date = LocalDate.now().minusMonths(1)
    DiaryDay(
        date = date,
        selectedDate = date,
        dayDiaryUiState = DayDiaryUiStateList(
            listOf(DiaryMonthDummyDataForPreview.diaryUiState.copy(date = date)),
        ),
        isSelected = false,
        modifier = Modifier.size(width = 56.dp, height = 70.dp),
    )
}

/**
 * Tomorrow is selected, so the translucent selection circle is drawn, and the empty state shows no
 * sticker.
 */
@Preview(name = "다른 날짜 선택 + 다이어리 미존재", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "다른 날짜 선택 + 다이어리 미존재", showBackground = true)
@Composable
fun DiaryDayPreviewCase3() {
    val date = LocalDate.now().plusDays(1)
    DiaryDay(
        date = date,
        selectedDate = date,
        dayDiaryUiState = EmptyDayDiaryUiState(date = date),
        isSelected = true,
        modifier = Modifier.size(width = 56.dp, height = 70.dp),
    )
}

/**
 * Two entries for one day, where the second has no sticker; only the first entry's sticker
 * appears.
 */
@Preview(name = "중복 다이어리 존재", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "중복 다이어리 존재", showBackground = true)
@Composable
fun DiaryDayPreviewCase4() {
    val diaryUiState = DiaryMonthDummyDataForPreview.diaryUiState
    DiaryDay(
        date = LocalDate.now(),
        selectedDate = LocalDate.now(),
        dayDiaryUiState = DayDiaryUiStateList(
            listOf(
                diaryUiState,
                diaryUiState.copy(sticker = null),
            ),
        ),
        isSelected = true,
        modifier = Modifier.size(width = 56.dp, height = 70.dp),
    )
}
