/*
 * Request body for the fine-dust query, holding the service name, the requested property names and
 * the area data, serialized by Gson.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class ToresFineDustAnswer(
    @SerializedName("service")
    val service: String,
    @SerializedName("properties")
    val properties: List<String>,
    @SerializedName("data")
    val data: ToresFineDustAnswerData
)
