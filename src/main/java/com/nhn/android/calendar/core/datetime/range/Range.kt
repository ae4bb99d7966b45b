package com.nhn.android.calendar.core.datetime.range

import java.time.temporal.Temporal

/**
 * Abstract base class for date/time ranges.
 *
 * Represents a range between two temporal values (start and end) and provides
 * methods to convert the range to LocalDateRange representations. This class
 * serves as the foundation for specific range types like LocalDateRange,
 * LocalDateTimeRange, etc.
 *
 * @param T The type of temporal value in this range (must extend [Temporal])
 * @property start The start point of the range
 * @property end The end point of the range
 */
abstract class Range<T : Temporal>(val start: T, val end: T) {
    /**
     * Converts this range to a date-only LocalDateRange.
     *
     * Must be implemented by subclasses to provide the appropriate conversion
     * from their specific temporal type to a LocalDateRange.
     *
     * @return A LocalDateRange representation of this range
     */
    abstract fun toDateRange(): LocalDateRange


    /**
     * Converts this range to another LocalDateRange representation.
     *
     * The exact behavior depends on the implementing subclass.
     *
     * @return A LocalDateRange representation of this range
     */
    abstract fun toWeekDateRange(): LocalDateRange

}
