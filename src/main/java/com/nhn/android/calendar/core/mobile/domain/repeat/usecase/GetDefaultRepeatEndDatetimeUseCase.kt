/*
 * Picks a default end datetime for a repeat rule from its type, its start and the lunar flag,
 * running on the default dispatcher. The helper chooses the datetime, and execute then puts it
 * into the app's time zone. Several cases fall back to the date last selected in the app, read
 * from GlobalAppDateHandler.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase

import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.lunar.toDatetime

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetDefaultRepeatEndDatetimeUseCase @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetDefaultRepeatEndDatetimeUseCase.Parameters, Datetime>(defaultDispatcher) {

    data class Parameters(
        val repeatType: RepeatType?,
        val repeatStartDatetime: Datetime,
        val isLunar: Boolean,
    )

    suspend fun getDefaultRepeatEndDatetime(
        repeatType: RepeatType?,
        repeatStartDatetime: Datetime,
        isLunarMode: Boolean,
    ) = invoke(
        parameters = Parameters(
            repeatType = repeatType,
            repeatStartDatetime = repeatStartDatetime,
            isLunar = isLunarMode,
        ),
    )

    override suspend fun execute(
        parameters: Parameters,
    ): Datetime = getDefaultEndDatetime(parameters).withTimeZone(AppClock.getTimeZone())

    private fun getDefaultEndDatetime(parameters: Parameters): Datetime {
        /**
         * A null repeat type means no rule, so the end is just the latest selected date.
         */
        if (parameters.repeatType == null) {
            return DatetimeSupport.fromLocalDate(GlobalAppDateHandler.instance.latestSelectedDate)
        }

        /**
         * Checked before the type, so in lunar mode every non-null type gets the same
         * one-lunar-year default.
         */
        if (parameters.isLunar) {
            return try {
                val lunarDatetime = LunarDatetimeFactory.create(parameters.repeatStartDatetime.calendar)
                    .addYearsWithLeapFlag(1, true, false)
                lunarDatetime.toDatetime()
            } catch (exception: LunarValidationException) {
                DatetimeSupport.fromLocalDate(GlobalAppDateHandler.instance.latestSelectedDate)
            }
        }

        /**
         * Example: a start on the 5th of March gives the 5th of April for DAILY or WEEKLY, and the
         * 5th of next March for MONTHLY or YEARLY.
         */
        return if (parameters.repeatType == RepeatType.DAILY || parameters.repeatType == RepeatType.WEEKLY) {
            parameters.repeatStartDatetime.plusMonths(1)
        } else if (parameters.repeatType == RepeatType.MONTHLY || parameters.repeatType == RepeatType.YEARLY) {
            parameters.repeatStartDatetime.addYears(1)
        } else {
            // Any other repeat type gets the selected-date fallback.
            DatetimeSupport.fromLocalDate(GlobalAppDateHandler.instance.latestSelectedDate)
        }
    }
}
