/*
 * Writes a new or edited event to the local schedule store and picks the write path. save first
 * updates sticker history, then inserts NEW events directly. For edits it checks whether the
 * calendar type changed. If so, it saves the target as a fresh schedule and removes the original
 * once that save succeeds. Otherwise it may delete recurrence exceptions and then applies the edit
 * through ScheduleBO. The comparison helpers decide whether existing recurrence exceptions still
 * match the edited event.
 */
package com.nhn.android.calendar.ui.main.write

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.db.bo.CalendarBO
import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.db.bo.StickerHistoryBO
import com.nhn.android.calendar.db.dao.RepeatExceptionDAO
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.db.model.EventData
import com.nhn.android.calendar.model.type.AppointmentType
import com.nhn.android.calendar.model.type.EditType
import com.nhn.android.calendar.support.date.DatetimeUtils
import com.nhn.android.calendar.support.util.CollectionUtils
import com.nhn.android.calendar.support.util.StickerUtils
import com.nhn.android.calendar.sync.SyncType
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel
import javax.inject.Inject

class EventDbUpdater @Inject constructor() {

    private val scheduleBO = ScheduleBO()
    private val calendarBO = CalendarBO()
    private val stickerHistoryBO = StickerHistoryBO()
    private val repeatExceptionDAO = RepeatExceptionDAO()

    private fun hasChildExceptions(parentEventId: Long): Boolean {
        return repeatExceptionDAO.selectChildren(parentEventId).isNotEmpty()
    }

    /**
     * Used only when the calendar type changes, just before the target is saved as a new schedule.
     */
    private fun clearTextFields(event: EventData) {
        event.event.schedulePath = ""
        event.event.scheduleId = ""
    }

    // Saves the target as a new schedule and removes the original once the save succeeded.
    private fun saveEventData(original: EventData?, saveTarget: EventData) = scheduleBO.run {
        // A result of 0 or less counts as a failed save, so the original schedule stays in place.
        val result = addScheduleWithChangeLog(saveTarget, SyncType.PARTIAL)
        if (original != null && result > 0) {
            removeScheduleIfExists(original.event.eventId, true)
        }
        result
    }

    private fun insertEvent(event: EventData) = scheduleBO.addSchedule(event, SyncType.PARTIAL)

    private fun saveByEditType(original: EventData?, saveTarget: EventData, editType: EditType, isRRuleChanged: Boolean) =
        if (editType.isNewEdit()) {
            insertEvent(saveTarget)
        } else {
            saveWithEditType(original, saveTarget, editType, isRRuleChanged)
        }

    /**
     * Default stickers are skipped. For any other sticker, the history entry keyed by the id's
     * string form is removed.
     */
    private fun recordStickerUsage(event: EventData) {
        event.run {
            val stickerId = event.event.stickerId
            if (StickerUtils.isDefaultSticker(stickerId)) {
                return
            }

            stickerHistoryBO.removeHistory(stickerId.toString())
        }
    }

    /**
     * If the original had no invitees, the target is left as is. Otherwise the target loses its
     * invitees and becomes a GENERAL appointment. Example: an original with 2 invitees moved to
     * another calendar type ends up with 0 invitees. Here original is never null, because
     * isCalendarTypeChanged returns false for null.
     */
    private fun resetEventListAndType(original: EventData?, saveTarget: EventData) = saveTarget.run {
        if (original != null && CollectionUtils.isEmpty(original.invitees)) {
            return@run
        }
        invitees.clear()
        event.appointmentType = AppointmentType.GENERAL
    }

    private fun isCalendarTypeChanged(original: EventData?, saveTarget: EventData): Boolean {
        if (original == null) return false

        // Both calendars are looked up by id. Ids that are equal always resolve to the same type,
        // so the result is false.
        val originalCalendarType = calendarBO.getCalendar(original.event.calendarId).calendarType
        val targetCalendarType = calendarBO.getCalendar(saveTarget.event.calendarId).calendarType

        return originalCalendarType != targetCalendarType
    }

    /**
     * True when the original and target date-time ranges are not the same.
     */
    private fun isOptionChanged(original: Event, saveTarget: Event): Boolean {
        val range = original.datetimeRange
        return !range.isSameAs(saveTarget.datetimeRange)
    }

    private fun isDataChanged(
        original: Event,
        saveTarget: Event
    ) = original.isAllDay != saveTarget.isAllDay

    private fun isFieldChanged(
        original: Event,
        saveTarget: Event
    ) = original.startTimezone != saveTarget.startTimezone

    private fun EditType.isNewEdit() = this == EditType.NEW

    private fun saveWithEditType(
        original: EventData?,
        saveTarget: EventData,
        editType: EditType,
        isRRuleChanged: Boolean
    ): Long {
        if (isCalendarTypeChanged(original, saveTarget)) {
            clearTextFields(saveTarget)
            resetEventListAndType(original, saveTarget)
            return saveEventData(original, saveTarget)
        }

        // Exceptions are removed only when shouldResetRecurrence agrees and the edit is not AFTER.
        // The child lookup uses the target's eventId.
        if (shouldResetRecurrence(original, saveTarget, hasChildExceptions(saveTarget.event.eventId), isRRuleChanged)
            && editType != EditType.AFTER
        ) {
            scheduleBO.removeRepeatExceptionSchedules(saveTarget.event.eventId, false)
        }

        // The target is passed before the original. The returned Long is the value that save gives
        // back.
        return scheduleBO.applyEdit(saveTarget, original, editType, SyncType.PARTIAL)
    }

    /**
     * Sticker history is updated before any schedule write, whatever the write returns.
     */
    fun save(original: EventData?, saveTarget: EventData, editType: EditType, isRRuleChanged: Boolean): Long {
        recordStickerUsage(saveTarget)
        return saveByEditType(original, saveTarget, editType, isRRuleChanged)
    }

    /**
     * Two null repeat models mean no change, and models that are not equal mean a change. Equal
     * models fall back to comparing the clamped original end date with the target's repeatEndYmd.
     * A null clamped date counts as unchanged, for example when original is null and both models
     * are the same.
     */
    fun isRepetitionChanged(
        original: EventData?,
        saveTarget: Event,
        originalRepeat: RepetitionUiModel?,
        saveTargetRepeat: RepetitionUiModel?
    ): Boolean {
        // Arguments are null-safe, so a null original gives null values here.
        val clampedEndDate = DatetimeUtils.clampedEndDate(
            original?.event?.startDatetime,
            original?.event?.repeatEndYmd
        )
        return if (originalRepeat == null && saveTargetRepeat == null) {
            false
        } else if (originalRepeat != saveTargetRepeat) {
            true
        } else {
            clampedEndDate?.isNotEqualTo(saveTarget.repeatEndYmd, true) ?: false
        }
    }

    /**
     * Returns false unless the original exists, repeats and has recurrence exceptions. After that,
     * any one of these triggers a reset: a changed date-time range, start timezone or all-day
     * flag, or isRRuleChanged. Example: a repeating original with exceptions whose isAllDay flips
     * from true to false returns true.
     */
    @VisibleForTesting
    fun shouldResetRecurrence(
        originalData: EventData?,
        saveTargetData: EventData,
        hasRecurringException: Boolean,
        isRRuleChanged: Boolean
    ): Boolean {
        val originalEvent = originalData?.event
        val saveTargetEvent = saveTargetData.event
        return if (originalEvent == null || originalEvent.isRepeat().not() || hasRecurringException.not()) {
            false
        } else {
            isOptionChanged(originalEvent, saveTargetEvent) ||
                isFieldChanged(originalEvent, saveTargetEvent) ||
                isDataChanged(originalEvent, saveTargetEvent) ||
                isRRuleChanged
        }
    }
}
