/*
 * Holds one entry of a weekly weather response as Gson maps it from JSON, with morning and
 * afternoon values side by side and every value, temperatures included, kept as a string.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON leave their property at the empty string; only the temperature and weather-code
 * properties are renamed from their keys.
 */
data class WeeklyWeather(

    @SerializedName("aplYmd")
    val aplYmd: String = "",

    @SerializedName("amRainProb")
    val amRainProb: String = "",

    @SerializedName("pmRainProb")
    val pmRainProb: String = "",

    @SerializedName("amWetrTxt")
    val amWetrTxt: String = "",

    @SerializedName("pmWetrTxt")
    val pmWetrTxt: String = "",

    @SerializedName("minTmpr")
    val minTemperature: String = "",

    @SerializedName("amWetrCd")
    val amWeatherCode: String = "",

    @SerializedName("pmWetrCd")
    val pmWeatherCode: String = "",

    @SerializedName("maxTmpr")
    val maxTemperature: String = "",

    @SerializedName("amWetrOldCd")
    val amWetrOldCd: String = "",

    @SerializedName("pmWetrOldCd")
    val pmWetrOldCd: String = "",

    @SerializedName("amWetrOldTxt")
    val amWetrOldTxt: String = "",

    @SerializedName("pmWetrOldTxt")
    val pmWetrOldTxt: String = "",
)
