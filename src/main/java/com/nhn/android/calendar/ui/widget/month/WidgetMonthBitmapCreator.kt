/*
 * Renders a month-calendar widget into a Bitmap on a worker thread. createBitmap starts the
 * schedule load in the caller's coroutine scope, but only when includeSchedule is set. While that
 * load runs, it builds the month layout through WidgetViewCreator, draws the layout onto a canvas
 * bitmap and downsamples the result. The private attribution builders turn the widget's style
 * (font size, skin, palette or theme colour) into the month, week and day-of-month attribute
 * objects the month view draws with. createMonthViewAttributions assembles all three from one
 * widget.
 */
package com.nhn.android.calendar.ui.widget.month

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.LinearLayout
import androidx.annotation.WorkerThread
import androidx.collection.LongSparseArray
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.TypefaceUtils
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.data.model.WidgetScheduleCalendar
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.domain.SolarTermHolidayOptionHelper
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.mobile.ui.theme.ScheduleUiThemeType
import com.nhn.android.calendar.core.mobile.widget.core.WidgetLogger
import com.nhn.android.calendar.core.mobile.widget.theme.WidgetColor
import com.nhn.android.calendar.feature.main.month.logic.MonthScheduleLoaderEngine
import com.nhn.android.calendar.feature.main.month.ui.MonthViewType
import com.nhn.android.calendar.feature.main.month.ui.attribution.DayOfMonthAttributions
import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthCustomAttributions
import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthViewAttributions
import com.nhn.android.calendar.feature.main.month.ui.attribution.WeekViewCustomAttributions
import com.nhn.android.calendar.feature.widget.logic.WidgetBitmapCreator
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.theme.DefaultScheduleBlockStyler
import com.nhn.android.calendar.legacy.ui.theme.ScheduleBlockStyler
import com.nhn.android.calendar.legacy.ui.theme.ScheduleUiTheme
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.legacy.ui.view.DayOfWeekView
import com.nhn.android.calendar.ui.widget.WidgetCalendarIdsResolver
import com.nhn.android.calendar.ui.widget.WidgetViewCreator
import com.nhn.android.calendar.ui.widget.ext.dayOfMonthTextDimension
import com.nhn.android.calendar.ui.widget.ext.dayOfMonthTodayCircleRadiusDimension
import com.nhn.android.calendar.ui.widget.ext.scheduleBlockHeightDimension
import com.nhn.android.calendar.ui.widget.ext.scheduleGapMarginDimension
import com.nhn.android.calendar.ui.widget.ext.scheduleTextSizeDimension
import com.nhn.android.calendar.ui.widget.theme.PaletteScheduleBlockStyler
import com.nhn.android.calendar.ui.widget.theme.isPaletteColor
import com.nhn.android.calendar.ui.widget.theme.toWidgetColor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import timber.log.Timber

open class WidgetMonthBitmapCreator : WidgetBitmapCreator() {

    /**
     * Sizes come from the month font size. Today is drawn inverted: the number takes the widget
     * background colour and the circle takes dateSecondary. The transparent selected-date colour
     * keeps any selection from showing.
     */
    private fun createCustomAttributions(context: Context, widget: Widget): MonthCustomAttributions {
        val fontSize = widget.style.monthFontSize
        val widgetColor = widget.toWidgetColor(context)
        val isDarkTheme = widget.style.skin.isDarkSkin()

        // The schedule theme depends on the skin's darkness and is used twice: it is stored in the
        // attributions and it backs the default block styler.
        val scheduleTheme = AppThemeColorSupport.getScheduleThemeColor(context, ScheduleUiThemeType.MONTH, isDarkTheme)

        return MonthCustomAttributions(
            scheduleTextSize = fontSize.scheduleTextSizeDimension(),
            scheduleGapMargin = fontSize.scheduleGapMarginDimension(),
            scheduleBlockHeight = fontSize.scheduleBlockHeightDimension(),
            dayOfMonthTextSize = fontSize.dayOfMonthTextDimension(),
            dateTextColor = widgetColor.date,
            todayTextColor = widgetColor.background,
            todayBackgroundColor = widgetColor.dateSecondary,
            selectedDateBackgroundColor = Color.TRANSPARENT,
            scheduleUiTheme = scheduleTheme,
            scheduleBlockStyler = createScheduleBlockStyler(widgetColor, scheduleTheme),
        )
    }

    /**
     * Loads schedules for whole weeks that overlap the month, keyed by week. The span runs from
     * the start of the week holding day 1 to the end of the week holding the last day. Week starts
     * come from the app's weekStartNumber, not from the model's startWeekDay. Example: if a month
     * starts on a Wednesday and weeks start on Sunday, the span begins on the preceding Sunday.
     */
    private fun loadMonthSchedules(widget: Widget, firstDayOfMonth: Datetime): LongSparseArray<List<MonthSchedule>> {
        // Normalising first means any date inside the month yields the same span.
        val startOfFirstMonth = Datetime.firstDayOfMonth(firstDayOfMonth)
        val startOfLastMonth = Datetime.lastDayOfMonth(firstDayOfMonth)

        val periodStartDate = Datetime.weekStartOf(startOfFirstMonth, Settings.getInstance().weekStartNumber)
        val periodEndDate = Datetime.weekEndOf(startOfLastMonth, Settings.getInstance().weekStartNumber)
        // A null week boundary throws here. createBitmap catches that as a general Exception and
        // returns null.
        val period = LocalDateRange.of(periodStartDate!!.toLocalDate(), periodEndDate!!.toLocalDate())
        // The lunar, solar-term and holiday flags follow the app settings (a widget keeps no
        // options of its own). Solar terms and holidays also need the helper's zone and enabled
        // checks.
        val scheduleCalendar = WidgetScheduleCalendar(
            calendarIds = WidgetCalendarIdsResolver.resolveCalendarIds(widget),
            isShowLunar = Settings.getInstance().isShowLunar,
            isShowSolarTerm = SolarTermHolidayOptionHelper.INSTANCE.isSolarTermHolidayZone() &&
                Settings.getInstance().isShowSolarTerm,
            isShowHoliday = SolarTermHolidayOptionHelper.INSTANCE.isSolarTermHolidayEnabled() &&
                Settings.getInstance().isShowHoliday,
        )
        // When logged out, no calendars are queried; the engine groups an empty list over the same
        // period instead.
        val schedules = if (LoginSupport.isLoggedIn()) {
            MonthScheduleLoaderEngine.loadForWidget(period, scheduleCalendar)
        } else {
            MonthScheduleLoaderEngine.groupSchedulesByWeek(period, emptyList())
        }
        // The cast is unchecked, so element types are not verified at runtime; it only fixes the
        // static type the callers expect.
        @Suppress("UNCHECKED_CAST")
        return schedules as LongSparseArray<List<MonthSchedule>>
    }

    /**
     * Returns null when includeSchedule is false, which the layout builder receives in place of
     * schedules. Otherwise it starts the load right away in the given scope, so loading overlaps
     * the canvas and layout work in createBitmap. A failure in the load surfaces wherever the
     * Deferred is awaited.
     */
    private fun loadMonthSchedulesAsync(
        bitmap: WidgetMonthBitmap,
        scope: CoroutineScope,
    ): Deferred<LongSparseArray<List<MonthSchedule>>>? {
        return if (bitmap.includeSchedule) {
            scope.async {
                loadMonthSchedules(bitmap.widget, bitmap.firstDayOfMonth)
            }
        } else {
            null
        }
    }

    /**
     * Palette colours style schedule blocks from the widget colour itself; any other colour uses
     * the month schedule theme.
     */
    private fun createScheduleBlockStyler(widgetColor: WidgetColor, scheduleTheme: ScheduleUiTheme): ScheduleBlockStyler =
        if (widgetColor is WidgetColor.PaletteColor) {
            PaletteScheduleBlockStyler(widgetColor)
        } else {
            DefaultScheduleBlockStyler(scheduleTheme)
        }

    /**
     * Starts from the defaults for the dim overlay colour, then replaces only the today background
     * colour.
     */
    private fun createWeekViewAttributions(context: Context, widget: Widget): WeekViewCustomAttributions {
        val widgetColor = widget.toWidgetColor(context)
        return WeekViewCustomAttributions.fromContext(context, widgetColor.dimOverlay).copy(
            todayBackgroundColor = widgetColor.dateSecondary,
        )
    }

    /**
     * Returns null rather than throwing on any failure. The schedule load is started before
     * anything else so that it runs during bitmap and layout creation.
     */
    @WorkerThread
    suspend fun createBitmap(context: Context, bitmap: WidgetMonthBitmap, scope: CoroutineScope): Bitmap? {
        return try {
            val schedulesDeferred = loadMonthSchedulesAsync(bitmap, scope)

            val widget = bitmap.widget
            val (canvasBitmap, targetArea) = createBitmapAndArea(context, widget, bitmap.targetArea)
            // If the created view is not a LinearLayout, the cast throws and the general catch
            // below turns that into a null result.
            val layout = WidgetViewCreator.createMonthCalendarLayoutSafely(
                context = context,
                width = targetArea.x,
                height = targetArea.y,
                widgetBitmap = bitmap,
                monthSchedules = schedulesDeferred,
            ) as LinearLayout

            drawOnCanvas(context, widget, layout, targetArea, canvasBitmap)
            val inSampleSize = bitmap.inSampleSize
            // The returned bitmap is whatever downsampleIfNeeded yields for the model's factor,
            // which defaults to 1.
            downsampleIfNeeded(canvasBitmap, inSampleSize)
        } catch (caughtException: CancellationException) {
            Timber.d(caughtException)
            null
        } catch (caughtException: Exception) {
            // isFirstResource is true exactly when the render skipped schedules.
            WidgetLogger.logWidgetLoadFailure(
                tag = "MonthWidget",
                e = caughtException,
                isFirstResource = !bitmap.includeSchedule,
            )
            null
        }
    }

    /**
     * Builds the weekday header row. A font size of exactly 1 selects the larger height and text
     * dimensions; every other value gets the small ones. For palette colours, Saturday and Sunday
     * take the date colour so that all seven labels match; otherwise the view keeps its own
     * weekend colours. refresh runs last so that every setting made above is applied.
     */
    fun createDayOfWeekView(context: Context, widget: Widget, firstDayOfWeek: Int): DayOfWeekView {
        val dayOfWeekSize = widget.style.fontSize
        val widgetColor = widget.toWidgetColor(context)
        val dateColor = widgetColor.date

        val layoutParams = DayOfWeekView(context, firstDayOfWeek).apply {
            if (dayOfWeekSize == 1) {
                setHeight(context.resources.getDimension(R.dimen.widget_month_day_of_week_height).toInt())
                textSize = context.resources.getDimension(R.dimen.widget_day_of_week_text_size)
            } else {
                setHeight(context.resources.getDimension(R.dimen.widget_month_day_of_week_small_height).toInt())
                textSize = context.resources.getDimension(R.dimen.widget_day_of_week_small_text_size)
            }
            setTypeface(TypefaceUtils.sansSerifMedium)
            textColor = dateColor
            if (widgetColor.isPaletteColor) {
                saturdayTextColor = dateColor
                sundayTextColor = dateColor
            }
            setVerticalPadding(
                context.resources.getDimension(R.dimen.widget_day_of_week_top_padding).toInt(),
                context.resources.getDimension(R.dimen.widget_day_of_week_bottom_padding).toInt(),
            )
            refresh()
        }
        return layoutParams
    }

    /**
     * A plain vertical LinearLayout with no layout params or children set.
     */
    fun createRootLayout(context: Context): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    /**
     * The header height is read as a pixel offset, so any fractional part of the dimension is
     * dropped.
     */
    fun getHeaderHeight(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.widget_month_header_height)
    }

    /**
     * Combines the custom, week and day-of-month attributions for a view of the given size. The
     * today, selection and date colours are copied from the custom attributions, so the
     * day-of-month cells agree with the month-level attributions.
     */
    fun createMonthViewAttributions(
        context: Context,
        width: Int,
        height: Int,
        widget: Widget,
    ): MonthViewAttributions {
        val customAttributions = createCustomAttributions(context, widget)

        val fontSize = widget.style.monthFontSize
        val widgetColor = widget.toWidgetColor(context)
        // The today circle radius scales with the month font size, like the other sizes in the
        // custom attributions.
        val dayOfMonthSize = fontSize.dayOfMonthTodayCircleRadiusDimension()

        val weekAttributions = createWeekViewAttributions(context, widget)
        // withWidgetColor is applied after the copy, so any field it sets takes precedence over
        // the values copied in.
        val decorationView = DayOfMonthAttributions.create(context).copy(
            todayCircleRadius = dayOfMonthSize,
            areaHeight = context.resources.getDimension(R.dimen.widget_day_of_month_area_height),
            selectedDateBackgroundColor = customAttributions.selectedDateBackgroundColor,
            todayTextColor = customAttributions.todayTextColor,
            todayBackgroundColor = customAttributions.todayBackgroundColor,
            dateTextColor = customAttributions.dateTextColor,
            textSmallSize = customAttributions.dayOfMonthTextSize,
            typeface = TypefaceUtils.sansSerifMedium,
            typefaceBold = TypefaceUtils.sansSerifMediumBold,
        ).withWidgetColor(widgetColor)

        // The week divider uses the same dimOverlay colour that seeds the week attributions.
        // hideCountColor is set only for palette colours and is null for all others.
        return MonthViewAttributions(
            viewContext = context,
            monthViewType = MonthViewType.WIDGET_MONTH,
            width = width,
            height = height,
            monthCustomAttributions = customAttributions,
            defaultWeekViewDividerColor = widgetColor.dimOverlay,
            weekViewCustomAttributions = weekAttributions,
            typeFace = TypefaceUtils.sansSerifMedium,
            dayOfMonth = decorationView,
            hideCountColor = (widgetColor as? WidgetColor.PaletteColor)?.headerTextColor,
        )
    }
}
