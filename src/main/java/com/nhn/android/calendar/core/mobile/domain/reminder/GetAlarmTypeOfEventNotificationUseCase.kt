/*
 * Maps a fired event notification's scheduleTime back to an alarm type, choosing the anniversary
 * or schedule family by schedule type. When the family lookup returns a custom type, the same time
 * is resolved again through the custom-type lookup and that result is used instead. Habit
 * schedules go to the same two resolvers by their timed or all-day variant, and any other schedule
 * type gets null.
 */
package com.nhn.android.calendar.core.mobile.domain.reminder

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmTypeUtils
import javax.inject.Inject

class GetAlarmTypeOfEventNotificationUseCase @Inject constructor() {

    private fun resolveAnniversaryAlarmType(notification: EventNotification): AlarmType {
        return AlarmTypeUtils.getAlarmAnniversaryType(notification.scheduleTime).let {
            // A custom result from the family lookup is thrown away and rebuilt by
            // getAlarmCustomType from the same scheduleTime.
            if (it is AlarmCustomType) {
                AlarmTypeUtils.getAlarmCustomType(notification.scheduleTime)
            } else it
        }
    }

    private fun resolveScheduleAlarmType(notification: EventNotification): AlarmType {
        return AlarmTypeUtils.getAlarmScheduleType(notification.scheduleTime).let {
            if (it is AlarmCustomType) {
                AlarmTypeUtils.getAlarmCustomType(notification.scheduleTime)
            } else it
        }
    }

    /**
     * getAlarmType calls this only with the two habit types, so the else branch is not reached
     * from there.
     */
    private fun resolveHabitAlarmType(type: ScheduleType, notification: EventNotification): AlarmType? {
        return when (type) {
            ScheduleType.HABIT_GENERAL -> resolveScheduleAlarmType(notification)
            ScheduleType.HABIT_ALLDAY -> resolveAnniversaryAlarmType(notification)
            else -> null
        }
    }

    /**
     * Returns null for any schedule type outside the six listed in the branches.
     */
    fun getAlarmType(scheduleType: ScheduleType, notification: EventNotification): AlarmType? {
        return when (scheduleType) {
            ScheduleType.ANNIVERSARY, ScheduleType.ALLDAY -> resolveAnniversaryAlarmType(notification)
            ScheduleType.GENERAL, ScheduleType.TODO -> resolveScheduleAlarmType(notification)
            ScheduleType.HABIT_GENERAL, ScheduleType.HABIT_ALLDAY -> resolveHabitAlarmType(scheduleType, notification)
            else -> null
        }
    }
}
