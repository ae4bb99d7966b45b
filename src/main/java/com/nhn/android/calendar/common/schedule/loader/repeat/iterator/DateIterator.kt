/*
 * Iterator over Datetime values that can also jump forward with advanceTo.
 */
package com.nhn.android.calendar.common.schedule.loader.repeat.iterator

import com.nhn.android.calendar.support.date.Datetime

interface DateIterator : MutableIterator<Datetime> {

    fun advanceTo(datetime: Datetime)
}
