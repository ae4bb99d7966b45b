package com.nhn.android.calendar.core.mobile.domain.reminder

import com.nhn.android.calendar.core.model.schedule.ScheduleType
import javax.inject.Inject

class ShouldSetDefaultReminderUseCase @Inject constructor() {

    fun shouldSetDefaultReminder(scheduleType: ScheduleType): Boolean {
        return scheduleType == ScheduleType.GENERAL || scheduleType == ScheduleType.ALLDAY || scheduleType == ScheduleType.ANNIVERSARY
    }
}
