/*
 * Reads the annualEvent table, filtering rows by country code, an inclusive date range and an
 * optional set of event type codes. Two cursor builders, getCursorInRangeOfTypes and
 * getCursorBetween, share the same filter logic. The first feeds observeDates and
 * getWearAnnualEvents, and the second feeds getAnnualEvents. Each cursor is then either mapped to
 * models with mapToList or walked row by row to collect dates inside createFlow. Date bounds go
 * into the queries as formatted strings, which are compared against the stored date column.
 */
package com.nhn.android.calendar.core.mobile.database.annual.dao

import android.content.ContentValues
import android.database.Cursor

import androidx.annotation.VisibleForTesting

import com.nhn.android.calendar.core.common.database.mapToList
import com.nhn.android.calendar.core.common.database.readLocalDateByColumn
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.datetime.extension.firstDayOfYear
import com.nhn.android.calendar.core.datetime.extension.formatDefault
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.datetime.extension.lastDayOfYear
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.Operator
import com.nhn.android.calendar.core.mobile.database.annual.model.AnnualEventEntity
import com.nhn.android.calendar.core.mobile.database.annual.model.converter.WearAnnualEventCursorMapper
import com.nhn.android.calendar.core.mobile.database.annual.schema.AnnualEventSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.model.annual.AnnualEventType
import com.nhn.android.calendar.core.model.wear.WearAnnualEvent

import java.time.LocalDate
import java.time.Year

import kotlinx.coroutines.flow.Flow

class AnnualEventDAO(repository: AppDatabase) :
    BaseDAO(repository) {

    override fun getTableName(): String {
        return "annualEvent"
    }

    override fun insert(values: ContentValues): Long {
        return database.insert2(getTableName(), values)
    }

    /**
     * Both dates are inclusive bounds. An empty annualTypes list leaves the type unfiltered, so
     * every type in the range comes back.
     */
    fun getAnnualEvents(
        countryCode: String?,
        startDate: LocalDate,
        endDate: LocalDate,
        annualTypes: ArrayList<Int>,
    ): List<AnnualEventEntity> {
        return getCursorBetween(
            countryCode = countryCode,
            startDate = startDate,
            endDate = endDate,
            annualTypes = annualTypes
        ).mapToList(AnnualEventCursorMapper)
    }

    fun observeDates(
        countryCode: String?,
        range: LocalDateRange,
    ): Flow<List<LocalDate>> {
        // Holiday type codes from AnnualEventType select the rows. The cursor is walked from its
        // first row and closed by use when the loop ends or throws. An empty result gives an empty
        // list.
        return createFlow {
            val cursor = getCursorInRangeOfTypes(countryCode, range, AnnualEventType.getHolidayTypes())
            buildList {
                cursor.use {
                    if (cursor.moveToFirst()) {
                        do {
                            // Rows whose date column reads as null are skipped rather than added.
                            cursor.readLocalDateByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_DATE.columnName)?.let { add(it) }
                        } while (cursor.moveToNext())
                    }
                }
            }
        }
    }

    /**
     * Unlike observeDates, this query sets no country condition, so rows of every country count.
     * Because there is no DISTINCT, the same date can appear once per matching row. For year 2024
     * the bounds cover all of 2023 through 2025.
     */
    fun observeDatesInYear(year: Year): Flow<List<LocalDate>> {
        return createFlow {
            val firstDate = year.minusYears(1).firstDayOfYear().formatDefault()
            val lastDate = year.plusYears(1).lastDayOfYear().formatDefault()
            // Dates of event types 3 and 4 from the start of the previous year to the end of the next year
            val query =
                "SELECT annualEventDate FROM annualEvent WHERE (annualEventType = 3 OR annualEventType = 4) AND (annualEventDate >= ? AND annualEventDate <= ?) ORDER BY annualEventDate"
            // The two bound strings fill the placeholders in order: the lower bound first, then
            // the upper bound.
            val cursor: Cursor = rawQuery(
                query,
                arrayOf(
                    firstDate, lastDate
                )
            )
            buildList {
                cursor.use {
                    if (cursor.moveToFirst()) {
                        do {
                            cursor.readLocalDateByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_DATE.columnName)?.let { add(it) }
                        } while (cursor.moveToNext())
                    }
                }
            }
        }
    }

    /**
     * Maps rows through a new WearAnnualEventCursorMapper. An empty annualTypes list returns
     * events of all types in the range.
     */
    fun getWearAnnualEvents(
        countryCode: String?,
        range: LocalDateRange,
        annualTypes: ArrayList<Int>,
    ): List<WearAnnualEvent> {
        return getCursorInRangeOfTypes(countryCode, range, annualTypes)
            .mapToList(WearAnnualEventCursorMapper())
    }

    /**
     * Uses the same country and inclusive date filter as getCursorInRangeOfTypes, but with no type
     * condition at all.
     */
    @VisibleForTesting
    fun getCursorInRange(countryCode: String?, range: LocalDateRange): Cursor {
        return query(
            null,
            ConditionVariables.Builder()
                .whereEqual(AnnualEventSchema.Column.COUNTRY_CODE, countryCode)
                .addWhere(
                    AnnualEventSchema.Column.ANNUAL_EVENT_DATE,
                    Operator.GREATER_THAN_OR_EQUAL,
                    range.start.formatWithPattern()
                )
                .addWhere(
                    AnnualEventSchema.Column.ANNUAL_EVENT_DATE,
                    Operator.LESS_THAN_OR_EQUAL,
                    range.end.formatWithPattern()
                )
                .build()
        )
    }

    fun getCursorInRangeOfTypes(
        countryCode: String?,
        range: LocalDateRange,
        annualTypes: ArrayList<Int>,
    ): Cursor {
        val builder = ConditionVariables.Builder()
            .whereEqual(AnnualEventSchema.Column.COUNTRY_CODE, countryCode)
            .addWhere(
                AnnualEventSchema.Column.ANNUAL_EVENT_DATE,
                Operator.GREATER_THAN_OR_EQUAL,
                range.start.formatWithPattern()
            )
            .addWhere(
                AnnualEventSchema.Column.ANNUAL_EVENT_DATE,
                Operator.LESS_THAN_OR_EQUAL,
                range.end.formatWithPattern()
            )
        // Only a non-empty list adds the IN condition on the type column. An empty list adds no
        // type condition, so every type within the country and date filter matches.
        if (CollectionUtils.isNotEmpty(annualTypes)) {
            builder.whereIn(AnnualEventSchema.Column.ANNUAL_EVENT_TYPE, annualTypes)
        }
        return query(null, builder.build())
    }

    fun getCursorBetween(
        countryCode: String?,
        startDate: LocalDate,
        endDate: LocalDate,
        annualTypes: ArrayList<Int>,
    ): Cursor {
        // Builds the same conditions as getCursorInRangeOfTypes but takes the two dates directly
        // instead of a LocalDateRange. Start and end are both inclusive, so passing equal dates
        // selects a single day.
        val builder = ConditionVariables.Builder()
            .whereEqual(AnnualEventSchema.Column.COUNTRY_CODE, countryCode)
            .addWhere(
                AnnualEventSchema.Column.ANNUAL_EVENT_DATE,
                Operator.GREATER_THAN_OR_EQUAL,
                startDate.formatWithPattern()
            )
            .addWhere(
                AnnualEventSchema.Column.ANNUAL_EVENT_DATE,
                Operator.LESS_THAN_OR_EQUAL,
                endDate.formatWithPattern()
            )
        if (CollectionUtils.isNotEmpty(annualTypes)) {
            builder.whereIn(AnnualEventSchema.Column.ANNUAL_EVENT_TYPE, annualTypes)
        }
        return query(null, builder.build())
    }
}
