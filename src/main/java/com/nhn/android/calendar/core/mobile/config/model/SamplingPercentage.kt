/*
 * Groups six nullable integers mapped by Gson, one per measured area such as launch, screen,
 * network or memory.
 */
package com.nhn.android.calendar.core.mobile.config.model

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
