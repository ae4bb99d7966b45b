/*
 * Gson model for the error object in a CalDAV error reply; isErrorCode470 compares code with the
 * 470 constant.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.google.gson.annotations.SerializedName

data class NaverCalDavError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String? = ""
){
    fun isErrorCode470(): Boolean {
        return code == CALDAV_ERROR_CODE
    }

    companion object {
        const val CALDAV_ERROR_CODE = 470
    }
}
