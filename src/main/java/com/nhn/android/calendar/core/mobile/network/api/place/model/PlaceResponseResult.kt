/*
 * Gson model for the "result" object, pairing the "place" payload with the "error" block beside
 * it.
 */
package com.nhn.android.calendar.core.mobile.network.api.place.model

import com.google.gson.annotations.SerializedName

data class PlaceResponseResult(
    @SerializedName("place") val result: Places,
    @SerializedName("error") val error: PlaceResponseError
)
