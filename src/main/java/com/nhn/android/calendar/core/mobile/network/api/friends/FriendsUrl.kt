package com.nhn.android.calendar.core.mobile.network.api.friends

import android.net.Uri

/**
 * Builds the friend-picker page address. The page hands the chosen friends back by loading
 * FRIENDS_LIST_URL with a session key, which the in-app browser intercepts.
 */
object FriendsUrl {
    private const val MODE_PARAM = "mode"
    private const val RETURN_URL_PARAM = "returnUrl"

    fun buildMultiSelectUrl(uri: String, mode: Int): String =
        Uri.parse(uri).buildUpon()
            .appendQueryParameter(MODE_PARAM, mode.toString())
            .appendQueryParameter(RETURN_URL_PARAM, FriendsUrlKt.FRIENDS_LIST_URL)
            .build()
            .toString()
}
