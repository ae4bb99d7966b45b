/*
 * Adapts a recurrence-rule iterable from the google ical library so that it yields LocalDate
 * values. createIterable parses the rule text against a start date and wraps the result. Each
 * iterator call then passes straight through to the library iterator, with dates converted on the
 * way in by dateValueOf and on the way out by convertToLocalDate.
 */
package com.nhn.android.calendar.core.ical.iterator

import com.google.ical.iter.RecurrenceIterable
import com.google.ical.iter.RecurrenceIterator
import com.google.ical.iter.RecurrenceIteratorFactory
import com.google.ical.values.DateValue
import com.nhn.android.calendar.core.datetime.TimezoneUtils
import java.time.LocalDate

object LocalDateIteratorFactory {

    fun createIterable(rdata: String, start: LocalDate): LocalDateIterable {
        return RecurrenceIterableWrapper(
            RecurrenceIteratorFactory.createRecurrenceIterable(
                rdata,
                LocalDateIteratorFactoryKt.dateValueOf(start),
                TimezoneUtils.getUTC(),
                true
            )
        )
    }

    private class RecurrenceIterableWrapper(
        private val iterable: RecurrenceIterable
    ) : LocalDateIterable {

        override fun iterator(): LocalDateIterator = RecurrenceIteratorWrapper(iterable.iterator())
    }

    private class RecurrenceIteratorWrapper(
        private val iterator: RecurrenceIterator
    ) : LocalDateIterator {

        /**
         * The target date goes through the same dateValueOf conversion as the start date in
         * createIterable, so both reach the library in one form.
         */
        override fun advanceTo(datetime: LocalDate) {
            iterator.advanceTo(LocalDateIteratorFactoryKt.dateValueOf(datetime))
        }

        override fun next(): LocalDate = iterator.next().convertToLocalDate()

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun remove() {
            throw UnsupportedOperationException()
        }
    }

    /**
     * Only year, month and day are read, so any time part of the library value is dropped.
     * LocalDate.of throws DateTimeException for an invalid field combination.
     */
    private fun DateValue.convertToLocalDate(): LocalDate {
        return LocalDate.of(year(), month(), day())
    }
}
