/*
 * Holds one flag per weekday and converts the set to and from a comma-separated string of 0-based
 * indices, with 0 for Sunday. The string constructor adds 1 to each index to match Calendar's
 * 1-based constants. toDayList writes the flags back in Sunday-to-Saturday order, so a round trip
 * yields a sorted list without duplicates. The companion turns a date into its localized full
 * weekday name.
 */
package com.nhn.android.calendar.core.datetime

import java.text.DateFormatSymbols
import java.time.LocalDate
import java.util.Calendar

class Week constructor() {
    var sunday = false
    var monday = false
    var tuesday = false
    var wednesday = false
    var thursday = false
    var friday = false
    var saturday = false

    // Parses a comma-separated list of 0-based day indices, where 0 is Sunday.
    constructor(weekDays: String) : this() {
        // Each token goes through toInt, so an empty input, spaces or a non-numeric token throw
        // NumberFormatException. Numbers outside 0..6 match no branch and are skipped.
        weekDays.split(",").forEach {
            when (it.toInt() + 1) {
                Calendar.SUNDAY -> sunday = true
                Calendar.MONDAY -> monday = true
                Calendar.TUESDAY -> tuesday = true
                Calendar.WEDNESDAY -> wednesday = true
                Calendar.THURSDAY -> thursday = true
                Calendar.FRIDAY -> friday = true
                Calendar.SATURDAY -> saturday = true
            }
        }
    }

    // Builds the comma-separated list of 0-based day indices, where 0 is Sunday.
    fun toDayList(): String {
        val sb = StringBuilder()
        if (sunday) {
            sb.append("0,")
        }
        if (monday) {
            sb.append("1,")
        }
        if (tuesday) {
            sb.append("2,")
        }
        if (wednesday) {
            sb.append("3,")
        }
        if (thursday) {
            sb.append("4,")
        }
        if (friday) {
            sb.append("5,")
        }
        if (saturday) {
            sb.append("6,")
        }
        val tmp = sb.toString()
        // Strips the trailing comma, e.g. monday and friday give "1,5"; with no flags set the
        // result is an empty string.
        return if (tmp.isNotEmpty()) tmp.substring(0, tmp.length - 1) else ""
    }

    companion object {
        @Deprecated("Use getWeekDay(LocalDate) instead.")
        @JvmStatic
        fun getWeekDay(cal: Calendar): String {
            val dfs = DateFormatSymbols.getInstance()
            val weekdays = dfs.weekdays
            return weekdays[cal.get(Calendar.DAY_OF_WEEK)]
        }

        @JvmStatic
        fun getWeekDay(date: LocalDate): String {
            val dfs = DateFormatSymbols.getInstance()
            val weekdays = dfs.weekdays
            return weekdays[AppDayOfWeek.getDayOfWeekNum(date.dayOfWeek)]
        }
    }
}
