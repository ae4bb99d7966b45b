/*
 * Builds the alarm offsets a reminder picker offers. All-day schedules get every anniversary-style
 * type. Timed schedules get every schedule-style type, minus the day- and week-long offsets when
 * the reminder UI is a timetable or subject.
 */
package com.nhn.android.calendar.core.mobile.domain.reminder

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmAnniversaryType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmScheduleType
import javax.inject.Inject

class GetAlarmTypeListUseCase @Inject constructor() {

    fun getAlarmTypes(reminderUiType: ReminderUiType, scheduleType: ScheduleType): List<AlarmType> {
        return if (scheduleType.isAllDaySchedule()) {
            AlarmAnniversaryType.values().toList()
        } else {
            AlarmScheduleType.values().toMutableList()
                .apply {
                    // Only these two UI types drop the three longer offsets; any other UI type
                    // keeps the full schedule-style list.
                    if (reminderUiType == ReminderUiType.TIMETABLE || reminderUiType == ReminderUiType.SUBJECT) {
                        remove(AlarmScheduleType.BEFORE_1D)
                        remove(AlarmScheduleType.BEFORE_2D)
                        remove(AlarmScheduleType.BEFORE_1W)
                    }
                }
        }
    }
}
