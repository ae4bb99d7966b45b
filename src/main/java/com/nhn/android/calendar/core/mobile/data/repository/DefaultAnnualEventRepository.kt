/*
 * Serves annual event data by passing calendar and date-range queries to AnnualEventDAO, with one
 * lookup going to the legacy AnnualEventApp instead. Date queries return the DAO's Flow unchanged.
 * Event lists are fetched as one result, and getAnnualEvents maps each DAO row to an
 * AnnualEventResource. Wear events come from the DAO already in their final type.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.database.annual.dao.AnnualEventDAO
import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventRepository
import com.nhn.android.calendar.core.model.annual.AnnualEventResource
import com.nhn.android.calendar.core.model.wear.WearAnnualEvent
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp
import com.nhn.android.calendar.legacy.annualevent.toResource
import com.nhn.android.calendar.legacy.model.ui.AnnualUIResourceList
import java.time.LocalDate
import java.time.Year
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DefaultAnnualEventRepository @Inject constructor(
    private val annualEventDAO: AnnualEventDAO,
) : AnnualEventRepository {

    /**
     * calendarId is nullable and is passed through unchanged, so how null is treated is left to
     * the DAO.
     */
    override fun observeAnnualEventDates(calendarId: String?, range: LocalDateRange): Flow<List<LocalDate>> {
        return annualEventDAO.observeDates(calendarId, range)
    }

    override fun getAnnualEvents(
        calendarId: String?,
        startDate: LocalDate,
        endDate: LocalDate,
        annualTypes: ArrayList<Int>,
    ): List<AnnualEventResource> {
        // Each DAO row is converted with the legacy toResource extension, which gives one resource
        // per row in the DAO's order.
        return annualEventDAO.getAnnualEvents(calendarId, startDate, endDate, annualTypes)
            .map { it.toResource() }
    }

    override fun getAnnualUIResourceList(date: LocalDate): AnnualUIResourceList {
        // Ignores the DAO and asks the static legacy AnnualEventApp for the given date.
        return AnnualEventApp.getAnnualUIResourceList(date)
    }

    override suspend fun getWearAnnualEvents(
        calendarId: String?,
        dateRange: LocalDateRange,
        annualTypes: ArrayList<Int>,
    ): List<WearAnnualEvent> {
        return annualEventDAO.getWearAnnualEvents(calendarId, dateRange, annualTypes)
    }

    /**
     * Marked suspend but does no suspending work itself and only returns the DAO's Flow. Unlike
     * observeAnnualEventDates, it takes no calendar id.
     */
    override suspend fun getAnnualEventDatesForYear(year: Year): Flow<List<LocalDate>> {
        return annualEventDAO.observeDatesInYear(year)
    }
}
