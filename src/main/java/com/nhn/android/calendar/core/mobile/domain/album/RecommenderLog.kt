/*
 * Collects album photo recommender log lines into a RecommenderLogBuffer carried in the coroutine
 * context. withRecommenderLog installs the buffer only when remote config enables logging, runs
 * the block inside it, and flushes the buffer in finally. The log helpers look the buffer up from
 * the context and silently do nothing when it is absent, so they must run inside that block to be
 * recorded.
 */
package com.nhn.android.calendar.core.mobile.domain.album

import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import java.time.YearMonth
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

const val logTag = "AlbumPhotoRecommender"

private const val CANCELED_EXIT_MESSAGE = "계산 취소 · 화면이 이 달을 떠나 중간에 멈췄다"

/**
 * A zero total prints bare milliseconds so the percentage never divides by zero; for example, 30
 * of 120 prints 30ms(25%).
 */
private fun formatTiming(ms: Long, totalMs: Long): String = if (totalMs == 0L) {
    "${ms}ms"
} else {
    "${ms}ms(${100 * ms / totalMs}%)"
}

/**
 * Any exception while reading the config counts as logging disabled.
 */
private fun isLogEnabled(): Boolean = runCatching {
    MobileRemoteConfig.isAlbumPhotoRecommenderLoggingEnabled
}.getOrDefault(false)

/** 코루틴이 아직 활성이면 실패로, 아니면 취소로 기록한다. */
suspend fun logFailure() {
    // An inactive context means the job was cancelled, so the cancel message is logged in place of
    // a failure.
    logMessage(if (coroutineContext.isActive) "계산 실패" else CANCELED_EXIT_MESSAGE)
}

suspend fun logMetadata(photoCount: Int, limit: Int, developerOption: Boolean, exifOpened: Int, readOk: Int) {
    coroutineContext[RecommenderLogBuffer.Key]?.appendLine("기기 사진 ${photoCount}장 · EXIF 열어봄 ${exifOpened}장(상한 ${limit}장${if (developerOption) " · 개발자 옵션" else ""}) · 읽기 성공 ${readOk}장")
}

suspend fun logMessage(message: String) {
    coroutineContext[RecommenderLogBuffer.Key]?.logSummary(message)
}

suspend fun logCandidates(eventCount: Int, candidateCount: Int) {
    coroutineContext[RecommenderLogBuffer.Key]?.appendLine("추천 대상 ${candidateCount}건 · 이 달 일정 ${eventCount}건 중")
}

suspend fun logTimings(deviceScanMs: Long, metadataMs: Long, s3Ms: Long) {
    val total = deviceScanMs + metadataMs + s3Ms
    coroutineContext[RecommenderLogBuffer.Key]?.appendLine("기기 사진 조회 ${formatTiming(deviceScanMs, total)} · EXIF 읽기 ${formatTiming(metadataMs, total)} · 점수 매기기 ${formatTiming(s3Ms, total)} · 세 단계 합 ${total}ms")
}

/**
 * 로깅이 켜져 있으면 [month] 의 로그 버퍼를 컨텍스트에 두고 [block] 을 실행한 뒤 버퍼를 비운다.
 * 취소되면 취소 문구를 남기고 다시 던진다.
 */
suspend fun <T> withRecommenderLog(month: YearMonth, block: suspend () -> T): T {
    if (!isLogEnabled()) return block()
    val buffer = RecommenderLogBuffer(month)
    try {
        return withContext(buffer) { block() }
    } catch (e: CancellationException) {
        // The cancel message is recorded before rethrowing so that cancellation still propagates,
        // and the buffer is flushed on every outcome.
        buffer.logSummary(CANCELED_EXIT_MESSAGE)
        throw e
    } finally {
        buffer.flush()
    }
}
