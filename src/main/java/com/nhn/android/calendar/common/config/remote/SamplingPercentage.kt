/*
 * Per-category sampling rates nested under samplingPercentage in the performance JSON, keyed like
 * CollectOption without action; an absent key stays null.
 */
package com.nhn.android.calendar.common.config.remote

import com.google.gson.annotations.SerializedName

data class SamplingPercentage(
    @SerializedName("launch")
    val launch: Int?,
    @SerializedName("screen")
    val screen: Int?,
    @SerializedName("network")
    val network: Int?,
    @SerializedName("cpu")
    val cpu: Int?,
    @SerializedName("memory")
    val memory: Int?,
    @SerializedName("rendering")
    val rendering: Int?,
)
