/*
 * Turns month UI callbacks into posts on the shared legacy event bus. The day callbacks first
 * convert the LocalDate to a legacy Datetime, because the MonthViewEvent types take that value.
 */
package com.nhn.android.calendar.feature.month.ui

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent
import com.nhn.android.calendar.feature.main.month.ui.event.MonthViewEvent
import com.nhn.android.calendar.feature.mobile.month.logic.MonthEventSender
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.event.EventBusProvider.post
import java.time.LocalDate
import javax.inject.Inject

@Immutable
internal class MonthEventBus @Inject constructor() : MonthEventSender {
    override fun onAddEvent() {
        post(DualViewEvent.ShowMonthViewFromMonthView())
    }

    override fun onToday() {
        post(DualViewEvent.ShowDualViewFromMonthView())
    }

    override fun onDayClick(localDate: LocalDate) {
        DatetimeSupport.fromLocalDate(localDate).let {
            post(MonthViewEvent.DateSelectedEvent(it))
        }
    }

    override fun onDayLongClick(localDate: LocalDate) {
        DatetimeSupport.fromLocalDate(localDate).let {
            // Both events carry the same Datetime instance. The title change is posted before the
            // selection change.
            post(MonthViewEvent.ChangeMonthTitleEvent(it))
            post(MonthViewEvent.SelectedDateChangedEvent(it))
        }
    }
}
