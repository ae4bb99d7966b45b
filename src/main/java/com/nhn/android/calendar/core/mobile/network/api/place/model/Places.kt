/*
 * Gson model that wraps the "list" array of Place entries inside the "place" object.
 */
package com.nhn.android.calendar.core.mobile.network.api.place.model

import com.google.gson.annotations.SerializedName

data class Places(@SerializedName("list") val places: List<Place> = emptyList())
