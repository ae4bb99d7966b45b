/*
 * Draws one week row of a month calendar and turns taps, long presses and accessibility actions on
 * its seven day columns into date selection. onDraw runs a fixed chain of renderers over a
 * WeekLayout, which WeekScheduleLayoutSolver builds lazily from the week's schedules and the
 * current row height. The setters for schedules, first date, selected calendar and custom
 * attributes drop that cached layout and invalidate, and onLayout drops it when the row height
 * changes. Touch input, the ExploreByTouchHelper subclass and the QuickView all map an x position
 * or column index to a date. A selected date is then checked by isSelectable and reported to the
 * listener, the event bus and analytics.
 */
package com.nhn.android.calendar.feature.main.month.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.IntRange
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendar
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.quick.QuickMenu
import com.nhn.android.calendar.core.mobile.ui.quick.QuickView
import com.nhn.android.calendar.core.mobile.ui.quick.actionview.QuickActionView
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.main.month.OnChangeSelectDateListener
import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthCustomAttributions
import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthViewAttributions
import com.nhn.android.calendar.feature.main.month.ui.attribution.WeekViewCustomAttributions
import com.nhn.android.calendar.feature.main.month.ui.event.MonthViewEvent
import com.nhn.android.calendar.feature.mobile.month.ui.QuickViewCallbackDelegator
import com.nhn.android.calendar.feature.month.ui.DefaultMonthNds
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import java.time.LocalDate
import java.time.YearMonth

/**
 * The lint suppression covers the missing standard (Context, AttributeSet) constructor, so this
 * view can only be created in code with its attributions.
 */
@SuppressLint("ViewConstructor")
class MonthWeekView(context: Context, viewAttributions: MonthViewAttributions) : View(context) {
    /**
     * Month this row belongs to. Days outside it are greyed, hidden or made unselectable depending
     * on showDaysOfOtherMonth.
     */
    private var currentMonth: YearMonth = YearMonth.now()
    /**
     * Date of column 0. Column i shows firstDateOfWeek plus i days, so every x-to-date mapping
     * below relies on it.
     */
    var firstDateOfWeek: LocalDate = LocalDate.now()
        private set

    /**
     * Total weeks in the month. onLayout divides viewAttributions.height by it, treating 0 as 1,
     * to get rowHeight, and onDraw passes it to the circle renderer as the row index.
     */
    private var weekCount = 0

    // 남은 주의 수. 측정된 높이를 이 값으로 나누어 이 View의 높이를 정한다.
    private var leftOverWeekCount = 0

    /**
     * Compared by equality in setWeekSchedules and only read through buildWeekLayout.
     */
    private var weekSchedules = emptyList<MonthSchedule>() // 주 개별 일정들

    /**
     * Also decides whether onDraw draws into an offscreen layer and whether isSelectable accepts
     * dates of other months.
     */
    private var showDaysOfOtherMonth = true // 이전/다음달 일 표기 여부

    /**
     * Drawn only while showMonthMarkerOnFirstWeek is true; otherwise onDraw passes null to the
     * marker renderer.
     */
    private var monthMarkerText = ""
    private var showMonthMarkerOnFirstWeek = false

    /**
     * Passed to the layout solver, and a change resets the cached layout.
     */
    private var selectedCalendar: SelectedCalendar? = null

    /**
     * Replaced only by setMonthCustomAttributes. The two getters below read through it on every
     * access, so they follow the latest copy.
     */
    private var viewAttributions: MonthViewAttributions = viewAttributions

    private val monthCustomAttributions: MonthCustomAttributions
        get() = viewAttributions.monthCustomAttributions

    private val weekViewAttributions: WeekViewCustomAttributions
        get() = viewAttributions.weekViewCustomAttributions

    /**
     * Handed to every QuickViewCallbackDelegator call made by the quick view.
     */
    private val defaultMonthNds = DefaultMonthNds()

    /**
     * Full row height from onLayout, for example 600 / 5 weeks = 120. It stays 0 until the first
     * layout, which makes onDraw's ratio 0.
     */
    private var rowHeight = 0 // 현재 계산된 rowHeight

    /**
     * Cached schedule layout; null means stale. onDraw rebuilds it, and the accessibility helper
     * reads whatever is cached.
     */
    private var weekLayout: WeekLayout? = null

    private val weekScheduleLayoutSolver = WeekScheduleLayoutSolver()

    /**
     * Renderers are built once from the attributions given at construction. onDraw calls them in a
     * fixed order, so later ones paint over earlier ones.
     */
    private val todayBackgroundRenderer =
        TodayBackgroundRenderer()

    private val dayOfMonthRenderer =
        DayOfMonthRenderer(viewAttributions.dayOfMonth)

    private val rectScheduleRenderer =
        RectScheduleRenderer(
            viewAttributions.rectSchedule,
            viewAttributions.typeFace,
            monthCustomAttributions.scheduleBlockStyler,
            ResourceUtils.getString(R.string.content_empty),
        )

    private val circleScheduleRenderer =
        CircleScheduleRenderer(monthCustomAttributions.scheduleUiTheme, weekViewAttributions.circleScheduleGapMargin)

    private val hideCountRenderer =
        HideCountRenderer(
            viewAttributions.hideCount,
            weekViewAttributions.hideCountTextSize,
            weekViewAttributions.hideCountStartMargin,
            weekViewAttributions.hideCountBottomMargin,
        )

    /**
     * The invalidate callback lets the sticker renderer request a redraw of this view on its own.
     */
    private val stickerRenderer =
        StickerRenderer(
            StickerLayoutMetrics(
                weekViewAttributions.stickerSmallSize,
                weekViewAttributions.stickerBigSize,
                weekViewAttributions.stickerCenterTopMargin,
                weekViewAttributions.stickerEndMargin,
                weekViewAttributions.stickerBottomMargin,
            ),
            viewAttributions.monthViewType.isWidget(),
            invalidate = { invalidate() },
        )

    private val dividerRenderer =
        DividerRenderer(weekViewAttributions.dividerColor, weekViewAttributions.dividerWidth)

    private val whiteCoverRenderer =
        WhiteCoverRenderer(weekViewAttributions.whiteCoverBackgroundColor)

    private val monthMarkerRenderer =
        MonthMarkerRenderer(context, weekViewAttributions.monthMarkerWidth, weekViewAttributions.monthMarkerHeight)

    @get:IntRange(from = 0, to = 255)
    @get:Keep
    @set:Keep
    var whiteCoverAlpha: Int
        get() = whiteCoverRenderer.alpha
        set(@IntRange(from = 0, to = 255) alpha) {
            whiteCoverRenderer.alpha = alpha
            // The alpha lives only in the renderer, so the view must be redrawn to show the new
            // value.
            invalidate()
        }

    private var onChangeSelectDateListener: OnChangeSelectDateListener? = null

    /**
     * Bottom edge of this row, offset by the parent MonthLayout's top. Example: weekCount 5,
     * leftOverWeekCount 3, height 120, parent top 0 gives row index 2 and a bottom of 360.
     */
    private val weekViewBottom: Int
        get() {
            val weekCount = weekCount
            val remainingWeekCount = weekCount - leftOverWeekCount
            val parent = parent

            val monthLayoutTop = if (parent is MonthLayout) parent.top else 0

            return monthLayoutTop + height * (remainingWeekCount + 1)
        }
    /**
     * Top edge of this row, computed like weekViewBottom: in the same example, 120 * 2 = 240.
     */
    private val weekViewTop: Int
        get() {
            val weekCount = weekCount
            val remainingWeekCount = weekCount - leftOverWeekCount
            val parent = parent

            val monthLayoutTop = if (parent is MonthLayout) parent.top else 0

            return monthLayoutTop + height * remainingWeekCount
        }

    /**
     * Does nothing for equal attributes. Otherwise it copies the attributions with only the custom
     * part swapped, keeping the week view attributes. It resets the layout because block height
     * and gap margin change how many schedule cells fit in a row.
     */
    fun setMonthCustomAttributes(monthCustomAttributions: MonthCustomAttributions) {
        if (viewAttributions.monthCustomAttributions == monthCustomAttributions) return

        viewAttributions =
            MonthViewAttributions.copy(
                monthViewAttributions = viewAttributions,
                monthCustomAttributions = monthCustomAttributions,
                weekViewCustomAttributions = weekViewAttributions,
            )
        resetLayout()
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        // Current height as a fraction of the full row height, passed to renderers as progress. A
        // row squeezed to 60 px out of 120 gives 0.5; before the first layout it is 0.
        val ratio = if (rowHeight != 0) height / rowHeight else 0f
        val dividerWidth = weekViewAttributions.dividerWidth
        val cellSpacing = monthCustomAttributions.scheduleTextSize
        val unit = monthCustomAttributions.scheduleGapMargin
        // When other-month days are shown, all drawing until restoreToCount goes into an offscreen
        // layer the size of the view; otherwise it goes straight to the canvas.
        val layer = if (showDaysOfOtherMonth) canvas.saveLayer(0f, 0f, width, height, null) else null
        todayBackgroundRenderer.drawToday(canvas, firstDateOfWeek, weekViewAttributions.todayBackgroundColor, width, height, dividerWidth, ratio)
        val dateWidth = dayOfMonthRenderer.measureDayWidth(ratio)
        dayOfMonthRenderer.draw(canvas, firstDateOfWeek, currentMonth, width, showDaysOfOtherMonth, ratio)

        val dayOfMonthHeight = viewAttributions.dayOfMonth.areaHeight
        // Builds the layout only when none is cached, then stores it so later frames and the
        // accessibility helper reuse it.
        val weekLayout = weekLayout ?: buildWeekLayout(dayOfMonthHeight).also { this.weekLayout = it }

        rectScheduleRenderer.draw(
            canvas = canvas,
            weekLayout = weekLayout,
            firstDayOfWeek = firstDateOfWeek,
            currentMonth = currentMonth,
            showOutsideMonth = showDaysOfOtherMonth,
            totalWidth = width,
            defaultStartY = dateWidth,
            textSize = cellSpacing,
            scheduleMargin = unit,
            defaultRectHeight = monthCustomAttributions.scheduleBlockHeight,
            progress = ratio,
        )
        circleScheduleRenderer.draw(
            canvas = canvas,
            weekLayout = weekLayout,
            firstDayOfWeek = firstDateOfWeek,
            currentMonth = currentMonth,
            isOutDate = showDaysOfOtherMonth,
            width = width,
            height = height,
            rowIndex = weekCount,
            progress = ratio,
        )
        // The hide count and sticker renderers get the full rowHeight, not the current view
        // height.
        hideCountRenderer.draw(canvas, weekLayout, firstDateOfWeek, currentMonth, showDaysOfOtherMonth, width, rowHeight.toFloat(), ratio)
        stickerRenderer.draw(canvas, weekLayout, firstDateOfWeek, currentMonth, showDaysOfOtherMonth, width, rowHeight.toFloat(), ratio)
        // The divider renderer gets leftOverWeekCount and the progress ratio.
        dividerRenderer.draw(canvas, width, height, leftOverWeekCount, ratio)
        whiteCoverRenderer.draw(canvas, firstDateOfWeek, currentMonth, showDaysOfOtherMonth, width, height, dividerWidth)
        monthMarkerRenderer.drawMarker(canvas, if (showMonthMarkerOnFirstWeek) monthMarkerText else null, width, height)

        // Removes the layer saved above, only if one was saved.
        if (layer != null) canvas.restoreToCount(layer)
    }

    /**
     * @param left the left position of this view relative to its parent
     * @param top the top position of this view relative to its parent
     * @param right the right position of this view relative to its parent
     * @param bottom the bottom position of this view relative to its parent
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // Treats a week count of 0 as 1 to avoid dividing by zero. rowHeight comes from the
        // attributions' height, not from this view's bounds, so it stays the same while the actual
        // height changes.
        val weekCount = if (weekCount == 0) 1 else weekCount
        val rowHeight = viewAttributions.height / weekCount

        // Drops the cached layout only when the row height really changes, because the cell
        // capacities in buildWeekLayout depend on it.
        if (rowHeight != this.rowHeight) {
            this.rowHeight = rowHeight
            weekLayout = null
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Each row takes the parent's height divided by the leftover week count, 0 treated as 1.
        // Example: 360 / 3 = 120 px. The measure mode is kept.
        val weeks = if (leftOverWeekCount == 0) 1 else leftOverWeekCount
        setMeasuredDimension(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) / weeks, MeasureSpec.getMode(heightMeasureSpec)),
        )
    }

    // hover 입력에 의한 접근성 처리는 이 View보다 AccessHelper 가 먼저 담당한다
    override fun dispatchHoverEvent(event: MotionEvent): Boolean =
        accessHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)

    /**
     * Set by performLongClick and cleared on ACTION_DOWN, so the ACTION_UP that ends a long press
     * does not also select a date.
     */
    private var longPressHandled = false

    /**
     * Selection happens on ACTION_UP unless a long press was handled in the same gesture. Calling
     * super keeps the framework's click and long-click detection running.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) longPressHandled = false
        if (motionEvent.action == MotionEvent.ACTION_UP && !longPressHandled) {
            selectAtEvent(motionEvent)
        }
        return super.onTouchEvent(motionEvent)
    }

    /**
     * Must be initialized before the init block further down registers it as the accessibility
     * delegate. Property initializers and init blocks run in declaration order.
     */
    private val accessHelper = AccessHelper()

    init {
        // Needed so super.onTouchEvent detects long presses and calls performLongClick.
        isLongClickable = true
    }

    /**
     * Exposes the seven day columns as virtual views whose ids are the column indexes 0 to 6.
     */
    private inner class AccessHelper : ExploreByTouchHelper(this@MonthWeekView) {
        private val cellBounds = Rect()

        /**
         * With a width of 700 each column is 100 px wide, so column 3 centres at (350, height /
         * 2). The long-click action uses this point as the quick view's anchor.
         */
        private fun centerOfColumn(column: Int): Point {
            val colWidth = this@MonthWeekView.width.toFloat() / 7
            val centerY = this@MonthWeekView.height / 2
            return Point((column * colWidth + colWidth / 2f).toInt(), centerY)
        }

        override fun getVirtualViewAt(
            x: Float,
            y: Float,
        ): Int {
            // An x at or beyond the width maps to column 7 or more. Such values fall back to -1,
            // the helper's host id, so the event lands on the view itself.
            val virtualViewId = columnAt(x)
            return if (virtualViewId in 0..6) virtualViewId else -1
        }

        /**
         * Always reports all seven columns, whether or not they hold schedules.
         */
        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            for (i in 0..6) {
                virtualViewIds.add(i)
            }
        }

        /**
         * Fills the shared cellBounds in place, so the rect is only valid until the next call.
         */
        private fun setColumnBounds(column: Int) {
            val colWidth = this@MonthWeekView.width.toFloat() / 7
            val left = column * colWidth
            cellBounds.left = left.toInt()
            cellBounds.top = 0
            cellBounds.right = (left + colWidth).toInt()
            cellBounds.bottom = this@MonthWeekView.height
        }

        override fun onPopulateNodeForVirtualView(
            virtualViewId: Int,
            node: AccessibilityNodeInfoCompat,
        ) {
            // Column offset added to the first date gives the cell's date.
            val dateString = firstDateOfWeek.plusDays(virtualViewId.toLong()).format(DateTimeFormatters.koreanFullWeekdayDate)

            val weekLayout = weekLayout
            // Uses the cached layout without building one; a missing layout or index counts as 0
            // schedules.
            val count = weekLayout?.userScheduleCounts?.getOrNull(virtualViewId) ?: 0
            val scheduleCountText = context.getString(R.string.accessibility_month_event_count, count)
            // The schedule count is read out only when it is nonzero.
            val desc =
                if (count == 0) {
                    dateString
                } else {
                    "$dateString, $scheduleCountText"
                }

            node.setClassName(MonthWeekView::class.java.simpleName)
            node.setContentDescription(desc)
            node.setClickable(true)
            node.setVisibleToUser(true)
            setColumnBounds(virtualViewId)
            node.setBoundsInParent(cellBounds)
        }

        override fun onPerformActionForVirtualView(
            virtualViewId: Int,
            action: Int,
            arguments: Bundle?,
        ): Boolean {
            when (action) {
                // A click selects through the same path as a tap, using the column index as the
                // day offset.
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id -> {
                    selectByOffset(virtualViewId)
                    return true
                }

                // A long click opens the quick view at the centre of that column, as a long press
                // would.
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK.id -> {
                    quickView.show(this@MonthWeekView, centerOfColumn(virtualViewId))
                    return true
                }

                else -> return false
            }
        }
    }

    /**
     * Computes two cell capacities, one using the safety area without bottom UI and one using the
     * safety area with it. Example: row 120, date area 20 and safety area 10 leave 90 px; with
     * block 16 and gap 2 that gives 90 / 18 = 5 cells.
     */
    private fun buildWeekLayout(dayOfMonthHeight: Float): WeekLayout {
        return weekScheduleLayoutSolver.layoutWeek(
            weekSchedules,
            firstDateOfWeek,
            selectedCalendar,
            toCellCount(rowHeight - dayOfMonthHeight - weekViewAttributions.safetyAreaWithOutBottomUI),
            toCellCount(rowHeight - dayOfMonthHeight - weekViewAttributions.safetyAreaWithBottomUI),
        )
    }

    /**
     * Truncates toward zero, so partial cells are dropped. A non-positive block-plus-gap size
     * returns 0 instead of dividing by it.
     */
    private fun toCellCount(rowHeight: Float): Int {
        val widthCount = monthCustomAttributions.scheduleBlockHeight + monthCustomAttributions.scheduleGapMargin
        return if (widthCount <= 0) {
            0
        } else {
            (rowHeight / widthCount).toInt()
        }
    }

    private val quickView = registerQuickView()

    init {
        // Runs after accessHelper is initialized; registering it routes accessibility node queries
        // to the virtual columns.
        ViewCompat.setAccessibilityDelegate(this, accessHelper)
    }

    /**
     * The delegate ties the quick view to this row: the target rect comes from the touched column,
     * the date from the touch x, and show, menu and dismiss callbacks go to
     * QuickViewCallbackDelegator. Each callback reports whether the triggering view id is the
     * floating write button.
     */
    private fun registerQuickView(): QuickView {
        val quickView =
            QuickView.create(
                this,
                object : QuickView.QuickViewDelegate {
                    override fun getTargetRect(quickActionView: QuickActionView): Rect = computeQuickActionRect(quickActionView)

                    override fun applyTargetRect(
                        rect: Rect,
                        viewId: Int,
                    ) = QuickViewCallbackDelegator.onShow(
                        rect,
                        viewId == R.id.floating_write_button,
                        defaultMonthNds,
                    )

                    override fun getDate(quickActionView: QuickActionView): LocalDate? {
                        // Without a recorded touch point there is no date, and the delegate
                        // returns null.
                        val position = quickActionView.touchPoint ?: return null
                        return dateAtX(position.x.toFloat())
                    }

                    override fun openMenu(
                        menu: QuickMenu,
                        date: LocalDate?,
                    ) = QuickViewCallbackDelegator.onMenuSelected(menu, date, defaultMonthNds)

                    override fun onMenuDismissed(
                        isQuickMenuOpen: Boolean,
                        viewId: Int,
                    ) = QuickViewCallbackDelegator.onDismiss(
                        isQuickMenuOpen,
                        viewId == R.id.floating_write_button,
                        defaultMonthNds,
                    )
                },
            )
        return quickView
    }

    /**
     * Builds a one-column rect for the quick action, shifted down by the toolbar and day-of-week
     * header and right by the dual-month margin, and inset by the divider width at top and bottom.
     * Example: width 700, touch x 350, toolbar 56, header 24, row top 240, bottom 360, divider 1,
     * margin 0 gives Rect(300, 321, 400, 439).
     */
    private fun computeQuickActionRect(quickActionView: QuickActionView): Rect {
        val dualMonthStartMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dual_month_start_margin)
        val toolbarHeight = ResourceUtils.getDimensionPixelSize(R.dimen.toolbar_height)
        val dayOfWeekHeight = ResourceUtils.getDimensionPixelSize(R.dimen.day_of_week_height)
        val dividerWidth = weekViewAttributions.dividerWidth.toInt()
        // A missing touch point falls back to x = 0, the first column.
        val eventX = quickActionView.touchPoint?.x?.toFloat() ?: 0f

        // Integer division here, unlike the float column widths used elsewhere, so the rect's x
        // can differ from columnAt's by a few pixels.
        val colWidth = width / 7
        val targetX = columnAt(eventX)
        val targetY = toolbarHeight + dayOfWeekHeight

        val quickRectTop = weekViewTop + targetY + dividerWidth
        val quickRectBottom = weekViewBottom + targetY - dividerWidth
        val quickRectLeft = targetX * colWidth + dualMonthStartMargin
        val quickRectRight = quickRectLeft + colWidth

        return Rect(quickRectLeft, quickRectTop, quickRectRight, quickRectBottom)
    }

    /**
     * Returns null when the offset date falls outside the years SupportDateTime supports, so
     * selection stops there.
     */
    private fun dateForOffset(offset: Int): LocalDate? {
        val minYear = SupportDateTime.minDateTime.year
        val maxYear = SupportDateTime.maxDateTime.year
        val date = firstDateOfWeek.plusDays(offset.toLong())

        return if (date.year < minYear || date.year > maxYear) {
            null
        } else {
            date
        }
    }

    private fun dateAtX(x: Float): LocalDate? {
        // Touches left of the view or at or past its width select nothing.
        if (x < 0 || x >= width) return null

        val minYear = SupportDateTime.minDateTime.year
        val maxYear = SupportDateTime.maxDateTime.year
        val date = firstDateOfWeek.plusDays(columnAt(x).toLong())

        return if (date.year < minYear || date.year > maxYear) {
            null
        } else {
            date
        }
    }

    /**
     * Example: width 700 and x 350 give 350 * 7 / 700 = 3.5, truncated to column 3.
     */
    private fun columnAt(x: Float): Int {
        return (x * 7 / width).toInt()
    }

    /**
     * Clears the cache so the next onDraw rebuilds the layout with the new inputs.
     */
    private fun resetLayout() {
        weekLayout = null
        invalidate()
    }

    fun setCurrentMonth(datetime: Datetime) {
        // Adding 1 converts the month to YearMonth's 1-based month, so Datetime.month is taken as
        // 0-based. The view is not invalidated here.
        currentMonth = YearMonth.of(datetime.year, datetime.month + 1)
    }

    fun setMonthMarkerText(text: String) {
        this.monthMarkerText = text
    }

    @Suppress("EmptyFunctionBlock")
    fun setDatesOfWeek(dates: Array<Datetime?>) {
        // no-op
    }

    fun setFirstDateOfWeek(datetime: Datetime) {
        val date: LocalDate = datetime.toLocalDate()
        // Equal dates return early, keeping the cached layout.
        if (this.firstDateOfWeek == date) return
        this.firstDateOfWeek = date
        resetLayout()
    }

    /**
     * Read by onMeasure and by weekViewTop and weekViewBottom. Nothing here requests a new layout
     * or draw.
     */
    fun setLeftOverWeekCount(leftOverWeekCount: Int) {
        this.leftOverWeekCount = leftOverWeekCount
    }

    fun setOnChangeSelectDateListener(listener: OnChangeSelectDateListener?) {
        onChangeSelectDateListener = listener
    }

    fun setSelectedCalendar(selectedCalendar: SelectedCalendar?) {
        if ((this.selectedCalendar == selectedCalendar)) return
        this.selectedCalendar = selectedCalendar
        resetLayout()
    }

    /**
     * Like the next two setters, this only stores the value; the caller must trigger a redraw.
     */
    fun setShowDaysOfOtherMonth(showDaysOfOtherMonth: Boolean) {
        this.showDaysOfOtherMonth = showDaysOfOtherMonth
    }

    fun setShowMonthMarkerOnFirstWeek(showMonthMarkerOnFirstWeek: Boolean) {
        this.showMonthMarkerOnFirstWeek = showMonthMarkerOnFirstWeek
    }

    fun setWeekCount(weekCount: Int) {
        this.weekCount = weekCount
    }

    fun setWeekSchedules(schedules: List<MonthSchedule>) {
        // Equal lists keep the cached layout, so resending the same schedules costs no relayout.
        if (this.weekSchedules == schedules) return
        this.weekSchedules = schedules
        resetLayout()
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * Records whether the long click was consumed, so the following ACTION_UP skips selection.
     */
    override fun performLongClick(): Boolean = super.performLongClick().also { longPressHandled = it }

    private fun selectAtEvent(event: MotionEvent) {
        // The select-day event is sent before the date checks, so it also fires for taps that end
        // up selecting nothing.
        sendSelectDayNds()
        selectAtX(event.x)
    }

    private fun selectByOffset(offset: Int) {
        sendSelectDayNds()
        selectOffset(offset)
    }

    private fun selectAtX(x: Float) {
        val date = dateAtX(x) ?: return

        if (!isSelectable(date)) return

        // Sends a focus-cleared event for the column that currently has accessibility focus before
        // reporting the new date.
        val focusedId: Int = accessHelper.accessibilityFocusedVirtualViewId
        accessHelper.sendEventForVirtualView(focusedId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)

        notifyDateSelected(date)
    }

    private fun sendSelectDayNds() {
        val screen: NdsEvents.Screen = MainNdsScreen.resolveMonthOrDualScreen()
        // Screens resolving to NONE send no event.
        if (screen != NdsEvents.Screen.NONE) {
            Nds.sendEvent(screen, NdsEvents.Category.VIEW, NdsEvents.Action.SELECT_DAY)
        }
    }

    private fun selectOffset(offset: Int) {
        val date = dateForOffset(offset) ?: return

        if (!isSelectable(date)) return

        val focusedId: Int = accessHelper.accessibilityFocusedVirtualViewId
        accessHelper.sendEventForVirtualView(focusedId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)

        notifyDateSelected(date)
    }

    private fun isSelectable(date: LocalDate): Boolean {
        // A date is selectable when it is in the current month, or always when other-month days
        // are shown.
        return (YearMonth.from(date) == currentMonth) || showDaysOfOtherMonth
    }

    /**
     * Reports in a fixed order: listener first, then the event bus with a legacy Datetime, then
     * the dimmed-day analytics event.
     */
    private fun notifyDateSelected(date: LocalDate) {
        val selectedDateTime = DatetimeSupport.fromLocalDate(date)
        onChangeSelectDateListener?.onDateSelected(date)
        EventBusProvider.post(MonthViewEvent.DateSelectedEvent(selectedDateTime))
        sendDimmedNds(date)
    }

    private fun sendDimmedNds(date: LocalDate) {
        // Only dates outside the current month count as dimmed-day selections.
        if (YearMonth.from(date) == currentMonth) return

        val screen: NdsEvents.Screen = MainNdsScreen.resolveMonthOrDualScreen()
        if (screen != NdsEvents.Screen.NONE) {
            Nds.sendEvent(screen, NdsEvents.Category.VIEW, NdsEvents.Action.SELECT_DAY_DIMMED)
        }
    }
}
