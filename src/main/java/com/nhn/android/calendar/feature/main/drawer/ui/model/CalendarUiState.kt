/*
 * Holds the display state of one calendar row in the main drawer and derives flags from its type,
 * member count and subscription. The color resource is fixed when an instance is built, so a
 * copy() with a new categoryColorId or calendarType gets a new one. The on-screen color is looked
 * up from the theme's color array on each getColorValue call.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.model

import android.content.Context

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport
import com.nhn.android.calendar.core.mobile.ui.util.CalendarUiUtils
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.category.CategoryColorType

data class CalendarUiState(
    val id: Long = 0,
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
     * A memberSize of 0 or 1 counts as a single member.
     */
    val hasMultipleMembers get() = memberSize >= 2

    // Diary calendars and calendars without a category color use the fallback color
    @ColorRes
    val colorRes: Int = if (isDiary || categoryColorId == -1) {
        R.color.calendar_etc_color
    } else {
        CategoryColorType.getColorRes(categoryColorId)
    }

    /**
     * Subscribed calendars never report opened or shared, whatever isOpened or memberSize say.
     */
    val isOpenedAndNotSubscribed get() = isOpened && !isSubscribeCalendar
    val hasMembersAndNotSubscribed get() = hasMultipleMembers && !isSubscribeCalendar

    val isDiary get() = calendarType == CalendarType.DIARY
    val isHabit get() = calendarType == CalendarType.HABIT
    val isTimetable get() = calendarType == CalendarType.TIMETABLE
    val isNewTodo get() = calendarType == CalendarType.NEWTODO

    fun toDisplayText(context: Context): String {
        return CalendarUiUtils.getDisplayName(context, name, calendarScope, isSubscribeCalendar, isSubscribeCalendar)
    }

    /**
     * Gives transparent when the calendar is hidden, has no category color (-1) or is a diary;
     * otherwise the category id is mapped to an index into the themed color array.
     */
    fun getColorValue(context: Context): Color {
        return if (visible && categoryColorId != -1 && !isDiary) {
            val colorArray = ThemeResourceUtils.getIntArray(context, R.array.check_box_background_color)
            Color(colorArray[CategoryColorSupport.getColorIndex(categoryColorId)])
        } else {
            Color(context.getColor(R.color.transparent))
        }
    }
}
