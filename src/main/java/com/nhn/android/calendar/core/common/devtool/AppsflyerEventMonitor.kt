/*
 * Keeps a newest-first list of at most 30 events as a StateFlow, filled only while enabled. add
 * returns each event's new id so updateResult can later replace its result; disabling empties the
 * list.
 */
package com.nhn.android.calendar.core.common.devtool

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object AppsflyerEventMonitor {
    private const val MAX_EVENTS = 30

    const val NO_ID = -1L
    private var nextId = 0L

    private val _enabled = MutableStateFlow(false)
    val enabled = _enabled.asStateFlow()

    private val _events = MutableStateFlow(emptyList<AppsflyerEvent>())
    val events = _events.asStateFlow()

    fun setEnabled(enabled: Boolean) {
        _enabled.value = enabled
        if (!enabled) {
            clear()
        }
    }

    fun clear() {
        _events.value = emptyList()
    }

    fun updateResult(
        id: Long,
        result: AppsflyerEventResult,
    ) {
        // add returns NO_ID while disabled, and that id would match nothing.
        if (id == NO_ID) return
        _events.update { events ->
            events.map { event ->
                if (event.id == id) event.copy(result = result) else event
            }
        }
    }

    @Synchronized
    fun add(event: AppsflyerEvent): Long {
        if (!_enabled.value) return NO_ID
        // @Synchronized keeps ids unique across threads; the first id is 0.
        val id = nextId++
        val withId = event.copy(id = id)
        _events.update { events ->
            (listOf(withId) + events).take(MAX_EVENTS)
        }
        return id
    }
}
