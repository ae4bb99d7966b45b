/*
 * Groups one JSON "weatherPast" array of entries under the Kotlin name weatherPasts.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class WeatherPastItemList(
    @SerializedName("weatherPast")
    val weatherPasts: List<WeatherPast>,
)
