package com.nhn.android.calendar.core.mobile.caldav.model

import net.fortuna.ical4j.model.iCalendar

/**
 * href: 캘린더 일정 ics 파일명 (ex. "event1.ics")
 * eTag: 해당 일정의 eTag
 * calendar: 해당 일정에 대한 iCalendar 데이터
 */
data class EventDetailCalDavData(
    val href: String,
    val eTag: String,
    val calendar: iCalendar?
)
