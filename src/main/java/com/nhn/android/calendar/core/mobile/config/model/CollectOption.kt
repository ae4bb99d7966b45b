/*
 * Maps seven optional JSON booleans through Gson, one per key. Each is nullable, so a missing key
 * can stay null instead of being read as false.
 */
package com.nhn.android.calendar.core.mobile.config.model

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
    val action: Boolean?
)
