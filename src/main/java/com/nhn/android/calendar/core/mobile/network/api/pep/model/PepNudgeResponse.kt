/*
 * Gson model of a nudge item: key may be absent, while title, scenario, url and a Period are
 * expected.
 */
package com.nhn.android.calendar.core.mobile.network.api.pep.model

import com.google.gson.annotations.SerializedName

data class PepNudgeResponse(
    @SerializedName(value = "key")
    val key: String?,
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "scenario")
    val scenario: String,
    @SerializedName(value = "url")
    val url: String,
    @SerializedName(value = "period")
    val period: Period
)
