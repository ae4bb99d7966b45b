/*
 * Splits events by whether schedulePath is non-empty, returning all path-less events first, then
 * path events de-duplicated and left in reversed input order.
 */
package com.nhn.android.calendar.legacy.model.db.event

inline fun List<Event>.distinctEvents(): List<Event> {
    val hasSchedulePath = mutableListOf<Event>()
    val emptySchedulePath = mutableListOf<Event>()
    forEach {
        if (it.schedulePath?.isNotEmpty() == true) {
            hasSchedulePath.add(it)
        } else {
            emptySchedulePath.add(it)
        }
    }

    // 경로가 있는 일정은 역순으로 뒤집어 같은 경로 중 마지막 항목만 남긴다
    return emptySchedulePath + hasSchedulePath
        .apply { reverse() }
        .distinctBy {
            // Path and suffix together form the key, so one path with different suffixes keeps
            // both events.
            listOf(
                it.schedulePath.orEmpty(),
                it.scheduleSuffix.orEmpty(),
            )
        }
}
