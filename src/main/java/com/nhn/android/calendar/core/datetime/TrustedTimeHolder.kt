/*
 * Keeps one replaceable TrustedTimeSource and reads its epoch milliseconds as an Instant. It falls
 * back to AppClock when no source is set or the source returns null.
 */
package com.nhn.android.calendar.core.datetime

import java.time.Instant
import java.time.LocalDateTime
import org.jetbrains.annotations.VisibleForTesting

/**
 * 저장해둔 trusted time 을 사용하기 위해 제공
 */
object TrustedTimeHolder {
    /**
     * Volatile so that a source set on one thread is seen by readers on other threads.
     */
    @Volatile
    private var trustedTimeSource: TrustedTimeSource? = null

    @VisibleForTesting
    internal fun setFixedTime(fixedTime: Instant?) {
        trustedTimeSource = TrustedTimeSource { fixedTime?.toEpochMilli() }
    }

    @VisibleForTesting
    fun reset() {
        trustedTimeSource = null
    }

    fun setTrustedTimeSource(source: TrustedTimeSource) {
        trustedTimeSource = source
    }

    fun getTrustedTimeOrNull(): Instant? {
        return trustedTimeSource?.getTrustedTime()?.let(Instant::ofEpochMilli)
    }

    fun getTrustedNow(): Instant {
        return getTrustedTimeOrNull() ?: Instant.now(AppClock.clock)
    }

    fun isTrustedTimeAfter(endAt: LocalDateTime): Boolean {
        // Compares local date-times in AppClock's zone, so equal times return false.
        return getTrustedNow().atZone(AppClock.zone).toLocalDateTime().isAfter(endAt)
    }
}
