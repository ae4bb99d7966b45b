/*
 * Gson model of a start and end pair, both kept as raw strings with no parsing.
 */
package com.nhn.android.calendar.core.mobile.network.api.pep.model

import com.google.gson.annotations.SerializedName

data class Period(
    @SerializedName(value = "start")
    val start: String,
    @SerializedName(value = "end")
    val end: String
)
