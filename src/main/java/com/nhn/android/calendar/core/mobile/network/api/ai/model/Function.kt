/*
 * Gson model of a tool call's function, holding its name and arguments as a raw string.
 */
package com.nhn.android.calendar.core.mobile.network.api.ai.model

import com.google.gson.annotations.SerializedName

data class Function(
    @SerializedName("arguments")
    val arguments: String,
    @SerializedName("name")
    val name: String
)
