/*
 * Nested Gson block that holds the region code, date and type as plain strings under the same JSON
 * keys.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class ToresWeatherPastAnswerData(
    @SerializedName("regionCode") val regionCode: String,
    @SerializedName("date") val date: String,
    @SerializedName("type") val type: String
)
