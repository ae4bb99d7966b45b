/*
 * Shows one month of habit records as a vertical stack of HabitWeekView rows. The month's first
 * date and the first day of the week decide how many rows exist and where each starts, and
 * rebuildWeekViews discards and re-creates every row whenever either changes. An Adapter sends
 * schedule updates through an Observable to the inner observer. The observer finds each day's view
 * by working out that day's week-start date and matching it to a row, then sets, animates or
 * clears the day. The listener and sticker drawable are copied into each new row and also pushed
 * to existing rows when they change.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.database.Observable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.children
import com.nhn.android.calendar.core.datetime.AppDayOfWeek
import com.nhn.android.calendar.core.datetime.extension.previousOrSameDayOfWeek
import com.nhn.android.calendar.core.datetime.extension.weekOfMonthStartingOn
import com.nhn.android.calendar.core.mobile.model.habit.HabitDayState
import com.nhn.android.calendar.core.mobile.model.habit.HabitMonthScheduleMap
import com.nhn.android.calendar.feature.mobile.habit.R
import java.time.DayOfWeek
import java.time.LocalDate

class HabitMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    private var firstDateOfMonth: LocalDate = LocalDate.now()

    /**
     * isInEditMode is true in layout-editor previews, where the app-wide setting is not read, so
     * previews always start weeks on Sunday.
     */
    private var firstDayOfWeek: DayOfWeek = if (isInEditMode) DayOfWeek.SUNDAY else AppDayOfWeek.firstDayOfWeek

    var onDateSelected: ((LocalDate) -> Unit)? = null
        set(value) {
            field = value
            // Existing rows get the new listener here; rows built later receive it in
            // createWeekView.
            updateDateSelectListeners()
        }

    var adapter: Adapter? = null
        set(value) {
            // The old adapter is detached before the new one is attached, so at most one adapter
            // drives this view; assigning the same adapter again leaves it registered once.
            field?.unregisterObserver(adapterObserver)
            value?.registerObserver(adapterObserver)
            field = value
        }

    var selectedDate: LocalDate? = null
        set(value) {
            // This must run before the field changes, because unselectCurrentDate reads
            // selectedDate to find the previously selected day view.
            unselectCurrentDate()
            field = value
            selectCurrentDate()
        }

    var stickerImageDrawable: Drawable? = null
        set(value) {
            field = value
            // This updates the current rows; rows created by a later rebuild read the stored field
            // instead.
            forEachWeekView { _, habitWeekView ->
                habitWeekView.setStickerImageDrawable(value)
            }
        }

    /**
     * Read once from XML during construction and handed to every row as it is created.
     */
    private var weekViewMarginAboveDivider: Int = 0
    private val adapterObserver: HabitMonthViewAdapterObserver = HabitMonthViewAdapterObserver()

    init {
        readAttributes(attrs)
        rebuildWeekViews()
    }

    private fun addWeekViews() {
        // The result is used directly as the row count; a result of zero creates no rows, and
        // onMeasure then returns early.
        val weekCount = this.firstDateOfMonth.weekOfMonthStartingOn(firstDayOfWeek)

        repeat(times = weekCount) { index ->
            addView(createWeekView(index, isLast = index == (weekCount - 1)))
        }
    }

    private fun animateSchedule(habitDayState: HabitDayState) {
        val habitDayView = findDayView(habitDayState.asLocalDate()) ?: return
        habitDayView.setScheduleWithAnimation(habitDayState)
    }

    private fun createWeekView(index: Int, isLast: Boolean): HabitWeekView {
        // Row index N adds N weeks to the month's first date, and the next step moves back to the
        // week's start. For example, if the month begins on a Wednesday and weeks start on Sunday,
        // row 0 starts on the Sunday before the 1st and row 1 starts on the 5th.
        val firstLocalDateOfWeek = firstDateOfMonth.plusWeeks(index.toLong())
        val habitWeekView = HabitWeekView(context)

        habitWeekView.firstDateOfMonth = firstDateOfMonth
        habitWeekView.firstDateOfWeek = firstLocalDateOfWeek.previousOrSameDayOfWeek(firstDayOfWeek)
        habitWeekView.setStickerImageDrawable(stickerImageDrawable)
        habitWeekView.setBottomDividerVisibility(isVisible = !isLast)
        habitWeekView.setMarginAboveDivider(weekViewMarginAboveDivider)
        habitWeekView.setOnDateSelectListener(onDateSelected)

        return habitWeekView
    }

    private fun forEachWeekView(func: (index: Int, habitWeekView: HabitWeekView) -> Unit) {
        // Every child is cast to HabitWeekView, so adding any other kind of child would throw
        // ClassCastException here.
        children.forEachIndexed { index, view ->
            func(index, view as HabitWeekView)
        }
    }

    private fun childHeightSpec(parentHeight: Int, childCount: Int): Int {
        // Integer division gives each row an equal share. For example, 500 px split over 6 rows
        // gives 83 px per row, and the remaining 2 px stay empty at the bottom.
        return MeasureSpec.makeMeasureSpec(parentHeight / childCount, MeasureSpec.EXACTLY)
    }

    private fun findDayView(localDate: LocalDate): HabitDayView? {
        // The week start is computed the same way as in createWeekView, so it matches a row's
        // firstDateOfWeek; a date outside the shown rows yields null.
        val firstLocalDateOfWeek = localDate.previousOrSameDayOfWeek(firstDayOfWeek)
        val habitWeekView = findWeekView(firstLocalDateOfWeek)

        return habitWeekView?.findDayViewByDate(localDate)
    }

    private fun findWeekView(firstLocalDateOfWeek: LocalDate): HabitWeekView? {
        children.forEach { view ->
            val habitWeekView = view as HabitWeekView

            if (habitWeekView.firstDateOfWeek == firstLocalDateOfWeek) {
                return habitWeekView
            }
        }

        return null
    }

    private fun exactMeasureSpec(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.HabitMonthView,
            0,
            0,
        )

        setFirstLocalDateOfMonth(typedArray)
        setWeekViewMarginAboveDivider(typedArray)
        // Recycling happens only after both attributes have been read from the array.
        typedArray.recycle()
    }

    private fun rebuildWeekViews() {
        // Rows are rebuilt from scratch, so any schedule states applied to the old day views are
        // not carried over; only the selection is reapplied.
        removeAllViews()
        addWeekViews()
        selectCurrentDate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Rows are stacked from the top at full measured width; the left and top arguments and any
        // padding are not used.
        var layoutTop = 0

        children.forEach { view ->
            val layoutBottom = layoutTop + view.measuredHeight
            view.layout(0, layoutTop, view.measuredWidth, layoutBottom)
            layoutTop += view.measuredHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This view takes its own size from the parent's specs, and the rows then divide that
        // height evenly.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // This return prevents a division by zero in childHeightSpec.
        if (childCount == 0) return

        children.forEach { view ->
            val widthSpec = exactMeasureSpec(measuredWidth)

            view.measure(widthSpec, childHeightSpec(measuredHeight, childCount))
        }
    }

    private fun clearDayState(habitDayState: HabitDayState) {
        val habitDayView = findDayView(habitDayState.asLocalDate()) ?: return
        habitDayView.clearTargetDate()
        // This removes the touch-feedback background that setHabitDayState adds.
        habitDayView.background = null
    }

    private fun setFirstLocalDateOfMonth(typedArray: TypedArray) {
        // If the attribute is missing, the date set at construction is kept.
        val firstDateOfMonthString =
            typedArray.getString(R.styleable.HabitMonthView_firstDateOfMonth) ?: return

        // The string must be an ISO-8601 date (yyyy-MM-dd); any other format throws
        // DateTimeParseException while the view is inflated.
        firstDateOfMonth = LocalDate.parse(firstDateOfMonthString)
    }

    fun setIsBlueSaturday(isBlueSaturday: Boolean) {
        // The flag is not stored, so it reaches only rows that exist at the time of the call.
        forEachWeekView { _, habitWeekView ->
            habitWeekView.setIsBlueSaturday(isBlueSaturday)
        }
    }

    private fun setHabitDayState(habitDayState: HabitDayState) {
        val habitDayView = findDayView(habitDayState.asLocalDate()) ?: return
        habitDayView.setSchedule(habitDayState)
        val outValue = TypedValue()
        // The theme attribute is resolved to a resource id so that days with data show the
        // platform's touch feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        habitDayView.setBackgroundResource(outValue.resourceId)
    }

    private fun setWeekViewMarginAboveDivider(typedArray: TypedArray) {
        weekViewMarginAboveDivider = typedArray.getDimensionPixelSize(
            R.styleable.HabitMonthView_weekViewMarginHorizontalAboveDivider,
            0,
        )
    }

    fun setFirstDateOfMonth(firstDateOfMonth: LocalDate) {
        this.firstDateOfMonth = firstDateOfMonth
        rebuildWeekViews()
    }

    fun setFirstDayOfWeek(firstDayOfWeek: DayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek
        rebuildWeekViews()
    }

    private fun selectCurrentDate() {
        val localDate = selectedDate ?: return
        val habitDayView = findDayView(localDate) ?: return
        habitDayView.isSelected = true
    }

    private fun unselectCurrentDate() {
        val localDate = selectedDate ?: return
        val habitDayView = findDayView(localDate) ?: return
        habitDayView.isSelected = false
    }

    private fun updateDateSelectListeners() {
        forEachWeekView { _, habitWeekView ->
            habitWeekView.setOnDateSelectListener(onDateSelected)
        }
    }

    /**
     * Subclasses call the notify methods to push data, and each call is forwarded to every
     * registered observer.
     */
    abstract class Adapter {
        private val dataObservable = AdapterDataObservable()

        fun notifyChanged(changedMonthScheduleMap: HabitMonthScheduleMap) {
            dataObservable.dispatchChanged(changedMonthScheduleMap)
        }

        fun notifyInserted(insertedMonthScheduleMap: HabitMonthScheduleMap) {
            dataObservable.dispatchInserted(insertedMonthScheduleMap)
        }

        fun notifyRemoved(removedMonthScheduleMap: HabitMonthScheduleMap) {
            dataObservable.dispatchRemoved(removedMonthScheduleMap)
        }

        fun notifyMonthChanged(firstDateOfMonth: LocalDate) {
            dataObservable.dispatchMonthChanged(firstDateOfMonth)
        }

        open fun registerObserver(observer: HabitMonthViewAdapterObserver) {
            dataObservable.registerObserver(observer)
        }

        open fun unregisterObserver(observer: HabitMonthViewAdapterObserver) {
            dataObservable.unregisterObserver(observer)
        }
    }

    /**
     * As an inner class it can reach the view's private helpers. Inserted days are set without
     * animation, changed days animate, and removed days are cleared; days outside the shown rows
     * are skipped silently.
     */
    inner class HabitMonthViewAdapterObserver {
        fun onChanged(changedScheduleMap: HabitMonthScheduleMap) {
            changedScheduleMap.forEachDay { _, habitDayState ->
                animateSchedule(habitDayState)
            }
        }

        fun onInserted(insertedScheduleMap: HabitMonthScheduleMap) {
            insertedScheduleMap.forEachDay { _, habitDayState ->
                setHabitDayState(habitDayState)
            }
        }

        fun onRemoved(removedScheduleMap: HabitMonthScheduleMap) {
            removedScheduleMap.forEachDay { _, habitDayState ->
                clearDayState(habitDayState)
            }
        }

        fun onMonthChanged(firstDateOfMonth: LocalDate) {
            // The qualified this is needed because the parameter shadows the view's property.
            this@HabitMonthView.firstDateOfMonth = firstDateOfMonth
            rebuildWeekViews()
        }
    }

    private class AdapterDataObservable : Observable<HabitMonthViewAdapterObserver>() {
        fun dispatchChanged(changedMonthScheduleMap: HabitMonthScheduleMap) {
            // Observers are visited from the last to the first, so an observer that unregisters
            // itself during dispatch does not shift any entries that are still waiting to be
            // called.
            for (i in mObservers.size - 1 downTo 0) {
                mObservers[i]?.onChanged(changedMonthScheduleMap)
            }
        }

        fun dispatchInserted(insertedMonthScheduleMap: HabitMonthScheduleMap) {
            for (i in mObservers.size - 1 downTo 0) {
                mObservers[i]?.onInserted(insertedMonthScheduleMap)
            }
        }

        fun dispatchRemoved(removedMonthScheduleMap: HabitMonthScheduleMap) {
            for (i in mObservers.size - 1 downTo 0) {
                mObservers[i]?.onRemoved(removedMonthScheduleMap)
            }
        }

        fun dispatchMonthChanged(firstDateOfMonth: LocalDate) {
            for (i in mObservers.size - 1 downTo 0) {
                mObservers[i]?.onMonthChanged(firstDateOfMonth)
            }
        }
    }
}
