/*
 * Prepares a recurring event's data in place before an edit, depending on EditType. For AFTER with
 * a date, the rule's COUNT is reduced to cover only the occurrences from the chosen date on, and
 * the event then receives a clone of the updated repetition. For THIS, the event is marked with
 * the EXCEPT composition type. Every other edit type returns without changes.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculator
import com.nhn.android.calendar.core.domain.repeat.RepeatUtils
import com.nhn.android.calendar.core.ical.extensions.hasCount
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.property.RRule
import java.time.LocalDate
import javax.inject.Inject

/**
 * 반복 일정 수정 시 EditType과 날짜에 따라 반복 규칙을 계산하는 UseCase
 */
class PrepareRepeatEditUseCase @Inject constructor(
    private val recurrenceRoundCalculator: RecurrenceRoundCalculator,
) {

    fun applyEdit(dst: EventData, editType: EditType, date: LocalDate?) {
        if (editType != EditType.THIS && editType != EditType.AFTER) return

        // AFTER with a null date changes nothing.
        if (editType == EditType.AFTER && date != null) {
            applyRepeatEdit(dst, date)
        }

        if (editType == EditType.THIS) {
            dst.event?.let { event ->
                event.repeatCompositionType = RepeatCompositionType.EXCEPT
            }
        }
    }

    private fun applyRepeatEdit(data: EventData, date: LocalDate) {
        val repetition = data.repetition ?: return
        val event = data.event ?: return
        repetition.rrule = buildRepeatRule(repetition, event, date)
        // The clone is taken after the rule has been replaced, so the event's repetition carries
        // the new rule.
        data.event.repetition = repetition.clone()
    }

    private fun buildRepeatRule(repetition: Repetition, event: Event, date: LocalDate): String? {
        // A null rrule yields null, and applyRepeatEdit stores that null back into
        // repetition.rrule.
        var repeatRule = repetition.rrule ?: return null

        val recur = RepeatUtils.getRecur(repeatRule)
        // Rules that getRecur cannot parse, and rules without COUNT, are returned as the original
        // string.
        if (recur != null && recur.hasCount) {
            val count = calculateRoundCount(event, recur, repeatRule, date)
            recur.count = count
            repeatRule = RRule(recur).toString()
        }

        return repeatRule
    }

    private fun calculateRoundCount(
        event: Event,
        recur: Recur,
        repeatRule: String,
        date: LocalDate,
    ): Int {
        val round = RepeatUtils.getSelectedDateRecurrenceRound(
            event.startDatetime,
            event.dateType,
            date,
            repeatRule,
            recurrenceRoundCalculator,
        ) - 1

        // If getSelectedDateRecurrenceRound returns 4, round is 3, and a COUNT of 10 becomes 7.
        return recur.count - round
    }
}
