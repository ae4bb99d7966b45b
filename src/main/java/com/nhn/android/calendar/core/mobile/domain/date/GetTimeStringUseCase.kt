/*
 * Formats a LocalTime through one of three string resources, each given an hour and a minute as
 * format arguments. The device's 24-hour setting takes priority; otherwise isNoonOrLater chooses
 * between the PM and AM resources.
 */
package com.nhn.android.calendar.core.mobile.domain.date

import android.content.Context
import android.text.format.DateFormat
import com.nhn.android.calendar.core.datetime.extension.isNoonOrLater
import java.time.LocalTime
import javax.inject.Inject

/**
 * [LocalTime]을 기기의 24시간 표기 설정에 따라 형식화한 문자열을 반환하는 UseCase
 */
open class GetTimeStringUseCase @Inject constructor() {

    data class TimeResource(
        val time24ResId: Int,
        val timeAmResId: Int,
        val timePmResId: Int,
    )

    open fun formatTime(
        context: Context,
        timeResource: TimeResource,
        time: LocalTime,
    ): String {
        /**
         * Maps hours 0 and 12 to 12, so 00:15 passes 12 and 15, and 13:05 passes 1 and 5.
         */
        val twelveHourFormat = if ((time.hour % 12) == 0) {
            12
        } else {
            time.hour % 12
        }
        return when {
            // In 24-hour mode the raw hour from 0 to 23 is passed, and twelveHourFormat is not
            // used.
            DateFormat.is24HourFormat(context) -> {
                context.getString(
                    timeResource.time24ResId,
                    time.hour,
                    time.minute,
                )
            }
            time.isNoonOrLater() -> {
                context.getString(
                    timeResource.timePmResId,
                    twelveHourFormat,
                    time.minute,
                )
            }
            else -> {
                context.getString(
                    timeResource.timeAmResId,
                    twelveHourFormat,
                    time.minute,
                )
            }
        }
    }
}
