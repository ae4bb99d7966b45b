/*
 * Gson wrapper whose top-level "result" object becomes message, a PlaceResponseResult.
 */
package com.nhn.android.calendar.core.mobile.network.api.place.model

import com.google.gson.annotations.SerializedName

data class PlaceInfoResponse(@SerializedName("result") val message: PlaceResponseResult)
