/*
 * Sorts a calendar into one display scope based on its common resource fields. Each scope carries
 * a string resource id for a name prefix, and several scopes carry 0 instead.
 */
package com.nhn.android.calendar.core.mobile.model.calendar

import com.nhn.android.calendar.core.mobile.model.R

enum class CalendarScope(
    private val calendarPrefixNameResId: Int,
) {
    MY(R.string.gnb_default_menu),
    PRIVATE_TODO_OPEN(0),
    SHARED(0),
    SUBSCRIBED(R.string.calendar_prefix_subscribed),
    OPEN(0),
    DELEGATE(R.string.calendar_prefix_delegated),
    TIMETABLE(R.string.calendar_prefix_timetable),
    ;

    fun getCalendarPrefixNameResId() = calendarPrefixNameResId

    companion object {
        fun fromCalendarCommonResource(calendarCommonResource: CalendarCommonResource): CalendarScope {
            // The checks run in order and the first match wins. So a default calendar is MY even
            // when shared, and a multi-member opened calendar is SHARED, not OPEN.
            return when {
                calendarCommonResource.isDefaultCalendar -> MY
                calendarCommonResource.isTimetable() -> TIMETABLE
                calendarCommonResource.isMultiMember -> SHARED
                calendarCommonResource.isOpened && calendarCommonResource.isMaster() -> OPEN
                calendarCommonResource.isOpened && !calendarCommonResource.isMaster() -> SUBSCRIBED
                // This check is reached only for calendars that are not opened, and it applies
                // whatever the role.
                calendarCommonResource.isReservationRestricted -> SUBSCRIBED
                calendarCommonResource.isRestrictedRole() && !calendarCommonResource.isMaster() -> DELEGATE
                else -> PRIVATE_TODO_OPEN
            }
        }
    }
}
