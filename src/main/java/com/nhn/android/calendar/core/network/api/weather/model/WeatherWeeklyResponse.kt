/*
 * Outermost of these models: each itemList entry wraps one WeatherWeekly, and pkId and count
 * default to 0.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class WeatherWeeklyResponse(
    @SerializedName("pkid")
    val pkId: Int = 0,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("itemList")
    val itemList: List<WeatherWeeklyItemList>
)
