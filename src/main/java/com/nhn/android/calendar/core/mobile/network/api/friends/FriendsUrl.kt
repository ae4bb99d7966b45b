package com.nhn.android.calendar.core.mobile.network.api.friends

import java.net.URLEncoder

object FriendsUrl {

    const val serviceName = "cal"

    fun buildMultiSelectUrl(url: String, multiSelectLimit: Int): String {
        // The returnUrl value is percent-encoded so its own '?' and '=' stay inside that one
        // parameter.
        return url +
            "?" +
            "svc=$serviceName" +
            "&multiSelectLimit=$multiSelectLimit" +
            "&returnUrl=" + URLEncoder.encode("examplecal://friends.list.example?sessionKey=", "UTF-8")
    }
}
