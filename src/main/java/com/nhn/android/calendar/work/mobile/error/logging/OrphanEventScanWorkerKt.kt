/*
 * Builds the worker's log lines: a one-line count summary, and the id list split into numbered
 * chunks of at most CHUNK_SIZE ids.
 */
@file:JvmName("OrphanEventScanWorkerKt")

package com.nhn.android.calendar.work.mobile.error.logging

internal const val TAG = "OrphanEvent"
internal const val MISSING_DETAIL_LABEL = "missingDetail"
internal const val MISSING_CALENDAR_LABEL = "missingCalendar"
internal const val CHUNK_SIZE = 100

internal fun buildSummary(label: String, eventIds: List<Long>) = "[$TAG] $label count=${eventIds.size}"

/**
 * For 250 ids, chunked gives sizes 100, 100 and 50, which produce lines tagged (1/3), (2/3) and
 * (3/3).
 */
internal fun buildChunkMessages(label: String, eventIds: List<Long>): List<String> {
    if (eventIds.isEmpty()) return emptyList()
    val chunks = eventIds.chunked(CHUNK_SIZE)
    return chunks.mapIndexed { index, chunk ->
        "[$TAG] $label eventIds(${index + 1}/${chunks.size})=${chunk.joinToString(prefix = "[", postfix = "]")}"
    }
}
