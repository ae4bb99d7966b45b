/*
 * Shows one month as a vertical stack of HabitWeekView rows, one per week the month touches, and
 * updates single day cells when an adapter reports schedule changes. Settings such as the sticker
 * drawable, the Saturday colour flag and the date listener are stored in fields and also copied
 * onto the rows that already exist. Changing the month or the first day of the week rebuilds every
 * row through refreshWeeks. Assigning an adapter registers the inner observer, so the adapter's
 * dispatch calls reach findDayView, which finds a date's week row by its first date and then the
 * day cell inside it.
 */
package com.nhn.android.calendar.feature.habit.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.database.Observable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.extension.firstDateOfWeek
import com.nhn.android.calendar.core.datetime.extension.weekCount
import com.nhn.android.calendar.feature.habit.ui.MonthScheduleMap
import model.HabitDayState
import settings.WeekStartProvider
import java.time.DayOfWeek
import java.time.LocalDate

class HabitMonthView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    var adapter: HabitMonthAdapter? = null
        set(value) {
            // The observer is removed from the old adapter first, so only the current adapter
            // drives this view; assigning null simply detaches it.
            field?.unregisterObserver(observer)
            value?.registerObserver(observer)
            field = value
        }

    var onDateSelected: ((LocalDate?) -> Unit)? = null
        set(value) {
            field = value
            // Existing rows keep the listener they were built with, so the new one is pushed to
            // each row; rows built later get it in createWeekView.
            bindDateSelectListener()
        }

    var selectedDate: LocalDate? = null
        set(value) {
            // This must run before the field changes, because clearSelection finds the cell
            // through the old selectedDate. A date outside the shown weeks marks no cell.
            clearSelection()
            field = value
            applySelectedState()
        }

    var stickerImageDrawable: Drawable? = null
        set(value) {
            field = value
            forEachWeekView { _, weekView ->
                weekView.setStickerImageDrawable(value)
            }
        }

    private var weekViewMarginAboveDivider = 0

    /**
     * Null means the flag was never set, so createWeekView leaves each row's own default alone.
     */
    private var isBlueSaturday: Boolean? = null

    /**
     * Stays today's date unless the XML attribute or setFirstDateOfMonth supplies one; the code
     * never moves it to day 1 itself.
     */
    private var firstDateOfMonth: LocalDate = LocalDate.now()

    /**
     * Layout previews avoid WeekStartProvider and fall back to Sunday.
     */
    private var firstDayOfWeek: DayOfWeek = if (isInEditMode) {
        DayOfWeek.SUNDAY
    } else {
        WeekStartProvider.getFirstDayOfWeek()
    }

    private val observer: HabitMonthObserver = HabitMonthObserver()

    init {
        // The attributes must be read before the first build so the rows use the XML month and
        // margin.
        readAttributes(attrs)
        refreshWeeks()
    }

    private fun addWeekViews() {
        val weekCount = firstDateOfMonth.weekCount(firstDayOfWeek)

        for (weekIndex in 0 until weekCount) {
            // Only the last row hides its bottom divider.
            val weekView = createWeekView(weekIndex, weekIndex == weekCount - 1)
            addView(weekView)
        }
    }

    private fun createWeekView(weekIndex: Int, isLast: Boolean): HabitWeekView {
        // Each row starts on the week start of a date n weeks after firstDateOfMonth. If the month
        // starts on a Wednesday and weeks start on Sunday, row 0 starts the Sunday before and row
        // 1 the Sunday after.
        val date = firstDateOfMonth.plusWeeks(weekIndex.toLong())

        return HabitWeekView(context).apply {
            setFirstDateOfMonth(firstDateOfMonth)
            setFirstDateOfWeek(date.firstDateOfWeek(firstDayOfWeek))
            setStickerImageDrawable(stickerImageDrawable)
            setBottomDividerVisibility(!isLast)
            setMarginAboveDivider(weekViewMarginAboveDivider)
            setOnDateSelectListener(onDateSelected)
            this@HabitMonthView.isBlueSaturday?.let { setIsBlueSaturday(it) }
        }
    }

    private fun forEachWeekView(action: (index: Int, view: HabitWeekView) -> Unit) {
        // The cast holds because refreshWeeks adds only HabitWeekView children.
        children.forEachIndexed { index, view ->
            action(index, view as HabitWeekView)
        }
    }

    private fun findDayView(date: LocalDate): HabitDayView? {
        // Returns null when the date's week is not one of the shown rows.
        return findWeekView(date.firstDateOfWeek(firstDayOfWeek))?.findDayView(date)
    }

    private fun findWeekView(date: LocalDate): HabitWeekView? {
        return children.firstOrNull { (it as HabitWeekView).getFirstDateOfWeek() == date } as HabitWeekView?
    }

    private fun makeWeekHeightSpec(habitMonthViewHeight: Int, childHabitWeekViewCount: Int): Int {
        // This is integer division, so 602 px over 5 rows gives 120 px each and leaves 2 px unused
        // at the bottom.
        return MeasureSpec.makeMeasureSpec(habitMonthViewHeight / childHabitWeekViewCount, MeasureSpec.EXACTLY)
    }

    private fun makeWidthSpec(width: Int): Int {
        return MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HabitMonthView, 0, 0)
        setFirstLocalDateOfMonth(typedArray)
        setWeekViewMarginAboveDivider(typedArray)
        // Recycling comes after both reads, because the TypedArray must not be used once it is
        // recycled.
        typedArray.recycle()
    }

    private fun refreshWeeks() {
        // New rows mean new day cells, so schedule states drawn on the old cells are lost until
        // the adapter dispatches them again.
        removeAllViews()
        addWeekViews()
        // The selection is applied again to the matching cell among the new rows.
        applySelectedState()
    }

    private fun clearDayState(habitDayState: HabitDayState) {
        val dayView = findDayView(habitDayState.date) ?: return
        dayView.clearSchedule()
        // Drops the selectableItemBackground that setHabitDayState put on the cell.
        dayView.background = null
    }

    private fun clearSelection() {
        val date = selectedDate ?: return
        val dayView = findDayView(date) ?: return
        dayView.isSelected = false
    }

    private fun bindDateSelectListener() {
        forEachWeekView { _, weekView ->
            weekView.setOnDateSelectListener(onDateSelected)
        }
    }

    private fun applySelectedState() {
        val date = selectedDate ?: return
        val day = findDayView(date) ?: return
        day.isSelected = true
    }

    private fun setFirstLocalDateOfMonth(typedArray: TypedArray) {
        val firstDateOfMonth = typedArray.getString(
            R.styleable.HabitMonthView_firstDateOfMonth
        ) ?: return

        // LocalDate.parse accepts only the ISO yyyy-MM-dd form and throws on anything else; a
        // missing attribute keeps the default date.
        this.firstDateOfMonth = LocalDate.parse(firstDateOfMonth)
    }

    private fun setHabitDayState(habitDayState: HabitDayState) {
        val dayView = findDayView(habitDayState.date) ?: return
        dayView.setSchedule(habitDayState)

        val value = TypedValue()
        // The theme's selectableItemBackground gives touch feedback to cells that carry a
        // schedule.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)

        dayView.setBackgroundResource(value.resourceId)
    }

    private fun setWeekViewMarginAboveDivider(typedArray: TypedArray) {
        weekViewMarginAboveDivider = typedArray.getDimensionPixelSize(
            R.styleable.HabitMonthView_weekViewMarginHorizontalAboveDivider,
            0
        )
    }

    // Week views are stacked vertically, one below the other.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // This local top hides the parameter, so rows are placed from y = 0 inside this view.
        var top = 0
        children.forEach {
            it.layout(0, top, it.measuredWidth, top + it.measuredHeight)
            top += it.measuredHeight
        }
    }

    // Every week view gets the full width and an equal share of the height.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super fixes this view's own size from the specs; the rows are then measured against that
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount == 0) return

        children.forEach {
            it.measure(
                makeWidthSpec(measuredWidth),
                makeWeekHeightSpec(measuredHeight, childCount),
            )
        }
    }

    fun setFirstDateOfMonth(firstDateOfMonth: LocalDate) {
        this.firstDateOfMonth = firstDateOfMonth
        refreshWeeks()
    }

    fun setFirstDayOfWeek(firstDayOfWeek: DayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek
        refreshWeeks()
    }

    fun setIsBlueSaturday(isBlueSaturday: Boolean) {
        this.isBlueSaturday = isBlueSaturday
        forEachWeekView { _, weekView ->
            weekView.setIsBlueSaturday(isBlueSaturday)
        }
    }

    private class HabitMonthObservable : Observable<HabitMonthObserver>() {

        fun notifyChanged(changedMonthScheduleMap: MonthScheduleMap) {
            // Walking backwards means an observer that unregisters during its callback does not
            // shift the entries not yet visited.
            for (i in mObservers.size - 1 downTo 0) {
                mObservers[i]?.onScheduleChanged(changedMonthScheduleMap)
            }
        }

        fun notifyInserted(insertedMonthScheduleMap: MonthScheduleMap) {
            for (i in mObservers.size - 1 downTo 0) {
                mObservers[i]?.onScheduleInserted(insertedMonthScheduleMap)
            }
        }

        fun notifyRemoved(removedMonthScheduleMap: MonthScheduleMap) {
            for (i in mObservers.size - 1 downTo 0) {
                mObservers[i]?.onScheduleRemoved(removedMonthScheduleMap)
            }
        }

        fun notifyMonthChanged(firstDateOfMonth: LocalDate) {
            for (i in mObservers.size - 1 downTo 0) {
                mObservers[i]?.onMonthChanged(firstDateOfMonth)
            }
        }
    }

    abstract class HabitMonthAdapter {

        /**
         * Each adapter owns its own observable, so every view registered with it receives each
         * dispatch.
         */
        private val observable = HabitMonthObservable()

        fun dispatchChanged(changedMonthScheduleMap: MonthScheduleMap) {
            observable.notifyChanged(changedMonthScheduleMap)
        }

        fun dispatchInserted(insertedMonthScheduleMap: MonthScheduleMap) {
            observable.notifyInserted(insertedMonthScheduleMap)
        }

        fun dispatchRemoved(removedMonthScheduleMap: MonthScheduleMap) {
            observable.notifyRemoved(removedMonthScheduleMap)
        }

        fun dispatchMonthChanged(firstDateOfMonth: LocalDate) {
            observable.notifyMonthChanged(firstDateOfMonth)
        }

        /**
         * Android's Observable throws IllegalArgumentException for a null observer or one that is
         * already registered.
         */
        open fun registerObserver(observer: HabitMonthObserver) {
            observable.registerObserver(observer)
        }

        open fun unregisterObserver(observer: HabitMonthObserver) {
            observable.unregisterObserver(observer)
        }
    }

    inner class HabitMonthObserver {

        fun onScheduleChanged(changedScheduleMap: MonthScheduleMap) {
            // Changed days are animated, while inserted days are set directly and also get a
            // background.
            changedScheduleMap.forEach { _, habitDayState ->
                updateDaySchedule(habitDayState)
            }
        }

        fun onScheduleInserted(insertedScheduleMap: MonthScheduleMap) {
            insertedScheduleMap.forEach { _, habitDayState ->
                setHabitDayState(habitDayState)
            }
        }

        fun onScheduleRemoved(removedScheduleMap: MonthScheduleMap) {
            removedScheduleMap.forEach { _, habitDayState ->
                clearDayState(habitDayState)
            }
        }

        fun onMonthChanged(firstDateOfMonth: LocalDate) {
            // This has the same effect as setFirstDateOfMonth: the field is set and every row is
            // rebuilt.
            this@HabitMonthView.firstDateOfMonth = firstDateOfMonth
            refreshWeeks()
        }
    }

    private fun updateDaySchedule(habitDayState: HabitDayState) {
        val dayView = findDayView(habitDayState.date) ?: return
        // Days outside the shown weeks are ignored.
        dayView.setScheduleWithAnimation(habitDayState)
    }
}
