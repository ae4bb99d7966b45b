package com.nhn.android.calendar.domain.repeat

import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.legacy.datetime.Datetime
import javax.inject.Inject

/**
 * 반복 종료 날짜 보정 UseCase
 */
@StabilityInferred(parameters = 1)
class CorrectRepeatEndDateUseCase @Inject constructor() :
    UseCase<CorrectRepeatEndDateUseCase.Parameter, Datetime>() {

    override fun execute(parameters: Parameter): Datetime {
        val startDatetime = parameters.startDatetime
        // The input is cloned before use so that the caller's repeat end value is not the one
        // returned.
        val repeatEndDatetime = parameters.repeatEndDatetime.clone()
        // 반복 종료 날짜에 시작 시각을 맞춘 일시가 반복 종료 일시보다 늦으면 하루 전으로 보정
        val startDate = repeatEndDatetime.clone().copyZoneAndTime(startDatetime)
        // The start time is placed on the end date. If the end is 09:00 and the start is 14:00,
        // that start time falls after the end, so the end moves back one day.
        return if (startDate.isAfter(repeatEndDatetime)) {
            // The corrected end keeps the start's time of day, as the previous day at 14:00.
            startDate.addDays(-1)
        } else {
            repeatEndDatetime
        }.clone()
    }

    /**
     * 입력된 반복 종료 날짜를 보정해서 반환
     * @param startDatetime 일정의 시작일
     * @param repeatEndDatetime 반복 종료일로 설정된 날짜
     * @return 보정된 반복 종료 날짜의 [Result]
     */

    fun correctEndDate(startDatetime: Datetime, repeatEndDatetime: Datetime) =
        this(Parameter(startDatetime, repeatEndDatetime))

    @StabilityInferred(parameters = 0)
    data class Parameter(
        val startDatetime: Datetime,
        val repeatEndDatetime: Datetime,
    )
}
