/*
 * Gson model of an upload result: accessKey, resourceCid and resourceSize, the last parsed as an
 * Int.
 */
package com.nhn.android.calendar.core.network.api.cloud.model

import com.google.gson.annotations.SerializedName

data class CloudUploadResult(
    @SerializedName("accessKey") val accessKey: String,
    @SerializedName("resourceCid") val resourceCid: String,
    @SerializedName("resourceSize") val resourceSize: Int,
)
