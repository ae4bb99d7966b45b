/*
 * Hides the local part of a Gmail address in log text, replacing both its plain and its
 * URL-encoded form with asterisks of equal length.
 */
package com.nhn.android.calendar.core.mobile.caldav

/**
 * 로그 문자열 속 구글 사용자 이메일을 마스킹한다.
 */
object SyncLogMasker {
    private const val gmailDomain = "@gmail.com"

    fun maskEmail(message: String, email: String?): String {
        if (email == null || !email.endsWith(gmailDomain, ignoreCase = true)) {
            return message
        }
        val nickname = email.substringBefore("@")
        val maskedAccount = "*".repeat(nickname.length) + gmailDomain

        return message
            .replace(email, maskedAccount)
            .replace(email.replace("@", "%40"), maskedAccount.replace("@", "%40"))
    }
}
