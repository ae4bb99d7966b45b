/*
 * Binds the urlList JSON array to blockUrls through Gson and supplies a one-entry default.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

/**
 * in-app 차단 URL 목록.
 */
data class InAppBlockUrl(
    @SerializedName("urlList")
    val blockUrls: List<String>,
) {
    companion object {
        const val LOGOUT_URL = "auth.example/session.logout"

        /**
         * Blocks LOGOUT_URL alone.
         */
        val DEFAULT = InAppBlockUrl(listOf(LOGOUT_URL))
    }
}
