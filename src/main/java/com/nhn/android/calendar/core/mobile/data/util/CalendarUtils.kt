/*
 * Builds display names for calendars and decides which calendars are hidden when writing. A
 * calendar's prefix comes from a string resource id: the calendar is turned into a common resource
 * with the given flag and owner mail, and CalendarScope maps that to the id. An id of 0 means no
 * prefix. withCalendarPrefix puts the prefix in front of the calendar name unless the name already
 * has it.
 */
package com.nhn.android.calendar.core.mobile.data.util

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope
import com.nhn.android.calendar.core.mobile.model.calendar.toCalendarCommonResource
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.ext.toCalendarResource

object CalendarUtils {
    @JvmStatic
    fun needToHideInWriteStubCalendar(
        calendar: Calendar,
        isCulture: Boolean,
        isHoliday: Boolean,
        isBirthday: Boolean,
        isGoogle: Boolean,
    ): Boolean {
        // && binds tighter than ||, so HABIT and read-only calendars are always hidden, while the
        // four flags matter only for non-master calendars, and only when all four are true.
        return calendar.calendarType == CalendarType.HABIT ||
            calendar.isReadOnly ||
            !calendar.isMaster() && isCulture && isHoliday && isBirthday && isGoogle
    }

    @JvmStatic
    fun getCalendarPrefix(calendar: Calendar, calendarFlag: Int): String {
        return getCalendarPrefix(getCalendarPrefixNameResId(calendar, calendarFlag))
    }

    @JvmStatic
    fun getCalendarPrefix(calendarPrefixNameResId: Int): String {
        return when (calendarPrefixNameResId) {
            // The resource lookup is skipped for id 0; any other id gives the localized text plus
            // one trailing space, so a name can follow it directly.
            0 -> ""
            else -> "${ContextLocator.getApplicationContext().getString(calendarPrefixNameResId)} "
        }
    }

    fun withCalendarPrefix(calendar: Calendar, calendarFlag: Int): String {
        val calendarPrefixNameResId = getCalendarPrefixNameResId(calendar, calendarFlag)
        val calendarPrefixName = getCalendarPrefix(calendarPrefixNameResId)
        // The prefix checked includes its trailing space, so a name that was already prefixed is
        // not prefixed twice, and a null name becomes an empty string.
        return if ((calendarPrefixName.isNotEmpty() == true) && !calendar.name.orEmpty().startsWith(calendarPrefixName)) {
            "$calendarPrefixName${calendar.name.orEmpty()}"
        } else {
            calendar.name ?: ""
        }
    }

    private fun getCalendarPrefixNameResId(calendar: Calendar, calendarFlag: Int): Int {
        return CalendarScope
            .fromCalendarCommonResource(
                calendar.toCalendarResource()
                    .toCalendarCommonResource(calendarFlag, calendar.ownerMail.orEmpty()),
            ).getCalendarPrefixNameResId()
    }
}
