/*
 * Draws one month's date grid with a quick menu laid over it, inside a Box that fills the width. A
 * long press on a date turns the pressed day into menu data and shows it through a remembered
 * quick menu state. Closing the menu or picking an entry both just hide it again. Each week row's
 * height comes from the screen-based container height, so rows shrink or grow with the number of
 * weeks in the month.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.core.common.support.emptyImmutableList
import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.datetime.YearMonthRange
import com.nhn.android.calendar.core.datetime.extension.toYearMonth
import com.nhn.android.calendar.core.mobile.ui.model.StickerImageBitmapLoader
import com.nhn.android.calendar.core.mobile.ui.quick.composable.rememberQuickMenuState
import com.nhn.android.calendar.core.model.setting.MonthFontSize
import com.nhn.android.calendar.feature.mobile.month.logic.MonthNds
import com.nhn.android.calendar.feature.mobile.month.logic.OfflineMonthNds
import com.nhn.android.calendar.feature.mobile.month.logic.model.CalendarMonth
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiState
import com.nhn.android.calendar.feature.mobile.month.logic.model.buildCalendarMonth
import com.nhn.android.calendar.feature.mobile.month.logic.model.countWeeks
import java.time.LocalDate
import java.time.YearMonth

/**
 * Week rows split the month area evenly. For example, a 768 dp container with a 48 dp header
 * leaves 720 dp: 144 dp per row in a five-week month and 120 dp in a six-week month, converted to
 * pixels. isScrollInProgress drives both isHoliday and isWaitSchedule, and isLunar is true until
 * isSnapReady.
 */
@Composable
fun MonthContentWithQuickMenu(
    month: CalendarMonth,
    uiState: MonthUiState,
    stickerImageBitmapLoader: StickerImageBitmapLoader,
    isScrollInProgress: Boolean,
    nds: MonthNds,
    modifier: Modifier = Modifier,
    isSnapReady: Boolean,
    selectedDateProvider: () -> LocalDate,
    onDateClick: (LocalDate) -> Unit = { },
) {
    // The long-press callback calls show and the menu's callbacks call hide on this one object,
    // which survives recomposition.
    val quickMenuState = rememberQuickMenuState()
    // This lambda returns false for every event and is passed to MonthContent as onDateTouch.
    val shouldInterceptTouch: (MotionEvent) -> Boolean = { _ -> false }
    // Height of one week row in pixels: the month area without the header, split by the number of weeks
    val verticalUnitSize =
        (MonthLayoutDefaults.parentContainerHeight() - MonthLayoutDefaults.headerHeight).dpToPx() / month.countWeeks()
    // MonthContent is drawn first and QuickMenu second, so the menu sits on top of the grid,
    // centred.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The caller's modifier goes to the month grid, not the outer Box, which always fills the
        // available width.
        // While the pager scrolls, neighbouring-month days show dimmed, and the month marker shows
        // until the page settles in the snap range.
        MonthContent(
            calendarMonth = month,
            isHoliday = isScrollInProgress,
            isLunar = !isSnapReady,
            firstDayOfMonth = month.firstDayOfMonth,
            isSelectedMonth = month.month == selectedDateProvider().toYearMonth(),
            font = uiState.monthFontSize,
            calendarMonthHeight = verticalUnitSize,
            holidays = uiState.holidays,
            stickerImageBitmapLoader = stickerImageBitmapLoader,
            uiModelMap = uiState.uiModelMap,
            isWaitSchedule = isScrollInProgress,
            selectedDateProvider = selectedDateProvider,
            onDateClick = onDateClick,
            onDateLongPressed = { dayLongClickItem: DayLongClickItem ->
                quickMenuState.show(dayLongClickItem.toQuickMenuData())
            },
            onDateTouch = shouldInterceptTouch,
            modifier = modifier,
        )

        // The chosen entry is not passed on: selecting anything only hides the menu, the same as
        // dismissing it.
        QuickMenu(
            state = quickMenuState,
            nds = nds,
            onDismiss = { quickMenuState.hide() },
            onSelected = { _ ->
                quickMenuState.hide()
            },
        )
    }
}

/**
 * Shows the October 2023 month with medium font, no holidays, a sticker loader that returns null,
 * and OfflineMonthNds for nds.
 */
@Preview
@Composable
fun MonthContentWithQuickMenuPreview() {
    // selectedDateProvider returns today, so isSelectedMonth is true only when the preview is
    // rendered during October 2023.
    val month = LocalDate.of(2023, 10, 1).buildCalendarMonth()
    // This modifier goes to the grid inside MonthContent, not to the outer Box.
    val modifier = Modifier
        .fillMaxSize()
    MonthContentWithQuickMenu(
        month = month,
        uiState =
            MonthUiState.Loaded(
                monthFontSize = MonthFontSize.MEDIUM,
                yearMonthRange = YearMonthRange(
                    start = YearMonth.of(1900, 1),
                    end = YearMonth.of(2048, 12),
                ),
                holidays = emptyImmutableList(),
            ),
        stickerImageBitmapLoader = StickerImageBitmapLoader { null },
        isSnapReady = true,
        isScrollInProgress = false,
        nds = OfflineMonthNds(),
        selectedDateProvider = { LocalDate.now() },
        onDateClick = { _ -> },
        modifier = modifier,
    )
}
