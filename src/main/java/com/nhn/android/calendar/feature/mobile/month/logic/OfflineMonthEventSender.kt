/*
 * Implements MonthEventSender with every method doing nothing, so MonthState's sender calls have
 * no effect.
 */
package com.nhn.android.calendar.feature.mobile.month.logic

import java.time.LocalDate

import javax.inject.Inject

class OfflineMonthEventSender @Inject constructor() : MonthEventSender {
    override fun onDayLongClick(date: LocalDate) = Unit
    override fun onDayClick(date: LocalDate) = Unit
    override fun onAddEvent() = Unit
    override fun onToday() = Unit
}
