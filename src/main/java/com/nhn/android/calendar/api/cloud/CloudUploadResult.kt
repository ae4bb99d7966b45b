/*
 * Gson model of the upload result: an access key, a resource id, and a size.
 */
package com.nhn.android.calendar.api.cloud

import com.google.gson.annotations.SerializedName

data class CloudUploadResult(
    @SerializedName("accessKey")
    val accessKey: String,
    @SerializedName("resourceCid")
    val resourceCid: String,
    @SerializedName("resourceSize")
    val resourceSize: Int
)
