/*
 * Gson wrapper that reads one current-weather entry from the weatherNow key.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class ItemList(
    @SerializedName("weatherNow")
    val weatherNow: WeatherNow
)
