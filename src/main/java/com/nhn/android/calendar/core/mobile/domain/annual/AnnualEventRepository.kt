/*
 * Contract for annual events in several shapes: UI resources for a single date, wear events and
 * plain resources over a range filtered by type ids, and event dates returned as Flows.
 */
package com.nhn.android.calendar.core.mobile.domain.annual

import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.model.annual.AnnualEventResource
import com.nhn.android.calendar.core.model.annual.AnnualEventType
import com.nhn.android.calendar.core.model.wear.WearAnnualEvent
import com.nhn.android.calendar.legacy.model.ui.AnnualUIResourceList
import java.time.LocalDate
import java.time.Year
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

interface AnnualEventRepository {
    fun getAnnualUIResourceList(date: LocalDate): AnnualUIResourceList

    /**
     * annualTypes defaults to AnnualEventType.getHolidayTypes(). Kotlin evaluates that default on
     * each call, so omitting the argument passes the holiday type list.
     */
    suspend fun getWearAnnualEvents(calendarId: String?, dateRange: LocalDateRange, annualTypes: ArrayList<Int> = AnnualEventType.getHolidayTypes()): List<WearAnnualEvent>

    fun getAnnualEvents(calendarId: String?, startDate: LocalDate, endDate: LocalDate, annualTypes: ArrayList<Int>): List<AnnualEventResource>

    /**
     * This is a suspend function that returns a Flow. It suspends before handing the Flow back,
     * and the dates arrive only when the Flow is collected.
     */
    suspend fun getAnnualEventDatesForYear(year: Year): Flow<List<LocalDate>>

    fun observeAnnualEventDates(calendarId: String?, range: LocalDateRange): Flow<List<LocalDate>>
}
