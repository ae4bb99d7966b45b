package com.nhn.android.calendar.common.schedule.loader.cursor

import android.database.Cursor
import com.nhn.android.calendar.support.date.Datetime

interface ScheduleCursorLoader {
    fun eventQueryAsCursor(
        start: Datetime,
        end: Datetime,
        isIncludeCompleted: Boolean,
        visibleCalendarIds: ArrayList<Long>,
    ): Cursor?

    fun todoQueryAsCursor(
        start: Datetime,
        end: Datetime,
        visibleCalendarIds: ArrayList<Long>,
    ): Cursor?

    fun annualQueryAsCursor(
        start: Datetime,
        end: Datetime,
        countryCode: String,
        annualTypes: ArrayList<Int>,
    ): Cursor?

    fun getCountryCode(tzId: String): String?
}
