/*
 * Queries the timezoneCity table for timezone display data. findCityName picks a localized city
 * column from the app locale and reads that single value. The two view-info finders run SQL kept
 * in string resources, binding positional arguments and mapping rows with
 * TimeZoneViewInfoConverter. When no row matches a timezone id, a TimeZoneViewInfo is assembled
 * from java.util.TimeZone instead.
 */
package com.nhn.android.calendar.core.mobile.database.timezone.dao

import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.common.locale.isChineseTraditional
import com.nhn.android.calendar.core.common.locale.isJapanese
import com.nhn.android.calendar.core.common.locale.isKorean
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.StringConverter
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.timezone.model.converter.TimeZoneViewInfoConverter
import com.nhn.android.calendar.core.mobile.database.timezone.schema.TimezoneCitySchema
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import java.util.TimeZone

class TimezoneCityDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "timezoneCity"

    /**
     * Timezone 으로 City Name 을 구한다.
     * @return City Name
     */
    fun findCityName(timezone: String?): String? {
        val locale = AppModuleConnectors.DEFAULT.getLocale()
        val condition = ConditionVariables.Builder()
            .whereEqual(TimezoneCitySchema.Column.TIMEZONE, timezone)
            .build()
        // Chooses which localized city column to read. Any locale that fails the three checks
        // reads the English column.
        val cityName = when {
            locale.isChineseTraditional() -> TimezoneCitySchema.Column.CITY_ZHHANT.columnName
            locale.isJapanese() -> TimezoneCitySchema.Column.CITY_JA.columnName
            locale.isKorean() -> TimezoneCitySchema.Column.CITY_KO.columnName
            else -> TimezoneCitySchema.Column.CITY_EN.columnName
        }
        // Only the chosen column is projected, so StringConverter reads one value per row; the
        // result may be null.
        val result = queryForObject(
            converter = StringConverter(),
            columns = arrayOf(cityName),
            condition = condition
        )
        return result
    }

    /**
     * Timezone 으로 ViewInfo 조회.
     */
    fun findViewInfoByTimezone(timezoneId: String?): TimeZoneViewInfo {
        val condition = ConditionVariables.emptyCondition()
        // The SQL comes from a string resource, so args supplies its bind value; the timezone id
        // is passed unchanged, even when null.
        condition.args = arrayOf(timezoneId)

        val findTimeZone = queryForObjectBySqlResourceId(
            converter = TimeZoneViewInfoConverter(),
            sqlResourceId = R.string.select_timezone_info_by_timezone_id,
            condition = condition
        )
        if (findTimeZone != null) {
            return findTimeZone
        }

        // Without a database row, a fallback is built from java.util.TimeZone, filling timeZoneId
        // and displayLabel from the zone's id and display name.
        val fallbackTimeZone = TimeZoneViewInfo()
        fallbackTimeZone.apply {
            // For an id it does not recognize, such as "Foo/Bar", TimeZone.getTimeZone returns the
            // GMT zone, so the fallback then reports GMT.
            var timeZone: TimeZone? = TimeZone.getTimeZone(timezoneId)
            if (timeZone == null) {
                timeZone = AppClock.getTimeZone()
            }
            if (timeZone != null) {
                timeZoneId = timeZone.id
                displayLabel = timeZone.displayName
            }
            // displayName is set explicitly to an empty string rather than left at the class
            // default.
            displayName = ""
        }
        return fallbackTimeZone
    }

    /**
     * 이름 검색어를 기반으로 Timezone 목록을 조회
     */
    fun findViewInfoByNameLike(name: String?): ArrayList<TimeZoneViewInfo> {
        val condition = ConditionVariables.emptyCondition()
        // The resource SQL is bound with ten parameters, all set to the same search term; this
        // count must equal the placeholders in select_timezone_info_like_name, and a null name
        // binds ten nulls.
        val arguments = arrayOfNulls<String>(10)
        for (i in 0 until 10) {
            arguments[i] = name
        }
        condition.args = arguments
        return queryForListByResource(
            converter = TimeZoneViewInfoConverter(),
            resourceId = R.string.select_timezone_info_like_name,
            condition = condition
        )
    }
}
