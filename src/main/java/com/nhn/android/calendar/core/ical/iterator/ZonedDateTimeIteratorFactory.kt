/*
 * Adapts a recurrence-rule iterable from the google ical library so that it yields ZonedDateTime
 * values. createIterable passes the start's wall-clock fields together with the start's own zone.
 * advanceTo, by contrast, first shifts its argument to UTC. Each next result is built from the
 * library value's fields and labeled UTC. The nested interfaces mirror the LocalDate ones, except
 * that advanceTo takes a ZonedDateTime.
 */
package com.nhn.android.calendar.core.ical.iterator

import com.google.ical.iter.RecurrenceIterable
import com.google.ical.iter.RecurrenceIterator
import com.google.ical.iter.RecurrenceIteratorFactory
import com.google.ical.values.DateTimeValue
import com.google.ical.values.DateTimeValueImpl
import com.google.ical.values.DateValue
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

object ZonedDateTimeIteratorFactory {
    interface ZonedDateTimeIterable : Iterable<ZonedDateTime> {

        override fun iterator(): ZonedDateTimeIterator
    }

    interface ZonedDateTimeIterator : MutableIterator<ZonedDateTime> {

        fun advanceTo(newStartUtc: ZonedDateTime)
    }

    fun createIterable(rdata: String, start: ZonedDateTime): ZonedDateTimeIterable {
        return RecurrenceIterableWrapper(
            RecurrenceIteratorFactory.createRecurrenceIterable(
                rdata,
                start.convertToDateTimeValue(),
                TimeZone.getTimeZone(start.zone),
                true
            )
        )
    }

    private class RecurrenceIterableWrapper(
        private val iterable: RecurrenceIterable
    ) : ZonedDateTimeIterable {

        override fun iterator(): ZonedDateTimeIterator = RecurrenceIteratorWrapper(iterable.iterator())
    }

    private class RecurrenceIteratorWrapper(
        private val iterator: RecurrenceIterator
    ) : ZonedDateTimeIterator {

        /**
         * The argument is moved to UTC before its fields are read, because convertToDateTimeValue
         * ignores the zone. For example, 09:00 at offset +09:00 is passed on as 00:00, which may
         * fall on the previous day.
         */
        override fun advanceTo(newStartUtc: ZonedDateTime) {
            val utcZonedDateTime = newStartUtc
                .withZoneSameInstant(ZoneOffset.UTC)

            iterator.advanceTo(utcZonedDateTime.convertToDateTimeValue())
        }

        override fun next(): ZonedDateTime {
            return iterator.next().convertToZonedDateTime()
        }

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun remove() {
            throw UnsupportedOperationException()
        }
    }

    /**
     * The cast throws ClassCastException if the library yields a date-only value. Seconds are
     * never read, so a 10:30:45 value comes back as 10:30:00 UTC.
     */
    private fun DateValue.convertToZonedDateTime(): ZonedDateTime {
        return this.let {
            it as DateTimeValue
            ZonedDateTime.of(
                LocalDateTime.of(
                    it.year(),
                    it.month(),
                    it.day(),
                    it.hour(),
                    it.minute()
                ),
                ZoneOffset.UTC
            )
        }
    }

    /**
     * Copies the local fields as they stand, with no zone shift, and drops nanoseconds. The zone
     * is decided by the caller: createIterable pairs the fields with the start's own zone, while
     * advanceTo converts to UTC first.
     */
    private fun ZonedDateTime.convertToDateTimeValue(): DateTimeValue {
        return DateTimeValueImpl(
            year,
            monthValue,
            dayOfMonth,
            hour,
            minute,
            second
        )
    }
}
