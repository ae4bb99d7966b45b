/*
 * Gson model for one region's current weather, holding names, coordinates and codes as strings
 * plus a list of NowWeather entries; WeatherNowResponse reads its regionCode and scans that list.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

/**
 * The regionCode property reads the JSON key naverRgnCd, and longtitude keeps that spelling on
 * both sides; coordinates and report times stay unparsed strings.
 */
data class WeatherNow(
    @SerializedName("naverRgnCd") val regionCode: String = "",
    @SerializedName("lareaNm") val lareaNm: String = "",
    @SerializedName("sareaNm") val sareaNm: String = "",
    @SerializedName("latitude") val latitude: String = "",
    @SerializedName("longtitude") val longtitude: String = "",
    @SerializedName("mareaNm") val mareaNm: String = "",
    @SerializedName("townRegionCd") val townRegionCd: String = "",
    @SerializedName("nowWeatherList") val nowWeatherList: List<NowWeather>,
    @SerializedName("reportYmdt") val reportYmdt: String = "",
    @SerializedName("mod_date") val modDate: String = ""
)
