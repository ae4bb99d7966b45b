/*
 * Keeps a month calendar's current page index and selected date, and turns page scrolls and date
 * taps into callbacks on MonthEvents, MonthNds and MonthEventSender. scrollToMonth and
 * updateMonthForDate both end in moveTo, which updates the index and date first and then notifies
 * the sender and the month-changed callback. selectedDate is backed by Compose state, so reading
 * it in composition recomposes on change, while monthIndex is a plain field. rememberMonthState
 * builds one instance per composition and keeps it across recompositions.
 */
package com.nhn.android.calendar.feature.mobile.month.logic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.nhn.android.calendar.core.common.contstant.CalendarSpec
import com.nhn.android.calendar.core.datetime.extension.isNotInSameMonth
import com.nhn.android.calendar.core.datetime.extension.isSameMonth
import com.nhn.android.calendar.core.datetime.extension.monthsUntil
import com.nhn.android.calendar.core.datetime.extension.toLocalDate2
import com.nhn.android.calendar.core.datetime.extension.toYearMonth
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.ui.model.StickerImageBitmapLoader
import com.nhn.android.calendar.core.mobile.ui.util.UiEvent
import com.nhn.android.calendar.core.mobile.ui.util.UiEventMonitor
import com.nhn.android.calendar.feature.mobile.month.logic.model.CalendarMonth
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiState
import com.nhn.android.calendar.feature.mobile.month.logic.model.buildCalendarMonth

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@Stable
class MonthState(
    val initialDate: LocalDate,
    val events: MonthEvents,
    val nds: MonthNds,
    val coroutineScope: CoroutineScope,
    val stickerImageBitmapLoader: StickerImageBitmapLoader,
    val uiEventMonitor: UiEventMonitor,
    val monthPositionHandler: MonthPositionHandler,
    private val eventSender: MonthEventSender,
) {

    /**
     * Months from CalendarSpec.minMonth to the initial month; an initial date three months after
     * minMonth gives 3. Changing it does not trigger recomposition.
     */
    var monthIndex: Int = CalendarSpec.minMonth.monthsUntil(initialDate.toYearMonth()).toInt()

    private val selectedDateState = mutableStateOf(initialDate)
    var selectedDate: LocalDate
        get() = selectedDateState.value
        set(value) {
            selectedDateState.value = value
        }

    /**
     * Shares the monitor's flow with UiEvent.Wait as the starting value, and keeps the upstream
     * running for five seconds after the last collector stops.
     */
    val uiEvents: StateFlow<UiEvent> =
        uiEventMonitor.uiEvents
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), UiEvent.Wait)

    /**
     * State is set before the callbacks run, so they see the new index and date.
     */
    private fun moveTo(index: Int, targetDate: LocalDate) {
        setMonthAndDate(index, targetDate)
        eventSender.onDayLongClick(targetDate)
        events.onMonthChanged.invoke(targetDate)
    }

    private fun notifyDirection(
        from: LocalDate,
        to: LocalDate,
        animate: Boolean,
    ) {
        // Compares whole dates, so moving from March 10 to February 1 gives true.
        val isBackward = to.isBefore(from)
        nds.setSwipeEnabled(isBackward, animate)
    }

    private fun setMonthAndDate(index: Int, date: LocalDate) {

        monthIndex = index
        selectedDate = date
    }

    fun createCalendarMonth(index: Int, uiState: MonthUiState): CalendarMonth {
        return monthPositionHandler.yearMonthAtPosition(index).toLocalDate2().buildCalendarMonth(
            firstDayOfWeek = uiState.firstDayOfWeek,
        )
    }

    /**
     * The selectedDate parameter hides the property; selection is cleared only when the tapped
     * date lies in a different month from it.
     */
    fun onDateSelected(localDate: LocalDate, selectedDate: LocalDate) {
        events.setSelectedDate.invoke(localDate)
        eventSender.onDayClick(localDate)
        nds.refreshMonth()
        if (localDate.isNotInSameMonth(selectedDate)) nds.clearSelection()
    }

    fun scrollToMonth(index: Int, animate: Boolean) {
        // Scrolling to the current page does nothing, and no callbacks fire.
        if (monthIndex == index) return

        var target = monthPositionHandler.yearMonthAtPosition(index).toLocalDate2()
        val today = LocalDateSupport.today()
        // Landing on the current month selects today instead of the date derived from the page.
        if (today.isSameMonth(target)) {
            target = today
        }

        notifyDirection(selectedDate, target, animate)
        moveTo(index, target)
    }

    fun updateMonthForDate(updateDate: LocalDate): Int? {
        // The page index is looked up from the date's year and month, so any day of the current
        // month yields the same index.
        val i = monthPositionHandler.positionOf(updateDate.toYearMonth())

        // Returns null when the page does not change, so a caller can skip scrolling.
        if (monthIndex == i) return null

        moveTo(i, updateDate)
        return i
    }

    fun onRefresh() {
        events.refresh.invoke()
    }
}

@Composable
fun rememberMonthState(
    initialDate: LocalDate = LocalDate.now(),
    monthEvents: MonthEvents = MonthEvents(),
    eventSender: MonthEventSender,
    positionHandler: MonthPositionHandler = DefaultMonthPositionHandler(),
    uiEventMonitor: UiEventMonitor = MonthUiEventMonitor.INSTANCE,
    nds: MonthNds,
    getCachedBitmap: (Int) -> Any? = remember { { null } },
    imageBitmapLoader: StickerImageBitmapLoader = remember { StickerImageBitmapLoader(getCachedBitmap) },
    scope: CoroutineScope = rememberCoroutineScope(),
): MonthState {
    // No keys are passed, so argument values from later recompositions are ignored.
    return remember {
        MonthState(
            initialDate = initialDate,
            events = monthEvents,
            nds = nds,
            coroutineScope = scope,
            stickerImageBitmapLoader = imageBitmapLoader,
            uiEventMonitor = uiEventMonitor,
            monthPositionHandler = positionHandler,
            eventSender = eventSender,
        )
    }
}
