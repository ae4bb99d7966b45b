package com.nhn.android.calendar.legacy.location

import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.network.api.weather.model.WeeklyWeather
import com.nhn.android.calendar.legacy.datetime.Datetime

object WeatherUtils {
    /**
     * Joins minimum and maximum temperature, then AM and PM weather text. Each text part appears
     * only when non-empty, with ", " only between parts that are present.
     */
    fun buildTemperatureSummary(weeklyWeather: WeeklyWeather): String {
        return StringBuilder().apply {
            append("최저 기온 ${weeklyWeather.getMinTemperature()}도, ")
            append("최고 기온 ${weeklyWeather.getMaxTemperature()}도")

            if (weeklyWeather.getAmWetrTxt().isNotEmpty() || weeklyWeather.getPmWetrTxt().isNotEmpty()) {
                append(", ")
                if (weeklyWeather.getAmWetrTxt().isNotEmpty()) append("오전 ${weeklyWeather.getAmWetrTxt()}")
                if (weeklyWeather.getPmWetrTxt().isNotEmpty()) {
                    if (weeklyWeather.getAmWetrTxt().isNotEmpty()) append(", ")
                    append("오후 ${weeklyWeather.getPmWetrTxt()}")
                }
            }
        }.toString()
    }

    fun getWeatherResId(weeklyWeather: WeeklyWeather, datetime: Datetime): Int {
        val now = LocalDateTimeSupport.now()
        // Today from 12:00 on uses the PM code, otherwise the AM code. A non-numeric code becomes
        // -1 before the lookup.
        val weatherId = if (datetime.isToday() && now.hour >= 12) {
            weeklyWeather.getPmWeatherCode().toIntOrNull()
        } else {
            weeklyWeather.getAmWeatherCode().toIntOrNull()
        }
        return WeatherResLoader.getIconResource(weatherId ?: -1)
    }

    fun hasWeatherRes(code: Int): Boolean {
        // -1 is the fallback getWeatherResId uses for an unparseable code, so it never counts as
        // having a resource.
        return code != -1 && WeatherResLoader.containsIconResource(code)
    }
}
