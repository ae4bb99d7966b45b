/*
 * Keeps one shared map from page index to the event detail loaded for that page and the page range
 * it covered, published as a StateFlow so observers see each new map. Each suspend operation holds
 * one mutex and assigns a fresh map instead of changing the current one. clear marks entries
 * expired, so isContain reports false until put stores them again.
 */
package com.nhn.android.calendar.data.day

import com.nhn.android.calendar.domain.day.SimpleEventDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.ranges.LongRange

/*
 * 페이지별 SimpleEventDetail 을 보관하고 있는 객체
 */
object SimpleEventDetailCache {
    /**
     * An expired entry can still be read through get and the flow, but it never counts as a hit in
     * isContain.
     */
    data class Value(val pageRange: LongRange, val simpleEventDetail: SimpleEventDetail, val expired: Boolean = false)

    private val mutex = Mutex()

    private val cacheState = MutableStateFlow<Map<Long, Value>>(emptyMap())

    private val cacheFlow = cacheState.asStateFlow()

    suspend fun isContain(
        pageIndex: Long,
        range: LongRange,
    ): Boolean {
        return mutex.withLock {
            cacheState.value[pageIndex]?.let {
                // A hit needs the same range and no expiry, so a stored 0..6 checked against 0..7
                // is a miss.
                it.pageRange == range && !it.expired
            } ?: false
        }
    }

    fun getCacheFlow(): StateFlow<Map<Long, Value>> = cacheFlow

    suspend fun get(key: Long): Value? =
        mutex.withLock {
            cacheState.value[key]
        }

    suspend fun put(
        key: Long,
        pageRange: LongRange,
        detail: SimpleEventDetail,
    ) {
        mutex.withLock {
            cacheState.value =
                cacheState.value.toMutableMap().apply {
                    // A new Value always starts with expired set to false, so a put also lifts a
                    // clear for that key.
                    this[key] = Value(pageRange, detail)
                }
        }
    }

    suspend fun getKeys(): List<Long> {
        mutex.withLock {
            return cacheState.value.keys.toList()
        }
    }

    suspend fun cleanUp(keys: List<Long>) {
        mutex.withLock {
            cacheState.value =
                cacheState.value.toMutableMap().apply {
                    // Keys that are not in the map are ignored.
                    keys.forEach { remove(it) }
                }
        }
    }

    suspend fun clear() {
        mutex.withLock {
            // mark every cached entry as expired instead of dropping it
            val newValue: Map<Long, Value> = cacheState.value.mapValues { it.value.copy(expired = true) }
            var oldValue: Map<Long, Value>
            do {
                oldValue = cacheState.value
            } while (!cacheState.compareAndSet(oldValue, newValue))
        }
    }
}
