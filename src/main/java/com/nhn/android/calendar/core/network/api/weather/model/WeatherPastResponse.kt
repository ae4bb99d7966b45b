/*
 * Top-level past-weather reply; getWeatherCodeInt reads only the first entry of the first itemList
 * group.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class WeatherPastResponse(
    @SerializedName("pkid")
    val pkId: Int = 0,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("itemList")
    val itemList: List<WeatherPastItemList>,
) {
    private val fallbackValue = -1

    // Weather code of the first past entry, or -1 when absent or not numeric
    fun getWeatherCodeInt(): Int {
        return try {
            // Using firstOrNull at both levels means an empty list yields null, which becomes -1.
            val weatherCode = itemList.firstOrNull()?.weatherPasts?.firstOrNull()?.weatherCode
            (weatherCode)?.toInt() ?: fallbackValue
        } catch (e: Exception) {
            // toInt throws on text such as "" or "12a", so those codes also return -1.
            fallbackValue
        }
    }
}
