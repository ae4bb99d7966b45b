package com.nhn.android.calendar.core.datetime.range

import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import java.time.ZonedDateTime

/**
 * Represents a time range with ZonedDateTime boundaries.
 *
 * Time range with zone information that can be converted to date-only representations.
 *
 * @property start The start ZonedDateTime of the range
 * @property end The end ZonedDateTime of the range
 */
class ZonedDateTimeRange private constructor(start: ZonedDateTime, end: ZonedDateTime) :
    Range<ZonedDateTime>(start, end) {
    companion object {
        /**
         * Creates a ZonedDateTimeRange from a start and end ZonedDateTime.
         *
         * @param start The start ZonedDateTime of the range
         * @param end The end ZonedDateTime of the range
         * @return A new ZonedDateTimeRange from start to end
         */
        fun of(start: ZonedDateTime, end: ZonedDateTime): ZonedDateTimeRange {
            return ZonedDateTimeRange(
                start, end
            )
        }
    }

    /**
     * Converts this time range to a LocalDateRange by extracting the date portions.
     *
     * Converts the ZonedDateTime boundaries to their corresponding local dates,
     * discarding time and timezone information.
     *
     * @return A LocalDateRange containing only the date portions
     */
    override fun toDateRange(): LocalDateRange {
        // Each boundary keeps its own zone's local date with no shift to a common zone.
        // 2024-03-01T23:00+09:00 gives 2024-03-01 even though it is still 2024-03-01T14:00Z.
        return LocalDateRange.of(start.toLocalDate(), end.toLocalDate())
    }

    /**
     * Converts this time range to a LocalDateRange.
     *
     * Converts each ZonedDateTime boundary with toLocalDateOption.
     *
     * @return A LocalDateRange for this range
     */
    override fun toWeekDateRange(): LocalDateRange {
        // This uses toLocalDateOption rather than ZonedDateTime.toLocalDate, so the result may
        // differ from toDateRange.
        return LocalDateRange.of(start.toLocalDateOption(), end.toLocalDateOption())
    }
}
