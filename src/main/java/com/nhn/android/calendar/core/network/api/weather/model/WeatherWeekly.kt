/*
 * Describes one region's weekly weather as Gson reads it, with each property bound to the JSON key
 * in its annotation.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

/**
 * Only weeklyWeatherList lacks a default, so direct construction must pass it; regionCode reads a
 * differently named key.
 */
data class WeatherWeekly(
    @SerializedName("naverRgnCd")
    val regionCode: String = "",
    @SerializedName("lareaNm")
    val lareaNm: String = "",
    @SerializedName("sareaNm")
    val sareaNm: String = "",
    @SerializedName("latitude")
    val latitude: String = "",
    @SerializedName("longtitude")
    val longtitude: String = "",
    @SerializedName("landRegionCd")
    val landRegionCd: String = "",
    @SerializedName("mareaNm")
    val mareaNm: String = "",
    @SerializedName("weeklyWeatherList")
    val weeklyWeatherList: List<WeeklyWeather>,
    @SerializedName("reportYmdt")
    val reportYmdt: String = "",
    @SerializedName("mod_date")
    val modDate: String = ""
)
