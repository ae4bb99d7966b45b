/*
 * Gson model of a cloud delete reply, carrying a code, a message and a result holding an access
 * key.
 */
package com.nhn.android.calendar.core.network.api.cloud.model

import com.google.gson.annotations.SerializedName

data class CloudDeleteResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("result") val result: CloudDeleteResult,
)
