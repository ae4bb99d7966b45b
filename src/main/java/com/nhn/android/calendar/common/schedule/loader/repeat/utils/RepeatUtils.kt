/*
 * Treats an event as repeating only when its isRepeat flag is set, it has a non-null repetition,
 * and that repetition reports an rrule.
 */
package com.nhn.android.calendar.common.schedule.loader.repeat.utils

import com.nhn.android.calendar.db.model.Event

object RepeatUtils {
    // 반복이 아니면 true 반환
    fun isNonRepeating(event: Event): Boolean {
        return false == isRepeating(event)
    }

    // 반복이면 true 반환
    fun isRepeating(event: Event): Boolean {
        if (event.isRepeat.not()) {
            return false
        }

        // A repeat flag with a null repetition still counts as non-repeating, so isNonRepeating
        // returns true for it.
        val repetition = event.repetition ?: return false

        return repetition.hasRrule
    }
}
