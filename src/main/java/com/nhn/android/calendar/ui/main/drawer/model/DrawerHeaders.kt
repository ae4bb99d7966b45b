/*
 * Shared header instances for the drawer groups. Only the my-calendar header is first, and only
 * the Google header hides its add control.
 */
package com.nhn.android.calendar.ui.main.drawer.model

import com.nhn.android.calendar.R

object DrawerHeaders {
    val myCalendarHeader = DrawerItem.CalendarHeader(R.string.my_calendar, isFirst = true)
    val googleCalendarHeader = DrawerItem.CalendarHeader(R.string.google_calendar, addVisible = false, isFirst = false)
    val subscribeCalendarHeader = DrawerItem.CalendarHeader(R.string.subscribe_calendar)
}
