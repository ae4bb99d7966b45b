/*
 * Builds the array of option menu entries for a timetable screen, choosing by timetable type.
 * University timetables get the three base entries plus one empty-time entry picked from a stored
 * preference, while every other type gets only the base entries.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.datastore.ConfigPreferences
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableOptionMenu

object TimetableOptionMenuUtils {

    @JvmStatic
    @JvmOverloads
    fun getOptionMenus(
        timetableType: TimetableType,
        includeEmptyTime: Boolean = isIncludeEmptyTime(),
    ): Array<TimetableOptionMenu> {
        // Example: UNIVERSITY with the preference off yields MANAGE, SEND, CAPTURE,
        // HIDE_EMPTY_TIME, and any other type yields just the first three.
        return if (timetableType == TimetableType.UNIVERSITY) {
            getUniversityOptionMenus(includeEmptyTime)
        } else {
            getBaseOptionMenus()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getUniversityOptionMenus(includeEmptyTime: Boolean = isIncludeEmptyTime()): Array<TimetableOptionMenu> {
        return if (includeEmptyTime) {
            getBaseOptionMenus() + TimetableOptionMenu.SHOW_EMPTY_TIME
        } else {
            getBaseOptionMenus() + TimetableOptionMenu.HIDE_EMPTY_TIME
        }
    }

    private fun isIncludeEmptyTime(): Boolean {
        // Read again on every call that omits the argument, because a Kotlin default is evaluated
        // per call; an unset preference counts as false.
        return ConfigPreferences.getBoolean(
            ContextLocator.getApplicationContext(),
            "time_table_include_empty_time",
            false,
        )
    }

    @VisibleForTesting
    fun getBaseOptionMenus(): Array<TimetableOptionMenu> {
        return arrayOf(
            TimetableOptionMenu.MANAGE,
            TimetableOptionMenu.SEND,
            TimetableOptionMenu.CAPTURE,
        )
    }
}
