/*
 * Holds one calendar's side-menu row state as an immutable data class and derives display values
 * from it. multiMember and colorRes are computed once from constructor fields, so copy()
 * recomputes them while equals and hashCode ignore them. The color helpers need a Context to
 * resolve resources, and -1 in categoryColorId means no category color.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sidemenu

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport
import com.nhn.android.calendar.core.mobile.ui.util.CalendarUiUtils
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.category.CategoryColorType

data class CalendarUiState(
    val id: Long = 0L,
    val name: String = "",
    val categoryColorId: Int = -1,
    val ownerMail: String = "",
    val visible: Boolean = true,
    val calendarType: CalendarType = CalendarType.NORMAL,
    val calendarScope: CalendarScope = CalendarScope.MY,
    val isSubscribeCalendar: Boolean = false,
    val isExternalCalendar: Boolean = false,
    val isReservationCalendar: Boolean = false,
    val showCalendar: Boolean = true,
    val memberSize: Int = 0,
    val isOpened: Boolean = false,
) {
    /**
     * True from two members up: memberSize 1 gives false, 2 gives true.
     */
    val multiMember: Boolean = memberSize >= 2

    @ColorRes
    val colorRes: Int = if (isDiaryType() || categoryColorId == -1) {
        R.color.calendar_etc_color
    } else {
        CategoryColorType.getColorResId2(colorId = categoryColorId)
    }

    fun isOpenedAndNotSubscribed(): Boolean {
        return isOpened && !isSubscribeCalendar
    }

    fun isMultiMemberAndNotSubscribed(): Boolean {
        return multiMember && !isSubscribeCalendar
    }

    fun isDiaryType(): Boolean = calendarType == CalendarType.DIARY

    fun isHabitType(): Boolean = calendarType == CalendarType.HABIT

    fun isTimetableType(): Boolean = calendarType == CalendarType.TIMETABLE

    fun isNewTodoType(): Boolean = calendarType == CalendarType.NEWTODO

    /**
     * The subscription flag drives both prefix skipping and read-only display.
     */
    fun getDisplayName(context: Context) = CalendarUiUtils.getDisplayName(
        context = context,
        calendarName = name,
        calendarScope = calendarScope,
        skipPrefix = isSubscribeCalendar,
        isReadOnly = isSubscribeCalendar
    )

    fun getColor(context: Context): Color {
        // Hidden, uncolored or diary calendars get a transparent check box; otherwise the color id
        // becomes an index into the theme's check box color array.
        val colorInt = if (visible && categoryColorId != -1 && !isDiaryType()) {
            val idx = CategoryColorSupport.toCategoryIndex(categoryColorId)
            ThemeResourceUtils.getIntArray(context, R.array.check_box_background_color)[idx]
        } else {
            context.getColor(R.color.transparent)
        }

        return Color(colorInt)
    }
}
