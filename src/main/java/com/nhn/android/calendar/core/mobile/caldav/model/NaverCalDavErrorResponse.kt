/*
 * Gson wrapper whose "error" key holds a NaverCalDavError.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.google.gson.annotations.SerializedName

data class NaverCalDavErrorResponse(
    @SerializedName("error")
    val error: NaverCalDavError
)
