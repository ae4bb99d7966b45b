/*
 * Builds time-aware recurrence iteration from an RRULE string, a start Datetime and a time zone
 * that defaults to UTC. The start is first re-expressed in that zone, its wall-clock fields are
 * copied into a DateTimeValue, and the zone is passed alongside. Results come back as UTC
 * Datetimes, and advanceTo converts its target to UTC first, so values leaving and re-entering the
 * iterator share one zone.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.iterator

import com.google.ical.iter.RecurrenceIterable
import com.google.ical.iter.RecurrenceIterator
import com.google.ical.iter.RecurrenceIteratorFactory
import com.google.ical.values.DateTimeValue
import com.google.ical.values.DateTimeValueImpl
import com.google.ical.values.DateValue
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.TimezoneUtils
import java.util.TimeZone

object DatetimeIteratorFactory {

    /**
     * 캘린더 이벤트 등의 반복 규칙 생성을 위한 반복 iterator를 생성합니다.
     *
     * @param rdata RRULE 문자열
     * @param start 반복의 시작 범위 시각
     * @param timeZone RRULE 에 명시적인 시작 타임존이 없긴 하지만, start 와 함께 쓰며 반복 시작시각을 제공해야 함.
     */
    fun createDatetimeIterable(
        rdata: String,
        start: Datetime,
        timeZone: TimeZone = TimezoneUtils.getUtcZone()
    ): DatetimeIterable =
        RecurrenceIterableWrapper(
            RecurrenceIteratorFactory.createRecurrenceIterable(
                rdata,
                start.withTimeZone(timeZone).toDateTimeValue(),
                timeZone,
                true
            )
        )

    private class RecurrenceIterableWrapper(private val recurrenceIterable: RecurrenceIterable) :
        DatetimeIterable {

        override fun iterator(): DatetimeIterator =
            RecurrenceIteratorWrapper(recurrenceIterable.iterator())
    }

    private class RecurrenceIteratorWrapper(private val recurrenceIterator: RecurrenceIterator) :
        DatetimeIterator {

        override fun next(): Datetime = recurrenceIterator.next().toDatetime()

        /**
         * Converting to UTC first matches the zone next() stamps on results; otherwise a target
         * held in another zone would be read by its local clock fields.
         */
        override fun advanceTo(newStartUtc: Datetime) {
            recurrenceIterator.advanceTo(
                newStartUtc.withTimeZone(TimezoneUtils.getUtcZone()).toDateTimeValue()
            )
        }

        override fun hasNext(): Boolean = recurrenceIterator.hasNext()

        /**
         * Removal is unsupported and always throws.
         */
        override fun remove() {
            throw UnsupportedOperationException()
        }
    }

    /**
     * Nested counterparts of DateIterable and DateIterator, used for time-aware recurrence.
     */
    interface DatetimeIterable : Iterable<Datetime> {

        override fun iterator(): DatetimeIterator
    }

    interface DatetimeIterator : MutableIterator<Datetime> {

        fun advanceTo(datetime: Datetime)
    }

    /**
     * Copies wall-clock fields in the Datetime's current zone and shifts the 0-based month up by
     * one; the zone itself is not stored.
     */
    private fun Datetime.toDateTimeValue(): DateTimeValue = DateTimeValueImpl(
        year,
        month + 1,
        dayOfMonth,
        hourOfDay,
        minute,
        second
    )

    /**
     * The cast assumes each result is a DateTimeValue and throws otherwise; seconds are not
     * copied, so 09:30:45 becomes 09:30 in UTC.
     */
    private fun DateValue.toDatetime(): Datetime {
        val dateTime = this as DateTimeValue

        return Datetime(
            year(),
            month() - 1,
            day(),
            dateTime.hour(),
            dateTime.minute(),
            TimezoneUtils.getUtcZone()
        )
    }
}
