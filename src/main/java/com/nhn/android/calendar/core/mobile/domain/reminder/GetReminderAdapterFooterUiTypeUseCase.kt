/*
 * Picks the footer shown under the reminder list. The default-alarm info check runs first, so it
 * wins when both checks would apply, and Empty covers the case where neither does.
 */
package com.nhn.android.calendar.core.mobile.domain.reminder

import com.nhn.android.calendar.core.mobile.model.reminder.ReminderFooterUiType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import javax.inject.Inject

class GetReminderAdapterFooterUiTypeUseCase @Inject constructor() {

    fun getFooterUiType(scheduleType: ScheduleType, reminderUiType: ReminderUiType): ReminderFooterUiType {
        return when {
            reminderUiType.isDefaultAlarmInfoVisible() -> ReminderFooterUiType.DefaultAlarmInfo
            reminderUiType.isDefaultAlarmLinkInfoVisible(scheduleType) -> ReminderFooterUiType.DefaultAlarmLinkInfo
            else -> ReminderFooterUiType.Empty
        }
    }
}
