/*
 * Contract for an event source: collectors read getEvents, and producers call the suspending emit.
 */
package com.nhn.android.calendar.core.mobile.appstate

import kotlinx.coroutines.flow.SharedFlow

interface AppEventHandler<T> {
    fun getEvents(): SharedFlow<T>

    suspend fun emit(event: T)
}
