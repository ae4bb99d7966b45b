/*
 * Turns a WeeklyWeather into display values: a Korean summary of the temperatures and the morning
 * and afternoon text, and an icon resource id.
 */
package com.nhn.android.calendar.legacy.location

import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.network.api.weather.model.WeeklyWeather
import com.nhn.android.calendar.legacy.datetime.Datetime

object WeatherUtils {
    fun buildTemperatureSummary(weeklyWeather: WeeklyWeather): String {
        return StringBuilder().apply {
            append("최저 기온 ${weeklyWeather.minTemperature}도, ")
            append("최고 기온 ${weeklyWeather.maxTemperature}도")

            // The morning and afternoon part is added only when at least one text is non-empty.
            // For example, an empty morning text and a non-empty afternoon text append only the
            // afternoon part, with no extra separator.
            if (weeklyWeather.amWetrTxt.isNotEmpty() || weeklyWeather.pmWetrTxt.isNotEmpty()) {
                append(", ")
                if (weeklyWeather.amWetrTxt.isNotEmpty()) append("오전 ${weeklyWeather.amWetrTxt}")
                if (weeklyWeather.pmWetrTxt.isNotEmpty()) {
                    if (weeklyWeather.amWetrTxt.isNotEmpty()) append(", ")
                    append("오후 ${weeklyWeather.pmWetrTxt}")
                }
            }
        }.toString()
    }

    fun getWeatherResId(weeklyWeather: WeeklyWeather, datetime: Datetime): Int {
        val now = LocalDateTimeSupport.now()
        // The afternoon code is used for today from noon on, and the morning code otherwise. A
        // code that cannot be parsed falls back to -1 before the lookup.
        val weatherId = if (datetime.isToday() && now.hour >= 12) {
            weeklyWeather.pmWeatherCode.toIntOrNull()
        } else {
            weeklyWeather.amWeatherCode.toIntOrNull()
        }
        return WeatherResLoader.getIconResource(weatherId ?: -1)
    }

    fun hasWeatherRes(code: Int): Boolean {
        // -1 is rejected at once. It is the same fallback value getWeatherResId uses.
        return code != -1 && WeatherResLoader.containsIconResource(code)
    }
}
