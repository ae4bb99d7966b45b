/*
 * Lays out the diary month home as a vertical stack: a month picker, a weekday header, a month
 * grid pager and a day pager, all driven by two shared pager states. The day pager's current page
 * is the single source of the selected date; its index counts days since the minimum date and is
 * turned back into a LocalDate with dateAfterMinimumDays. Picking a date or tapping a day in the
 * grid animates the day pager to that page and logs an Nds event. The month pager state is moved
 * only by the picker's previous and next actions here.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.datetime.extension.monthsSinceMinimumDate
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.compose.DayOfWeekRow
import com.nhn.android.calendar.core.mobile.ui.compose.localDiaryHomeSettings
import com.nhn.android.calendar.core.mobile.uilogic.support.PagerType
import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.rememberDiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.DiaryHomePagerState
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.rememberDiaryHomePagerState
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.DiaryMonthPagerData
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryMonthDummyDataForPreview
import java.time.LocalDate

/**
 * The caller owns both pager states and the screen state, so the same instances must be passed on
 * every recomposition for selection to persist.
 */
@Composable
fun DiaryMonthMainContent(
    diaryMonthPagerData: DiaryMonthPagerData,
    diaryHomeMonthPagerState: DiaryHomePagerState,
    diaryHomeDayPagerState: DiaryHomePagerState,
    diaryHomeScreenState: DiaryHomeScreenState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Derives the shown date from the day pager page, e.g. page 0 maps to the minimum date
        // itself.
        MonthPicker(
            localDate = LocalDateSupport.dateAfterMinimumDays(diaryHomeDayPagerState.pagerState.currentPage),
            onSnapToPrevMonth = diaryHomeMonthPagerState::goToPreviousPage,
            onDateSelected = {
                syncDayPagerDate(it, diaryHomeDayPagerState)
            },
            onSnapToNextMonth = diaryHomeMonthPagerState::goToNextPage,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.diary_home_month_picker_height)),
        )
        // Reads weekday order and Saturday colouring from the local diary home settings so the
        // header matches the grid.
        DayOfWeekRow(
            dayOfWeekList = localDiaryHomeSettings.current.days,
            isBlueSaturday = localDiaryHomeSettings.current.isBlueSaturday,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.day_of_week_height))
                .padding(
                    top = dimensionResource(R.dimen.day_of_week_top_padding),
                    bottom = dimensionResource(R.dimen.day_of_week_bottom_padding),
                ),
        )
        // Gets the same derived date as the picker, so the highlighted day and the picker's date
        // are always the same.
        DiaryMonthViewPager(
            diaryHomePagerState = diaryHomeMonthPagerState,
            diaryMonthPagerData = diaryMonthPagerData,
            selectedDate = LocalDateSupport.dateAfterMinimumDays(diaryHomeDayPagerState.pagerState.currentPage),
            onDayClicked = {
                onDaySelected(diaryHomeDayPagerState, it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.diary_month_height)),
        )
        // Has no click callback of its own; it shares the day pager state that the picker and grid
        // move.
        DiaryDayViewPager(
            diaryMonthPagerData = diaryMonthPagerData,
            diaryHomePagerState = diaryHomeDayPagerState,
            diaryHomeScreenState = diaryHomeScreenState,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The day Int is used directly as the day pager page index, so it must already be a count of days
 * since the minimum date.
 */
private fun onDaySelected(dayPagerState: DiaryHomePagerState, day: Int) {
    dayPagerState.animateToPage(day, false, false)
    Nds.sendEvent(
        NdsEvents.Screen.DIARY_MONTHLY_VIEW,
        NdsEvents.Category.VIEW,
        NdsEvents.Action.SELECT_DATE,
    )
}

/**
 * Renders the preview twice, once in night mode and once with default settings.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
@Composable
fun DiaryMonthMainContentPreview() {
    // Starts both pagers on today, the month pager at today's month offset and the day pager at
    // today's day offset, using dummy pager data.
    DiaryMonthMainContent(
        diaryMonthPagerData = DiaryMonthDummyDataForPreview.pagerData,
        diaryHomeMonthPagerState =
            rememberDiaryHomePagerState(
                pagerType = PagerType.MONTH,
                initialPage = LocalDate.now().monthsSinceMinimumDate().toInt(),
            ),
        diaryHomeDayPagerState =
            rememberDiaryHomePagerState(
                pagerType = PagerType.DAY,
                initialPage = LocalDate.now().daysSinceMinimumDate(),
            ),
        diaryHomeScreenState = rememberDiaryHomeScreenState(),
    )
}

/**
 * DayPager의 페이지가 현재 Month Picker에 선택된 Date와 다른 경우
 * DayPager가 선택된 Date을 기준으로 이동한다.
 */
fun syncDayPagerDate(
    date: LocalDate,
    diaryHomeDayPagerState: DiaryHomePagerState,
) {
    // Recovers the currently shown date from the day pager page so it can be compared with the
    // picked date.
    val selectedDate = LocalDateSupport.dateAfterMinimumDays(diaryHomeDayPagerState.pagerState.currentPage)
    // Skips both the animation and the event when the picked date is already shown; picking today
    // while today is shown does nothing.
    if (date != selectedDate) {
        // Converts the picked date back to its page index, the inverse of dateAfterMinimumDays.
        diaryHomeDayPagerState.animateToPage(date.daysSinceMinimumDate(), false, false)
        Nds.sendEvent(
            NdsEvents.Screen.DIARY_MONTHLY_VIEW,
            NdsEvents.Category.VIEW_PICKER,
            NdsEvents.Action.CHANGE_DATE,
        )
    }
}
