/*
 * Describes each picker wheel column as a fixed range of zero-based rows, with rules that turn a
 * row into display text and convert between a row and a stored value. A wheel asks count for its
 * number of rows and calls format for each row. It uses toIndex to place an existing value and
 * getValue to read the chosen row back. For every type except Hour, getValue(toIndex(v)) returns v
 * within the valid range, because Hour's toIndex folds 24-hour values onto twelve slots.
 */
package com.nhn.android.calendar.core.mobile.ui.picker

import android.content.res.Resources
import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import com.nhn.android.calendar.core.datetime.extension.formatDayAndWeekday
import com.nhn.android.calendar.core.datetime.extension.formatMonth
import com.nhn.android.calendar.core.mobile.ui.R
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale

sealed interface PickerType {

    val count: Int
    /**
     * compact is read only by LongMonth, Date and AmPm, and the other types ignore it.
     */
    fun format(index: Int, compact: Boolean, locale: Locale, resources: Resources): String
    fun toIndex(value: Int): Int
    fun getValue(index: Int): Int

    object Year : PickerType {

        /**
         * 149 rows cover the years 1900 through 2048, since index 0 maps to 1900.
         */
        override val count: Int
            get() = 149

        override fun format(index: Int, compact: Boolean, locale: Locale, resources: Resources) =
            if (locale == Locale.KOREA) { "${index + 1900}년" } else { "${index + 1900}" }

        override fun toIndex(value: Int) = value - 1900

        override fun getValue(index: Int) = index + 1900

    }

    object ShortMonth : PickerType {

        override val count: Int
            get() = 12

        override fun format(index: Int, compact: Boolean, locale: Locale, resources: Resources) =
            LocalDate.now().withMonth(index + 1).formatMonth(locale)

        override fun toIndex(value: Int) = value - 1

        override fun getValue(index: Int) = index + 1

    }

    object LongMonth : PickerType {

        override val count: Int
            get() = 12

        override fun format(index: Int, compact: Boolean, locale: Locale, resources: Resources) =
            if (compact)
                "12월"
            else
                resources.getStringArray(R.array.todo_duedate_month_array)[index]

        override fun toIndex(value: Int) = value - 1

        override fun getValue(index: Int) = index + 1

    }

    object DayOfMonth : PickerType {

        /**
         * There are always 31 rows whatever the month, because this type does not limit days to
         * the selected month's length.
         */
        override val count: Int
            get() = 31

        override fun format(index: Int, compact: Boolean, locale: Locale, resources: Resources) =
            if (locale == Locale.KOREA) { "${index + 1}일" } else { "${index + 1}" }

        override fun toIndex(value: Int) = value - 1

        override fun getValue(index: Int) = index + 1

    }

    object Date : PickerType {

        private val minDate = SupportDateTimeType.SOLAR_READ_WRITE.minimumDate()
        private val maxDate = SupportDateTimeType.SOLAR_READ_WRITE.maximumDate()

        /**
         * The count is the days between the two bounds plus one, so both minDate and maxDate are
         * rows; for example, bounds one week apart give 8 rows.
         */
        override val count: Int
            get() = ChronoUnit.DAYS.between(minDate, maxDate).toInt() + 1

        override fun format(index: Int, compact: Boolean, locale: Locale, resources: Resources): String {
            // Row 0 is minDate, and each later row adds one day.
            val date = minDate.plusDays(index.toLong())
            return when (date) {
                // The row matching the device's current date is labelled as today instead of with
                // its formatted date, and LocalDate.now() is read again on each call.
                LocalDate.now() -> if (compact) "오늘" else resources.getString(R.string.today)
                else -> date.formatDayAndWeekday(locale)
            }
        }

        /**
         * Values here are already day offsets from minDate, so the index and the value are the
         * same.
         */
        override fun toIndex(value: Int) = value

        override fun getValue(index: Int) = index

    }

    object AmPm : PickerType {

        override val count: Int
            get() = 2

        override fun format(index: Int, compact: Boolean, locale: Locale, resources: Resources) =
            if (compact)
                "오전"
            else {
                // Index 0 is AM, and any other index is PM.
                if (index == 0) {
                    resources.getString(R.string.week_time_am)
                } else {
                    resources.getString(R.string.week_time_pm)
                }
            }

        override fun toIndex(value: Int) = value

        override fun getValue(index: Int) = index


    }

    object Hour : PickerType {

        override val count: Int
            get() = 12

        override fun format(
            index: Int,
            compact: Boolean,
            locale: Locale,
            resources: Resources
        ): String {
            // Rows show 1 through 12, matching getValue.
            return (index + 1).toString()
        }

        // Maps a 24-hour value onto the 12-hour wheel index (0 and 12 land on the last slot)
        override fun toIndex(value: Int): Int {
            // Worked values: 13 becomes 12 and then 0 (shown as 1), 12 becomes 11 (shown as 12), 0
            // becomes -1 and then 11, and 24 becomes 23 and then 11.
            val minusOneIndex = value.minus(1)
            val rawIndex = if (minusOneIndex >= 12) {
                minusOneIndex.minus(12)
            } else {
                minusOneIndex
            }
            // Only an input of 0 reaches -1 here, and other values outside 0 to 24 pass through
            // unchanged.
            return if (rawIndex == -1) {
                rawIndex.plus(12)
            } else {
                rawIndex
            }
        }

        /**
         * The result carries no AM/PM information, so index 11 gives 12 for both midnight and
         * noon.
         */
        override fun getValue(index: Int) = index + 1
    }

    object Minute : PickerType {

        override val count: Int
            get() = 60

        override fun format(index: Int, compact: Boolean, locale: Locale, resources: Resources) =
            String.format("%02d", index)

        override fun toIndex(value: Int) = value

        override fun getValue(index: Int) = index

    }
}
