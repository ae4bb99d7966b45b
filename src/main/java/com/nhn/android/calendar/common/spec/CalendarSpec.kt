/*
 * Shared numeric limits for calendar items, events and paging.
 */
package com.nhn.android.calendar.common.spec

object CalendarSpec {
    const val maxItems = 100
    const val maxEvents = 10000
    const val pageSize = 100
}
