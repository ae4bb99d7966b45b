package com.nhn.android.calendar.core.datetime.range

import java.time.LocalDateTime

/**
 * Represents a time range with LocalDateTime boundaries.
 *
 * This class provides a convenient way to handle time ranges using LocalDateTime instances,
 * with support for converting to date-only representations.
 */
class LocalDateTimeRange private constructor(start: LocalDateTime, end: LocalDateTime) :
    Range<LocalDateTime>(start, end) {
    companion object {
        /**
         * Creates a LocalDateTimeRange from a start and end LocalDateTime.
         *
         * @param start The start LocalDateTime of the range
         * @param end The end LocalDateTime of the range
         * @return A new LocalDateTimeRange from start to end
         */
        fun of(start: LocalDateTime, end: LocalDateTime): LocalDateTimeRange {
            // No ordering check is made between start and end.
            return LocalDateTimeRange(
                start, end
            )
        }
    }

    /**
     * Converts this time range to a LocalDateRange by extracting the date portions.
     *
     * Extracts only the date parts of the LocalDateTime boundaries, ignoring the time components.
     *
     * @return A LocalDateRange containing only the date portions
     */
    override fun toDateRange(): LocalDateRange {
        // The time of day is dropped. 2024-03-01T23:00 to 2024-03-02T01:00 gives 2024-03-01 to
        // 2024-03-02.
        return LocalDateRange.of(start.toLocalDate(), end.toLocalDate())
    }

    /**
     * Converts this time range to a LocalDateRange by extracting the date portions.
     *
     * Converts the LocalDateTime boundaries to their corresponding dates.
     *
     * @return A LocalDateRange containing the date portions
     */
    override fun toWeekDateRange(): LocalDateRange {
        // This produces the same result as toDateRange for LocalDateTime boundaries.
        return LocalDateRange.of(start.toLocalDate(), end.toLocalDate())
    }
}
