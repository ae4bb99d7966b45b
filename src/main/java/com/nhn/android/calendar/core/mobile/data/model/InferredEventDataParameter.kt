/*
 * Holds the optional fields of an inferred event as raw strings, each defaulting to null, and Gson
 * reads and writes them under keys equal to the property names.
 */
package com.nhn.android.calendar.core.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * No parsing or validation happens here, so dates, recurrence rule and types pass through
 * unchanged.
 */
data class InferredEventDataParameter(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("start")
    val start: String? = null,
    @SerializedName("end")
    val end: String? = null,
    @SerializedName("dateType")
    val dateType: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("rrule")
    val rrule: String? = null,
    @SerializedName("locationType")
    val locationType: String? = null,
)
