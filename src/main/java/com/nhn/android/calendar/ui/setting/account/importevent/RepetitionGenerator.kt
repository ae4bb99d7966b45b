/*
 * Wraps an event's recurrence rule in a Repetition, adding the "RRULE:" prefix that the rule text
 * lacks.
 */
package com.nhn.android.calendar.ui.setting.account.importevent

import com.nhn.android.calendar.db.model.Repetition

class RepetitionGenerator {
    private fun buildRruleString(importEvent: ImportEvent): String {
        val rrule = importEvent.rrule.orEmpty()
        // An event with no rule gets an empty string, with no prefix.
        if (rrule.isEmpty()) return rrule
        // For example, "FREQ=DAILY" becomes "RRULE:FREQ=DAILY", and text that already has the
        // prefix is kept unchanged.
        return if (rrule.startsWith("RRULE:").not()) "RRULE:$rrule" else rrule
    }

    fun createRepetition(importEvent: ImportEvent): Repetition {
        val repetition = Repetition()
        repetition.rrule = buildRruleString(importEvent)
        return repetition
    }
}
