/*
 * Gson model for the error block of a place response, holding its "code" and "msg" strings.
 */
package com.nhn.android.calendar.core.mobile.network.api.place.model

import com.google.gson.annotations.SerializedName

data class PlaceResponseError(
    @SerializedName("code") val code: String,
    @SerializedName("msg") val msg: String
)
