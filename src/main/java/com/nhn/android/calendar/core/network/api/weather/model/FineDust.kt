/*
 * Gson model of one region's fine dust reading: a current value and legend, plus text values for
 * morning and afternoon over three days.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class FineDust(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("regionCode")
    val regionCode: String = "",
    @SerializedName("rName")
    val rName: String = "",
    @SerializedName("value")
    val value: String = "0",
    @SerializedName("legend")
    val legend: String = "",
    @SerializedName("todayAmValue")
    val todayAmValue: String = "",
    @SerializedName("todayPmValue")
    val todayPmValue: String = "",
    @SerializedName("tomorrowAmValue")
    val tomorrowAmValue: String = "",
    @SerializedName("tomorrowPmValue")
    val tomorrowPmValue: String = "",
    @SerializedName("afterTomorrowAmValue")
    val afterTomorrowAmValue: String = "",
    @SerializedName("afterTomorrowPmValue")
    val afterTomorrowPmValue: String = ""
) {
    /**
     * Parses value as a decimal Int and flags 151 or more, so "151" gives true and "150" false;
     * the default "0" gives false, while an empty or non-numeric value throws
     * NumberFormatException.
     */
    val isUnhealthy: Boolean
        get() = value.toInt() >= 151
}
