/*
 * Connects the month screen to its view model: pager data is collected as lifecycle-aware state
 * and handed, with the start date and screen state, to DiaryMonthContent. That content can request
 * new data through loadPager, whose results return through the same flow.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.compose.NdsScreenHandler
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.DiaryMonthViewModel
import java.time.LocalDate

@Composable
fun DiaryMonthScreen(
    startDate: LocalDate,
    diaryHomeScreenState: DiaryHomeScreenState,
    diaryMonthViewModel: DiaryMonthViewModel = hiltViewModel<DiaryMonthViewModel>(),
) {
    // Re-composes DiaryMonthContent whenever the view model publishes new pager data.
    val data by diaryMonthViewModel.pagerDataFlow.collectAsStateWithLifecycle()
    DiaryMonthContent(
        startDate = startDate,
        diaryHomeScreenState = diaryHomeScreenState,
        diaryMonthPagerData = data,
        updateDiaryMonthPagerData = diaryMonthViewModel::loadPager,
    )

    // Registers screen tracking for the monthly diary view.
    NdsScreenHandler(NdsEvents.Screen.DIARY_MONTHLY_VIEW)
}
