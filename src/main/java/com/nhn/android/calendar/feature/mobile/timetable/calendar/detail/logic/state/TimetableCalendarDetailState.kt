/*
 * Keeps the editable values of a timetable calendar's detail screen in Compose snapshot state: the
 * name text, the color index, the reminder action and the reminder. Because these are snapshot
 * states, reading them makes the screen recompose when they change. Each public update method
 * writes its value and raises the changed flag, but updateText does so only when the value
 * differs. toSaveModel packs the current values for saving. The companion Saver stores the name
 * text, index and two reminder indexes, so after a restore isChanged is false and the remembered
 * action is empty.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.state

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.input.TextFieldValue

import com.nhn.android.calendar.core.common.support.extension.replaceLineBreaks
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableSaveModel

@Stable
class TimetableCalendarDetailState(
    initialValue: TimetableCalendarDetailStateValue,
) {
    /**
     * The initial name goes through replaceLineBreaks before it becomes the field's text; the
     * selection starts at the TextFieldValue default.
     */
    private val textState = mutableStateOf(
        TextFieldValue(
            text = initialValue.name.replaceLineBreaks(),
        ),
    )

    var text: TextFieldValue
        get() = textState.value
        set(value) {
            textState.value = value
        }

    private val indexState = mutableIntStateOf(initialValue.index)

    val index: Int
        get() = indexState.intValue

    // Remembers the last action while the reminder is switched off
    private val reminderActionState = mutableStateOf<ReminderActionType?>(null)

    /**
     * This is the live action that gets saved. setReminderEnabled(false) sets it to
     * ReminderActionType.None, and the previous value moves to reminderActionState.
     */
    private val reminderAction = mutableStateOf(initialValue.reminderActionType)

    val reminderActionValue: ReminderActionType
        get() = reminderAction.value

    private val reminderState = mutableStateOf(initialValue.reminder)

    val reminder: TimeScheduleReminder?
        get() = reminderState.value

    private val changedState = mutableStateOf(false)

    val isChanged: Boolean
        get() = changedState.value

    fun toSaveModel(): TimetableSaveModel = TimetableSaveModel(
        calendarName = text.text,
        categoryColorId = index,
        reminderActionType = reminderActionValue,
        timeScheduleReminder = reminder,
    )

    private fun setIndex(index: Int) {
        indexState.intValue = index
    }

    private fun setReminderActionState(actionType: ReminderActionType?) {
        reminderActionState.value = actionType
    }

    private fun setReminderAction(reminder: ReminderActionType) {
        reminderAction.value = reminder
    }

    private fun setChanged(isChanged: Boolean) {
        changedState.value = isChanged
    }

    private fun setReminderState(reminder: TimeScheduleReminder?) {
        reminderState.value = reminder
    }

    /**
     * 색상 변경
     * @param index : Int
     */
    fun updateIndex(index: Int) {
        setIndex(index)
        setChanged(true)
    }

    /**
     * 이름 변경
     * @param name : TextFieldValue
     */
    fun updateText(name: TextFieldValue) {
        // TextFieldValue equality also covers selection and composition, so moving the cursor
        // alone counts as a change.
        if (text != name) {
            text = name
            setChanged(true)
        }
    }

    /**
     * 알람 설정 변경
     * @param isChecked : Boolean
     */
    fun setReminderEnabled(isChecked: Boolean) {
        // Turning on restores the remembered action, or defaultAction if none was remembered. It
        // sets tenMinuteAgo only when no reminder exists. Turning off keeps the reminder. For
        // example, with action A: off stores A and sets None; on again brings back A.
        if (isChecked) {
            setReminderAction(reminderActionState.value ?: ReminderActionType.defaultAction)

            if (reminder == null) { // 기본 값 설정
                setReminderState(TimeScheduleReminder.tenMinuteAgo)
            }
        } else {
            setReminderActionState(reminderActionValue)
            setReminderAction(ReminderActionType.None)
        }
        // The flag is raised even when isChecked matches the current on/off state.
        setChanged(true)
    }

    /**
     * 알람 액션 변경
     * @param reminderActionType : ReminderActionType
     */
    fun updateReminderAction(reminderActionType: ReminderActionType) {
        setReminderAction(reminderActionType)
        setChanged(true)
    }

    /**
     * 알람 설정 변경
     * @param timeScheduleReminder : TimeScheduleReminder
     */
    fun updateReminder(timeScheduleReminder: TimeScheduleReminder?) {
        setReminderState(timeScheduleReminder)
        setChanged(true)
    }

    companion object {
        /**
         * Save writes a list in a fixed order: text, index, action index, reminder index. Restore
         * casts the same positions back, so both sides must change together.
         */
        private val stateSaver: Saver<TimetableCalendarDetailState, Any> = Saver(
            save = { state ->
                listOf(
                    state.text.text,
                    state.index,
                    ReminderActionType.indexOf(state.reminderActionValue),
                    TimeScheduleReminder.indexOf(state.reminder),
                )
            },
            restore = { list ->
                list as List<*>
                val value = TimetableCalendarDetailStateValue(
                    name = list[0] as String,
                    index = list[1] as Int,
                    reminderActionType = ReminderActionType.getActionType(list[2] as Int),
                    reminder = TimeScheduleReminder.getReminder(list[3] as Int),
                )

                TimetableCalendarDetailState(value)
            },
        )

        val saver: Saver<TimetableCalendarDetailState, Any>
            get() = stateSaver
    }
}
