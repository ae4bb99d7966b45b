package com.nhn.android.calendar.core.datetime.range

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.datetime.extension.toLocalDate2
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import java.time.LocalDate
import java.time.temporal.Temporal

/**
 * Represents an inclusive range between two LocalDate instances.
 *
 * This class provides methods to work with date ranges, including:
 * - Creating ranges from years, date pairs, or LocalDate instances
 * - Shifting the range by weeks
 * - Formatting range output with custom date patterns
 *
 * Both start and end dates are inclusive in the range.
 */

@Immutable
class LocalDateRange private constructor(start: LocalDate, end: LocalDate) :
    Range<LocalDate>(start, end) {

    companion object {
        /**
         * Creates a LocalDateRange from the full year span (January 1 to December 31) of the specified year.
         *
         * @param year The year for which to create the range
         * @return A LocalDateRange covering the entire year from January 1 to December 31
         */
        fun ofYear(year: Int): LocalDateRange {
            // LocalDate.of throws DateTimeException for a year outside LocalDate's supported
            // range.
            return LocalDateRange(
                LocalDate.of(year, 1, 1),
                LocalDate.of(year, 12, 31)
            )
        }

        /**
         * Creates a LocalDateRange from two LocalDate instances.
         *
         * @param start The start date (inclusive)
         * @param end The end date (inclusive)
         * @return A LocalDateRange from start to end
         */
        fun of(start: LocalDate, end: LocalDate): LocalDateRange {
            // The order of start and end is not checked, so a range with end before start can be
            // built.
            return LocalDateRange(start, end)
        }


        /**
         * Creates a LocalDateRange from a Pair of Temporal instances.
         *
         * The first element is treated as the start date and the second as the end date.
         * Both temporals are converted to LocalDate instances.
         *
         * @param startEndPair A Pair<Temporal, Temporal> where the first element is the start and the
         *              second is the end
         * @return A LocalDateRange from the start and end of the pair
         */
        fun <T : Temporal> fromPair(startEndPair: Pair<T, T>): LocalDateRange {
            return LocalDateRange(startEndPair.first.toLocalDate2(), startEndPair.second.toLocalDate2())
        }


    }

    /**
     * Returns this LocalDateRange itself since it is already a date range.
     *
     * @return This LocalDateRange instance
     */
    override fun toDateRange(): LocalDateRange {
        return this
    }

    /**
     * Returns this LocalDateRange itself.
     *
     * @return This LocalDateRange instance
     */
    override fun toWeekDateRange(): LocalDateRange {
        return this
    }

    /**
     * Creates a formatted string representation of this date range.
     *
     * The format includes the start and end dates formatted according to the provided pattern,
     * separated by " - " (space-dash-space).
     *
     * @param pattern The date format pattern
     * @return A formatted string in the form "startDate - endDate"
     */
    fun formatRange(pattern: String): String {
        // For example, the pattern "yyyy.MM.dd" gives "2024.03.01 - 2024.03.07".
        return start.formatWithPattern(pattern) + " - " + end.formatWithPattern(pattern)
    }


    /**
     * Creates a new LocalDateRange shifted backward by the specified number of weeks.
     *
     * Both the start and end dates are moved back by the given number of weeks.
     *
     * @param weeks The number of weeks to move backward
     * @return A new LocalDateRange with both dates moved back by the specified weeks
     */
    fun shiftBackWeeks(weeks: Long): LocalDateRange {
        // A negative count moves the range forward instead. The length of the range is preserved
        // because both ends move by the same amount.
        return of(start.minusWeeks(weeks), end.minusWeeks(weeks))
    }


    /**
     * Creates a new LocalDateRange shifted forward by the specified number of weeks.
     *
     * Both the start and end dates are moved forward by the given number of weeks.
     *
     * @param weeks The number of weeks to move forward
     * @return A new LocalDateRange with both dates moved forward by the specified weeks
     */
    fun shiftForwardWeeks(weeks: Long): LocalDateRange {
        // Results past LocalDate's supported range throw DateTimeException from plusWeeks.
        return of(start.plusWeeks(weeks), end.plusWeeks(weeks))

    }


    /**
     * Returns a string representation of this LocalDateRange.
     *
     * Format: "startDate - endDate" where both dates are in ISO format (yyyy-MM-dd).
     *
     * @return A string in the form "yyyy-MM-dd - yyyy-MM-dd"
     */
    override fun toString(): String {
        // LocalDate.toString is ISO-8601, so years above 9999 carry a leading '+'.
        return "$start - $end"
    }
}
