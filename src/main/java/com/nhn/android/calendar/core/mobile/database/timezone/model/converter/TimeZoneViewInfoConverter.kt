/*
 * Builds a TimeZoneViewInfo from one cursor row that joins the timezone city columns with the
 * country columns. It picks the city label and country name in the language of the locale from
 * AppModuleConnectors.Default.getLocale(). Every column position comes from a schema enum ordinal,
 * so the cursor's column order must match the enum declaration order. Country positions are
 * shifted past all city columns.
 */
package com.nhn.android.calendar.core.mobile.database.timezone.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.common.locale.isChineseSimplified
import com.nhn.android.calendar.core.common.locale.isJapanese
import com.nhn.android.calendar.core.common.locale.isKorean
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.timezone.schema.TimezoneCitySchema
import com.nhn.android.calendar.core.mobile.database.timezone.schema.TimezoneCountrySchema
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo

class TimeZoneViewInfoConverter : Converter<TimeZoneViewInfo> {
    override fun convert(cursor: Cursor): TimeZoneViewInfo {
        val mainLooperLocale = AppModuleConnectors.Default.getLocale()
        return TimeZoneViewInfo().also {
            it.timeZoneId = cursor.getString(TimezoneCitySchema.Column.TIMEZONE.ordinal)

            // Country columns follow the city columns in the joined cursor
            when {
                // Locales are tested in order: Korean, then Japanese, then Simplified Chinese; any
                // other locale falls through to the English columns. Example: if the city enum had
                // 6 constants, a country column with ordinal 2 would be read from cursor index 8.
                mainLooperLocale.isKorean() -> {
                    it.displayLabel = cursor.getString(TimezoneCitySchema.Column.CITY_KO.ordinal)
                    it.displayName = cursor.getString(TimezoneCountrySchema.Column.COUNTRY_KO.ordinal.plus(cityColumnCount))
                }
                mainLooperLocale.isJapanese() -> {
                    it.displayLabel = cursor.getString(TimezoneCitySchema.Column.CITY_JA.ordinal)
                    it.displayName = cursor.getString(TimezoneCountrySchema.Column.COUNTRY_JA.ordinal.plus(cityColumnCount))
                }
                mainLooperLocale.isChineseSimplified() -> {
                    it.displayLabel = cursor.getString(TimezoneCitySchema.Column.CITY_ZHHANS.ordinal)
                    it.displayName = cursor.getString(TimezoneCountrySchema.Column.COUNTRY_ZHHANS.ordinal.plus(cityColumnCount
                    ))
                }
                else -> {
                    it.displayLabel = cursor.getString(TimezoneCitySchema.Column.CITY_EN.ordinal)
                    it.displayName = cursor.getString(TimezoneCountrySchema.Column.COUNTRY_EN.ordinal.plus(cityColumnCount))
                }
            }
        }
    }

    companion object {
        /**
         * Computed once for the class from the number of city enum constants and added to every
         * country ordinal, so adding or removing a city column moves all country reads with it.
         */
        private val cityColumnCount = TimezoneCitySchema.Column.values().size
    }
}
