/*
 * Injectable EventBus that forwards every call to the static EventBusProvider, so injected and
 * static callers reach the bus through the same path.
 */
package com.nhn.android.calendar.legacy.event

import javax.inject.Inject

class OttoEventBusProvider @Inject constructor() : EventBus {
    override fun register(target: Any) {
        EventBusProvider.register(target)
    }

    override fun unregister(target: Any) {
        EventBusProvider.unregister(target)
    }

    override fun post(target: Any) {
        EventBusProvider.post(target)
    }
}
