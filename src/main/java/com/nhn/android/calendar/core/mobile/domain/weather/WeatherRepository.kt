/*
 * Weather codes per date: a blocking lookup, or a suspending fetch by location code.
 */
package com.nhn.android.calendar.core.mobile.domain.weather

import java.time.LocalDate

interface WeatherRepository {
    fun getWeatherCodeOn(date: LocalDate): Int

    suspend fun fetchWeatherCode(locationCode: String, date: LocalDate): Int
}
