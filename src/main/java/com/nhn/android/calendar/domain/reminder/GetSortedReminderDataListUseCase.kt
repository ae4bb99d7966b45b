/*
 * Flattens an AlarmSetPair into one list of ReminderData, adding popup entries before mail
 * entries, and sorts that list with a comparator. The comparator is created once per instance and
 * reused on every call. sortWith is stable, so entries that compare equal keep their insertion
 * order.
 */
package com.nhn.android.calendar.domain.reminder

import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import javax.inject.Inject

class GetSortedReminderDataListUseCase @Inject constructor() {

    // Custom alarms are ordered by time, others by position; ties fall back to the reminder type
    private val reminderComparator: Comparator<ReminderData> = Comparator { leftData, rightData ->
        if (leftData.alarmType is AlarmCustomType && rightData.alarmType is AlarmCustomType) {
            // For equal millis, for example a popup and a mail alarm at the same custom time, the
            // reminder type whose enum constant is declared first sorts first.
            if (leftData.alarmType.millis == rightData.alarmType.millis) {
                return@Comparator leftData.reminderType.ordinal.compareTo(rightData.reminderType.ordinal)
            }
            leftData.alarmType.millis.compareTo(rightData.alarmType.millis)
        } else if (leftData.alarmType.position == rightData.alarmType.position) {
            leftData.reminderType.ordinal.compareTo(rightData.reminderType.ordinal)
        } else {
            leftData.alarmType.position.compareTo(rightData.alarmType.position)
        }
    }

    fun getSortedReminderDataList(alarmSetPair: AlarmSetPair): List<ReminderData> {
        return ArrayList<ReminderData>()
            .apply {
                alarmSetPair.popupAlarmTypes.forEach { type ->
                    add(ReminderData(ReminderType.POPUP, type))
                }
                alarmSetPair.mailAlarmTypes.forEach { type ->
                    add(ReminderData(ReminderType.MAIL, type))
                }
            }
            .also {
                it.sortWith(reminderComparator)
            }
    }
}
