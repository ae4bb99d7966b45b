/*
 * Builds widget views off screen on the Default dispatcher: a mini month grid, a full month grid,
 * and a timetable day-of-week strip. The two month methods create their child views, measure each
 * with exact specs, place them at computed pixel offsets, and only then add them to a root layout,
 * so the returned view is already sized for rendering without being attached to a window. The
 * header, day-of-week and root views come from file-based creator objects. The month method also
 * waits on an optional deferred schedule map, and the timetable method draws straight onto a
 * caller's canvas.
 */
package com.nhn.android.calendar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import android.widget.LinearLayout
import androidx.collection.LongSparseArray
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.feature.main.month.ui.MonthLayout
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableDayOfWeekView
import com.nhn.android.calendar.feature.mobile.timetable.ui.VisibleDayOfWeek
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.ui.widget.month.WidgetMiniMonthBitmapCreator
import com.nhn.android.calendar.ui.widget.month.WidgetMiniMonthFileCreator
import com.nhn.android.calendar.ui.widget.month.WidgetMonthBitmap
import com.nhn.android.calendar.ui.widget.month.WidgetMonthBitmapCreator
import com.nhn.android.calendar.ui.widget.month.WidgetMonthFileCreator
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WidgetViewCreator {

    /**
     * Stacks the header, a day-of-week row and one row per week inside the mini-month padding,
     * then returns the root. Rows share the height left after the header margins, the header and
     * the bottom padding. For example, height 400, top margin 10, padding 8, header 40 and bottom
     * margin 6 with 5 weeks gives (400-10-8-40-6)/6 = 56 px per row, and integer division drops
     * any remainder.
     */
    suspend fun createMiniMonthCalendarLayoutSafely(
        context: Context,
        widgetModel: Widget,
        width: Int,
        height: Int,
        time: Datetime,
        weekStart: Int,
        fillWeek: Boolean,
    ) = withContext(Dispatchers.Default) {
        val bitmapCreator: WidgetMiniMonthBitmapCreator = WidgetMiniMonthFileCreator
        val rootView = bitmapCreator.createRootLayout(context)
        val padding = context.resources.getDimensionPixelOffset(R.dimen.widget_mini_month_margin)
        val headerView =
            bitmapCreator.createHeader(context, widgetModel, width)
        val headerHeight =
            ResourceUtils.getDimensionPixelOffset(R.dimen.widget_mini_month_header_height)
        val headerTopMargin =
            context.resources.getDimensionPixelOffset(R.dimen.widget_mini_month_header_top_margin)
        val headerBottomMargin =
            context.resources.getDimensionPixelOffset(R.dimen.widget_mini_month_header_height_bottom_margin)

        val datetimeStart = Datetime.firstDayOfMonth(time)
        // This count drives both the loop below and the row-height divisor, so weekStart and
        // fillWeek change how many rows are drawn.
        val weekOfMonth = Datetime.weekOfMonth(datetimeStart, weekStart, fillWeek)
        // Remaining height is shared by the day-of-week row and every week row
        val calendarRowHeight =
            (height - headerTopMargin - padding - headerHeight - headerBottomMargin) / (weekOfMonth + 1)
        val dayOfWeekView =
            bitmapCreator.createDayOfWeekView(context, widgetModel, weekStart, calendarRowHeight)
        val calendarView = bitmapCreator.createRootLayout(context)
        val symbolType = bitmapCreator.createDrawable(context, widgetModel)

        // Row i covers the week that holds the month's first day plus i weeks, aligned to
        // weekStart; the !! throws if weekDays returns null.
        for (i in 0 until weekOfMonth) {
            val weekView = WidgetMiniMonthBitmapCreator.WeekView(
                context, symbolType,
                Datetime.weekDays(Datetime.weekStartOf(datetimeStart.plusWeeks(i), weekStart))!!.toList(),
                widgetModel
            )
            weekView.calendarRowHeight = calendarRowHeight

            calendarView.addView(weekView)
        }
        // Children are inset by padding on both sides, e.g. width 300 with padding 8 gives 284 px.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width - padding * 2, View.MeasureSpec.EXACTLY)
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        headerView.measure(
            widthSpec,
            View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY)
        )
        dayOfWeekView.measure(
            widthSpec,
            View.MeasureSpec.makeMeasureSpec(calendarRowHeight, View.MeasureSpec.EXACTLY)
        )
        calendarView.measure(
            widthSpec,
            View.MeasureSpec.makeMeasureSpec(weekOfMonth * calendarRowHeight, View.MeasureSpec.EXACTLY)
        )

        // Frames are set before the children are added, so these positions come from the offsets
        // computed above, not from the root's own layout pass.
        rootView.layout(0, 0, width, height)
        headerView.layout(padding, headerTopMargin, width - padding, headerTopMargin + headerHeight)
        dayOfWeekView.layout(
            padding,
            headerTopMargin + headerHeight + headerBottomMargin,
            width - padding,
            headerTopMargin + headerHeight + headerBottomMargin + calendarRowHeight
        )
        calendarView.layout(
            padding,
            headerTopMargin + headerHeight + headerBottomMargin + calendarRowHeight,
            width - padding,
            height - padding
        )

        rootView.addView(headerView)
        rootView.addView(dayOfWeekView)
        rootView.addView(calendarView)

        return@withContext rootView
    }

    /**
     * The header height comes from the creator, the day-of-week height from that view's layout
     * height, and the month grid gets whatever remains. For example, height 500, header 60 and
     * day-of-week 30 put the grid at y=90 with 410 px.
     */
    suspend fun createMonthCalendarLayoutSafely(
        context: Context,
        width: Int,
        height: Int,
        widgetBitmap: WidgetMonthBitmap,
        monthSchedules: Deferred<LongSparseArray<List<MonthSchedule>>>?,
    ) = withContext(Dispatchers.Default) {
        val widgetModel = widgetBitmap.widget
        val time = widgetBitmap.firstDayOfMonth
        val rootView = LinearLayout(context)
        rootView.orientation = LinearLayout.VERTICAL

        val bitmapCreator: WidgetMonthBitmapCreator = WidgetMonthFileCreator
        val headerView = bitmapCreator.createRootLayout(context)
        val headerHeight = bitmapCreator.getHeaderHeight()
        val dayOfWeekView = bitmapCreator.createDayOfWeekView(context, widgetModel, widgetBitmap.startWeekDay)
        val calendarStartHeight = headerHeight + dayOfWeekView.getLayoutHeight()
        val calendarHeight = height - calendarStartHeight

        // The attributes are computed from calendarHeight, so the grid's cells scale to the space
        // left under the header rows.
        val viewAttrs = bitmapCreator.createMonthViewAttributions(context, width, calendarHeight, widgetModel)
        val calendarView = MonthLayout.create(
            context,
            viewAttrs,
            time,
            widgetBitmap.startWeekDay,
            widgetBitmap.isMonthViewHorizontal
        )

        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        rootView.measure(
            widthSpec,
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        headerView.measure(
            widthSpec,
            View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY)
        )
        dayOfWeekView.measure(
            widthSpec,
            View.MeasureSpec.makeMeasureSpec(calendarStartHeight - headerHeight, View.MeasureSpec.EXACTLY)
        )
        calendarView.measure(
            widthSpec,
            View.MeasureSpec.makeMeasureSpec(calendarHeight, View.MeasureSpec.EXACTLY)
        )

        rootView.layout(0, 0, width, height)
        headerView.layout(0, 0, width, headerHeight)
        dayOfWeekView.layout(0, headerHeight, width, calendarStartHeight)
        calendarView.layout(0, calendarStartHeight, width, height)

        rootView.addView(headerView)
        rootView.addView(dayOfWeekView)
        rootView.addView(calendarView)

        // A null deferred means no schedules are drawn; otherwise await suspends until the map is
        // ready and rethrows its failure, after the layout is already built.
        if (monthSchedules != null) {
            calendarView.setSchedules(monthSchedules.await())
        }

        return@withContext rootView
    }

    /**
     * Draws the timetable's day-of-week strip onto the caller's canvas, shifted down by
     * paddingTop, without attaching the view anywhere.
     */
    suspend fun drawDayOfWeekOnTimetableSafely(
        canvasSize: Point,
        context: Context,
        visibleDayOfWeeks: List<VisibleDayOfWeek>,
        widgetStyle: WidgetStyle,
        canvas: Canvas,
        dayOfWeekHeight: Int,
        paddingTop: Int,
    ) = withContext(Dispatchers.Default) {
        val width = canvasSize.x

        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val view = TimetableDayOfWeekView(context)
        // The style is applied before rebuildViews, and the visible days are set after it.
        view.setStyle(widgetStyle)
        view.rebuildViews()
        view.setVisibleDayOfWeek(visibleDayOfWeeks)
        view.measure(
            widthSpec,
            View.MeasureSpec.makeMeasureSpec(dayOfWeekHeight, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, dayOfWeekHeight)
        // Saving and restoring keeps the translation from affecting later drawing on the same
        // canvas.
        canvas.save()
        canvas.translate(0f, paddingTop.toFloat())
        view.draw(canvas)
        canvas.restore()
    }
}
