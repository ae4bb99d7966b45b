/*
 * Shows one diary page per pager index in a horizontal pager. Each page number is turned into
 * month pager info and then into a day UI state taken from the shared pager data.
 * DiaryDayViewPager only connects the pager state to DiaryDayPage. DiaryDayPage resolves the
 * state, loads the annual event for its date, and shows either the diary list layout or the empty
 * placeholder. Item clicks go through DiaryHomeScreenState and also send an analytics event.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.compose.localDiaryHomeSettings
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.list.ui.DiaryHomeEmptyItem
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.DiaryHomePagerState
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.DiaryMonthPagerData
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.getDayDiaryUiState
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DayDiaryUiStateList
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.EmptyDayDiaryUiState
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp

/**
 * Page count and current page come from diaryHomePagerState.pagerState, and this function adds no
 * paging logic of its own.
 */
@Composable
fun DiaryDayViewPager(
    diaryMonthPagerData: DiaryMonthPagerData,
    diaryHomePagerState: DiaryHomePagerState,
    diaryHomeScreenState: DiaryHomeScreenState,
    modifier: Modifier = Modifier,
) {
    HorizontalPager(
        state = diaryHomePagerState.pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) { page ->
        DiaryDayPage(page, diaryMonthPagerData, diaryHomeScreenState)
    }
}

@Composable
private fun DiaryDayPage(
    page: Int,
    data: DiaryMonthPagerData,
    state: DiaryHomeScreenState,
) {
    // The page index and the start day of week from localDiaryHomeSettings together choose the
    // month info, so changing that setting can change which state a page shows.
    val uiState = data.getDayDiaryUiState(
        monthPagerInfo = DiaryMonthPagerData.getMonthPagerInfo(
            page,
            localDiaryHomeSettings.current.startDayOfWeek,
        ),
    )

    // Keyed on uiState.date, so the producer restarts when the page's date changes, and a blank
    // AnnualEvent() is shown until the lookup assigns its result.
    val annualEvent = produceState(initialValue = AnnualEvent(), uiState.date) {
        value = AnnualEventApp.getAnnualEvent(uiState.date)
    }

    // verticalScroll comes before padding, so the padding scrolls with the content, and each page
    // keeps its own remembered scroll position shared by both branches below.
    val contentModifier = Modifier
        .verticalScroll(state = rememberScrollState())
        .padding(
            start = dimensionResource(R.dimen.common_margin),
            end = dimensionResource(R.dimen.common_margin),
            bottom = dimensionResource(R.dimen.diary_item_bottom_padding),
        )
        .fillMaxWidth()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The click handler opens the detail first and then sends the select-diary event, while
        // any other state type renders nothing inside the Box.
        when (uiState) {
            is DayDiaryUiStateList -> DiaryDayLayout(
                dayDiaryUiState = uiState,
                annualEvent = annualEvent.value,
                onDiaryItemClicked = { context: Context, startDate: Long ->
                    state.openDiaryDetail(context, startDate)
                    Nds.sendEvent(
                        NdsEvents.Screen.DIARY_MONTHLY_VIEW,
                        NdsEvents.Category.VIEW,
                        NdsEvents.Action.SELECT_DIARY,
                    )
                },
                modifier = contentModifier,
            )

            is EmptyDayDiaryUiState -> DiaryHomeEmptyItem(
                date = uiState.date,
                event = annualEvent.value,
                modifier = contentModifier.then(
                    Modifier
                        .padding(top = dimensionResource(R.dimen.common_margin))
                        .heightIn(
                            min = dimensionResource(R.dimen.diary_home_empty_item_min_height),
                        ),
                ),
            )

            else -> Unit
        }
    }
}
