/*
 * Pairs one account id with the calendars, and their member counts, listed under it.
 */
package com.nhn.android.calendar.feature.detail.calendar.ui

import com.nhn.android.calendar.feature.detail.calendar.logic.CalendarWithMemberSize

data class CalendarListGroup(
    val accountId: Int,
    val calendarList: ArrayList<CalendarWithMemberSize>,
)
