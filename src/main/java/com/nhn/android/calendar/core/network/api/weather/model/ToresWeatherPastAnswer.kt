/*
 * Gson model that pairs a service string and a list of property strings with a nested data block.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class ToresWeatherPastAnswer(
    @SerializedName("service") val service: String,
    @SerializedName("data") val data: ToresWeatherPastAnswerData,
    @SerializedName("properties") val properties: List<String>
)
