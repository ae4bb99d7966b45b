/*
 * Builds the ordered option maps offered when choosing how a monthly, yearly or lunar repeat
 * falls, and parses a chosen key back into month, week and day. Each key joins integer codes with
 * colons, and each value is a display label read through ResourceUtils. Monthly keys have two
 * parts (week code, day code); yearly and lunar keys have three (month, week code, day code). The
 * LinkedHashMap keeps options in the order they are added.
 */
package com.nhn.android.calendar.legacy.ui.util

import com.nhn.android.calendar.core.common.type.KeyValue
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.repeat.RepeatWeekType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDateUtils
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.model.RepeatMonthWeekDay

import java.util.LinkedHashMap

object RepeatItemHelper {

    private const val SEPARATOR = ":"

    /**
     * Equals the key that createYearEntry(-1, -1, -1, ...) builds for the no-repetition entry in
     * the lunar list.
     */
    const val NO_REPEAT_KEY = "-1:-1:-1"

    /**
     * The nth-weekday option is added only when the weekday's ordinal in the month is at most this
     * value.
     */
    private const val SEVERAL_DAY_LIMIT = 5

    @JvmStatic
    fun getLunarRepeatList(startDate: Datetime) = linkedMapOf<String, String>().apply {
        createYearEntry(-1, -1, -1, ResourceUtils.getString(R.string.schedule_no_repetition_label)).let {
            put(it.key, it.value)
        }
        // If toLunarDatetime returns null, the list holds only the no-repetition entry.
        startDate.toLunarDatetime()?.let { lunarDate ->
            createYearEntry(
                lunarDate.month,
                RepeatWeekType.NONE.code,
                lunarDate.day,
                LunarDateUtils.getMDWithLunar(startDate),
            ).let {
                put(it.key, it.value)
            }
        }
    }

    @JvmStatic
    fun getMonthRepeatList(start: Datetime): LinkedHashMap<String, String> {
        return linkedMapOf<String, String>().apply {
            val date: Datetime = start.clone()
            createDayNameEntry(RepeatWeekType.NONE.code, date.dayOfMonth).let {
                put(it.key, it.value)
            }
            // Keyed by the week type for this ordinal plus the day code of the weekday. Its label
            // reads as the nth weekday of the month.
            if (date.dayOfWeekInMonth <= SEVERAL_DAY_LIMIT) {
                createWeekDayEntry(
                    RepeatWeekType.get(date.dayOfWeekInMonth),
                    RepeatDayType.getAppCodeByCalendarDay(date.dayOfWeek),
                    ResourceUtils.getString(R.string.month_several_day, date.dayOfWeekInMonth, date.weekDayName),
                ).let {
                    put(it.key, it.value)
                }
            }
            // Fewer than 7 days left means no later same weekday exists this month, so this date
            // is also the last such weekday. For example, day 25 of a 31-day month gives 31 - 25 =
            // 6, so the option is added.
            if (date.maxDayOfMonth() - date.dayOfMonth < 7) {
                createWeekDayEntry(
                    RepeatWeekType.LAST_WEEK,
                    RepeatDayType.getAppCodeByCalendarDay(date.dayOfWeek),
                    ResourceUtils.getString(R.string.last) + " " + date.weekDayName,
                ).let {
                    put(it.key, it.value)
                }
            }
            // On the month's final day a last-day entry is added as well, so one date can yield
            // all four entries.
            if (date.dayOfMonth == date.maxDayOfMonth()) {
                createWeekDayEntry(
                    RepeatWeekType.NONE,
                    RepeatDayType.LAST_DAY.appCode,
                    ResourceUtils.getString(R.string.last_day),
                ).let {
                    put(it.key, it.value)
                }
            }
        }
    }

    @JvmStatic
    fun getRepeatMonthWeekDay(repeatOptionKey: String, repeatType: RepeatType): RepeatMonthWeekDay {
        // Any other repeat type throws IllegalArgumentException.
        if (repeatType != RepeatType.MONTHLY && repeatType != RepeatType.YEARLY) {
            throw IllegalArgumentException("Only Monthly, Yearly Repeat types can produce repeat option map")
        }

        // Too few parts throws IndexOutOfBoundsException, and a non-integer part throws
        // NumberFormatException.
        val splitKeys = repeatOptionKey.split(SEPARATOR)
        var weekNumber = splitKeys[0].toInt()
        var weekDay = splitKeys[1].toInt()
        val month: Int
        if (repeatType == RepeatType.YEARLY) {
            // A yearly key whose first part equals the NONE week code and second part the LAST_DAY
            // day code is read as week, day, month. Any other yearly key is read as month, week,
            // day.
            if (weekNumber == RepeatWeekType.NONE.code && weekDay == RepeatDayType.LAST_DAY.appCode) {
                month = splitKeys[2].toInt()
            } else {
                month = splitKeys[0].toInt()
                weekNumber = splitKeys[1].toInt()
                weekDay = splitKeys[2].toInt()
            }
        } else {
            // Monthly keys carry no month, so -1 is used and any third part is ignored.
            month = -1
        }

        return RepeatMonthWeekDay(month, weekNumber, weekDay)
    }

    @JvmStatic
    fun getYearRepeatList(start: Datetime): LinkedHashMap<String, String> {
        return linkedMapOf<String, String>().apply {
            val date = start.clone()
            // Yearly keys store date.month plus one, whereas the lunar list stores the lunar month
            // as returned.
            val month = date.month + 1

            // The day-of-month option is keyed month:NONE:day and labelled with formatMonthDay.
            createNoneWeekEntry(date, month, date.dayOfMonth).let {
                put(it.key, it.value)
            }

            if (date.dayOfWeekInMonth <= SEVERAL_DAY_LIMIT) {
                createYearEntry(
                    month,
                    date.dayOfWeekInMonth,
                    RepeatDayType.getAppCodeByCalendarDay(date.dayOfWeek),
                    ResourceUtils.getString(
                        R.string.month_several_week_of_day,
                        start.formatMonth(),
                        date.dayOfWeekInMonth,
                        date.weekDayName,
                    ),
                ).let {
                    put(it.key, it.value)
                }
            }

            // Same last-weekday rule as the monthly list, with the month added in front of the key
            // and the label.
            if (date.maxDayOfMonth() - date.dayOfMonth < 7) {
                createYearEntry(
                    month,
                    RepeatWeekType.LAST_WEEK.code,
                    RepeatDayType.getAppCodeByCalendarDay(date.dayOfWeek),
                    start.formatMonth() + " " + ResourceUtils.getString(R.string.last) + " " + date.weekDayName,
                ).let {
                    put(it.key, it.value)
                }
            }

            if (date.dayOfMonth == date.maxDayOfMonth()) {
                createYearEntry(
                    month,
                    RepeatWeekType.NONE.code,
                    RepeatDayType.LAST_DAY.appCode,
                    start.formatMonth() + " " + ResourceUtils.getString(R.string.last_day),
                ).let {
                    put(it.key, it.value)
                }
            }
        }
    }

    /**
     * For example, (3, w, d, label) gives the key "3:w:d", and (-1, -1, -1, label) gives
     * NO_REPEAT_KEY.
     */
    private fun createYearEntry(month: Int, weekNumber: Int, weekDay: Int, value: String) =
        KeyValue("$month$SEPARATOR$weekNumber$SEPARATOR$weekDay", value)

    private fun createNoneWeekEntry(datetime: Datetime, month: Int, weekDay: Int) =
        createYearEntry(month, RepeatWeekType.NONE.code, weekDay, datetime.formatMonthDay())

    /**
     * Builds a two-part key from the week type's code and the day code.
     */
    private fun createWeekDayEntry(type: RepeatWeekType, day: Int, value: String) =
        KeyValue("${type.code}$SEPARATOR${day}", value)

    /**
     * The label is the day number followed by a suffix string resource, keyed as type:day.
     */
    private fun createDayNameEntry(type: Int, day: Int): KeyValue<String, String> {
        return KeyValue("$type$SEPARATOR${day}", day.toString() + ResourceUtils.getString(R.string.schedule_dayname_viewer))
    }
}
