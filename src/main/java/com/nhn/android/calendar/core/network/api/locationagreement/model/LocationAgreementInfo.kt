/*
 * Gson model that holds the agree_yn flag as a nullable string.
 */
package com.nhn.android.calendar.core.network.api.locationagreement.model

import com.google.gson.annotations.SerializedName

data class LocationAgreementInfo(
    @SerializedName("agree_yn")
    val agreeYN: String? = ""
)
