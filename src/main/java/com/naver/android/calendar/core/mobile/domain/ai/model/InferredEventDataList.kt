/*
 * Pairs a request id with its inferred events, which default to an empty list.
 */
package com.naver.android.calendar.core.mobile.domain.ai.model

data class InferredEventDataList(
    val requestId: String,
    val data: List<InferredEventData> = emptyList(),
)
