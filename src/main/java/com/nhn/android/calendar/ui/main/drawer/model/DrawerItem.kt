/*
 * Closed set of rows the drawer can show: group headers, calendar entries, an empty placeholder
 * and a banner.
 */
package com.nhn.android.calendar.ui.main.drawer.model

import androidx.annotation.StringRes
import com.nhn.android.calendar.model.type.CalendarType

sealed class DrawerItem {

    data class CalendarHeader(
        @StringRes val headerStringResId: Int,
        val addVisible: Boolean = true,
        val isFirst: Boolean = false,
    ) : DrawerItem()

    data class CalendarItem(
        val calendarId: Long,
        val calendarName: String,
        val calendarColor: Int,
        val ownerMail: String,
        var visible: Boolean,
        val calendarType: CalendarType,
        val isSubscribeCalendar: Boolean,
        val isExternalCalendar: Boolean,
    ) : DrawerItem() {

        /**
         * These flags are derived from calendarType on each read, not stored.
         */
        val isTimetable: Boolean
            get() = calendarType == CalendarType.TIMETABLE

        val isNewTodo: Boolean
            get() = calendarType == CalendarType.NEWTODO
    }

    object EmptyItem : DrawerItem()

    data class BannerItem(
        val title: String,
        val imageUrl: String,
        val linkUrl: String?,
        val isCancelVisible: Boolean,
        val key: String,
    ) : DrawerItem()
}
