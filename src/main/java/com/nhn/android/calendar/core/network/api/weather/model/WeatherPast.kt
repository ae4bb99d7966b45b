/*
 * Gson-mapped model of one past-weather entry. Temperatures, the weather code and the applyYmd
 * date all arrive as strings, and the icon URLs sit in a nested WeatherPastIcon.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, and middleAreaName alone defaults to "0" rather than an empty
 * string.
 */
data class WeatherPast(
    @SerializedName("maxTemperature")
    val maxTemperature: String = "",
    @SerializedName("weatherCode")
    val weatherCode: String = "",
    @SerializedName("cpRegionName")
    val cpRegionName: String = "",
    @SerializedName("middleAreaName")
    val middleAreaName: String = "0",
    @SerializedName("weatherText")
    val weatherText: String = "",
    @SerializedName("largeAreaName")
    val largeAreaName: String = "",
    @SerializedName("minTemperature")
    val minTemperature: String = "",
    @SerializedName("applyYmd")
    val applyYmd: String = "",
    @SerializedName("naverRegionCode")
    val naverRegionCode: String = "",
    @SerializedName("detailUrl")
    val detailUrl: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("icon")
    val icon: WeatherPastIcon = WeatherPastIcon(),
)
