/*
 * Wraps a LongSparseArray so each read and write runs under one private lock, letting several
 * threads share it.
 */
package com.nhn.android.calendar.support

import android.util.LongSparseArray

internal class SafeLongSparseArray<T> {

    private val lock = Any()

    private val values = LongSparseArray<T>()

    fun clear() = synchronized(lock) {
        values.clear()
    }

    fun forEach(action: (key: Long, value: T) -> Unit) {
        // Iterating a clone taken under the lock lets action run unlocked, so it may call put or
        // remove without deadlock or changing the loop.
        val snapshot = synchronized(lock) { values.clone() }
        for (index in 0 until snapshot.size()) {
            action(snapshot.keyAt(index), snapshot.valueAt(index))
        }
    }

    operator fun get(key: Long): T? = synchronized(lock) {
        values[key]
    }

    fun put(key: Long, value: T) = synchronized(lock) {
        values.put(key, value)
    }

    fun remove(key: Long) = synchronized(lock) {
        values.remove(key)
    }
}
