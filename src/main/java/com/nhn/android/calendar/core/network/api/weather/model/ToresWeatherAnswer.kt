/*
 * Request body shared by the current and weekly weather queries, where the property list chooses
 * which query is asked.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class ToresWeatherAnswer(
    @SerializedName("service")
    val service: String,
    @SerializedName("properties")
    val properties: List<String>,
    @SerializedName("data")
    val data: ToresWeatherAnswerData
)
