/*
 * Names the timetable option menu entries, each bound to a string resource whose text is fetched
 * again on every menuText read, so it follows the current resources.
 */
package com.nhn.android.calendar.ui.timetable

import androidx.annotation.StringRes

import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ResourceUtils

enum class TimetableOptionMenu(@StringRes private val stringResId: Int) {
    MANAGE(R.string.timetable_calendar_manage),
    SEND(R.string.timetable_send),
    CAPTURE(R.string.time_table_more_menu_capture),
    HIDE_EMPTY_TIME(R.string.time_table_more_menu_hide_empty),
    SHOW_EMPTY_TIME(R.string.time_table_more_menu_show_empty);

    val menuText: String get() = ResourceUtils.getString(stringResId)
}
