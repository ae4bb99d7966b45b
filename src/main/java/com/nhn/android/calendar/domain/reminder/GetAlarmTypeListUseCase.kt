/*
 * Builds the alarm choices offered for a schedule. All-day schedules get every anniversary alarm
 * type. Other schedules get the schedule alarm types, and timetable and subject reminders drop the
 * BEFORE_1D, BEFORE_2D and BEFORE_1W entries.
 */
package com.nhn.android.calendar.domain.reminder

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.write.ui.ReminderUiType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmAnniversaryType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmScheduleType
import javax.inject.Inject

class GetAlarmTypeListUseCase @Inject constructor() {

    fun getAlarmTypeList(
        reminderUiType: ReminderUiType,
        scheduleType: ScheduleType
    ): List<AlarmType> {
        return if (scheduleType.isAllDaySchedule()) {
            listOf(*AlarmAnniversaryType.values())
        } else {
            // The copy is mutable so entries can be removed; the remaining entries keep the enum's
            // declaration order.
            mutableListOf(*AlarmScheduleType.values()).apply {
                if (reminderUiType == ReminderUiType.TIMETABLE || reminderUiType == ReminderUiType.SUBJECT) {
                    remove(AlarmScheduleType.BEFORE_1D)
                    remove(AlarmScheduleType.BEFORE_2D)
                    remove(AlarmScheduleType.BEFORE_1W)
                }
            }
        }
    }
}
