/*
 * Turns an RRULE string and a start Datetime into date-only recurrence iteration on top of the
 * com.google.ical recurrence library, with UTC as the zone. Values enter the library through
 * toDateValue and leave through toDatetime, so only year, month and day survive each crossing. The
 * wrappers keep no state beyond the wrapped library object and forward every call to it.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.iterator

import com.google.ical.iter.RecurrenceIterable
import com.google.ical.iter.RecurrenceIterator
import com.google.ical.iter.RecurrenceIteratorFactory
import com.google.ical.values.DateValue
import com.google.ical.values.DateValueImpl
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.TimezoneUtils

object DateIteratorFactory {

    /**
     * 캘린더 이벤트 등의 반복 규칙 생성을 위한 반복 iterator를 생성합니다.
     *
     * @param rdata RRULE 문자열
     * @param start 이벤트의 시작 날짜
     */
    fun createDateIterable(rdata: String, start: Datetime): DateIterable =
        RecurrenceIterableWrapper(
            RecurrenceIteratorFactory.createRecurrenceIterable(
                rdata,
                start.toDateValue(),
                TimezoneUtils.getUtcZone(),
                true
            )
        )

    private class RecurrenceIterableWrapper(private val recurrenceIterable: RecurrenceIterable) :
        DateIterable {

        override fun iterator(): DateIterator =
            RecurrenceIteratorWrapper(recurrenceIterable.iterator())
    }

    private class RecurrenceIteratorWrapper(private val recurrenceIterator: RecurrenceIterator) :
        DateIterator {

        override fun next(): Datetime = recurrenceIterator.next().toDatetime()

        /**
         * Only the date reaches the library, because toDateValue drops any time of day in the
         * target.
         */
        override fun advanceTo(datetime: Datetime) =
            recurrenceIterator.advanceTo(datetime.toDateValue())

        override fun hasNext(): Boolean = recurrenceIterator.hasNext()

        /**
         * The iterator is read-only, so removal always throws.
         */
        override fun remove() {
            throw UnsupportedOperationException()
        }
    }

    /**
     * Keeps only year, month and day; the month shifts from 0-based to 1-based.
     */
    private fun Datetime.toDateValue(): DateValue = DateValueImpl(year, month + 1, dayOfMonth)

    /**
     * Reverses the month shift, so a library month of 1 becomes 0, and the fixed arguments 1 and 0
     * are passed for every result whatever the rule says.
     */
    private fun DateValue.toDatetime(): Datetime = Datetime(
        year(),
        month() - 1,
        day(),
        1,
        0
    )
}
