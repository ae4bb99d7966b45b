/*
 * Pairs a calendar with its member count for the grouped list.
 */
package com.nhn.android.calendar.feature.detail.calendar.logic

import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

data class CalendarWithMemberSize(
    val calendar: Calendar,
    val memberSize: Int,
)
