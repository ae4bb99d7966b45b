/*
 * Builds new date-time picker data after the user picks a value. Execute resolves the raw pick
 * against the current data, then replaces the end with the resolved data's adjustedEnd. It adds an
 * Invalid event when isStartAfterEndOrSame is true. When the start is being edited, the whole
 * range shifts. Otherwise only the end changes. Solar data stays solar, and lunar data becomes
 * LEAP or LUNAR depending on isLeap. changeDateTime is the entry point and reaches execute through
 * invokeSafely.
 */
package com.nhn.android.calendar.domain.date

import com.nhn.android.calendar.core.common.support.EventWrapper
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.feature.detail.date.ui.DateTimeChangeEvent
import com.nhn.android.calendar.feature.detail.date.ui.DateTimePickerChangeRawData
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class CreateChangedDataUseCase @Inject constructor() :
    UseCase<CreateChangedDataUseCase.Parameter, DateTimePickerData>() {
    data class Parameter(
        val dateTimePickerChangeRawData: DateTimePickerChangeRawData,
        val currentData: DateTimePickerData,
        val isStartSelected: Boolean,
        val isLeap: Boolean,
    )

    override fun execute(parameters: Parameter): DateTimePickerData {
        return with(
            resolveChangedData(
                data = parameters.dateTimePickerChangeRawData,
                state = parameters.currentData,
                isDuration = parameters.isStartSelected,
                isLeap = parameters.isLeap,
            ),
        ) {
            // The event is set to null whenever the range is valid, so a valid change clears any
            // earlier event.
            copy(
                endDateTime = adjustedEnd,
                event = when {
                    isStartAfterEndOrSame() -> EventWrapper(DateTimeChangeEvent.Invalid)
                    else -> null
                },
            )
        }
    }

    fun changeDateTime(
        dateTimePickerChangeRawData: DateTimePickerChangeRawData,
        currentData: DateTimePickerData,
        isStartDateSelected: Boolean,
        isLeap: Boolean,
    ): Result<DateTimePickerData> {
        return invokeSafely(
            Parameter(
                dateTimePickerChangeRawData = dateTimePickerChangeRawData,
                currentData = currentData,
                isStartSelected = isStartDateSelected,
                isLeap = isLeap,
            ),
        )
    }

    private fun resolveChangedData(
        data: DateTimePickerChangeRawData,
        state: DateTimePickerData,
        isDuration: Boolean,
        isLeap: Boolean,
    ): DateTimePickerData {
        return when {
            // Editing the start moves start and end together, while any other selection changes
            // only the end. The all-day flag is read from the current state.
            isDuration -> applyDuration(data, state, isAllDay = state.isAllDayType(), isLeap)
            else -> applyLunarDate(data, state, isLeap)
        }
    }

    private fun applyLunarDate(
        data: DateTimePickerChangeRawData,
        state: DateTimePickerData,
        isLeap: Boolean,
    ): DateTimePickerData {
        // Example: current NOT_LUNAR data stays NOT_LUNAR even when isLeap is true, while current
        // LUNAR data with isLeap true becomes LEAP.
        val lunarType = when {
            state.lunarType == LunarType.NOT_LUNAR -> LunarType.NOT_LUNAR
            isLeap -> LunarType.LEAP
            else -> LunarType.LUNAR
        }

        val end = when (lunarType) {
            LunarType.NOT_LUNAR -> {
                // A solar end takes the picked date and time but keeps the zone of the old end.
                ZonedDateTimeSupport.atZone(data.toLocalDateTime(), state.endDateTime.zone)
            }
            else -> {
                // The lunar end is converted to a solar date at END_OF_DAY. The `!!` throws when
                // that conversion returns null.
                ZonedDateTimeSupport.zonedDateTimeAt(
                    LunarDatetimeFactory.toLocalDate(data.toLunarDatetime())!!,
                    LocalTimeSupport.END_OF_DAY,
                )
            }
        }

        return state.copy(
            endDateTime = end,
            lunarType = lunarType,
        )
    }

    private fun applyDuration(
        data: DateTimePickerChangeRawData,
        state: DateTimePickerData,
        isAllDay: Boolean,
        isLeap: Boolean,
    ): DateTimePickerData {
        val start = state.startDateTime
        val end = state.endDateTime
        val type = state.lunarType
        // The gap is measured in milliseconds, so the range length, including its time-of-day
        // part, is kept when the start moves. Example: 10:00 to 11:30 gives 5,400,000 ms, so a new
        // start at 14:00 yields an end at 15:30.
        val duration = start.until(end, ChronoUnit.MILLIS)

        val newLunarType = if (type == LunarType.NOT_LUNAR) {
            LunarType.NOT_LUNAR
        } else {
            if (isLeap) LunarType.LEAP else LunarType.LUNAR
        }

        val newStart = if (newLunarType == LunarType.NOT_LUNAR) {
            ZonedDateTimeSupport.zonedDateTimeAt(
                data.toLocalDateTime().toLocalDate(),
                if (isAllDay) LocalTime.MIN else data.toLocalDateTime().toLocalTime(),
                start.zone,
            )
        } else {
            // A lunar start is converted to a solar date at midnight. The `!!` throws when that
            // conversion returns null, and no zone from the old start is passed here.
            ZonedDateTimeSupport.zonedDateTimeAt(
                LunarDatetimeFactory.toLocalDate(data.toLunarDatetime())!!,
                LocalTime.MIN,
            )
        }

        var newEnd = newStart.plus(duration, ChronoUnit.MILLIS)
        val newEndDateTime = newEnd.toLocalDateTime()

        // Clamp the end to the last supported date
        if (newEndDateTime.isAfter(SupportDateTime.maxLocalDateTime)) {
            // The clamped end keeps the computed end's zone and is set to 23:55 on the max
            // supported date.
            newEnd = ZonedDateTimeSupport.atZone(
                LocalDateTime.of(
                    SupportDateTime.maxLocalDate,
                    LocalTime.of(23, 55),
                ),
                newEnd.zone,
            )
        }

        // Only start, end and lunar type change here. Schedule type and event come from the
        // current state until execute replaces the event.
        return state.copy(
            startDateTime = newStart,
            endDateTime = newEnd,
            lunarType = newLunarType,
        )
    }
}
