/*
 * Groups calendars into own, subscribed and external lists, each empty by default.
 */
package com.nhn.android.calendar.core.mobile.model.calendar

data class CalendarListResource(
    val myCalendarResources: List<CalendarCommonResource> = emptyList(),
    val subscribeCalendarResources: List<CalendarCommonResource> = emptyList(),
    val externalCalendarResources: List<CalendarCommonResource> = emptyList(),
)
