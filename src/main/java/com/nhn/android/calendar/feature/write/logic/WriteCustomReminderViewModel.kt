/*
 * Holds a custom reminder screen's state as LiveData flags. It sends Nds events only when
 * reminderUiType reports the event add alarm screen for scheduleType. A date comes from
 * applyDateTime or from the picker listener, and picker input turns the alarm on. Apply is enabled
 * at once by the listener, or by selectReminderType after a picker-applied date while the alarm is
 * on. dismiss resets every flag except popupVisible.
 */
package com.nhn.android.calendar.feature.write.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.ui.picker.OnDateTimeChangeListener
import java.time.LocalDateTime
import javax.inject.Inject

class WriteCustomReminderViewModel @Inject constructor() : ViewModel() {
    var scheduleType: ScheduleType? = null

    var reminderUiType: ReminderUiType? = null

    /**
     * Unlike applyDateTime, this enables apply directly and sets neither dateTimeSelected nor
     * customTimeSet.
     */
    val dateTimeChangeListener = OnDateTimeChangeListener { _, year, month, dayOfMonth, hourOfDay, minute ->
        val selectedDateTime = LocalDateTime.of(year, month, dayOfMonth, hourOfDay, minute)
        alarmEnabled.value = true
        applyEnabled.value = true
        dateTime.value = selectedDateTime
    }

    /**
     * Set only by a picker-driven applyDateTime and cleared by resetState.
     */
    var customTimeSet = false

    /**
     * Gates applyEnabled in selectReminderType. Only applyDateTime with byPicker sets it.
     */
    private var dateTimeSelected = false

    val dateTime = MutableLiveData<LocalDateTime>()

    val alarmEnabled = MutableLiveData(false)

    val applyEnabled = MutableLiveData(false)

    val listVisible = MutableLiveData(false)

    val popupVisible = MutableLiveData(false)

    val bottomBarVisible = MutableLiveData(false)

    val reminderType = MutableLiveData<ReminderType>()

    /**
     * popupVisible is left as it is, so only hidePopup clears it.
     */
    private fun resetState() {
        customTimeSet = false
        dateTimeSelected = false
        dateTime.value = null
        alarmEnabled.value = false
        applyEnabled.value = false
        listVisible.value = false
        bottomBarVisible.value = false
        reminderType.value = null
    }

    private fun trackBackClick() {
        if (reminderUiType?.isEventAddAlarmScreen(scheduleType) == true) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM_CUSTOM, NdsEvents.Category.HEADER, NdsEvents.Action.BACK)
        }
    }

    fun trackAlarmClear() {
        if (reminderUiType?.isEventAddAlarmScreen(scheduleType) == true) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM_CUSTOM, NdsEvents.Category.LIST, NdsEvents.Action.ALARM_CLEAR)
        }
    }

    fun trackReminderTypeSelected(type: ReminderType) {
        if (reminderUiType?.isEventAddAlarmScreen(scheduleType) == true) {
            Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_ALARM_CUSTOM, NdsEvents.Category.TAB,
                if (type == ReminderType.POPUP) NdsEvents.Action.POPUP else NdsEvents.Action.MAIL,
            )
        }
    }

    fun trackSaveClick() {
        if (reminderUiType?.isEventAddAlarmScreen(scheduleType) == true) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM_CUSTOM, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE)
        }
    }

    fun selectReminderType(type: ReminderType) {
        reminderType.value = type
        // This can only turn apply on. If the condition fails, applyEnabled keeps its previous
        // value.
        if (dateTimeSelected && alarmEnabled.value == true) {
            applyEnabled.value = true
        }
    }

    fun hidePopup() {
        popupVisible.value = false
    }

    fun hideList() {
        listVisible.value = false
    }

    fun dismiss() {
        bottomBarVisible.value = false
        resetState()
    }

    fun showList() {
        listVisible.value = true
        bottomBarVisible.value = true
    }

    fun showPopup() {
        popupVisible.value = true
        bottomBarVisible.value = true
        trackBackClick()
    }

    /**
     * A non-picker call clears dateTimeSelected, so a later selectReminderType will not enable
     * apply. It leaves alarmEnabled and customTimeSet unchanged.
     */
    fun applyDateTime(selectedDateTime: LocalDateTime, byPicker: Boolean = false) {
        dateTimeSelected = byPicker
        dateTime.value = selectedDateTime
        if (byPicker) {
            customTimeSet = true
            alarmEnabled.value = true
        }
    }

    /**
     * Unlike selectReminderType, this never touches applyEnabled.
     */
    fun setReminderType(type: ReminderType) {
        reminderType.value = type
    }

    /**
     * dateTime and dateTimeSelected are kept.
     */
    fun disableAlarm() {
        alarmEnabled.value = false
        applyEnabled.value = false
    }
}
