/*
 * Extension that turns a Datetime into a date-only DateValue, shifting the 0-based month to
 * 1-based (month 0 becomes 1) and dropping the time.
 */
@file:JvmName("DateIteratorFactoryKt")

package com.nhn.android.calendar.common.schedule.loader.repeat.iterator

import com.google.ical.values.DateValue
import com.google.ical.values.DateValueImpl
import com.nhn.android.calendar.support.date.Datetime

fun Datetime.toDateValue(): DateValue {
    return buildDateValue(this)
}

private fun buildDateValue(date: Datetime): DateValue {
    return DateValueImpl(
            date.year,
            date.month + 1,
            date.dayOfMonth
    )
}
