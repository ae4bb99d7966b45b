/*
 * Renders the mini month widget into a bitmap. createBitmap allocates the bitmap and widget area,
 * asks WidgetViewCreator for a calendar layout sized to that area, and draws it onto the bitmap.
 * Cancellation or any exception yields null. The other builders supply the pieces of such a
 * layout: a header for today, a day-of-week row, a vertical root, and a DayOfMonthDrawable that
 * the nested WeekView uses to paint seven date cells per row, all colored from the widget theme
 * via toWidgetColor.
 */
package com.nhn.android.calendar.ui.widget.month

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.LinearLayout
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.widget.core.WidgetLogger
import com.nhn.android.calendar.feature.main.month.ui.attribution.DayOfMonthAttributions
import com.nhn.android.calendar.feature.main.month.ui.drawable.DayOfMonthDrawable
import com.nhn.android.calendar.feature.widget.logic.WidgetBitmapCreator
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.datetime.lunar.getLunarNameSuffixed
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.legacy.ui.view.DayOfWeekView
import com.nhn.android.calendar.ui.widget.WidgetViewCreator
import com.nhn.android.calendar.ui.widget.theme.isPaletteColor
import com.nhn.android.calendar.ui.widget.theme.toWidgetColor
import java.util.concurrent.CancellationException

open class WidgetMiniMonthBitmapCreator : WidgetBitmapCreator() {
    companion object {
        private const val MAX_WEEKS_PER_MONTH = 6
    }

    /**
     * Returns null instead of throwing, so callers only need a null check. The
     * CancellationException catch comes first so that a cancelled coroutine is not logged as a
     * load failure.
     */
    suspend fun createBitmap(context: Context, widgetBitmap: WidgetMiniMonthBitmap): Bitmap? {
        try {
            val (bitmap, widgetAreaSize) = createBitmapAndArea(context, widgetBitmap.widget)

            val biweeklyView = WidgetViewCreator.createMiniMonthCalendarLayoutSafely(
                context,
                widgetBitmap.widget,
                widgetAreaSize.x,
                widgetAreaSize.y,
                widgetBitmap.datetime,
                widgetBitmap.startWeekDay,
                widgetBitmap.isMonthViewHorizontal
            )

            drawOnCanvas(context, widgetBitmap.widget, biweeklyView, widgetAreaSize, bitmap)

            return bitmap
        } catch (e: CancellationException) {
            return null
        } catch (e: Exception) {
            WidgetLogger.logWidgetLoadFailure("MiniMonthWidget", e, true)
            return null
        }
    }

    /**
     * Weekend labels keep the DayOfWeekView default colors unless the theme is a palette color, in
     * which case every label uses the plain date color. refresh runs only after all properties are
     * set.
     */
    fun createDayOfWeekView(
        context: Context,
        widget: Widget,
        firstDayOfWeek: Int,
        height: Int
    ): DayOfWeekView {
        val widgetColor = widget.toWidgetColor(context)
        return DayOfWeekView(context, firstDayOfWeek).apply {
            setHeight(height)
            textSize = context.resources.getDimension(R.dimen.text_size_13dp)
            textColor = widgetColor.date
            if (widgetColor.isPaletteColor) {
                saturdayTextColor = widgetColor.date
                sundayTextColor = widgetColor.date
            }
            setVerticalPadding(0, 0)

            refresh()
        }
    }

    /**
     * The header always shows today, not the month being displayed: March 5 becomes "3.5" with the
     * "M.d" pattern. The spacer added between the weekday and the lunar text pushes the lunar
     * label to the right edge.
     */
    fun createHeader(context: Context, widget: Widget, width: Int): LinearLayout {
        return (
            WidgetMiniMonthHeader(context).apply {
                setSize(width, context.resources.getDimension(R.dimen.widget_mini_month_header_height).toInt())

                Datetime.today().also {
                    setDate(it.toString("M.d"), widget.toWidgetColor(context).date)
                    setDayOfWeek(it.formatWeekdayParen(), widget.toWidgetColor(context).date)
                    addSpacer()
                    setLunar(
                        context.getString(R.string.widget_month_2x2_lunar_title) + " " + it.toLunarDatetime()
                            ?.getLunarNameSuffixed(),
                        widget.toWidgetColor(context).lunar
                    )
                }
            }
            )
    }

    fun createRootLayout(context: Context): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Today's cell is inverted, with the theme's secondary date color as its background and the
     * widget background color as its text. The selected-date background is made transparent. The
     * copy starts from the default attributions before the widget colors are applied.
     */
    fun createDrawable(context: Context, widget: Widget): DayOfMonthDrawable {
        val widgetColor = widget.toWidgetColor(context)
        val attributions = DayOfMonthAttributions
            .create(context)
            .copy(
                todayBackgroundColor = widgetColor.dateSecondary,
                selectedDateBackgroundColor = Color.TRANSPARENT,
                todayTextColor = widgetColor.background,
                dateTextColor = widgetColor.date,
                textSmallSize = ResourceUtils.getDimension(R.dimen.text_size_13dp)
            )
            .withWidgetColor(widgetColor)
        return DayOfMonthDrawable(attributions)
    }

    /**
     * Paints one calendar row directly instead of laying out children, using the shared drawable
     * for each of the seven cells.
     */
    @SuppressLint("ViewConstructor")
    class WeekView(
        context: Context,
        private val dayOfMonthDrawable: DayOfMonthDrawable,
        private val datesOfWeek: List<Datetime>,
        val widget: Widget
    ) : LinearLayout(context) {

        /**
         * Height reported by onMeasure. It starts at 0, so it must be set before the view is
         * measured.
         */
        var calendarRowHeight = 0

        /**
         * Integer division drops the remainder. A width of 705 gives 100-pixel cells centered at x
         * = 50, 150, ... 650, leaving 5 pixels unused at the right. datesOfWeek needs at least
         * seven entries.
         */
        private fun drawDays(canvas: Canvas, width: Int) {
            val dayWidth = (width / 7).toFloat()

            repeat(7) {
                val x = (dayWidth * it) + (dayWidth / 2)
                val y = ResourceUtils.getDimension(R.dimen.widget_mini_month_top_margin)
                val datetimeCurrent = datesOfWeek[it]

                dayOfMonthDrawable.apply {
                    setTextX(x)
                    setTextY(y)
                    setDate(datetimeCurrent.toLocalDate3())
                    setEmphasized(true)
                    setSelected(Datetime.isSameDay(datetimeCurrent, Datetime.now()))
                    setAlphaOverride(getTodayHighlight(datetimeCurrent))
                    draw(canvas)
                }
            }
        }

        /**
         * Compares against today's month, not a displayed month. With today in March, March dates
         * draw at MAX_ALPHA and February or April dates at DIM_ALPHA.
         */
        private fun getTodayHighlight(datetime: Datetime): Int {
            return if (Datetime.isSameMonth(Datetime.today(), datetime)) {
                DayOfMonthDrawable.MAX_ALPHA
            } else {
                DayOfMonthDrawable.DIM_ALPHA
            }
        }

        /**
         * super is not called, so child views are never drawn and only the day cells appear.
         */
        override fun dispatchDraw(canvas: Canvas) {
            drawDays(canvas, width)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(calendarRowHeight, MeasureSpec.getMode(heightMeasureSpec))
            )
        }
    }
}
