/*
 * Saves a new or edited event to local storage and decides whether a repeating series needs extra
 * handling. save sends NEW edits straight to ScheduleRepository.addSchedule and every other edit
 * type through updateExisting. updateExisting first checks whether the event moved to a calendar
 * of another account. It then checks whether a repeating series with exceptions is being changed
 * in a way that needs a split, and finally calls editSchedule. needsRepetitionUpdate and
 * needsSeriesSplit are checks that callers, including tests, can run on their own.
 */
package com.nhn.android.calendar.legacy.database

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.datetime.DatetimeUtils
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import javax.inject.Inject

class EventDbUpdater @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    private val scheduleBO: ScheduleBO,
    private val calendarBO: CalendarBO,
    private val repeatExceptionDAO: RepeatExceptionDAO
) {

    /**
     * True when the repeat exception table returns any event ids for this event; this feeds the
     * hasExceptions argument of needsSeriesSplit.
     */
    private fun hasExceptions(eventId: Long): Boolean {
        return repeatExceptionDAO.getEventIds(eventId).isNotEmpty()
    }

    /**
     * Blanks schedulePath and scheduleId so the event is written without the identifiers it had in
     * its old calendar.
     */
    private fun clearEventIdentifiers(data: EventData) {
        data.event.schedulePath = ""
        data.event.scheduleId = ""
    }

    /**
     * Writes saveTarget with a change log entry at PARTIAL sync. isCompleted(eventId, true) is
     * called for the old event's id only when a previous version exists and the write returned a
     * positive value, so a write that returns 0 or less leaves the old event untouched.
     */
    private fun saveSchedule(currentData: EventData?, saveTarget: EventData): Long {
        val result = scheduleBO.saveEventDataWithChangeLog(saveTarget, SyncType.PARTIAL)
        if (currentData != null && result > 0) {
            scheduleRepository.isCompleted(currentData.event.eventId, true)
        }
        return result
    }

    private fun insertSchedule(data: EventData): Long {
        return scheduleRepository.addSchedule(data, SyncType.PARTIAL)
    }

    /**
     * NEW edits are inserted. Other edit types go through updateExisting even when currentData is
     * null, and then they return -1 without any write.
     */
    private fun dispatchSave(
        currentData: EventData?,
        saveTarget: EventData,
        editType: EditType,
        splitForSimpleEdit: Boolean,
    ): Long {
        return if (isNewEdit(editType)) {
            insertSchedule(saveTarget)
        } else {
            updateExisting(currentData, saveTarget, editType, splitForSimpleEdit)
        }
    }

    /**
     * Clears invitees, resets the appointment type to GENERAL and sets sequence to 0 when there is
     * no previous version or when it had invitees. A previous version with an empty invitee list
     * leaves data unchanged.
     */
    private fun resetRepetition(currentData: EventData?, data: EventData) {
        if (currentData == null || !CollectionUtils.isEmpty(currentData.invitees)) {
            data.invitees.clear()
            data.event.appointmentType = AppointmentType.GENERAL
            data.event.sequence = 0
        }
    }

    /**
     * Compares the account ids of the old and new calendars. If both lookups return null the ids
     * match and the result is false; if only one returns null the result is true. Example:
     * calendars 3 and 7 that are both in account 12 give false.
     */
    private fun isCalendarChanged(currentData: EventData?, saveTarget: EventData): Boolean {
        if (currentData == null) return false

        val currentCalendar = calendarBO.getCalendar(currentData.event.calendarId)
        val targetCalendar = calendarBO.getCalendar(saveTarget.event.calendarId)

        return currentCalendar?.accountId != targetCalendar?.accountId
    }

    private fun hasFlagChanged(currentEvent: Event, saveTargetEvent: Event): Boolean {
        return currentEvent.isAllDay != saveTargetEvent.isAllDay
    }

    private fun isStartTimeChanged(currentEvent: Event, saveTargetEvent: Event): Boolean {
        return !currentEvent.start.equals(saveTargetEvent.start)
    }

    /**
     * Compares only the start timezones; a changed repeat rule alone does not make this true.
     */
    private fun isRepetitionChanged(currentEvent: Event, saveTargetEvent: Event): Boolean {
        return currentEvent.startTimezone != saveTargetEvent.startTimezone
    }

    private fun isNewEdit(editType: EditType) = editType == EditType.NEW


    private fun updateExisting(
        currentData: EventData?,
        saveTarget: EventData,
        editType: EditType,
        splitForSimpleEdit: Boolean,
    ): Long {
        // An account change is saved as a fresh write rather than an edit. Identifiers are cleared
        // and invitees may be reset before saveSchedule, and the split check below is skipped.
        if (isCalendarChanged(currentData, saveTarget)) {
            clearEventIdentifiers(saveTarget)
            resetRepetition(currentData, saveTarget)
            return saveSchedule(currentData, saveTarget)
        }

        // When a split is needed and the edit type is anything but AFTER, the event's read status
        // is set to false before the edit is written.
        if (needsSeriesSplit(
                currentData,
                saveTarget,
                hasExceptions(saveTarget.event.eventId),
                splitForSimpleEdit
            )
            && editType != EditType.AFTER
        ) {
            scheduleRepository.setReadStatus(saveTarget.event.eventId, false)
        }

        // An edit needs the old version; without it nothing is written and -1L, the same value as
        // noId, is returned.
        return currentData?.let {
            scheduleRepository.editSchedule(saveTarget, it, editType, SyncType.PARTIAL)
        } ?: -1L
    }

    fun save(
        currentData: EventData?,
        saveTarget: EventData,
        editType: EditType,
        splitForSimpleEdit: Boolean,
    ): Long {
        return dispatchSave(
            currentData = currentData,
            saveTarget = saveTarget,
            editType = editType,
            splitForSimpleEdit = splitForSimpleEdit
        )
    }

    /**
     * Returns false when both repetition models are null, and true whenever they differ. When they
     * are equal and non-null, the old repeat end is clamped against the old start by
     * DatetimeUtils.getClampedEnd and compared with the target's repeat end. If the clamped end is
     * null the answer stays false.
     */
    fun needsRepetitionUpdate(
        currentData: EventData?,
        saveTarget: Event,
        currentRepetition: RepetitionUiModel?,
        selectedRepetition: RepetitionUiModel?
    ): Boolean {
        val startDatetime = currentData?.event?.start
        val currentEndDatetime = currentData?.event?.repeatEndDatetime
        val currentRepeatEndDatetime = DatetimeUtils.getClampedEnd(startDatetime, currentEndDatetime)
        var updateRepetition = false

        if (currentRepetition != null || selectedRepetition != null) {
            if (currentRepetition != selectedRepetition) {
                updateRepetition = true
            } else if (currentRepeatEndDatetime != null) {
                updateRepetition = currentRepeatEndDatetime.isNotSame(saveTarget.repeatEndDatetime, true)
            }
        }

        return updateRepetition
    }

    /**
     * A split is considered only for a repeating event that has exceptions. Then a change of
     * start, start timezone or all-day flag, or splitForSimpleEdit, makes it true. Example: a
     * repeating event with exceptions moved from 9:00 to 10:00 gives true, while the same edit on
     * a series without exceptions gives false.
     */
    @VisibleForTesting
    fun needsSeriesSplit(
        currentData: EventData?,
        saveTargetData: EventData,
        hasExceptions: Boolean,
        splitForSimpleEdit: Boolean,
    ): Boolean {
        val currentEvent = currentData?.event
        val saveTargetEvent = saveTargetData.event
        if (currentEvent != null && currentEvent.isRepeat && hasExceptions) {
            return isStartTimeChanged(currentEvent, saveTargetEvent!!) ||
                    isRepetitionChanged(currentEvent, saveTargetEvent) ||
                    hasFlagChanged(currentEvent, saveTargetEvent) ||
                    splitForSimpleEdit
        }
        return false
    }

    companion object {
        const val noId = -1L

    }
}
