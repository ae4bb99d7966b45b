/*
 * Decides whether saving an edited repeating event should remove its recurring exceptions. execute
 * switches to the IO dispatcher, unwraps both schedules and branches on the edit type. For AFTER
 * it defers to the deletable-exception check from the event's start date. For ALL it compares the
 * original and target repetition rules, looks up stored exception ids, and hands everything to
 * isRemoveRecurringException. Every other edit type, and any missing original, target, event data
 * or event, yields false.
 */
package com.nhn.android.calendar.domain.event

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.SuspendUseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.IsRRuleChangedUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.HasDeletableRecurringExceptionUseCase
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class IsRemoveRecurringExceptionUseCase @Inject constructor(
    private val repeatExceptionDAO: RepeatExceptionDAO,
    private val hasDeletableRecurringExceptionUseCase: HasDeletableRecurringExceptionUseCase,
    private val isRRuleChangedUseCase: IsRRuleChangedUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : SuspendUseCase<IsRemoveRecurringExceptionUseCase.Parameter, Boolean> {
    /**
     * Returns null when the data, its event or its rrule is missing, or when the rrule is empty,
     * so the rule comparison receives null for a non-repeating side.
     */
    private fun createRepetitionUiModel(data: EventData?): RepetitionUiModel? {
        val event = data?.event
        val rrule = data?.repetition?.rrule ?: ""
        return if (rrule.isNotEmpty() && event != null) {
            RepetitionUiModelConverter.createForEvent(
                rrule,
                event.eventId,
                event.isAnniversary,
                event.start,
            )
        } else {
            null
        }
    }

    /**
     * Ids are read from the repeat-exception table by event id, and hasRecurringExceptions only
     * tests whether that list is non-empty.
     */
    private fun getRecurringExceptionIds(eventId: Long): ArrayList<Long> {
        return repeatExceptionDAO.getEventIds(eventId)
    }

    private fun hasRecurringExceptions(eventId: Long): Boolean {
        return getRecurringExceptionIds(eventId).isNotEmpty()
    }

    /**
     * Compares only the all-day flag, so toggling between all-day and timed counts as a change.
     */
    private fun isRepeatTypeChanged(originalEvent: Event, saveTargetEvent: Event): Boolean {
        return originalEvent.isAllDay != saveTargetEvent.isAllDay
    }

    private fun isStartChanged(originalEvent: Event, saveTargetEvent: Event): Boolean {
        return originalEvent.start != saveTargetEvent.start
    }

    /**
     * Compares only the start timezone.
     */
    private fun isFieldChanged(originalEvent: Event, saveTargetEvent: Event): Boolean {
        return originalEvent.startTimezone != saveTargetEvent.startTimezone
    }

    override suspend fun execute(parameter: Parameter): Boolean = withContext(ioDispatcher) {
        val originalEvent = parameter.original ?: return@withContext false
        val saveTargetEvent = parameter.saveTarget ?: return@withContext false
        val saveTargetEventData = saveTargetEvent.eventDataRef ?: return@withContext false
        val saveTargetEventEvent = saveTargetEventData.event ?: return@withContext false
        when (saveTargetEvent.editType) {
            // True only when the check yields true; a failed result, which getOrNull turns into
            // null, gives false.
            EditType.AFTER -> hasDeletableRecurringExceptionUseCase.checkDeletable(
                saveTargetEventEvent.eventId,
                saveTargetEventEvent.start.toLocalDate(),
            ).getOrNull() == true
            EditType.ALL -> {
                val originalRepetition = createRepetitionUiModel(originalEvent.eventDataRef)
                val saveTargetRepetition = createRepetitionUiModel(saveTargetEventData)
                val isRepetitionChanged = isRRuleChangedUseCase.isChanged(originalRepetition, saveTargetRepetition)
                isRemoveRecurringException(
                    originalEvent.eventDataRef,
                    saveTargetEventData,
                    hasRecurringExceptions(saveTargetEventEvent.eventId),
                    isRepetitionChanged,
                )
            }
            else -> false
        }
    }

    /**
     * Works only on the values passed in, with no DAO or dispatcher use.
     */
    @VisibleForTesting
    fun isRemoveRecurringException(
        originalEventData: EventData?,
        saveTargetData: EventData,
        hasRecurringExceptions: Boolean,
        isRepetitionChanged: Boolean,
    ): Boolean {
        val originalEvent = originalEventData?.event
        val saveTargetEvent = saveTargetData.event
        // Nothing is removed unless the original event repeats and has stored exceptions. After
        // that, a change to the start, the start timezone, the all-day flag or the rule is enough.
        // Example: a repeating original with exceptions, the same start and timezone, and all-day
        // going from true to false gives true.
        return if (originalEvent != null && originalEvent.isRepeat && hasRecurringExceptions) {
            isStartChanged(originalEvent, saveTargetEvent!!) ||
                isFieldChanged(originalEvent, saveTargetEvent) ||
                isRepeatTypeChanged(originalEvent, saveTargetEvent) ||
                isRepetitionChanged
        } else {
            false
        }
    }

    /**
     * Either schedule may be null, and execute returns false in that case.
     */
    data class Parameter(
        val original: ScheduleUiData?,
        val saveTarget: ScheduleUiData?,
    )
}
