package com.nhn.android.calendar.core.mobile.network.api.calendar.model.response

/**
 * Reply to a Naver notification request. A code of 200 means the notification was accepted.
 */
data class NaverNotiResponse(
    val code: Int,
    val message: String?,
) {
    companion object {
        /**
         * Stands for a request that got no reply; it does not count as success.
         */
        fun empty(): NaverNotiResponse = NaverNotiResponse(code = -1, message = null)
    }
}

fun NaverNotiResponse.isSuccess(): Boolean = code == 200
