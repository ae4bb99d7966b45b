package com.nhn.android.calendar.common.schedule.loader.cursor

import android.database.Cursor
import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.db.bo.TimezoneBO
import com.nhn.android.calendar.db.bo.TodoBO
import com.nhn.android.calendar.db.dao.AnnualEventDAO
import com.nhn.android.calendar.db.dao.EventDAO
import com.nhn.android.calendar.support.date.Datetime

class MainProcessCursorLoader : ScheduleCursorLoader {
    /**
     * Each delegate is built lazily on first use, so making a loader builds none of them, and a
     * loader that only serves events never creates the others.
     */
    private val eventDAO: EventDAO by lazy { EventDAO() }
    private val todoBO: TodoBO by lazy { TodoBO() }
    private val annualEventDAO: AnnualEventDAO by lazy { AnnualEventDAO() }
    private val timezoneBO: TimezoneBO by lazy { TimezoneBO() }

    override fun eventQueryAsCursor(
        start: Datetime,
        end: Datetime,
        isIncludeCompleted: Boolean,
        visibleCalendarIds: ArrayList<Long>,
    ): Cursor? {
        return eventDAO.buildEventCursor(
            start,
            end,
            visibleCalendarIds,
            false,
            isIncludeCompleted,
        )
    }

    override fun todoQueryAsCursor(
        start: Datetime,
        end: Datetime,
        visibleCalendarIds: ArrayList<Long>,
    ): Cursor? {
        return todoBO.getTodoCursor(start, end)
    }

    override fun annualQueryAsCursor(
        start: Datetime,
        end: Datetime,
        countryCode: String,
        annualTypes: ArrayList<Int>,
    ): Cursor? {
        return annualEventDAO.queryByCountryDateRangeAndTypes(
            countryCode,
            start,
            end,
            annualTypes,
        )
    }

    override fun getCountryCode(tzId: String): String? {
        // The result is the display name for the id of CalendarTime's default time zone, not a
        // value derived from the tzId argument.
        return timezoneBO.getTimezoneDisplayName(CalendarTime.getInstance().defaultTimeZone.id)
    }
}
