package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.core.datetime.extension.withDefaultLocalTime
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.time.ZonedDateTime
import javax.inject.Inject

class GetRepeatEndDateOfNonRepeatEventUseCase @Inject constructor() {

    /**
     * All-day schedules get their end time replaced by the default local time. Other schedules
     * return endDateTime unchanged.
     */
    fun getRepeatEndDate(endDateTime: ZonedDateTime, scheduleType: ScheduleType): ZonedDateTime {
        return if (scheduleType.isAllDaySchedule()) {
            endDateTime.withDefaultLocalTime()
        } else {
            endDateTime
        }
    }
}
