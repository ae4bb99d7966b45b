/*
 * Shows the diaries of one day per page in a horizontal pager. Each page works out its day from
 * its index and the monthPagerConfig in LocalDiaryHomeSettings, then turns the shared
 * DiaryMonthPagerData into either a diary list or an empty-day state. The page also loads the
 * annual event for that date and passes it to whichever item it draws. Tapping a diary opens its
 * detail through DiaryHomeScreenState and then logs an Nds event. Page position and paging come
 * from the pagerState held by DiaryHomePagerState.
 */
package com.nhn.android.calendar.feature.diary.home.month.ui.components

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
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.compose.LocalDiaryHomeSettings
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.feature.diary.home.common.logic.DiaryHomeScreenState
import com.nhn.android.calendar.feature.diary.home.list.ui.DiaryHomeEmptyItem
import com.nhn.android.calendar.feature.diary.home.month.logic.DiaryHomePagerState
import com.nhn.android.calendar.feature.diary.home.month.logic.DiaryMonthPagerData
import com.nhn.android.calendar.feature.diary.home.month.logic.toDayDiaryUiState
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DayDiaryUiStateList
import com.nhn.android.calendar.feature.diary.home.month.ui.model.EmptyDayDiaryUiState
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp

@Composable
private fun DiaryDayPage(index: Int, data: DiaryMonthPagerData, state: DiaryHomeScreenState) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The page's day comes only from the index and the settings config. The data object is
        // read after that, so a given index maps to the same day for as long as the config does
        // not change.
        val diaryMonthPagerInfo = DiaryMonthPagerData.getMonthPagerInfo(index, LocalDiaryHomeSettings.current.monthPagerConfig)
        val dayDiaryUiState = data.toDayDiaryUiState(diaryMonthPagerInfo)
        // Shows an empty AnnualEvent until the lookup for this page's date returns. The date is
        // the key, so the lookup runs again when the page resolves to another day.
        val annualEvent = produceState(
            initialValue = AnnualEvent(),
            dayDiaryUiState.date,
        ) {
            value = AnnualEventApp.getAnnualEvent(dayDiaryUiState.date)
        }.value
        // Both branches share this modifier. The scroll state is remembered inside the page, so
        // each composed page keeps its own vertical scroll position.
        val pageModifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                start = dimensionResource(R.dimen.common_margin),
                end = dimensionResource(R.dimen.common_margin),
                bottom = dimensionResource(R.dimen.diary_item_bottom_padding)
            )
            .fillMaxWidth()
        // Only the list state and the empty state are drawn here, and both get the same annual
        // event.
        when (dayDiaryUiState) {
            is DayDiaryUiStateList -> DiaryDayLayout(
                dayDiaryUiState,
                annualEvent = annualEvent,
                onClick = { context, editDay ->
                    onDiaryDayClick(state, context, editDay)
                },
                modifier = pageModifier
            )

            is EmptyDayDiaryUiState -> {
                // The empty item adds a top margin and a minimum height after the shared padding
                // and width, so even a blank day takes up visible space below the pager top.
                DiaryHomeEmptyItem(
                    date = dayDiaryUiState.date,
                    annualEvent = annualEvent,
                    modifier = pageModifier
                        .then(
                            Modifier
                                .padding(
                                    top = dimensionResource(R.dimen.common_margin)
                                )
                                .heightIn(
                                    min = dimensionResource(R.dimen.diary_home_empty_item_min_height)
                                )
                        )
                )
            }
        }
    }
}

private fun onDiaryDayClick(
    state: DiaryHomeScreenState,
    context: Context,
    editDay: Long
) {
    // The detail screen is opened first. The select-diary event for the monthly view is sent only
    // after that call returns.
    state.openDiaryDetail(context, editDay)
    Nds.sendEvent(
        NdsEvents.Screen.DIARY_MONTHLY_VIEW,
        NdsEvents.Category.VIEW,
        NdsEvents.Action.SELECT_DIARY
    )
}

@Composable
fun DiaryDayViewPager(
    diaryMonthPagerData: DiaryMonthPagerData,
    diaryHomePagerState: DiaryHomePagerState,
    diaryHomeScreenState: DiaryHomeScreenState,
    modifier: Modifier = Modifier
) {
    // Each page index the pager asks for is handed straight to DiaryDayPage. The page count and
    // the current page come from the shared pagerState.
    HorizontalPager(
        state = diaryHomePagerState.pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) { index ->
        DiaryDayPage(index, diaryMonthPagerData, diaryHomeScreenState)
    }
}
