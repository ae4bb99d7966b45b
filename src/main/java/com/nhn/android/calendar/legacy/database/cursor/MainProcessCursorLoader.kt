package com.nhn.android.calendar.legacy.database.cursor

import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.legacy.database.bo.TimezoneBO
import com.nhn.android.calendar.legacy.database.bo.TodoBO
import com.nhn.android.calendar.legacy.datetime.Datetime

import java.time.LocalDate

class MainProcessCursorLoader : ScheduleCursorLoader {

    private val eventDaoLazy = lazy {
        createEventDao()
    }

    private val todoBoLazy = lazy {
        createTodoBo()
    }

    private val annualEventDaoLazy = lazy {
        createAnnualEventDao()
    }

    private val timezoneBoLazy = lazy {
        createTimezoneBo()
    }

    private fun createAnnualEventDao() = DatabaseFactory.annualEventDAO()

    private fun createEventDao() = DatabaseFactory.eventDAO()

    private fun getAnnualEventDao() = annualEventDaoLazy.value

    private fun getEventDao() = eventDaoLazy.value

    private fun getTimezoneBo() = timezoneBoLazy.value

    private fun getTodoBo() = todoBoLazy.value

    private fun createTimezoneBo() = TimezoneBO()

    private fun createTodoBo() = TodoBO()

    /**
     * Annual events are filtered by a country code, such as the one buildQuery returns, and by the
     * given annual type ids.
     */
    override fun queryByRange(
        range: LocalDateRange,
        countryCode: String,
        annualTypes: ArrayList<Int>,
    ) = getAnnualEventDao().getCursorInRangeOfTypes(countryCode, range, annualTypes)

    override fun queryByLocalDates(
        start: LocalDate,
        end: LocalDate,
        visibleCalendarIds: ArrayList<Long>,
        excludeHidden: Boolean,
    ) = getTodoBo().getTodoCursorForRange(start, end, visibleCalendarIds, excludeHidden)

    /**
     * Reorders the arguments for the DAO and always passes false as its fourth argument.
     */
    override fun queryByDatetimes(
        start: Datetime,
        end: Datetime,
        excludeHidden: Boolean,
        visibleCalendarIds: ArrayList<Long>,
    ) = getEventDao().queryViewEvents(
        start,
        end,
        visibleCalendarIds,
        false,
        excludeHidden
    )

    override fun queryByDatetimeRange(
        start: Datetime,
        end: Datetime,
        visibleCalendarIds: ArrayList<Long>,
        excludeHidden: Boolean,
    ) = getTodoBo().getTodoListCursor(start, end, visibleCalendarIds, excludeHidden)

    /**
     * Runs no query despite its name: it returns the country code TimezoneBO gives for the
     * timezone id.
     */
    override fun buildQuery(tzId: String) = getTimezoneBo().getCountryCode(tzId)

    override fun queryLocalDatesFiltered(
        start: LocalDate,
        end: LocalDate,
        excludeHidden: Boolean,
        visibleCalendarIds: ArrayList<Long>,
    ) = getEventDao().querySimpleEvents(
        start,
        end,
        visibleCalendarIds,
        false,
        excludeHidden
    )
}
