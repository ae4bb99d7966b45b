/*
 * Loads annual events, such as holidays and solar terms, for a date range and turns each database
 * row into an AnnualUIResource. Every public path first resolves a country code for the default
 * time zone. It reads a per-zone cache in AnnualEventApp and falls back to ScheduleCursorLoader
 * when the cache returns null. A null or empty code yields an empty list without any query. Rows
 * come from annualQueryAsCursor, filtered by a list of event type codes, and each cursor is closed
 * by use after its rows are read.
 */
package com.nhn.android.calendar.common.schedule.loader

import android.database.Cursor

import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.common.annualevent.AnnualEventApp
import com.nhn.android.calendar.common.schedule.loader.cursor.ScheduleCursorLoader
import com.nhn.android.calendar.db.model.converter.AnnualEventConverter
import com.nhn.android.calendar.model.AnnualEventDTO
import com.nhn.android.calendar.model.type.AnnualEventType
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.ui.schedule.AnnualUIResource
import com.nhn.android.calendar.ui.schedule.UIEventResource

class AnnualUiResourceLoader(
    private val scheduleCursorLoader: ScheduleCursorLoader
) {
    private val converter = AnnualEventConverter()

    /**
     * A null code from the fetch is passed to the cache as an empty string.
     */
    private fun saveCountryCode(tzId: String, countryCode: String?) {
        AnnualEventApp.putCountryCode(tzId, countryCode.orEmpty())
    }

    /**
     * Type codes for the holiday query; SOLARTERMS is left out here and is requested on its own by
     * getLunarUiResources.
     */
    private fun getAnnualEventTypes(): ArrayList<Int> = arrayListOf(
        AnnualEventType.ETC.code,
        AnnualEventType.NATIONAL.code,
        AnnualEventType.HOLIDAY.code,
        AnnualEventType.CONSECUTIVE.code,
        AnnualEventType.SPECIALHOLIDAY.code
    )

    private fun queryAnnualCursor(
        searchRange: DatetimeRange,
        countryCode: String?,
        annualEventTypes: ArrayList<Int> = arrayListOf()
    ): Cursor? {
        return scheduleCursorLoader.annualQueryAsCursor(
            searchRange.start,
            searchRange.end,
            countryCode,
            annualEventTypes
        )
    }

    /**
     * Reads the row the cursor currently points at, so callers must position it first with
     * moveToFirst or moveToNext.
     */
    private fun createUiResource(it: Cursor): AnnualUIResource {
        val dto = AnnualEventDTO.fromEvent(converter.populate(it))
        return AnnualUIResource(dto)
    }

    /**
     * The time zone id is the cache key; the loader is asked only when the cache returns null, and
     * its answer is saved under the same id.
     */
    private fun resolveCountryCode(): String? {
        val tzId = CalendarTime.getInstance().defaultTimeZone.id
        var countryCode = getCachedCountryCode(tzId)
        if (countryCode == null) {
            countryCode = fetchCountryCode(tzId)
            saveCountryCode(tzId, countryCode)
        }
        return countryCode
    }

    private fun getCachedCountryCode(tzId: String): String? {
        return AnnualEventApp.getCountryCode(tzId)
    }

    private fun fetchCountryCode(tzId: String): String? {
        return scheduleCursorLoader.getCountryCode(tzId)
    }

    private fun collectUiResources(searchRange: DatetimeRange): List<UIEventResource> {
        val countryCode = resolveCountryCode()
        if (countryCode.isNullOrEmpty()) return emptyList()

        // No type filter is passed here, so the empty default list goes to the query. A null
        // cursor or one with no rows gives an empty list, and use closes the cursor even if
        // conversion throws.
        return queryAnnualCursor(searchRange, countryCode).use { cursor ->
            ArrayList<UIEventResource>().apply {
                if (cursor?.moveToFirst() == true) {
                    do {
                        add(createUiResource(cursor))
                    } while (cursor.moveToNext())
                }
            }
        }
    }

    fun getYearUiResources(year: Int): List<UIEventResource> {
        val searchRange = DatetimeRange.of(year)
        return collectUiResources(searchRange)
    }

    fun getHolidayUiResources(
        searchRange: DatetimeRange,
        isShowLunarOrSolarTerm: Boolean,
        isShowHoliday: Boolean
    ): List<UIEventResource> {
        // Checked before the country code is resolved, so with holidays hidden there is no cache
        // lookup or fetch.
        if (!isShowHoliday) return emptyList()

        val countryCode = resolveCountryCode()
        if (countryCode.isNullOrEmpty()) return emptyList()

        // Runs only once holidays are enabled and a country code is known, and before the query.
        AnnualEventApp.prefetchRange(searchRange, isShowLunarOrSolarTerm)

        return queryAnnualCursor(searchRange, countryCode, getAnnualEventTypes()).use { cursor ->
            ArrayList<UIEventResource>().apply {
                if (cursor?.moveToFirst() == true) {
                    do {
                        add(createUiResource(cursor))
                    } while (cursor.moveToNext())
                }
            }
        }
    }

    fun getYearLunarUiResources(
        year: Int,
        isShowLunarOrSolarTerm: Boolean
    ): List<UIEventResource> {
        val searchRange = DatetimeRange.of(year)
        return getLunarUiResources(searchRange, isShowLunarOrSolarTerm)
    }

    fun getLunarUiResources(
        searchRange: DatetimeRange,
        isShowLunarOrSolarTerm: Boolean
    ): List<UIEventResource> {
        // Solar terms share the lunar flag; when it is off, nothing is resolved or queried.
        if (!isShowLunarOrSolarTerm) return emptyList()

        val countryCode = resolveCountryCode()
        if (countryCode.isNullOrEmpty()) return emptyList()

        return queryAnnualCursor(searchRange, countryCode, arrayListOf(AnnualEventType.SOLARTERMS.code)).use { cursor ->
            ArrayList<UIEventResource>().apply {
                if (cursor?.moveToFirst() == true) {
                    do {
                        add(createUiResource(cursor))
                    } while (cursor.moveToNext())
                }
            }
        }
    }
}
