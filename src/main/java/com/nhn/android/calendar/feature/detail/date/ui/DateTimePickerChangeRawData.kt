/*
 * Holds raw picker field values and converts them to java.time types, reading year, month and day
 * as either solar or lunar calendar fields.
 */
package com.nhn.android.calendar.feature.detail.date.ui

import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import java.time.LocalDate
import java.time.LocalDateTime

data class DateTimePickerChangeRawData(
    val isLeap: Boolean,
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val min: Int,
) {
    fun toLocalDate(isLunar: Boolean): LocalDate {
        return if (isLunar) {
            // Lunar fields are converted to a solar date; a null result from toSolarDate throws
            // NullPointerException here.
            LunarDatetimeFactory.toSolarDate(toLunarDatetime())!!
        } else {
            LocalDate.of(year, month, day)
        }
    }

    fun toLunarDatetime(): LunarDatetime {
        return LunarDatetime(year, month, day, isLeap)
    }

    fun toLocalDateTime(): LocalDateTime {
        return LocalDateTime.of(year, month, day, hour, min)
    }
}
