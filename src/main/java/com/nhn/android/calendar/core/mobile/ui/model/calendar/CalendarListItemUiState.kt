/*
 * Holds the display data for one calendar row: its raw identifiers and flags, plus derived
 * properties that combine them. The color resource is computed once at construction, while the
 * other derived flags are recomputed on each read from the constructor values.
 */
package com.nhn.android.calendar.core.mobile.ui.model.calendar

import android.content.Context
import androidx.annotation.ColorRes
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.util.CalendarUiUtils
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.category.CategoryColorType

data class CalendarListItemUiState(
    val calendarPath: String = "",
    val calendarId: Long = 0L,
    val calendarName: String = "",
    val categoryColorId: Int = -1,
    val calendarType: CalendarType = CalendarType.NORMAL,
    val calendarScope: CalendarScope = CalendarScope.MY,
    val isSubscribeCalendar: Boolean = false,
    val isExternalCalendar: Boolean = false,
    val isShared: Boolean = false,
    val isOpened: Boolean = false,
    val sortOrder: Int = 0,
) {
    /**
     * Diary calendars and rows whose color id is -1 (the default) use the shared etc color. Any
     * other calendar, for example a NORMAL one with id 3, maps through getColorResId2(3).
     */
    @get:ColorRes
    val calendarColorRes: Int =
        if (isDiary.not() && categoryColorId != -1) {
            CategoryColorType.getColorResId2(categoryColorId)
        } else R.color.calendar_etc_color

    val isSubscribedOrExternal: Boolean
        get() = isSubscribeCalendar || isExternalCalendar

    val isTimetable: Boolean
        get() = calendarType == CalendarType.TIMETABLE

    val isNewTodo: Boolean
        get() = calendarType == CalendarType.NEWTODO

    /**
     * The opened and shared flags count only for calendars that are neither subscribed nor
     * external.
     */
    val isOpenedNotExternal: Boolean
        get() = isOpened && isSubscribedOrExternal.not()

    val isSharedNotExternal: Boolean
        get() = isShared && isSubscribedOrExternal.not()

    val isDiary
        get() = calendarType == CalendarType.DIARY

    val isHabit: Boolean
        get() = calendarType == CalendarType.HABIT

    /**
     * Subscribed calendars are passed with the prefix skipped and marked read-only. For all other
     * calendars both of those flags are false.
     */
    fun getDisplayName(context: Context): String =
        CalendarUiUtils.getDisplayName(
            context = context,
            calendarName = calendarName,
            calendarScope = calendarScope,
            skipPrefix = isSubscribeCalendar,
            isReadOnly = isSubscribeCalendar,
        )
}
