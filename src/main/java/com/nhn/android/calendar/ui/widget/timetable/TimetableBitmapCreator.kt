/*
 * Renders a timetable widget into a bitmap. createBitmap loads the calendar's timetable, gets a
 * bitmap and drawing area from the base creator, lays out the weekday columns, then draws in
 * order: background, day-of-week header, and the timetable grid below both headers. The header
 * heights read at construction set where the grid starts. The finished bitmap is finally passed to
 * downsampleIfNeeded with the requested sample size.
 */
package com.nhn.android.calendar.ui.widget.timetable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.data.loader.ScheduleUiResourceLoader
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.widget.core.WidgetLogger
import com.nhn.android.calendar.feature.mobile.timetable.logic.TimetableDrawUtils
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableDrawer
import com.nhn.android.calendar.feature.mobile.timetable.ui.VisibleDayOfWeek
import com.nhn.android.calendar.feature.widget.logic.WidgetBitmapCreator
import com.nhn.android.calendar.legacy.database.cursor.MainProcessCursorLoader
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.ui.widget.WidgetViewCreator

import java.util.SortedMap
import java.util.TreeMap
import java.util.concurrent.CancellationException

open class TimetableBitmapCreator : WidgetBitmapCreator() {

    private val dayOfWeekStartPadding = ResourceUtils.getDimensionPixelSize(R.dimen.timetable_day_of_week_start_padding).toFloat()
    private val dayOfWeekHeight = ResourceUtils.getDimensionPixelSize(R.dimen.timetable_day_of_week_height)
    private val monthHeaderHeight = ResourceUtils.getDimensionPixelSize(R.dimen.widget_month_header_height)
    private val scheduleResourceLoader = ScheduleUiResourceLoader(MainProcessCursorLoader())
    private val timetableDao = DatabaseFactory.timetableDAO()

    private fun drawTimetable(
        context: Context,
        timetable: Timetable,
        area: Point,
        daysOfWeek: List<VisibleDayOfWeek>,
        widget: Widget,
        canvas: Canvas,
    ) {
        val timetableDrawer = TimetableDrawer(context, true)

        // The grid gets whatever height is left after the month header and the day-of-week row.
        val timetableHeight = area.y - dayOfWeekHeight - monthHeaderHeight
        var cellSubjects = groupEventsByDay(timetable)
        timetableDrawer.applyWidgetStyle(cellSubjects, timetable, daysOfWeek as ArrayList<VisibleDayOfWeek>, timetableHeight.toFloat(), widget.style, widget.skinAlpha)
        val rowHeight = timetableDrawer.calcRowHeight(timetable, timetableHeight.toFloat())

        // The grid starts one pixel below the two header rows.
        val startY = dayOfWeekHeight + monthHeaderHeight + 1
        val radius = ResourceUtils.getDimensionPixelSize(R.dimen.widget_bg_corner_radius).toFloat()
        val backgroundPath = Path()
        // Drawing is clipped to a rounded rectangle the size of the area, so grid cells cannot
        // paint past the widget's rounded corners.
        backgroundPath.addRoundRect(RectF(0f, 0f, area.x.toFloat(), area.y.toFloat()), radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(backgroundPath)
        timetableDrawer.draw(canvas, 0f, startY.toFloat(), area.x.toFloat(), true, dayOfWeekStartPadding, rowHeight)
        canvas.restore()
    }

    /**
     * Buckets timetable subjects by the isoDayOfWeek of their start.
     */
    private fun groupEventsByDay(timetable: Timetable): SortedMap<Int, ArrayList<UIEventResource>> {
        val cellSubjects: SortedMap<Int, ArrayList<UIEventResource>> = TreeMap<Int, ArrayList<UIEventResource>>()
        // Every key from 1 to 7 is pre-seeded, so days with no subjects still map to an empty
        // list.
        for (i in 1..7) {
            cellSubjects[i] = ArrayList<UIEventResource>()
        }

        scheduleResourceLoader.loadTimetableSubjects(timetable)
            .forEach {
                // Subjects with no start time are skipped. A start whose day falls outside 1..7
                // finds no bucket, so it is dropped as well.
                val start = it.start ?: return@forEach
                cellSubjects[start.isoDayOfWeek]?.add(it)
            }
        return cellSubjects
    }

    private fun layoutDayOfWeeks(
        area: Point,
        timetable: Timetable,
    ): List<VisibleDayOfWeek> {
        val count = timetable.endDayType.weekOfDayCount
        val visibleDayOfWeekList = TimetableDrawUtils.createVisibleDayOfWeeks(count)

        // Columns split the width left after the start padding evenly. For example, with area.x
        // 720, padding 20 and 7 visible days, each column is 100 wide.
        val colWidth = (area.x - dayOfWeekStartPadding) / visibleDayOfWeekList.size
        for (visibleDayOfWeek in visibleDayOfWeekList) {
            // Monday takes the first column and Sunday the last one
            var rawTableCol = visibleDayOfWeek.dayOfWeek - 2
            if (rawTableCol < 0) {
                rawTableCol = 6
            }
            visibleDayOfWeek.left = dayOfWeekStartPadding + rawTableCol * colWidth
            visibleDayOfWeek.right = visibleDayOfWeek.left + colWidth
        }
        return visibleDayOfWeekList
    }

    suspend fun createBitmap(
        context: Context,
        timetableBitmap: TimetableBitmap,
    ): Bitmap? {
        return try {
            val calendar = timetableBitmap.calendar
            val widget = timetableBitmap.widget
            // Returns null when the calendar has no stored timetable, before any bitmap is
            // allocated.
            val timetable = timetableDao.findById(calendar.calendarId) ?: return null
            val bitmapAndArea = createBitmapAndArea(
                context = context,
                widget = widget,
                area = timetableBitmap.targetArea,
            )
            val bitmap = bitmapAndArea.first
            val area = bitmapAndArea.second
            val daysOfWeek = layoutDayOfWeeks(area, timetable)

            val canvas = Canvas(bitmap)
            // The background is drawn first, because the header and grid are painted over it.
            drawBackground(context, canvas, widget, area)

            val widgetStyle = widget.style
            WidgetViewCreator.drawDayOfWeekOnTimetableSafely(
                area, context, daysOfWeek, widgetStyle, canvas,
                dayOfWeekHeight, monthHeaderHeight
            )
            drawTimetable(context, timetable, area, daysOfWeek, widget, canvas)

            downsampleIfNeeded(
                bitmap = bitmap,
                sampleSize = timetableBitmap.inSampleSize,
            )

        } catch (e: CancellationException) {
            null
        } catch (e: Exception) {
            // Any other failure is logged under the timetable widget tag, and no bitmap is
            // returned.
            WidgetLogger.logWidgetLoadFailure("TimetableWidget", e, true)
            null
        }
    }
}
