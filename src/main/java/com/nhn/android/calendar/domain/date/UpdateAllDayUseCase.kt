/*
 * Switches a picker between all-day and timed modes. changeAllDay packs its arguments into
 * Parameter and hands them to the base UseCase's invokeSafely, returning its Result. execute
 * forwards to applyAllDay, which rebuilds start, end, lunar type and schedule type and tags the
 * copy with an AllDay change event. Turning all-day on resets both ends' times through datetime
 * extensions, while turning it off takes a start time from selectedTime and puts the end one hour
 * later.
 */
package com.nhn.android.calendar.domain.date

import com.nhn.android.calendar.core.common.support.EventWrapper
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.extension.withDefaultLocalTime
import com.nhn.android.calendar.core.datetime.extension.withLocalTime
import com.nhn.android.calendar.core.datetime.extension.withMinTime
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.domain.date.AdjustedMinuteOrDefaultUseCase
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.feature.detail.date.ui.DateTimeChangeEvent
import java.time.LocalTime
import javax.inject.Inject

class UpdateAllDayUseCase @Inject constructor(
    private val adjustedMinute: AdjustedMinuteOrDefaultUseCase,
) : UseCase<UpdateAllDayUseCase.Parameter, DateTimePickerData>() {

    fun changeAllDay(
        data: DateTimePickerData,
        selectedTime: LocalTime?,
        isAllDay: Boolean,
    ): Result<DateTimePickerData> {
        return invokeSafely(
            Parameter(
                data = data,
                selectedTime = selectedTime,
                isAllDay = isAllDay,
            )
        )
    }

    override fun execute(parameters: Parameter): DateTimePickerData {
        return applyAllDay(
            data = parameters.data,
            selectedTime = parameters.selectedTime,
            isAllDay = parameters.isAllDay,
        )
    }

    private fun applyAllDay(
        data: DateTimePickerData,
        selectedTime: LocalTime?,
        isAllDay: Boolean,
    ): DateTimePickerData {
        var startDateTime = data.startDateTime
        var endDateTime = data.endDateTime
        var lunarType = data.lunarType

        // The all-day branch leaves the lunar type as it was; only the timed branch changes it.
        if (isAllDay) {
            startDateTime = startDateTime.withMinTime()
            endDateTime = endDateTime.withDefaultLocalTime()
        } else {
            // The start keeps its date and zone and gets a time from selectedTime, which may be
            // null. The current time is passed as now.
            startDateTime = adjustedMinute.adjustedOrDefault(
                date = startDateTime.toLocalDate(),
                time = selectedTime,
                zoneId = startDateTime.zone,
                now = LocalTimeSupport.currentTime(),
            )

            // End time defaults to one hour after the start, kept on the end date
            endDateTime = endDateTime.withLocalTime(
                LocalTime.of(startDateTime.hour, startDateTime.minute).plusHours(1L),
            )
            // Only hour and minute are copied and LocalTime wraps at midnight, so a 23:30 start
            // gives 00:30; on the same end date that is before the start, so the end becomes start
            // plus one hour, 00:30 the next day. A 10:30 start simply gives 11:30 on the end date.
            if (endDateTime.isBefore(startDateTime)) {
                endDateTime = startDateTime.plusHours(1L)
            }

            // A timed schedule does not stay lunar here, so LUNAR or LEAP is cleared;
            // UpdateLunarUseCase in turn makes a timed schedule ALLDAY when lunar is turned on.
            if (lunarType.isLunar) {
                lunarType = LunarType.NOT_LUNAR
            }
        }

        // scheduleType follows the isAllDay flag alone, whatever type the input data held.
        return data.copy(
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            lunarType = lunarType,
            scheduleType = if (isAllDay) ScheduleType.ALLDAY else ScheduleType.GENERAL,
            event = EventWrapper(DateTimeChangeEvent.AllDay),
        )
    }

    data class Parameter(
        val data: DateTimePickerData,
        val selectedTime: LocalTime?,
        val isAllDay: Boolean,
    )
}
