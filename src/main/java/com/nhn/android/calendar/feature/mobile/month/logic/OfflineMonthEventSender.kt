package com.nhn.android.calendar.feature.mobile.month.logic

import java.time.LocalDate

import javax.inject.Inject

/**
 * Every month event is dropped and nothing is reported.
 */
class OfflineMonthEventSender @Inject constructor() : MonthEventSender {
    override fun onDateLongPressed(localDate: LocalDate) = Unit
    override fun onDateSelected(localDate: LocalDate) = Unit
    override fun onAddEvent() = Unit
    override fun onRefresh() = Unit
}
