package com.nhn.android.calendar.core.mobile.network.api.calendar.model.request

/**
 * Body of a Naver notification (badge) request: who sends it, where it links and what it says.
 */
data class NaverNotiRequest(
    val sessionKey: String,
    val idNo: String,
    val link: String,
    val content: String,
    val messageLevel: String,
)
