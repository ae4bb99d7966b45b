/*
 * Wraps an imported event's recurrence rule in a new Repetition, normalizing the rule text on the
 * way.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent

import com.nhn.android.calendar.legacy.model.db.repetition.Repetition

internal class RepetitionGenerator {

    // Ensures a non-empty rule carries the "RRULE:" prefix
    private fun toRecurrenceRule(importEvent: ImportEvent): String {
        val rrule = importEvent.rrule.orEmpty()
        return when {
            // A null rule becomes empty and stays empty, so no bare prefix is produced; for
            // example, FREQ=DAILY becomes RRULE:FREQ=DAILY.
            rrule.isEmpty() -> rrule
            rrule.startsWith("RRULE:") -> rrule
            else -> "RRULE:$rrule"
        }
    }

    fun createRepetition(importEvent: ImportEvent): Repetition {
        return Repetition().apply {
            rrule = toRecurrenceRule(importEvent)
        }
    }
}
