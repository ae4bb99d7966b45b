/*
 * Builds calendar names for display, adding a scope label read from string resources. Both public
 * methods route through withCalendarPrefix, which returns the name unchanged when the scope has no
 * label or the name already contains it.
 */
package com.nhn.android.calendar.core.mobile.ui.util

import android.content.Context
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope

object CalendarUiUtils {

    /**
     * Skipping the prefix and being read-only both yield the raw name; otherwise the scope picks
     * the label.
     */
    fun getDisplayName(context: Context, calendarName: String, calendarScope: CalendarScope, skipPrefix: Boolean, isReadOnly: Boolean): String {
        return when {
            skipPrefix || isReadOnly -> calendarName
            else -> withCalendarPrefix(context, calendarScope, calendarName)
        }
    }

    /**
     * Only a subscribed calendar gets the SUBSCRIBED label.
     */
    fun getSubscribedDisplayName(context: Context, isSubscribed: Boolean, calendarName: String): String {
        return when {
            isSubscribed -> withCalendarPrefix(context, CalendarScope.SUBSCRIBED, calendarName)
            else -> calendarName
        }
    }

    private fun withCalendarPrefix(context: Context, scope: CalendarScope, calendarName: String): String {
        // A resource id of 0 means the scope has no label, so the elvis returns the plain name
        // from the whole function.
        val scopeString = scope.getCalendarPrefixNameResId()
            .takeIf { it != 0 }
            ?.let { context.getString(it) }
            ?: return calendarName
        // With label "L", "Team" becomes "L Team", while "L Team" is kept as is. The match is
        // anywhere in the name, not only at its start.
        return when {
            calendarName.contains(scopeString) -> calendarName
            else -> "$scopeString $calendarName"
        }
    }
}
