/*
 * Supplies integer weather codes for a calendar date, with -1 meaning no code. Today and future
 * dates are looked up synchronously through WeatherApp. Past dates are fetched from ToresApi by
 * location code, inside a coroutine on the injected IO dispatcher. Each method answers -1 for the
 * range of dates the other one covers.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.datetime.extension.isOnOrAfter
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.domain.weather.WeatherRepository
import com.nhn.android.calendar.core.network.api.weather.ToresApi
import com.nhn.android.calendar.core.network.api.weather.model.ToresAnswers
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.location.WeatherApp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject

internal class DefaultWeatherRepository @Inject constructor(
    private val toresApi: ToresApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : WeatherRepository {
    /**
     * Combines the requested date with the current time of day, so a date of today resolves to the
     * present moment. A null from getWeather, or a date before today, yields -1.
     */
    override fun getWeatherCodeOn(date: LocalDate): Int {
        val today = LocalDateSupport.today()
        val time = LocalDateTime.of(date, LocalTimeSupport.currentTime())
        if (date.isOnOrAfter(today)) {
            return WeatherApp.getWeather(DatetimeSupport.toDatetime(time))
                ?.let { WeatherApp.getTemperatureFor(it, time.toLocalDate()) }
                ?: -1
        }
        return -1
    }

    override suspend fun fetchWeatherCode(locationCode: String, date: LocalDate): Int {
        // Only dates strictly before today are requested; today and later dates return -1 without
        // any network call.
        return if (date.isBefore(LocalDateSupport.today())) {
            val fetchDate = date.format(DateTimeFormatters.compactDate)
            // The request and the read of its body both run inside withContext(ioDispatcher). A
            // null body or a null code falls through to -1.
            withContext(ioDispatcher) {
                toresApi.getWeatherPast(ToresAnswers.createWeatherPastRequest(locationCode, fetchDate))
                    .execute()
                    .body()
                    ?.getWeatherCodeInt()
            } ?: -1
        } else {
            -1
        }
    }
}
