/*
 * Reads annual events for the country of the current time zone through ScheduleCursorLoader and
 * turns each cursor row into a UI model. Every public query first resolves the country code, from
 * AnnualEventApp's cache or, on a miss, from scheduleCursorLoader.buildQuery, and then caches that
 * answer. It then queries the date range, walks the cursor, and converts rows with
 * AnnualEventConverter. getFilteredEvents and getMonthSchedules also call
 * AnnualEventApp.populateAnnualEvents for the years covered, then drop rows according to the two
 * display flags. A missing country code gives an empty list.
 */
package com.nhn.android.calendar.legacy.annualevent

import android.database.Cursor
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.database.annual.model.converter.AnnualEventConverter
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.model.annual.AnnualEventType
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.date.YearRange
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.database.cursor.ScheduleCursorLoader
import com.nhn.android.calendar.legacy.model.ui.AnnualUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import java.time.LocalDate

/**
 * 기념일 데이터를 앱 ui 모델로 읽어오는 로더.
 */
class AnnualUiResourceLoader(
    private val scheduleCursorLoader: ScheduleCursorLoader
) {

    private val converter = AnnualEventConverter()

    /**
     * A null country is stored as an empty string. Callers treat that like a missing code through
     * their isNullOrEmpty checks.
     */
    private fun cacheCountryCode(zoneId: String, countryCode: String?) {
        AnnualEventApp.addCountryCode(zoneId, countryCode.orEmpty())
    }

    /**
     * getEventsForYear relies on the default empty type list. The filtered queries pass every type
     * code or only the solar-term code.
     */
    private fun queryCursor(
        dateRange: LocalDateRange,
        countryCode: String,
        eventTypes: ArrayList<Int> = ArrayList()
    ): Cursor? = scheduleCursorLoader.queryByRange(dateRange, countryCode, eventTypes)

    private fun toUiResource(cursor: Cursor): AnnualUIResource {
        return AnnualUIResource(converter.convert(cursor).toDto())
    }

    /**
     * Builds a one-day schedule with every start and end set to the same date. entity.date is
     * parsed as ISO yyyy-MM-dd, the format AnnualEventUpdateTask.toIsoDate writes.
     */
    private fun toMonthSchedule(cursor: Cursor): MonthSchedule {
        val entity = converter.convert(cursor)
        val date = LocalDate.parse(entity.date)

        return MonthSchedule(
            originStart = date,
            originEnd = date,
            start = date,
            end = date,
            type = ScheduleType.ANNUAL,
            isDays = false,
            content = entity.name.orEmpty(),
            isCompleted = false,
            colorId = CategoryColorType.CATEGORY_COLOR_35.colorId,
            stickerId = 501,
            createDate = null,
            zoneId = AppClock.getClock().zone,
            annualEventType = entity.type
        )
    }

    /**
     * Looks up the country by the clock's zone id. The database query runs only when the cache
     * returns null, and its result is cached so later calls skip it.
     */
    private fun resolveCountryCode(): String? {
        val zoneId = AppClock.getClock().zone.id
        return getCachedCountryCode(zoneId) ?: run {
            val queried = queryCountryCode(zoneId)
            cacheCountryCode(zoneId, queried)
            queried
        }
    }

    private fun getCachedCountryCode(zoneId: String): String? {
        return AnnualEventApp.getCountryCode(zoneId)
    }

    private fun queryCountryCode(zoneId: String): String? {
        return scheduleCursorLoader.buildQuery(zoneId)
    }

    private fun loadEventsForRange(dateRange: LocalDateRange): List<UIEventResource> {
        val countryCode = resolveCountryCode()
        if (countryCode.isNullOrEmpty()) return emptyList()
        val cursor = queryCursor(dateRange, countryCode)
        val result = ArrayList<UIEventResource>()
        // use closes the cursor. moveToFirst returns false on an empty cursor, so no rows yields
        // an empty list.
        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    result.add(toUiResource(it))
                } while (it.moveToNext())
            }
        }
        return result
    }

    /**
     * 요청된 연도 1월 1일 ~ 12월 31일까지 표시할 일정을 조회합니다.
     */
    fun getEventsForYear(year: Int): List<UIEventResource> {
        return loadEventsForRange(LocalDateRange.ofYear(year))
    }

    /**
     * 월별 scheduleCursor 중 필요한 타입의 데이터만 반환.
     */
    fun getFilteredEvents(
        dateRange: LocalDateRange,
        showSolarTerms: Boolean,
        showAnnualDays: Boolean
    ): List<UIEventResource> {
        // 모든 타입이 off시 빈 데이터
        if (!showSolarTerms && !showAnnualDays) {
            return emptyList()
        }
        val countryCode = resolveCountryCode()
        if (countryCode.isNullOrEmpty()) return emptyList()
        // The year span comes from the range ends. For example, a range from 2023-12-25 to
        // 2024-01-06 gives YearRange(2023, 2024).
        AnnualEventApp.populateAnnualEvents(
            YearRange(dateRange.start.year, dateRange.end.year),
            showSolarTerms
        )
        val cursor = queryCursor(dateRange, countryCode, AnnualEventType.getAllTypeCodes())
        val result = ArrayList<AnnualUIResource>()
        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    result.add(toUiResource(it))
                } while (it.moveToNext())
            }
        }

        // Example of the flags. With both on, all rows are kept. With annual days off and solar
        // terms on, only SOLARTERMS rows remain. With solar terms off and annual days on,
        // SOLARTERMS rows are removed. Both off already returned above.
        var eventsAfterSolar: List<AnnualUIResource> = result

        // 기념일 OFF 시 노출용 events 데이터 중 절기 타입만 반환
        if (!showAnnualDays) {
            eventsAfterSolar =
                eventsAfterSolar
                    .filter {
                        // For enum constants, === compares the same single instance, so it matches
                        // == here.
                        it.annualEventType === AnnualEventType.SOLARTERMS
                    }
                    .toList()
        }

        // 절기 OFF 시 노출용 events 데이터 중 절기 타입을 제거
        if (!showSolarTerms) {
            eventsAfterSolar =
                eventsAfterSolar
                    .filter {
                        it.annualEventType !== AnnualEventType.SOLARTERMS
                    }
                    .toList()
        }

        return eventsAfterSolar
    }

    fun getMonthSchedules(
        dateRange: LocalDateRange,
        showSolarTerms: Boolean,
        showAnnualDays: Boolean
    ): List<MonthSchedule> {
        if (!showAnnualDays && !showSolarTerms) return emptyList()

        val countryCode = resolveCountryCode()
        if (countryCode.isNullOrEmpty()) return emptyList()

        AnnualEventApp.populateAnnualEvents(
            YearRange(dateRange.start.year, dateRange.end.year),
            showSolarTerms
        )

        val cursor = queryCursor(dateRange, countryCode, AnnualEventType.getAllTypeCodes())
        val events = mutableListOf<MonthSchedule>()
        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    events.add(toMonthSchedule(it))
                } while (it.moveToNext())
            }
        }
        // Viewed as a read-only List so that the filter results can be assigned back to the same
        // variable.
        var filtered = events as List<MonthSchedule>

        // 기념일 OFF 시 노출용 events 데이터 중 절기 타입만 반환
        if (!showAnnualDays) {
            filtered =
                filtered
                    .filter { it.annualEventType === AnnualEventType.SOLARTERMS }
                    .toList()
        }

        // 절기 OFF 시 노출용 events 데이터 중 절기 타입을 제거
        if (!showSolarTerms) {
            filtered =
                filtered
                    .filter { it.annualEventType !== AnnualEventType.SOLARTERMS }
                    .toList()
        }

        return filtered
    }

    fun getSolarTermsForYear(year: Int, showSolarTerms: Boolean): List<UIEventResource> {
        return getSolarTermsForRange(LocalDateRange.ofYear(year), showSolarTerms)
    }

    fun getSolarTermsForRange(
        range: LocalDateRange,
        showSolarTerms: Boolean
    ): List<UIEventResource> {
        // Queries only the solar-term type and, unlike the filtered queries, does not call
        // populateAnnualEvents first.
        if (!showSolarTerms) return emptyList()
        val countryCode = resolveCountryCode()
        if (countryCode.isNullOrEmpty()) return emptyList()
        val cursor = queryCursor(range, countryCode, arrayListOf(AnnualEventType.SOLARTERMS.code))
        val result = ArrayList<UIEventResource>()
        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    result.add(toUiResource(it))
                } while (it.moveToNext())
            }
        }
        return result
    }
}
