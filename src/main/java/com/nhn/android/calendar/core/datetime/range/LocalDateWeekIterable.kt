package com.nhn.android.calendar.core.datetime.range

import java.time.LocalDate

/**
 * Iterator that yields LocalDate instances one day apart, starting at the range start
 * and continuing while the current date is before the range end.
 * Used internally by the LocalDateRange iteration extensions.
 */
internal class LocalDateWeekIterable(private val range: LocalDateRange) :
    Iterable<LocalDate>, Iterator<LocalDate> {

    /**
     * This is one-shot state: iterator() returns this, so after a full pass a second loop yields
     * nothing.
     */
    private var current: LocalDate = range.start
    private var first = true

    override fun next(): LocalDate {
        // The first call returns start unchanged, and later calls advance one day. Start 1, end 3
        // yields 1, 2, 3.
        return if (first) {
            first = false
            current
        } else {
            current = current.plusDays(1)
            current
        }
    }

    override fun hasNext(): Boolean {
        return (first && !current.isAfter(range.end)) || current.isBefore(range.end)
    }

    override fun iterator(): Iterator<LocalDate> {
        return this
    }
}
