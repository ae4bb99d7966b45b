/*
 * Flattens an AlarmSetPair into one list of ReminderData, tagging popup and mail entries, then
 * sorts the list by alarm timing with reminder type as the tie-breaker. The comparator orders two
 * custom types by millis and any other pair by position.
 */
package com.nhn.android.calendar.core.mobile.domain.reminder

import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import javax.inject.Inject

class GetSortedReminderDataListUseCase @Inject constructor() {

    private val comparator: Comparator<ReminderData> = Comparator { lhs, rhs ->
        compareReminderData(lhs, rhs)
    }

    private fun compareReminderData(lhs: ReminderData, rhs: ReminderData): Int {
        // Millis is compared only when both sides are custom types; a mixed pair falls through to
        // the position comparison. Equal keys are ordered by ReminderType ordinal, so ties follow
        // the enum's declaration order.
        return if (lhs.alarmType is AlarmCustomType && rhs.alarmType is AlarmCustomType) {
            if (lhs.alarmType.millis == rhs.alarmType.millis) {
                lhs.reminderType.ordinal.compareTo(rhs.reminderType.ordinal)
            } else {
                lhs.alarmType.millis.compareTo(rhs.alarmType.millis)
            }
        } else {
            if (lhs.alarmType.position == rhs.alarmType.position) {
                lhs.reminderType.ordinal.compareTo(rhs.reminderType.ordinal)
            } else {
                lhs.alarmType.position.compareTo(rhs.alarmType.position)
            }
        }
    }

    /**
     * Sets carry no order, so the final sort alone fixes the output order. Two empty sets give an
     * empty list.
     */
    fun buildSortedReminderDataList(alarmSetPair: AlarmSetPair): List<ReminderData> {
        return mutableListOf<ReminderData>().run {
            alarmSetPair.popupSet.forEach { item ->
                add(
                    ReminderData(ReminderType.POPUP, item)
                )
            }
            alarmSetPair.mailSet.forEach { item ->
                add(
                    ReminderData(ReminderType.MAIL, item)
                )
            }
            sortWith(comparator)
            this
        }
    }
}
