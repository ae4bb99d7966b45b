@file:JvmName("LocalDateRangeKt")

package com.nhn.android.calendar.core.datetime.range

import java.time.LocalDate

/**
 * Iterates through the dates in this LocalDateRange, day by day, and performs the given action on each date.
 *
 * Iterates from the start date to the end date in daily increments, calling the action for each date.
 *
 * @param action The action to perform on each LocalDate in the range
 */

fun LocalDateRange.forEachDate(action: (LocalDate) -> Unit) {
    // A new LocalDateWeekIterable is needed on each call because it is its own iterator and can be
    // walked only once.
    for (date in LocalDateWeekIterable(this)) action(date)
}



// Maps each date of the range, together with its index, to a result.
fun <R> LocalDateRange.mapDates(transform: (index: Int, LocalDate) -> R): List<R> {
    // Indices start at 0 for the range start date and rise by one per day.
    return LocalDateWeekIterable(this).mapIndexed(transform)

}

// Returns the dates of the range that match the predicate.
fun LocalDateRange.filterDates(predicate: (LocalDate) -> Boolean): List<LocalDate> {
    return LocalDateWeekIterable(this).filter(predicate)
}
