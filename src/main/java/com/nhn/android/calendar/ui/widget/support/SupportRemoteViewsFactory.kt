/*
 * Maps a WidgetType to the RemoteViews class that draws that widget, with one mapping for the live
 * home-screen widget and a parallel one for its preview. Both methods build a fresh instance from
 * the given Context on every call and return it typed as PreviewRemoteViews, so callers work
 * against that common type whatever kind was chosen. The two when blocks list the same eight types
 * in the same order and must be kept in step when a widget kind is added.
 */
package com.nhn.android.calendar.ui.widget.support

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.ui.widget.day.DayPreviewRemoteViews
import com.nhn.android.calendar.ui.widget.day.DayRemoteViews
import com.nhn.android.calendar.ui.widget.dday.DdayPreviewRemoteViews
import com.nhn.android.calendar.ui.widget.dday.DdayRemoteViews
import com.nhn.android.calendar.ui.widget.imagecalendar.ImageCalendarPreviewRemoteViews
import com.nhn.android.calendar.ui.widget.imagecalendar.ImageCalendarRemoteViews
import com.nhn.android.calendar.ui.widget.month.MonthMiniPreviewRemoteViews
import com.nhn.android.calendar.ui.widget.month.MonthMiniRemoteViews
import com.nhn.android.calendar.ui.widget.month.MonthPreviewRemoteViews
import com.nhn.android.calendar.ui.widget.month.MonthRemoteViews
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.quick.QuickAddPreviewRemoteViews
import com.nhn.android.calendar.ui.widget.quick.QuickAddRemoteViews
import com.nhn.android.calendar.ui.widget.timetable.TimetablePreviewRemoteViews
import com.nhn.android.calendar.ui.widget.timetable.TimetableRemoteViews
import com.nhn.android.calendar.ui.widget.today.TodayPreviewRemoteViews
import com.nhn.android.calendar.ui.widget.today.TodayRemoteViews
import com.nhn.android.calendar.ui.widget.todo.TodoPreviewRemoteViews
import com.nhn.android.calendar.ui.widget.todo.TodoRemoteViews

import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object SupportRemoteViewsFactory {
    /**
     * JvmStatic lets Java callers use SupportRemoteViewsFactory.newRemoteViews directly;
     * newPreviewRemoteViews has no such annotation, so Java code reaches it through INSTANCE.
     */
    @JvmStatic
    fun newRemoteViews(context: Context, widgetType: WidgetType): PreviewRemoteViews {
        // Every WidgetType without its own branch, including any value added to the enum later,
        // falls to the else arm and gets timetable views, so a missing branch shows up as a
        // timetable widget rather than a compile error.
        return when (widgetType) {
            WidgetType.LIST -> DayRemoteViews(context)
            WidgetType.TODO -> TodoRemoteViews(context)
            WidgetType.MINI_MONTH -> MonthMiniRemoteViews(context)
            WidgetType.MONTH -> MonthRemoteViews(context)
            WidgetType.TODAY -> TodayRemoteViews(context)
            WidgetType.DDAY -> DdayRemoteViews(context)
            WidgetType.QUICK_ADD -> QuickAddRemoteViews(context)
            WidgetType.IMAGE_CALENDAR -> ImageCalendarRemoteViews(context)
            else -> TimetableRemoteViews(context)
        }
    }

    /**
     * Returns the preview counterpart for the same type, with the same timetable fallback for
     * unlisted values.
     */
    fun newPreviewRemoteViews(context: Context, widgetType: WidgetType): PreviewRemoteViews {
        return when (widgetType) {
            WidgetType.LIST -> DayPreviewRemoteViews(context)
            WidgetType.TODO -> TodoPreviewRemoteViews(context)
            WidgetType.MINI_MONTH -> MonthMiniPreviewRemoteViews(context)
            WidgetType.MONTH -> MonthPreviewRemoteViews(context)
            WidgetType.TODAY -> TodayPreviewRemoteViews(context)
            WidgetType.DDAY -> DdayPreviewRemoteViews(context)
            WidgetType.QUICK_ADD -> QuickAddPreviewRemoteViews(context)
            WidgetType.IMAGE_CALENDAR -> ImageCalendarPreviewRemoteViews(context)
            else -> TimetablePreviewRemoteViews(context)
        }
    }
}
