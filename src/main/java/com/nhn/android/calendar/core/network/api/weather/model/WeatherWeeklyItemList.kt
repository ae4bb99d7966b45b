/*
 * Wraps a single WeatherWeekly under the JSON key weatherWeekly.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class WeatherWeeklyItemList(
    @SerializedName("weatherWeekly")
    val weatherWeekly: WeatherWeekly
)
