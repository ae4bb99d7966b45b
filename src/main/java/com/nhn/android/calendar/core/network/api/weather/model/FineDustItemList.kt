/*
 * Wraps one fine dust reading, which Gson reads from the item's pm10Data key.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class FineDustItemList(
    @SerializedName("pm10Data")
    val fineDust: FineDust
)
