/*
 * Holds the per-widget settings keyed by appWidgetId and derives a WidgetStyle from the skin id,
 * alpha and font size.
 */
package com.nhn.android.calendar.core.mobile.model.widget

import com.nhn.android.calendar.core.model.calendar.CalendarType

data class WidgetResource(
    val appWidgetId: Int,
    val widgetType: WidgetType,
    val skinId: Int,
    val skinAlpha: Int,
    val layoutWidth: Int,
    val layoutHeight: Int,
    val calendarId: String,
    val calendarType: CalendarType?,
    val imageFileName: String?,
    val scheduleId: Long,
    val ddayMode: Boolean,
    val fontSize: Int,
    val todoCompleteFilterIds: String,
    val calendarViewType: WidgetCalendarViewType,
    val themeUuid: String = EMPTY_STRING,
) {

    /**
     * Unknown skin ids resolve to WHITE through WidgetSkin.getSkin, so the style always gets a
     * skin.
     */
    fun toWidgetStyle() = WidgetStyle(WidgetSkin.getSkin(skinId), skinAlpha, fontSize)

    fun isNoSchedule(): Boolean {
        // Only -1 means no schedule is selected; any other value, including 0, counts as a
        // selected schedule.
        return NO_SCHEDULE_ID == scheduleId
    }

    companion object {
        const val EMPTY_STRING = ""
        const val NO_SCHEDULE_ID = -1L
    }
}
