/*
 * Turns a recurrence rule string into a DateIterable of date-only occurrences using the
 * com.google.ical recurrence library. createIterable hands the rule and the start date to
 * RecurrenceIteratorFactory, evaluated in UTC. The start date is reduced to a DateValue first. The
 * two wrappers then convert each produced DateValue back into a Datetime only as next() pulls it.
 */
package com.nhn.android.calendar.common.schedule.loader.repeat.iterator

import com.google.ical.iter.RecurrenceIterable
import com.google.ical.iter.RecurrenceIterator
import com.google.ical.iter.RecurrenceIteratorFactory
import com.google.ical.values.DateValue
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.util.TimezoneUtils
import java.text.ParseException

object DateIteratorFactory {

    /**
     * Shifts the 1-based DateValue month to the 0-based Datetime month, so month 3 becomes 2, and
     * drops any time part of the value.
     */
    private fun convertDateValue(dvUtc: DateValue): Datetime {
        // 시각은 01:00 으로 고정한다.
        return Datetime(
                dvUtc.year(),
                dvUtc.month() - 1,
                dvUtc.day(),
                1,
                0
        )
    }

    @Throws(ParseException::class)
    fun createIterable(rdata: String, start: Datetime): DateIterable {
        val iterable = RecurrenceIteratorFactory.createRecurrenceIterable(
                rdata,
                start.toDateValue(),
                TimezoneUtils.getUTC(),
                true
        )
        return RecurrenceIterableWrapper(iterable)
    }

    private class RecurrenceIterableWrapper(private val iterable: RecurrenceIterable) : DateIterable {
        override fun iterator(): DateIterator {
            val iterator: RecurrenceIterator = iterable.iterator()
            return RecurrenceIteratorWrapper(iterator)
        }
    }

    private class RecurrenceIteratorWrapper(private val iterator: RecurrenceIterator) : DateIterator {
        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

        override fun next(): Datetime {
            return convertDateValue(iterator.next())
        }

        /**
         * Only the year, month and day of the argument reach the wrapped iterator, so its time of
         * day has no effect on which occurrences are skipped.
         */
        override fun advanceTo(datetime: Datetime) {
            iterator.advanceTo(datetime.toDateValue())
        }

        @Throws(UnsupportedOperationException::class)
        override fun remove() {
            throw UnsupportedOperationException()
        }
    }
}
