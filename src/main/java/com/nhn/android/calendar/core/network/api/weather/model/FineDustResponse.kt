/*
 * Gson model of a fine dust response that carries a count and a list of wrapped readings.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class FineDustResponse(
    @SerializedName("pkid")
    val pkId: Int = 0,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("itemList")
    val itemList: List<FineDustItemList>
) {
    /**
     * Null when itemList is empty; only the first item is used.
     */
    val firstFineDust: FineDust?
        get() = itemList.firstOrNull()?.fineDust
}
