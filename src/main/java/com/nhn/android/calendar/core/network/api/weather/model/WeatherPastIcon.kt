/*
 * Holds the four icon URL variants for one past-weather entry: plain or transparent, each in
 * normal or large size.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class WeatherPastIcon(
    @SerializedName("iconUrl")
    val iconUrl: String = "",
    @SerializedName("transparentIconLargeUrl")
    val transparentIconLargeUrl: String = "",
    @SerializedName("transparentIconUrl")
    val transparentIconUrl: String = "",
    @SerializedName("iconLargeUrl")
    val iconLargeUrl: String = "",
)
