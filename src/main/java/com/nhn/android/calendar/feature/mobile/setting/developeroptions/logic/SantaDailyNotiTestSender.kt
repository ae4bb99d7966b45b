/*
 * Sends a test daily notification for one naverId and maps the outcome to
 * SantaDailyNotiTestResult. Login state and a non-blank id are checked first, so the API is never
 * called without an id.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic

import com.google.gson.JsonElement
import com.nhn.android.calendar.core.network.api.alarm.SantaDailyNotiTestApi
import javax.inject.Inject

class SantaDailyNotiTestSender @Inject constructor(
    private val api: SantaDailyNotiTestApi,
) {
    suspend fun sendTestNotification(
        isLoggedIn: Boolean,
        naverId: String?,
    ): SantaDailyNotiTestResult {
        if (!isLoggedIn) {
            return SantaDailyNotiTestResult.NotLoggedIn
        }
        val trimmedNaverId = naverId?.trim().orEmpty()
        if (trimmedNaverId.isEmpty()) {
            return SantaDailyNotiTestResult.EmptyNaverId
        }

        val response = api.sendDailyNotiTest(naverId = trimmedNaverId)
        val body = response.body()
        val resultStatus = body?.result?.status
        // Success needs both a 2xx HTTP response and a result status of exactly "SENT". Any other
        // case, including a missing body, becomes Failed with whatever fields are present.
        return if (response.isSuccessful && resultStatus == SENT_STATUS) {
            SantaDailyNotiTestResult.Sent(targetType = body?.targetType)
        } else {
            SantaDailyNotiTestResult.Failed(
                httpCode = response.code(),
                status = resultStatus,
                skipReason = body?.skipReason?.toJsonString(),
                error = body?.result?.error?.toJsonString(),
            )
        }
    }

    /**
     * A JSON null becomes Kotlin null. Any other element is rendered as its JSON text.
     */
    private fun JsonElement.toJsonString(): String? =
        this.takeUnless { it.isJsonNull }?.toString()

    private companion object {
        private const val SENT_STATUS = "SENT"
    }
}
