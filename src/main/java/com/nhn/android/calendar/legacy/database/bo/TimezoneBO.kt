/*
 * Turns timezone ids into display text, country codes and view records using city and
 * fixed-timezone DAOs from DatabaseFactory. getTimezoneDisplayName prefers a city name and falls
 * back to a fixed timezone for the GMT text, while getCountryCode reads a country name through the
 * cursor query and hands it to AnnualEventUtils.
 */
package com.nhn.android.calendar.legacy.database.bo

import android.database.Cursor
import com.nhn.android.calendar.core.datetime.util.TimeZoneUtils
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.timezone.dao.TimezoneCityDAO
import com.nhn.android.calendar.core.mobile.database.timezone.dao.TimezoneFixDAO
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import com.nhn.android.calendar.legacy.database.R
import com.nhn.android.calendar.legacy.database.util.AnnualEventUtils

class TimezoneBO {

    private val timezoneCityDAO: TimezoneCityDAO
    private val timezoneFixDAO: TimezoneFixDAO

    init {
        timezoneCityDAO = DatabaseFactory.timezoneCityDAO()
        timezoneFixDAO = DatabaseFactory.timezoneFixDAO()
    }

    private fun buildTimezoneText(cityName: String?, timeZoneName: String): String {
        val gmtText = TimeZoneUtils.getGmtText(timeZoneName)
        // With a city name the result is that name directly followed by the GMT text, with no
        // separator; without one it is the GMT text alone.
        return cityName?.let { name -> name + gmtText } ?: gmtText
    }

    private fun queryCountryName(timezone: String): String? {
        // use closes the cursor even if reading throws; only the first column of the first row is
        // read, and an empty result gives null.
        return getCountryNameCursor(timezone).use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }

    fun getTimezoneDisplayName(timezone: String): String {
        val cityName = timezoneCityDAO.findCityName(timezone)
        // An empty city name is treated like a missing one, so the fixed-timezone lookup decides
        // which zone's GMT text is shown, and a null lookup result becomes an empty string.
        val fallbackTimezone = if (cityName.isNullOrEmpty()) {
            timezoneFixDAO.findFixedTimezone(timezone)
        } else {
            timezone
        }

        return buildTimezoneText(cityName, fallbackTimezone.orEmpty())
    }

    fun getCountryCode(timezone: String): String? {
        val countryName = queryCountryName(timezone)
        return AnnualEventUtils.getCountryCode(countryName)
    }

    /**
     * The caller owns the returned cursor and must close it; the timezone is bound as the
     * selection argument of the resource query.
     */
    fun getCountryNameCursor(timezone: String): Cursor {
        return timezoneCityDAO.queryByResource(
            R.string.select_timezone_country_name,
            arrayOf(timezone)
        )
    }

    fun searchTimezones(query: String): ArrayList<TimeZoneViewInfo> {
        return timezoneCityDAO.findViewInfoByNameLike(query)
    }

    fun getTimezoneViewInfo(timeZoneId: String): TimeZoneViewInfo {
        return timezoneCityDAO.findViewInfoByTimezone(timeZoneId)
    }
}
