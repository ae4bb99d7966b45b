/*
 * Computes a default end date for a repeating event on the injected default dispatcher.
 * getDefaultRepeatEndDatetime packs its arguments into Parameters and hands them to the base
 * class's invoke, and the overridden execute picks a base date in defaultEndDatetime, then applies
 * the app clock's time zone.
 */
package com.nhn.android.calendar.domain.repeat

import androidx.compose.runtime.internal.StabilityInferred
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

@StabilityInferred(parameters = 0)
class GetDefaultRepeatEndDatetimeUseCase @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetDefaultRepeatEndDatetimeUseCase.Parameters, Datetime>(defaultDispatcher) {

    private fun defaultEndDatetime(parameters: Parameters): Datetime {
        // Branch order matters: a missing repeat type is checked first, and the lunar flag before
        // the type, so a lunar repeat of any type gets the one-lunar-year default.
        return when {
            parameters.repeatType == null -> {
                // With no repeat type, the default is one month past the latest selected date in
                // the app state, not the repeat start.
                DatetimeSupport.getNextMonth(GlobalAppDateHandler.getLatestSelectedDatetime())
            }
            parameters.isLunar -> {
                try {
                    // The start's local date becomes a lunar date, is moved forward one year with
                    // addYearsWithLeapFlag, and is turned back into a Datetime.
                    LunarDatetimeFactory
                        .fromLocalDate(parameters.repeatStartDatetime.toLocalDate())
                        .addYearsWithLeapFlag(1, true, false)
                        .toDatetime()
                } catch (e: LunarValidationException) {
                    // If the lunar conversion or addition fails validation, fall back to the month
                    // after the latest selected date.
                    DatetimeSupport.getNextMonth(GlobalAppDateHandler.getLatestSelectedDatetime())
                }
            }
            parameters.repeatType == RepeatType.DAILY || parameters.repeatType == RepeatType.WEEKLY -> {
                // For example, a weekly repeat starting on the 10th of a month defaults to the
                // 10th of the following month.
                parameters.repeatStartDatetime.clone().plusMonths(1)
            }
            parameters.repeatType == RepeatType.MONTHLY || parameters.repeatType == RepeatType.YEARLY -> {
                // Monthly and yearly repeats default to one year after the start.
                parameters.repeatStartDatetime.clone().plusYears(1)
            }
            else -> {
                // Any other repeat type falls back to the month after the latest selected date.
                DatetimeSupport.getNextMonth(GlobalAppDateHandler.getLatestSelectedDatetime())
            }
        }
    }

    override suspend fun execute(parameters: Parameters): Datetime {
        return defaultEndDatetime(parameters).withTimeZone(AppClock.getTimeZone())
    }

    /**
     * 반복 종료일 기본 날짜 계산
     * @param repeatType 반복 타입
     * @param repeatStartDatetime 반복 시작 날짜
     * @param isLunar 음력 반복인지 여부
     * @return 일정의 종료일 기본 날짜
     */

    suspend fun getDefaultRepeatEndDatetime(
        repeatType: RepeatType?,
        repeatStartDatetime: Datetime,
        isLunar: Boolean
    ) =
        invoke(Parameters(repeatType, repeatStartDatetime, isLunar))

    @StabilityInferred(parameters = 0)
    data class Parameters(
        val repeatType: RepeatType?,
        val repeatStartDatetime: Datetime,
        val isLunar: Boolean,
    )
}
