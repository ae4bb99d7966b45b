/*
 * Carries a calendar's name, path and inviter as a Parcelable, with the inviter empty by default.
 */
package com.nhn.android.calendar.core.mobile.model.calendar

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarParticipateInfo(
    val calendarName: String,
    val calendarPath: String,
    val calendarInviter: String = "",
) : Parcelable
