/*
 * Holds weather display values for the day screen and reports whether temperatures and an icon can
 * be shown.
 */
package com.nhn.android.calendar.feature.main.day.ui.model

import androidx.annotation.DrawableRes
import com.nhn.android.calendar.legacy.location.WeatherResLoader

data class WeatherScreenState(
    val minTemperature: String = "",
    val maxTemperature: String = "",
    val contentDescription: String = "",
    @DrawableRes
    val weatherResId: Int = -1,
) {

    /**
     * Temperatures count only when fetching is wanted and neither string is empty, so the empty
     * defaults fail.
     */
    fun hasTemperatures(needFetchWeatherInfo: Boolean) =
        needFetchWeatherInfo && minTemperature.isNotEmpty() && maxTemperature.isNotEmpty()

    /**
     * -1 is the default meaning no icon, and any other id must also be known to the resource
     * loader.
     */
    fun hasWeatherIcon() = weatherResId != -1 && WeatherResLoader.containsIconResource(weatherResId)
}
