/*
 * Iterable of LocalDate values whose iterators can also skip forward.
 */
package com.nhn.android.calendar.core.ical.iterator

import java.time.LocalDate

interface LocalDateIterable : Iterable<LocalDate> {

    override fun iterator(): LocalDateIterator
}
