/*
 * Gson model carrying the access key returned inside a cloud delete response.
 */
package com.nhn.android.calendar.core.network.api.cloud.model

import com.google.gson.annotations.SerializedName

data class CloudDeleteResult(
    @SerializedName("accessKey") val accessKey: String,
)
