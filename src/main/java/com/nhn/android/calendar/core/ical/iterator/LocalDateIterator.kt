/*
 * Mutable iterator over LocalDate values that can jump ahead to a target date.
 */
package com.nhn.android.calendar.core.ical.iterator

import java.time.LocalDate

interface LocalDateIterator : MutableIterator<LocalDate> {

    fun advanceTo(datetime: LocalDate)
}
