/*
 * Declares an iterable of Datetime values whose iterator can also skip ahead.
 */
package com.nhn.android.calendar.common.schedule.loader.repeat.iterator

import com.nhn.android.calendar.support.date.Datetime

interface DateIterable : Iterable<Datetime> {

    override fun iterator(): DateIterator
}
