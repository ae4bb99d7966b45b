/*
 * Per-category on/off switches nested under collectOption in the performance JSON; a key absent
 * from the JSON reads as null rather than false.
 */
package com.nhn.android.calendar.common.config.remote

import com.google.gson.annotations.SerializedName

data class CollectOption(
    @SerializedName("launch")
    val launch: Boolean?,
    @SerializedName("screen")
    val screen: Boolean?,
    @SerializedName("network")
    val network: Boolean?,
    @SerializedName("rendering")
    val rendering: Boolean?,
    @SerializedName("cpu")
    val cpu: Boolean?,
    @SerializedName("memory")
    val memory: Boolean?,
    @SerializedName("action")
    val action: Boolean?,
)
