/*
 * Collects the log lines of one month's recommendation run as a coroutine context element, looked
 * up by its companion Key. Lines pile up in memory until flush writes a header naming the month
 * plus every line as one Timber info entry.
 */
package com.nhn.android.calendar.core.mobile.domain.album

import java.time.YearMonth
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/** 월 단위 추천 계산 로그 줄을 쌓아두었다가 flush 시 한 번에 출력 */
internal class RecommenderLogBuffer(private val month: YearMonth) : AbstractCoroutineContextElement(Key) {
    private val startTimeMillis = System.currentTimeMillis()
    private var logged = false
    private val lines = mutableListOf<String>()

    fun appendLine(line: String) {
        lines += line
    }

    fun flush() {
        logSummary("계산 중단 · 오류로 중간에 멈췄다")
        Timber.tag("AlbumPhotoRecommender").i(
            buildString {
                append("===== 추천 사진 계산 · $month =====")
                lines.forEach { append('\n').append(it) }
            },
        )
    }

    fun logSummary(summary: String) {
        // Only the first summary is kept. A summary written before flush therefore keeps flush's
        // interruption message out, and its elapsed time counts from construction.
        if (logged) return
        logged = true
        val totalMs = System.currentTimeMillis() - startTimeMillis
        appendLine("===== $summary · 전체 ${totalMs}ms =====")
    }

    companion object Key : CoroutineContext.Key<RecommenderLogBuffer>
}
