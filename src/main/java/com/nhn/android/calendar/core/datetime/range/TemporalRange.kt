package com.nhn.android.calendar.core.datetime.range

import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.extension.toLocalTemporal
import java.time.temporal.Temporal

/**
 * Represents a time range using a generic Temporal type.
 *
 * A flexible Range implementation that works with any Temporal type (LocalDate, LocalDateTime, ZonedDateTime, etc.).
 * Provides conversion to LocalDateRange by extracting date portions.
 *
 * @property start The start Temporal of the range
 * @property end The end Temporal of the range
 */
class TemporalRange private constructor(start: Temporal, end: Temporal) :
    Range<Temporal>(start, end) {
    companion object {
        /**
         * Creates a TemporalRange from a start and end Temporal.
         *
         * @param start The start Temporal of the range
         * @param end The end Temporal of the range
         * @return A new TemporalRange from start to end
         */
        fun of(start: Temporal, end: Temporal): TemporalRange {
            return TemporalRange(
                start, end
            )
        }
    }

    /**
     * Converts this time range to a LocalDateRange by extracting the date portions.
     *
     * Converts each Temporal boundary to a LocalDate and creates a LocalDateRange.
     * The time information is discarded.
     *
     * @return A LocalDateRange containing only the date portions
     */
    override fun toDateRange(): LocalDateRange {
        // Each boundary goes through toLocalDateOption on its own, with no shared conversion
        // between the two.
        return LocalDateRange.of(start.toLocalDateOption(), end.toLocalDateOption())
    }

    /**
     * Converts this time range to a LocalDateRange.
     *
     * Converts each Temporal boundary with toLocalTemporal first, then to its date equivalent.
     *
     * @return A LocalDateRange for this range
     */
    override fun toWeekDateRange(): LocalDateRange {
        // Unlike toDateRange, each boundary passes through toLocalTemporal before being reduced to
        // a date, so the two methods can differ for the same range.
        return LocalDateRange.of(
            start.toLocalTemporal().toLocalDateOption(),
            end.toLocalTemporal().toLocalDateOption()
        )
    }
}
