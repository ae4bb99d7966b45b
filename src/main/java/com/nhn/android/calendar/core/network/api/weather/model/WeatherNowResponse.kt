package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class WeatherNowResponse(
    @SerializedName("pkid") val pkId: Int = 0,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("itemList") val itemList: List<ItemList>
) {
    /** First entry of the first item's weather list that matches any of the flagged conditions. */
    fun findFirstAlertWeather(): NowWeather? {
        // Only the first item is checked; an empty itemList, no weather item or no match gives
        // null.
        return itemList.firstOrNull()
            ?.weatherNow
            ?.nowWeatherList
            ?.find { weather ->
                weather.isCode8To10 || weather.isCode11To13 || weather.isCode20
            }
    }

    /**
     * Gives an empty string when itemList is empty or its first item has no weather item.
     */
    fun getRegionCode(): String {
        return itemList.firstOrNull()
            ?.weatherNow
            ?.regionCode
            ?: ""
    }
}
