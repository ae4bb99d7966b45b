/*
 * Outcomes of a test daily-notification request, each carrying a ready-to-show message. The two
 * objects report checks that stop the request before it is sent, and their texts warn that a call
 * without naverId goes to every applicant. Sent and Failed hold the server's reply fields. Null
 * fields appear as "null" in the messages.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic

sealed interface SantaDailyNotiTestResult {
    val message: String

    data object NotLoggedIn : SantaDailyNotiTestResult {
        override val message: String =
            "로그인 상태에서만 보낼 수 있습니다. (naverId 없이 부르면 신청자 전체에게 발송됨)"
    }

    data object EmptyNaverId : SantaDailyNotiTestResult {
        override val message: String =
            "naverId를 가져올 수 없어 보내지 않았습니다. " +
                "(naverId 없이 부르면 신청자 전체에게 발송됨)"
    }

    data class Sent(val targetType: String?) : SantaDailyNotiTestResult {
        override val message: String = "발송 성공 - targetType: $targetType"
    }

    data class Failed(
        val httpCode: Int,
        val status: String?,
        val skipReason: String?,
        val error: String?,
    ) : SantaDailyNotiTestResult {
        override val message: String =
            "발송 실패 - code: $httpCode, status: $status, skipReason: $skipReason, error: $error"
    }
}
