/*
 * Data part of the current and weekly weather requests, holding the area code plus the origin
 * value sent as originData.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class ToresWeatherAnswerData(
    @SerializedName("dongCode")
    val dongCode: String,
    @SerializedName("originData")
    val originData: String
)
