/*
 * Holds the inferred events for one request. By default the list is empty and isSomeEventClipped
 * is false.
 */
package com.naver.android.calendar.core.mobile.domain.ai.model

data class InferEventDataResult(
    val requestId: String,
    val inferredEventData: List<AIEventData> = emptyList(),
    val isSomeEventClipped: Boolean = false,
)
