/*
 * Produces the default popup and mail reminder selections for a new schedule from a calendar's
 * alarm settings. The notification time stored on the calendar becomes one alarm type, with a
 * fixed fallback when it maps to the empty custom type. That single type seeds both sets, and the
 * calendar's action type then clears one of them. getReminderSets wraps its arguments in
 * Parameters and goes through the UseCase invoke path.
 */
package com.nhn.android.calendar.core.mobile.domain.reminder

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmAnniversaryType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmScheduleType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmTypeUtils
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import javax.inject.Inject

class GetCalendarReminderSetsUseCase @Inject constructor() :
    UseCase<GetCalendarReminderSetsUseCase.Parameters, AlarmSetPair>() {

    data class Parameters(
        val calendar: Calendar,
        val scheduleType: ScheduleType
    )

    override fun execute(parameters: Parameters): AlarmSetPair {
        /**
         * A calendar without alarms yields two empty sets, so no default reminder is preselected.
         */
        if (parameters.calendar.hasAlarm().not()) {
            return AlarmSetPair(emptySet(), emptySet())
        }

        /**
         * This is the timed default: the schedule notification time mapped to a schedule type,
         * with SCHEDULED_TIME replacing EMPTY.
         */
        var defaultAlarmScheduleType: AlarmType = AlarmTypeUtils.getAlarmScheduleType(parameters.calendar.scheduleNotiTime)
        if (defaultAlarmScheduleType == AlarmCustomType.EMPTY) {
            defaultAlarmScheduleType = AlarmScheduleType.SCHEDULED_TIME
        }

        var defaultAlarmAnniversaryType: AlarmType

        /**
         * For all-day schedules, the anniversary time and its MIDNIGHT_DAY fallback overwrite the
         * timed default, so both sets hold the anniversary type.
         */
        if (parameters.scheduleType.isAllDaySchedule()) {
            defaultAlarmAnniversaryType = AlarmTypeUtils.getAlarmAnniversaryType(parameters.calendar.anniversaryNotiTime)
            if (defaultAlarmAnniversaryType == AlarmCustomType.EMPTY) {
                defaultAlarmAnniversaryType = AlarmAnniversaryType.MIDNIGHT_DAY
            }
            defaultAlarmScheduleType = defaultAlarmAnniversaryType
        }

        val defaultSelectedPopupTypeSet: MutableSet<AlarmType> = HashSet()
        val defaultSelectedMailTypeSet: MutableSet<AlarmType> = HashSet()
        /**
         * Both sets start with the same single type, so each holds at most one element.
         */
        defaultSelectedPopupTypeSet.add(defaultAlarmScheduleType)
        defaultSelectedMailTypeSet.add(defaultAlarmScheduleType)

        // Keep only the set that matches the calendar's alarm action type
        if (parameters.calendar.actionType == AlarmActionType.POPUP) {
            defaultSelectedMailTypeSet.clear()
        } else if (parameters.calendar.actionType == AlarmActionType.MAIL) {
            defaultSelectedPopupTypeSet.clear()
        }

        /**
         * If the action type is neither POPUP nor MAIL, both sets keep the default, which gives
         * one popup and one mail reminder.
         */
        return AlarmSetPair(
            defaultSelectedPopupTypeSet,
            defaultSelectedMailTypeSet
        )
    }

    fun getReminderSets(
        calendar: Calendar,
        scheduleType: ScheduleType
    ) = invoke(
        Parameters(
            calendar, scheduleType
        )
    )
}
