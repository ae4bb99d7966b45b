/*
 * Draws the current month into a bitmap and sets it on the layout's one image view. bind picks the
 * point colour, falling back to the default. drawMonth lays out a title row with year and month,
 * then one row per week, seven cells wide, each cell CELL_DP dp square.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViews
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * The small month calendar of the image calendar widget: this month's dates in the theme's point
 * colour, Sunday first, with today marked by a dot in that colour.
 */
internal class ImageCalendarMiniMonthRemoteViews(
    context: Context,
) : SupportRemoteViews(
    context = context,
    layoutId = R.layout.widget_image_calendar_mini_month,
) {
    private val image = createView(R.id.mini_month_image)

    fun bind(pointColor: Int?) {
        image.setImageBitmap(drawMonth(LocalDate.now(), pointColor ?: DEFAULT_POINT_COLOR))
    }

    private fun drawMonth(today: LocalDate, pointColor: Int): Bitmap {
        val density = context.resources.displayMetrics.density
        val cell = CELL_DP * density
        val month = YearMonth.from(today)
        // Sunday is column 0.
        val firstColumn = month.atDay(1).dayOfWeek.value % DayOfWeek.entries.size
        // Ceiling of (leading blanks + days) / 7. A 31-day month starting at column 5 needs (5 +
        // 31 + 6) / 7 = 6 week rows, and the bitmap height adds one more row for the title.
        val rows = (firstColumn + month.lengthOfMonth() + COLUMNS - 1) / COLUMNS
        val bitmap = Bitmap.createBitmap((cell * COLUMNS).toInt(), (cell * (rows + 1)).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = TEXT_SP * context.resources.displayMetrics.scaledDensity
            color = pointColor
        }
        val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = pointColor }
        // Centres text vertically in a cell; ascent is negative, so subtracting it adds the text
        // height.
        val baseline = (cell - textPaint.descent() - textPaint.ascent()) / 2

        canvas.drawText("${month.year}.${month.monthValue}", cell * COLUMNS / 2, baseline, textPaint)
        for (day in 1..month.lengthOfMonth()) {
            val index = firstColumn + day - 1
            val x = cell * (index % COLUMNS) + cell / 2
            // Week rows start one cell down, below the title row.
            val top = cell * (index / COLUMNS + 1)
            if (day == today.dayOfMonth) {
                canvas.drawCircle(x, top + cell / 2, cell * 0.4f, pointPaint)
            }
            // Today's number is white on the filled circle. The colour is set again for every day,
            // so later days go back to the point colour.
            textPaint.color = if (day == today.dayOfMonth) Color.WHITE else pointColor
            canvas.drawText(day.toString(), x, top + baseline, textPaint)
        }
        return bitmap
    }

    companion object {
        private const val COLUMNS = 7
        private const val CELL_DP = 18
        private const val TEXT_SP = 9
        /**
         * An opaque ARGB colour, used when bind receives null.
         */
        private const val DEFAULT_POINT_COLOR = 0xFF19CE60.toInt()
    }
}
