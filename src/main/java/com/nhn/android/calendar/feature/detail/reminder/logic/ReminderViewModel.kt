/*
 * Holds and edits the reminder choices for a schedule's detail screen and exposes them as
 * LiveData. initialize builds a ReminderLayoutState from the existing notifications, and every
 * later change goes through handleLayoutEvent or the public callbacks, which replace that state
 * with modified copies. One-shot navigation and editor requests go out through uiEvents instead of
 * the state. Editing a custom alarm takes two steps: selecting it stores a pending pair and opens
 * the editor, and onCustomAlarmTimeSet later replaces that alarm, or adds a new one when nothing
 * is pending. Most actions are also reported to reminderNdsSender, and handleDoneClick finally
 * calls sendAll or clearAll depending on whether Save was pressed.
 */
package com.nhn.android.calendar.feature.detail.reminder.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.domain.reminder.ReminderUseCases
import com.nhn.android.calendar.feature.detail.reminder.ui.ReminderLayoutEditState
import com.nhn.android.calendar.feature.detail.reminder.ui.ReminderLayoutEvent
import com.nhn.android.calendar.feature.detail.reminder.ui.ReminderLayoutState
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import com.nhn.android.calendar.legacy.model.domain.reminder.toAlarmSetPair
import com.nhn.android.calendar.legacy.model.domain.reminder.withReminder
import com.nhn.android.calendar.legacy.model.domain.reminder.withoutReminder
import com.nhn.android.calendar.support.util.ReminderUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject

@HiltViewModel
class ReminderViewModel @Inject constructor(
    private val reminderUseCases: ReminderUseCases,
    private val reminderNdsSender: ReminderNdsSender
) : ViewModel() {

    /**
     * Null until initialize runs; most handlers return early or no-op on null, so events arriving
     * before initialize change nothing.
     */
    val uiState = MutableLiveData<ReminderLayoutState>()
    /**
     * Carries one-shot events; LiveData keeps its last value and re-delivers it to a new observer,
     * so the observer calls clearUiEvent after handling one.
     */
    val uiEvents = MutableLiveData<UiEvent>()

    /**
     * Set together in startCustomReminder and cleared together in clearPendingCustomAlarm; a
     * non-null value makes the next onCustomAlarmTimeSet replace this alarm instead of adding one.
     */
    private var pendingCustomAlarmType: AlarmCustomType? = null
    private var pendingCustomReminderType: ReminderType? = null
    /**
     * Set by ManageCalendarClick so that onUiColorChanged only applies a color change that follows
     * that request.
     */
    private var manageCalendarRequested = false

    sealed class UiEvent {
        data class StartWriteCustomReminder(
            val reminderType: ReminderType,
            val targetAlarmCustomType: AlarmCustomType?
        ) : UiEvent()

        object NavigateUp : UiEvent()

        data class CommitEditedReminders(val alarmSetPair: AlarmSetPair) : UiEvent()
    }

    fun initialize(
        eventNotificationList: List<EventNotification>,
        scheduleType: ScheduleType,
        isReadOnly: Boolean,
        uiColor: UiColor
    ) {
        val reminderUiType = ReminderUiType.SCHEDULE
        reminderNdsSender.sendForSchedule(scheduleType, reminderUiType)
        val alarmTypeList = reminderUseCases.getAlarmTypeList.getAlarmTypes(reminderUiType, scheduleType)
        // Splits the notifications into a popup set and a mail set; the tap type is then derived
        // from those two sets.
        val alarmSetPair = eventNotificationList.toAlarmSetPair()
        val reminderTapType = reminderUseCases.getReminderTapType.getReminderType(
            alarmSetPair.popupSet,
            alarmSetPair.mailSet
        )
        val adapterUiType = reminderUseCases.getReminderAdapterFooterUiType.getFooterUiType(
            scheduleType,
            reminderUiType
        )
        // A read-only schedule still shows its reminders but disables writing custom ones.
        this.uiState.value = ReminderLayoutState(
            uiColor = uiColor,
            reminderTapType = reminderTapType,
            writeCustomReminderAvailable = !isReadOnly,
            footerUiType = adapterUiType,
            selectedAlarmSetPair = alarmSetPair,
            alarmTypeList = alarmTypeList
        )
    }

    fun handleLayoutEvent(event: ReminderLayoutEvent) {
        when (event) {
            is ReminderLayoutEvent.UpButtonClick -> {
                emitNavigateUp()
            }
            is ReminderLayoutEvent.SaveButtonClick -> {
                // Order matters: SAVED must be set before handleDoneClick runs, and an active
                // observer receives CommitEditedReminders before NavigateUp because each setValue
                // notifies it synchronously.
                markSaved()
                emitCommitEvent()
                emitNavigateUp()
            }
            is ReminderLayoutEvent.SwitchTapType -> {
                val reminderType = event.tapType
                switchTapType(reminderType)
                reminderNdsSender.sendAdded(reminderType)
            }
            is ReminderLayoutEvent.AlarmSelect -> {
                val alarmType = event.alarm
                selectAlarm(alarmType)
                // Null only when uiState is null; in that case nothing is reported.
                val currentReminderType = getCurrentReminderType() ?: return
                reminderNdsSender.sendWithAlarm(currentReminderType, alarmType)
            }
            is ReminderLayoutEvent.AddCustomAlarmClick -> {
                addCustomAlarm()
                val currentReminderType = getCurrentReminderType() ?: return
                reminderNdsSender.sendUpdated(currentReminderType)
            }
            is ReminderLayoutEvent.RemoveCustomAlarmClick -> {
                removeCustomAlarm(event.customAlarm)
                val currentReminderType = getCurrentReminderType() ?: return
                reminderNdsSender.sendRemoved(currentReminderType)
            }
            is ReminderLayoutEvent.ManageCalendarClick -> {
                manageCalendarRequested = true
                reminderNdsSender.sendRefresh()
            }
            is ReminderLayoutEvent.ShownErrorMessage -> {
                // The layout reports messages it has already displayed, and they are removed so
                // they do not show again.
                addErrorMessages(event.errorMessages)
            }
        }
    }

    fun onUiColorChanged(newUiColor: UiColor) {
        // The flag is reset after one use, so only the first color change after a
        // ManageCalendarClick is applied.
        if (manageCalendarRequested) {
            uiState.value = uiState.value?.copy(uiColor = newUiColor)
            manageCalendarRequested = false
        }
    }

    fun onCustomAlarmTimeSet(localDateTime: LocalDateTime, reminderType: ReminderType) {
        if (pendingCustomAlarmType != null) {
            replacePendingCustomAlarm(localDateTime, reminderType)
        } else {
            applyNewCustomAlarm(localDateTime, reminderType)
        }
    }

    fun handleDoneClick() {
        // SAVED is set only by SaveButtonClick, and any later edit resets the state to EDITED, so
        // that case ends in clearAll.
        if (uiState.value?.reminderLayoutEditState == ReminderLayoutEditState.SAVED) {
            reminderNdsSender.sendAll()
        } else {
            reminderNdsSender.clearAll()
        }
    }

    private fun applyNewCustomAlarm(time: LocalDateTime, type: ReminderType) {
        // Besides adding the alarm, this switches the tab to the reminder type chosen in the
        // editor.
        val state = uiState.value ?: return

        val customAlarmType = AlarmCustomType.createByLocalDateTime(time)
        val reminderData = ReminderData(type, customAlarmType)
        val newAlarmSetPair = state.selectedAlarmSetPair.withReminder(reminderData)

        uiState.value = state.copy(
            reminderTapType = type,
            selectedAlarmSetPair = newAlarmSetPair,
            reminderLayoutEditState = ReminderLayoutEditState.EDITED
        )
    }

    private fun replacePendingCustomAlarm(time: LocalDateTime, type: ReminderType) {
        // Both pending values are needed to rebuild the old entry; they are always set together,
        // so neither early return is expected.
        val oldAlarmCustomType = pendingCustomAlarmType ?: return
        val oldReminderType = pendingCustomReminderType ?: return
        val state = uiState.value

        if (state != null) {
            val oldReminderData = ReminderData(oldReminderType, oldAlarmCustomType)
            // The old entry is removed under its original reminder type and the new one is added
            // under the new type. Example: a popup alarm at 9:00 edited to mail at 10:00 removes
            // popup 9:00 and adds mail 10:00.
            val oldRemovedAlarmSetPair = state.selectedAlarmSetPair.withoutReminder(oldReminderData)

            val newAlarmCustomType = AlarmCustomType.createByLocalDateTime(time)
            val newReminderData = ReminderData(type, newAlarmCustomType)
            val newAlarmSetPair = oldRemovedAlarmSetPair.withReminder(newReminderData)

            uiState.value = state.copy(
                reminderTapType = type,
                selectedAlarmSetPair = newAlarmSetPair,
                reminderLayoutEditState = ReminderLayoutEditState.EDITED
            )
        }

        // Runs even when state is null, so a stale pending alarm cannot turn the next new custom
        // alarm into a replacement.
        clearPendingCustomAlarm()
    }

    private fun saveAlarmSelection(type: AlarmType) {
        val state = uiState.value ?: return
        val data = ReminderData(state.reminderTapType, type)
        // Success carries the toggled pair. Error leaves the selection and edit state unchanged
        // and only appends the limit-exceeded text.
        when (val result = reminderUseCases.toggleAlarmSelection.toggle(state.selectedAlarmSetPair, data)) {
            is Result.Success -> {
                uiState.value = state.copy(
                    selectedAlarmSetPair = result.data,
                    reminderLayoutEditState = ReminderLayoutEditState.EDITED
                )
            }
            is Result.Error -> {
                uiState.value = state.copy(
                    errorMessages = state.errorMessages +
                        ReminderUtils.getExceedAlarmText()
                )
            }
        }
    }

    private fun markSaved() {
        uiState.value = uiState.value?.copy(reminderLayoutEditState = ReminderLayoutEditState.SAVED)
    }

    /**
     * Public so callers can drop a pending edit; if it stays set, the next onCustomAlarmTimeSet is
     * treated as a replacement.
     */
    fun clearPendingCustomAlarm() {
        pendingCustomAlarmType = null
        pendingCustomReminderType = null
    }

    private fun selectAlarm(type: AlarmType) {
        // Tapping a custom alarm opens the editor for that alarm instead of toggling it; every
        // other alarm type is toggled.
        when (type) {
            is AlarmCustomType -> {
                startCustomReminder(type)
            }
            else -> {
                saveAlarmSelection(type)
            }
        }
    }

    private fun addErrorMessages(list: List<String>) {
        val uiState = this.uiState.value
        val currentMessages = uiState?.errorMessages.orEmpty()
        // Shown messages are dropped, so each shows once.
        val errorMessages = currentMessages - list.toSet()
        this.uiState.value = this.uiState.value?.copy(errorMessages = errorMessages)
    }

    private fun getCurrentReminderType(): ReminderType? {
        return uiState.value?.reminderTapType
    }

    private fun addCustomAlarm() {
        val state = uiState.value ?: return
        // The limit of 10 is checked here, before the editor opens, and not again when
        // onCustomAlarmTimeSet adds the alarm. Example: with 10 already selected, 10 < 10 fails
        // and an error is appended instead.
        val currentSize = state.selectedAlarmSetPair.totalSize
        val tapType = state.reminderTapType

        // At most 10 reminders can be set; beyond that an error message is shown
        if (currentSize < 10) {
            // A null target leaves the pending fields untouched, so the returned time is added
            // rather than replacing an alarm.
            uiEvents.value = UiEvent.StartWriteCustomReminder(
                reminderType = tapType,
                targetAlarmCustomType = null
            )
        } else {
            uiState.value = state.copy(
                errorMessages = state.errorMessages +
                    ReminderUtils.getExceedAlarmText()
            )
        }
    }

    private fun switchTapType(type: ReminderType) {
        // Only changes the visible tab; it does not mark the state EDITED.
        uiState.value = uiState.value?.copy(reminderTapType = type)
    }

    private fun removeCustomAlarm(type: AlarmCustomType) {
        val state = uiState.value ?: return
        // Removal uses the current tab's reminder type, so only the entry in the set of the tab
        // being shown is removed.
        val data = ReminderData(state.reminderTapType, type)
        val removedAlarmSetPair = state.selectedAlarmSetPair.withoutReminder(data)
        uiState.value = state.copy(
            selectedAlarmSetPair = removedAlarmSetPair,
            reminderLayoutEditState = ReminderLayoutEditState.EDITED
        )
    }

    private fun startCustomReminder(type: AlarmCustomType) {
        val state = uiState.value ?: return
        // The tab type is captured now so the later replacement removes the right entry even if
        // the editor returns a different type.
        pendingCustomAlarmType = type
        pendingCustomReminderType = state.reminderTapType

        uiEvents.value = UiEvent.StartWriteCustomReminder(
            reminderType = state.reminderTapType,
            targetAlarmCustomType = type
        )
    }

    private fun emitCommitEvent() {
        // When the state is null no commit is sent, but NavigateUp is still emitted afterwards.
        val selectedAlarmSetPair = uiState.value?.selectedAlarmSetPair ?: return
        uiEvents.value = UiEvent.CommitEditedReminders(selectedAlarmSetPair)
    }

    private fun emitNavigateUp() {
        this.uiEvents.value = UiEvent.NavigateUp
    }

    fun clearUiEvent() {
        // Observers receive this null and must ignore it.
        this.uiEvents.value = null
    }
}
