/*
 * Holds the current-weather reading parsed from JSON, with every field kept as the raw string the
 * server sent. The three flags parse the weather code into an Int again on each read and test it
 * against fixed code ranges.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class NowWeather(
    @SerializedName("stmpr")
    val stmpr: String = "",
    @SerializedName("ytmpr")
    val ytmpr: String = "", // 어제기온
    @SerializedName("tmpr")
    val tmpr: String = "", // 기온
    @SerializedName("aplHour")
    val aplHour: String = "", // 시간
    @SerializedName("oneHourRainAmt")
    val oneHourRainAmt: String = "", // 1시간강수량
    @SerializedName("windSpd")
    val windSpd: String = "", // 풍속
    @SerializedName("aplYmd")
    val aplYmd: String = "", // 날짜
    @SerializedName("wetrTxt")
    val wetrTxt: String = "", // 날씨설명
    @SerializedName("fcastYmdt")
    val fcastYmdt: String = "", // 예보날짜시간
    @SerializedName("windDrctn")
    val windDrctn: String = "", // 풍향
    @SerializedName("humidity")
    val humidity: String = "", // 습도
    @SerializedName("wetrCd")
    val weatherCode: String = "0" // 날씨코드
) {
    /**
     * toInt throws NumberFormatException for any text that is not a plain integer, so each flag
     * below throws for such a code too.
     */
    private fun parseWeatherCode(): Int {
        return weatherCode.toInt()
    }

    /**
     * The range is inclusive: codes 8, 9 and 10 give true, while 7 and 11 give false.
     */
    val isCode8To10: Boolean
        get() = parseWeatherCode() in 8..10

    val isCode11To13: Boolean
        get() = parseWeatherCode() in 11..13

    val isCode20: Boolean
        get() = parseWeatherCode() == 20
}
