/*
 * Turns the lunar calendar setting on or off for a picker. changeLunar packs the data, the
 * selected end and the on/off flag into Parameter and passes it to the base UseCase's
 * invokeSafely. execute forwards to applyLunar, which returns a copy with the new lunar type, a
 * possibly changed schedule type and a Lunar change event.
 */
package com.nhn.android.calendar.domain.date

import com.nhn.android.calendar.core.common.support.EventWrapper
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.extension.isLunarLeapMonth
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.feature.detail.date.ui.DateTimeChangeEvent
import javax.inject.Inject

class UpdateLunarUseCase @Inject constructor() :
    UseCase<UpdateLunarUseCase.Parameter, DateTimePickerData>() {

    fun changeLunar(data: DateTimePickerData, isStartSelected: Boolean, isLunar: Boolean):
        Result<DateTimePickerData> {
        return invokeSafely(
            Parameter(
                data = data,
                isStartSelected = isStartSelected,
                isLunar = isLunar,
            ),
        )
    }

    override fun execute(parameters: Parameter): DateTimePickerData {
        return applyLunar(
            data = parameters.data,
            isStartSelected = parameters.isStartSelected,
            isLunar = parameters.isLunar,
        )
    }

    private fun applyLunar(
        data: DateTimePickerData,
        isStartSelected: Boolean,
        isLunar: Boolean,
    ): DateTimePickerData {
        // The leap-month check reads the start or the end, whichever isStartSelected picks, so the
        // other end's month never decides LEAP versus LUNAR.
        val isLeapMonth = data.getStartOrEndDateTime(isStartSelected).isLunarLeapMonth()
        val isAllDay = data.isAllDayType()
        // Turning lunar on makes a timed schedule ALLDAY, while a schedule whose isAllDayType is
        // true, and any turn-off, keep the existing scheduleType. For example, isLunar true on a
        // GENERAL schedule whose selected date is in a leap month gives LEAP and ALLDAY.
        return data.copy(
            lunarType = if (isLunar) {
                if (isLeapMonth) LunarType.LEAP else LunarType.LUNAR
            } else {
                LunarType.NOT_LUNAR
            },
            scheduleType = if (isLunar && !isAllDay) ScheduleType.ALLDAY else data.scheduleType,
            event = EventWrapper(DateTimeChangeEvent.Lunar),
        )
    }

    data class Parameter(
        val data: DateTimePickerData,
        val isStartSelected: Boolean,
        val isLunar: Boolean,
    )
}
