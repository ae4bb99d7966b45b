/*
 * Iterator over Datetime values, adding advanceTo(Datetime) to plain iteration.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.iterator

import com.nhn.android.calendar.legacy.datetime.Datetime

interface DateIterator : MutableIterator<Datetime> {

    fun advanceTo(datetime: Datetime)
}
