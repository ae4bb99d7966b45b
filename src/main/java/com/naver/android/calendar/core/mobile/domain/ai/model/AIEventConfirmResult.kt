/*
 * Models the outcome of confirming events as one of three results, and each of them carries the
 * request id.
 */
package com.naver.android.calendar.core.mobile.domain.ai.model

sealed interface AIEventConfirmResult {
    val requestId: String

    /**
     * toolCallsExecuted is stored independently of toolCallsSize, and nothing here keeps it at or
     * below that size.
     */
    data class Success(
        override val requestId: String,
        val toolCallsSize: Int,
        val toolCallsExecuted: Int,
        val extraLog: String? = null,
    ) : AIEventConfirmResult

    data class Fail(override val requestId: String) : AIEventConfirmResult
    data class Error(override val requestId: String, val errorReason: String) : AIEventConfirmResult
}
