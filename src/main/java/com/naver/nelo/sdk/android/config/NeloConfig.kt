package com.naver.nelo.sdk.android.config

import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.logger.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object NeloConfig {
    // 5s
    const val DEFAULT_FLUSH_INTERVAL = 5_000L
    /**
     * Bounds for fixInRange; the vars below accept any value on their own.
     */
    const val MIN_FLUSH_INTERVAL = 5_000L
    const val MAX_FLUSH_INTERVAL = 30_000L

    // Trigger flushing when size is 100.
    const val DEFAULT_FLUSH_TRIGGER_SIZE = 100
    const val MIN_FLUSH_TRIGGER_SIZE = 50
    const val MAX_FLUSH_TRIGGER_SIZE = 200

    // 16MB
    const val DEFAULT_CACHE_SIZE = 16 * 1024 * 1024L
    const val MIN_CACHE_SIZE = 10 * 1024 * 1024L
    const val MAX_CACHE_SIZE = 30 * 1024 * 1024L

    // 70h
    private const val DEFAULT_CRASH_LOG_EXPIRATION_TIME = 252_000_000L
    // 1day
    private const val DEFAULT_NORMAL_LOG_EXPIRATION_TIME = 86_400_000L

    // 30s
    const val DEFAULT_SESSION_EXPIRATION_TIME = 30_000L

    // Sending up to 512KB of messages at one time.
    const val BATCH_READ_LOG_SIZE = 512 * 1024L // byte

    const val ATTR_MAP_MAX_COUNT = 20
    const val ATTR_KEY_SIZE = 64
    const val ATTR_VALUE_SIZE = 30 * 1024
    const val ATTR_LOGGER_MAX_COUNT = 40

    // It will be within the limit(500KB)
    const val ITEM_MSG_SIZE =  500 * 1024

    /**
     * ITEM_MSG_SIZE (512_000 bytes) stays 12_288 bytes below this 524_288-byte limit.
     */
    const val ITEM_LOG_SIZE = 512 * 1024

    /**
     * Clamps value into min..max, for example fixInRange(300, 50, 200) returns 200 and
     * fixInRange(10, 50, 200) returns 50.
     */
    fun fixInRange(value: Int, min: Int, max: Int): Int {
        return when {
            value < min -> min
            value in min..max -> value
            else -> max
        }
    }

    fun fixInRange(value: Long, min: Long, max: Long): Long {
        return when {
            value < min -> min
            value in min..max -> value
            else -> max
        }
    }

    /**
     * (unit: milliseconds)
     */
    var flushInterval = DEFAULT_FLUSH_INTERVAL

    var flushTriggerSize = DEFAULT_FLUSH_TRIGGER_SIZE

    /**
     * (unit: byte)
     */
    var cacheSize = DEFAULT_CACHE_SIZE

    /**
     * logs of longer than this time period from the current time are not stored.
     * (unit: milliseconds)
     */
    var crashLogExpirationTime = DEFAULT_CRASH_LOG_EXPIRATION_TIME

    /**
     * logs of longer than this time period from the current time are not stored.
     * (unit: milliseconds)
     */
    var normalLogExpirationTime = DEFAULT_NORMAL_LOG_EXPIRATION_TIME

    /**
     * (unit: milliseconds)
     */
    var sessionExpirationMillis = DEFAULT_SESSION_EXPIRATION_TIME

    var trackingConsent = TrackingConsent.GRANTED

    /**
     * Weak references keep registration from holding a Logger alive; readers prune cleared
     * entries. The copy-on-write list lets them iterate while other threads add or remove entries.
     */
    internal val sessionLoggerList: MutableList<WeakReference<Logger>> = CopyOnWriteArrayList<WeakReference<Logger>>()

    internal val crashLoggerList: MutableList<WeakReference<Logger>> = CopyOnWriteArrayList<WeakReference<Logger>>()
}
