/*
 * Picks the option menu entries for a timetable: every type gets manage, send and capture, and the
 * university type gets one more entry that toggles empty times. Unless the caller passes the flag,
 * its default is read from a stored boolean preference on each call.
 */
package com.nhn.android.calendar.ui.timetable

import androidx.annotation.VisibleForTesting

import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.model.type.TimetableType
import com.nhn.android.calendar.support.util.PreferenceUtils

object TimetableOptionMenuUtils {

    /**
     * JvmOverloads gives Java callers a one-argument form that uses the preference default.
     */
    @JvmStatic
    @JvmOverloads
    fun getOptionMenus(
        timetableType: TimetableType,
        isHideEmptyTime: Boolean = isIncludeEmptyTime()
    ): Array<TimetableOptionMenu> = when (timetableType) {
        TimetableType.UNIVERSITY -> getUniversityOptionMenus(isHideEmptyTime)
        else -> getDefaultOptionMenus()
    }

    @JvmStatic
    @JvmOverloads
    fun getUniversityOptionMenus(
        isHideEmptyTime: Boolean = isIncludeEmptyTime()
    ): Array<TimetableOptionMenu> {
        return if (isHideEmptyTime) {
            // When empty times are hidden, offer to show them; for example, true gives MANAGE,
            // SEND, CAPTURE, SHOW_EMPTY_TIME.
            getDefaultOptionMenus() + TimetableOptionMenu.SHOW_EMPTY_TIME
        } else {
            getDefaultOptionMenus() + TimetableOptionMenu.HIDE_EMPTY_TIME
        }
    }

    private fun isIncludeEmptyTime(): Boolean {
        // An unset preference yields false, so the menu then ends with HIDE_EMPTY_TIME.
        return PreferenceUtils.getBooleanWithDefault(
            CalendarApplication.context,
            "time_table_include_empty_time",
            false
        )
    }

    @VisibleForTesting
    fun getDefaultOptionMenus(): Array<TimetableOptionMenu> = arrayOf(
        TimetableOptionMenu.MANAGE,
        TimetableOptionMenu.SEND,
        TimetableOptionMenu.CAPTURE
    )
}
