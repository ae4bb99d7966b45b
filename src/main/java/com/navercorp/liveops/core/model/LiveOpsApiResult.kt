/*
 * Outcome of an API call: NotModified with no payload, or Data carrying raw JSON, etag and
 * response time.
 */
package com.navercorp.liveops.core.model

sealed class LiveOpsApiResult {
    object NotModified : LiveOpsApiResult()
    data class Data(
        val configsJson: String?,
        val eventsJson: String?,
        val etag: String,
        val responseTime: Long,
    ) : LiveOpsApiResult()
}
