/*
 * Builds recurrence iterables that keep the time of day, unlike the date-only DateIteratorFactory.
 * createIterable reads the start's fields after setTimeZone(timeZone), with UTC as the default
 * zone. It then gives the rule, that start and the same zone to the com.google.ical factory. The
 * nested wrappers expose the library iterator as a DatetimeIterator. They turn each produced value
 * into a Datetime tagged with UTC and move advanceTo targets into UTC first, so values going into
 * advanceTo and coming out of next share one zone.
 */
package com.nhn.android.calendar.common.schedule.loader.repeat.iterator

import com.google.ical.iter.RecurrenceIterable
import com.google.ical.iter.RecurrenceIterator
import com.google.ical.iter.RecurrenceIteratorFactory
import com.google.ical.values.DateTimeValue
import com.google.ical.values.DateTimeValueImpl
import com.google.ical.values.DateValue
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.util.TimezoneUtils
import java.text.ParseException
import java.util.TimeZone

object DatetimeIteratorFactory {

    /**
     * Copies the fields one to one except the month, which goes from 0-based to 1-based (month 0
     * becomes 1).
     */
    private fun buildDateTimeValue(date: Datetime): DateTimeValue {
        return DateTimeValueImpl(
                date.year,
                date.month + 1,
                date.dayOfMonth,
                date.hour,
                date.minute,
                date.second
        )
    }

    /**
     * The seconds of the produced value are not passed on, the month goes back from 1-based to
     * 0-based, and the result is built in UTC.
     */
    private fun buildDatetime(dvUtc: DateValue): Datetime {
        dvUtc as DateTimeValue
        return Datetime(
                dvUtc.year(),
                dvUtc.month() - 1,
                dvUtc.day(),
                dvUtc.hour(),
                dvUtc.minute(),
                TimezoneUtils.getUTC()
        )
    }

    @Throws(ParseException::class)
    fun createIterable(rdata: String, start: Datetime, timeZone: TimeZone = TimezoneUtils.getUTC()): DatetimeIterable {
        val datetime = start.setTimeZone(timeZone)
        val iterable = RecurrenceIteratorFactory.createRecurrenceIterable(
                rdata,
                buildDateTimeValue(datetime),
                timeZone,
                true
        )
        return RecurrenceIterableWrapper(iterable)
    }

    private class RecurrenceIterableWrapper(private val iterable: RecurrenceIterable) : DatetimeIterable {
        override fun iterator(): DatetimeIterator {
            val iterator: RecurrenceIterator = iterable.iterator()
            return RecurrenceIteratorWrapper(iterator)
        }
    }

    private class RecurrenceIteratorWrapper(private val iterator: RecurrenceIterator) : DatetimeIterator {
        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

        override fun next(): Datetime {
            return buildDatetime(iterator.next())
        }

        override fun advanceTo(newStartUtc: Datetime) {
            iterator.advanceTo(buildDateTimeValue(newStartUtc.setTimeZone(TimezoneUtils.getUTC())))
        }

        @Throws(UnsupportedOperationException::class)
        override fun remove() {
            throw UnsupportedOperationException()
        }
    }

    interface DatetimeIterable : Iterable<Datetime> {
        override fun iterator(): DatetimeIterator
    }

    interface DatetimeIterator : MutableIterator<Datetime> {
        fun advanceTo(newStartUtc: Datetime)
    }
}
