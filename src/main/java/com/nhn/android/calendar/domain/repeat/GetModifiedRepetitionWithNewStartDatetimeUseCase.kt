/*
 * Recomputes an event's repeat rule after its start changes and returns either a newly built
 * Repetition or the old event's repetition unchanged. execute requires the old event to be a
 * REPEAT composition with an rrule and parses that rrule into a RepetitionUiModel. It then takes
 * one of three paths. A changed dateType rebuilds an open-ended yearly rule from the new event. A
 * yearly or monthly rule keeps its option position but takes month, week and day from the option
 * map at the new start. Any other type keeps the old repetition.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.ical.EventRRuleConverter
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import com.nhn.android.calendar.legacy.ui.repeat.RepeatOptionMapUtils
import com.nhn.android.calendar.legacy.ui.util.RepeatItemHelper
import javax.inject.Inject
import kotlin.math.min

class GetModifiedRepetitionWithNewStartDatetimeUseCase @Inject constructor() :
    UseCase<GetModifiedRepetitionWithNewStartDatetimeUseCase.Parameters, Repetition?>() {

    data class Parameters(
        val oldEvent: Event,
        val newEvent: Event
    )

    /**
     * Finds the position, in the option map built at the given datetime, of the first key whose
     * decoded month, week and day all equal those in the UI model.
     */
    private fun findRepeatIndex(
        repetitionUiModel: RepetitionUiModel,
        datetime: Datetime,
        isRepeatLunar: Boolean
    ): Int {
        val map = getRepeatOptionMap(repetitionUiModel.repeatType, datetime, isRepeatLunar)
        val index = map.keys.indexOfFirst {
            RepeatItemHelper.getRepeatMonthWeekDay(
                it,
                repetitionUiModel.repeatType
            ).run {
                repeatMonth == repetitionUiModel.repeatMonth &&
                        repeatWeek == repetitionUiModel.repeatWeek &&
                        repeatDay == repetitionUiModel.repeatDay
            }
        }

        // No matching option: fall back to the last one
        return if (index == -1) {
            // An empty map makes this -1; callers then check the position with
            // CollectionUtils.isInvalidPosition.
            map.size - 1
        } else {
            index
        }
    }

    /**
     * Turns the new event's rule into a yearly rule with cycle 1, no count limit and no end date,
     * taking month, week and day from one option key computed at the event's start. Falls back to
     * the event's existing repetition when the key position is invalid or the rrule cannot be
     * parsed.
     */
    private fun buildYearlyRepetition(event: Event): Repetition? {
        val newRepeatType = RepeatType.YEARLY
        val keys = getRepeatOptionMap(newRepeatType, event.startDatetime, !event.isSolar).keys.toTypedArray()
        // Solar events take the first yearly option and lunar events the second; the lunar map is
        // requested by passing !isSolar above.
        val index = if (event.isSolar) 0 else 1
        if (CollectionUtils.isInvalidPosition(keys, index)) return event.repetition
        val repeatMonthWeekDay = RepeatItemHelper.getRepeatMonthWeekDay(
            keys[index],
            newRepeatType
        )
        val newRepetitionUiModel = toRepetitionUiModel(event)?.copy(
            repeatType = newRepeatType,
            repeatCycle = 1,
            repeatCount = -1,
            isRepeatEndDateExist = false,
            repeatMonth = repeatMonthWeekDay.repeatMonth,
            repeatWeek = repeatMonthWeekDay.repeatWeek,
            repeatDay = repeatMonthWeekDay.repeatDay,
        ) ?: return event.repetition
        // Side effect: the passed event's repeat end is set to SupportDateTime.infiniteDateTime
        // before EventRRuleConverter receives the event, matching the rule built without an end
        // date.
        event.repeatEndDatetime = SupportDateTime.infiniteDateTime
        return Repetition().apply {
            eventId = event.eventId
            rrule = EventRRuleConverter.create(newRepetitionUiModel, event).toString()
        }
    }

    /**
     * Keeps the old rule's cycle, count and end settings but moves the rule to the new start. The
     * old rule's option position is looked up in the map at the old start, and the key at that
     * position in the new start's map supplies month, week and day.
     */
    private fun buildRepetitionWithNewStart(event: Event, oldEvent: Event): Repetition? {
        val oldRepetitionUiModel = toRepetitionUiModel(oldEvent) ?: return oldEvent.repetition
        val map = getRepeatOptionMap(
            oldRepetitionUiModel.repeatType,
            event.startDatetime,
            !event.isSolar
        )
        val repeatIndex = findRepeatIndex(
            oldRepetitionUiModel,
            oldEvent.startDatetime,
            !oldEvent.isSolar
        )
        // The new map may be shorter than the old one; for example, a match at position 2 against
        // a new map of two options is clamped to position 1.
        val index = min(map.size - 1, repeatIndex)
        val keys = map.keys.toTypedArray()
        if (CollectionUtils.isInvalidPosition(keys, index)) return oldEvent.repetition
        val repeatMonthWeekDay = RepeatItemHelper.getRepeatMonthWeekDay(
            keys[index],
            oldRepetitionUiModel.repeatType
        )

        val newRepetitionUiModel = oldRepetitionUiModel
            .copy(
                repeatMonth = repeatMonthWeekDay.repeatMonth,
                repeatWeek = repeatMonthWeekDay.repeatWeek,
                repeatDay = repeatMonthWeekDay.repeatDay,
            )

        return Repetition().apply {
            eventId = event.eventId
            rrule = EventRRuleConverter.create(newRepetitionUiModel, event).toString()
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so positions from keys.indexOfFirst and from
     * keys.toTypedArray refer to the same options.
     */
    private fun getRepeatOptionMap(
        repeatType: RepeatType,
        basisDatetime: Datetime,
        isLunar: Boolean,
    ): LinkedHashMap<String, String> {
        return RepeatOptionMapUtils.getRepeatOptionMap(repeatType, basisDatetime, isLunar)
    }

    /**
     * Null when the event has no repetition or no rrule; otherwise parses the rrule with the
     * event's id, anniversary flag and start.
     */
    private fun toRepetitionUiModel(event: Event): RepetitionUiModel? {
        return event.repetition?.rrule?.let {
            RepetitionUiModelConverter.createForEvent(
                it,
                event.eventId,
                event.isAnniversary,
                event.start,
            )
        }
    }

    private fun isStartDatetimeChanged(newEvent: Event, oldEvent: Event): Boolean {
        // Only a differing dateType counts as a change here; the datetimes themselves are not
        // compared.
        return newEvent.dateType != oldEvent.dateType
    }

    private fun isYearlyOrMonthly(repetitionUiModel: RepetitionUiModel): Boolean {
        return repetitionUiModel.repeatType == RepeatType.YEARLY ||
                repetitionUiModel.repeatType == RepeatType.MONTHLY
    }

    private fun Event.hasRepeatRule(): Boolean {
        return repeatCompositionType == RepeatCompositionType.REPEAT && repetition?.rrule != null
    }

    override fun execute(parameters: Parameters): Repetition? {
        // Events that are not REPEAT compositions or lack an rrule keep their repetition as is,
        // which may be null.
        if (!parameters.oldEvent.hasRepeatRule()) return parameters.oldEvent.repetition
        val oldRepetitionUiModel =
            toRepetitionUiModel(parameters.oldEvent) ?: return parameters.oldEvent.repetition

        return when {
            // Order matters: the dateType check is tried before the yearly/monthly check, so a
            // monthly rule becomes yearly when dateType differs.
            isStartDatetimeChanged(parameters.newEvent, parameters.oldEvent) -> {
                buildYearlyRepetition(parameters.newEvent)
            }

            isYearlyOrMonthly(oldRepetitionUiModel) -> {
                buildRepetitionWithNewStart(parameters.newEvent, parameters.oldEvent)
            }

            else -> {
                return parameters.oldEvent.repetition
            }
        }
    }

    /**
     * Runs execute through invokeSafely and returns its Result instead of a bare Repetition.
     */
    fun getModifiedRepetition(oldEvent: Event, newEvent: Event): Result<Repetition?> {
        return invokeSafely(Parameters(oldEvent, newEvent))
    }
}
