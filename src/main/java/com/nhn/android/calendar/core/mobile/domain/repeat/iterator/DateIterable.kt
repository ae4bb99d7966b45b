/*
 * Declares an iterable of Datetime values whose iterator also offers advanceTo.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.iterator

import com.nhn.android.calendar.legacy.datetime.Datetime

interface DateIterable : Iterable<Datetime> {

    override fun iterator(): DateIterator
}
