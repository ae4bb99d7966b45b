/*
 * Gson maps a JSON response onto this class, matching each property to the key named in its
 * SerializedName; idNo and sampleRecipients are nullable and may come back null.
 */
package com.nhn.android.calendar.core.network.api.alarm.model

import com.google.gson.annotations.SerializedName

data class PromotionFcmTestResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("targetType")
    val targetType: String,

    @SerializedName("recipientCount")
    val recipientCount: Int,

    @SerializedName("idNo")
    val idNo: String?,

    @SerializedName("sampleRecipients")
    val sampleRecipients: List<String>?
)
