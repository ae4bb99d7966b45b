/*
 * Picks the footer the reminder list adapter shows for a given reminder UI type and schedule type.
 */
package com.nhn.android.calendar.domain.reminder

import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.write.ui.FooterReminderAdapter
import com.nhn.android.calendar.feature.write.ui.ReminderUiType
import com.nhn.android.calendar.support.util.ReminderUtils
import javax.inject.Inject

class GetReminderAdapterFooterUiTypeUseCase @Inject constructor() {

    fun getFooterUiType(
        scheduleType: ScheduleType,
        reminderUiType: ReminderUiType
    ): FooterReminderAdapter.FooterUiType {
        // The checks run in order, so if both conditions hold, DefaultAlarmInfo wins over
        // DefaultAlarmLinkInfo; when neither holds, the footer is Empty.
        return when {
            ReminderUtils.isDefaultAlarmInfoVisible(reminderUiType) -> FooterReminderAdapter.FooterUiType.DefaultAlarmInfo
            ReminderUtils.isDefaultAlarmLinkInfoVisible(reminderUiType, scheduleType) -> FooterReminderAdapter.FooterUiType.DefaultAlarmLinkInfo
            else -> FooterReminderAdapter.FooterUiType.Empty
        }
    }
}
