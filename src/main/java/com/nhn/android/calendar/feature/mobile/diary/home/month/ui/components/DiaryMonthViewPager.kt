/*
 * Shows diary months as horizontally swipeable pages. The pager's position comes from
 * DiaryHomePagerState, and DiaryMonthPagerData turns each page index into a month layout using the
 * start day of week from the diary home settings. The selected date and the day-tap callback are
 * passed unchanged to every page.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.mobile.ui.compose.localDiaryHomeSettings
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.DiaryHomePagerState
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.DiaryMonthPagerData
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.getMonthLayoutUiState
import java.time.LocalDate

@Suppress("LongParameterList")
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun DiaryMonthViewPager(
    diaryHomePagerState: DiaryHomePagerState,
    diaryMonthPagerData: DiaryMonthPagerData,
    selectedDate: LocalDate,
    onDayClicked: (daySinceMinDate: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each page index is passed as monthPageValue, so getMonthLayoutUiState decides which month a
    // page shows. Because the settings are read inside the page content, a change to the start day
    // of week recomposes the visible pages.
    HorizontalPager(
        state = diaryHomePagerState.pagerState,
        modifier = modifier,
    ) { month ->
        DiaryMonthLayout(
            diaryMonthLayoutUiState = diaryMonthPagerData.getMonthLayoutUiState(
                monthPageValue = month,
                startDayOfWeek = localDiaryHomeSettings.current.startDayOfWeek,
            ),
            selectedDate = selectedDate,
            onDayClicked = onDayClicked,
            modifier = Modifier,
        )
    }
}
