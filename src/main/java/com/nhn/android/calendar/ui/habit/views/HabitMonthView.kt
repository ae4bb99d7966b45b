/*
 * Shows one month of habit tracking as a vertical stack of week rows, one HabitWeekView per week.
 * An Adapter pushes schedule inserts, changes, removals and month switches through an
 * AdapterObservable to this view's single DataObserver. The observer finds the day view by date
 * and updates it. Month, first-day-of-week and attribute changes throw away every row and build
 * new ones, then mark the selected date again. The listener, sticker drawable and Saturday styling
 * are stored here and copied into each row when it is created.
 */
package com.nhn.android.calendar.ui.habit.views

import android.content.Context
import android.content.res.TypedArray
import android.database.Observable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.withStyledAttributes
import androidx.core.view.children
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.DateTimeSettings
import com.nhn.android.calendar.date.weekCountOfMonth
import com.nhn.android.calendar.date.withFirstDateOfWeek
import com.nhn.android.calendar.domain.habit.model.HabitDayState
import com.nhn.android.calendar.ui.habit.HabitScheduleMap
import java.time.DayOfWeek
import java.time.LocalDate

class HabitMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * The setter pushes the new listener to the current rows, and createWeekView hands the same
     * value to rows made by later rebuilds.
     */
    var onDateSelected: ((LocalDate) -> Unit)? = null
        set(value) {
            field = value
            bindDateSelectListener()
        }

    /**
     * The one observer is unregistered from the old adapter before it is registered on the new
     * one, so this view receives callbacks from at most one adapter.
     */
    var adapter: Adapter? = null
        set(value) {
            field?.removeDataObserver(observer)

            value?.addDataObserver(observer)

            field = value
        }

    /**
     * clearSelection reads the old field, so it must run before the assignment. A date outside the
     * shown weeks is stored, but no day view is marked.
     */
    var selectedDate: LocalDate? = null
        set(value) {
            clearSelection()

            field = value

            applySelection()
        }

    var stickerImageDrawable: Drawable? = null
        set(value) {
            field = value

            forEachWeekView { _, habitWeekView ->
                habitWeekView.setStickerImageDrawable(value)
            }
        }

    /**
     * A single instance lives as long as the view, so the adapter setter can unregister the same
     * object it registered.
     */
    private val observer = DataObserver()

    private var marginAboveDivider: Int = 0

    /**
     * The base date for the rows: each row's start date is derived from this plus a number of
     * weeks.
     */
    private var firstDateOfMonth: LocalDate = LocalDate.now()

    /**
     * In the layout editor the week starts on Sunday instead of reading DateTimeSettings.
     */
    private var firstDayOfWeek: DayOfWeek =
        if (isInEditMode) DayOfWeek.SUNDAY else DateTimeSettings.getFirstDayOfWeek()

    /**
     * Kept so that week views created by later rebuilds get the same Saturday styling.
     */
    private var isBlueSaturday: Boolean? = null

    init {
        // Must run before rebuildWeeks so the first rows use the date and margin parsed from XML.
        readAttributes(attrs)

        rebuildWeeks()
    }

    fun setFirstDateOfMonth(firstDateOfMonth: LocalDate) {
        this.firstDateOfMonth = firstDateOfMonth

        rebuildWeeks()
    }

    fun setFirstDayOfWeek(firstDayOfWeek: DayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek

        rebuildWeeks()
    }

    fun setIsBlueSaturday(isBlueSaturday: Boolean) {
        this.isBlueSaturday = isBlueSaturday

        forEachWeekView { _, habitWeekView ->
            habitWeekView.setIsBlueSaturday(isBlueSaturday)
        }
    }

    /**
     * Rows are stacked from the top, each at its measured size. The l, t, r and b bounds are not
     * used.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var topOffset = 0

        children.forEach { child ->
            child.layout(0, topOffset, child.measuredWidth, topOffset + child.measuredHeight)

            topOffset += child.measuredHeight
        }
    }

    /**
     * super.onMeasure fixes this view's own size first, and every row is then sized from it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val childHabitWeekViewCount = childCount

        // Returning here avoids dividing by zero in computeWeekHeightSpec.
        if (childHabitWeekViewCount == 0) return

        children.forEach { child ->
            val widthSpec = computeWidthSpec(measuredWidth)

            val heightSpec = computeWeekHeightSpec(
                measuredHeight,
                childHabitWeekViewCount,
            )

            child.measure(widthSpec, heightSpec)
        }
    }

    /**
     * Only the last row hides its bottom divider.
     */
    private fun addWeekViews() {
        val weekCount = weekCountOfMonth(firstDateOfMonth, firstDayOfWeek)

        for (idx in 0 until weekCount) {
            addView(
                createWeekView(
                    weekIndex = idx,
                    isLastWeek = idx == weekCount - 1,
                ),
            )
        }
    }

    private fun updateScheduleWithAnimation(habitDayState: HabitDayState) {
        // Dates that no shown row contains are ignored.
        val dayView = findDayView(habitDayState.date) ?: return

        dayView.setScheduleWithAnimation(habitDayState)
    }

    /**
     * The row's start date comes from withFirstDateOfWeek, applied with firstDayOfWeek to
     * firstDateOfMonth plus weekIndex weeks. findDayView uses the same conversion, so lookups
     * match the row's stored start date.
     */
    private fun createWeekView(weekIndex: Int, isLastWeek: Boolean): HabitWeekView {
        val firstLocalDateOfWeek = firstDateOfMonth.plusWeeks(weekIndex.toLong())

        val habitWeekView = HabitWeekView(context).apply {
            setFirstDateOfMonth(firstDateOfMonth)
            setFirstDateOfWeek(firstLocalDateOfWeek.withFirstDateOfWeek(firstDayOfWeek))
            setStickerImageDrawable(stickerImageDrawable)
            setBottomDividerVisibility(visible = !isLastWeek)
            setMarginAboveDivider(marginAboveDivider)
            setOnDateSelectListener(onDateSelected)
            // Applied only once setIsBlueSaturday has been called; until then each row keeps its
            // own default.
            this@HabitMonthView.isBlueSaturday?.let { setIsBlueSaturday(it) }
        }

        return habitWeekView
    }

    /**
     * Every child is assumed to be a HabitWeekView; any other child makes the cast throw.
     */
    private fun forEachWeekView(action: (index: Int, habitWeekView: HabitWeekView) -> Unit) {
        children.forEachIndexed { i, view ->
            action.invoke(i, view as HabitWeekView)
        }
    }

    /**
     * Converts the date to its row start date, scans the rows linearly, then asks the matching row
     * for the day.
     */
    private fun findDayView(date: LocalDate): HabitDayView? {
        return findWeekView(date.withFirstDateOfWeek(firstDayOfWeek))?.getDayView(date)
    }

    private fun findWeekView(firstLocalDateOfWeek: LocalDate): HabitWeekView? {
        children.forEach { child ->
            child as HabitWeekView

            if (child.getFirstDateOfWeek() == firstLocalDateOfWeek) {
                return child
            }
        }

        return null
    }

    /**
     * Integer division: 700 px over 6 rows gives 116 px each, leaving 4 px unused at the bottom.
     */
    private fun computeWeekHeightSpec(habitMonthViewHeight: Int, childHabitWeekViewCount: Int): Int {
        return MeasureSpec.makeMeasureSpec(
            habitMonthViewHeight / childHabitWeekViewCount,
            MeasureSpec.EXACTLY,
        )
    }

    private fun computeWidthSpec(habitMontViewWidth: Int): Int {
        return MeasureSpec.makeMeasureSpec(
            habitMontViewWidth,
            MeasureSpec.EXACTLY,
        )
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        // Index 0 of the styleable is read as a LocalDate.parse string in ISO local date format;
        // other text throws. Index 1 is read as a pixel size, defaulting to 0.
        context.withStyledAttributes(attributeSet, R.styleable.HabitMonthView) {
            setFirstLocalDateOfMonth(this)
            setWeekViewMarginAboveDivider(this)
        }
    }

    /**
     * New rows carry no schedule states; those arrive only through the adapter's dispatch calls.
     * Selection is applied last so the new day views can be marked.
     */
    private fun rebuildWeeks() {
        removeAllViews()

        addWeekViews()

        applySelection()
    }

    /**
     * Also drops the background that setHabitDayState gave the day.
     */
    private fun removeSchedule(habitDayState: HabitDayState) {
        val localDate = habitDayState.date

        val dayView = findDayView(localDate) ?: return

        dayView.clearSchedule()

        dayView.background = null
    }

    private fun clearSelection() {
        val date = selectedDate ?: return

        findDayView(date)?.isSelected = false
    }

    private fun bindDateSelectListener() {
        forEachWeekView { _, habitWeekView ->
            habitWeekView.setOnDateSelectListener(onDateSelected)
        }
    }

    private fun applySelection() {
        val date = selectedDate ?: return

        findDayView(date)?.isSelected = true
    }

    private fun setFirstLocalDateOfMonth(typedArray: TypedArray) {
        val dateString = typedArray.getString(0) ?: return

        firstDateOfMonth = LocalDate.parse(dateString)
    }

    /**
     * Unlike the change path, this sets the state without animation. It then gives the day the
     * theme's selectableItemBackground, resolving references to get a resource id.
     */
    private fun setHabitDayState(habitDayState: HabitDayState) {
        val habitLocalDate = habitDayState.date

        val dayView = findDayView(habitLocalDate) ?: return

        dayView.setSchedule(habitDayState)

        TypedValue().also { typedValue ->
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                typedValue,
                true,
            )

            dayView.setBackgroundResource(typedValue.resourceId)
        }
    }

    private fun setWeekViewMarginAboveDivider(typedArray: TypedArray) {
        marginAboveDivider = typedArray.getDimensionPixelSize(1, 0)
    }

    /**
     * The owner calls the dispatch methods; each one forwards its argument to every registered
     * DataObserver.
     */
    abstract class Adapter {

        private val observable = AdapterObservable()

        fun dispatchChangedSchedules(changedMonthScheduleMap: HabitScheduleMap) {
            observable.dispatchChangedSchedules(changedMonthScheduleMap)
        }

        fun dispatchInsertedSchedules(insertedMonthScheduleMap: HabitScheduleMap) {
            observable.dispatchInsertedSchedules(insertedMonthScheduleMap)
        }

        fun dispatchRemovedSchedules(removedMonthScheduleMap: HabitScheduleMap) {
            observable.dispatchRemovedSchedules(removedMonthScheduleMap)
        }

        fun dispatchMonthChanged(firstDateOfMonth: LocalDate) {
            observable.dispatchMonthChanged(firstDateOfMonth)
        }

        open fun addDataObserver(observer: DataObserver) {
            observable.registerObserver(observer)
        }

        open fun removeDataObserver(observer: DataObserver) {
            observable.unregisterObserver(observer)
        }
    }

    /**
     * An inner class so its callbacks can reach the view's private helpers. Each callback handles
     * every day state in the map on its own.
     */
    inner class DataObserver {

        fun onChangedSchedules(changedScheduleMap: HabitScheduleMap) {
            changedScheduleMap.forEachSchedule { _, habitDayState ->
                updateScheduleWithAnimation(habitDayState)
            }
        }

        fun onInsertedSchedules(insertedScheduleMap: HabitScheduleMap) {
            insertedScheduleMap.forEachSchedule { _, habitDayState ->
                setHabitDayState(habitDayState)
            }
        }

        fun onRemovedSchedules(removedScheduleMap: HabitScheduleMap) {
            removedScheduleMap.forEachSchedule { _, habitDayState ->
                removeSchedule(habitDayState)
            }
        }

        /**
         * A month switch rebuilds every row. The selection is marked again only if the selected
         * date falls in the new weeks.
         */
        fun onFirstDateOfMonthChanged(firstDateOfMonth: LocalDate) {
            this@HabitMonthView.firstDateOfMonth = firstDateOfMonth

            rebuildWeeks()
        }
    }

    // Observers are notified from the most recently registered to the first.
    private class AdapterObservable : Observable<DataObserver>() {

        fun dispatchChangedSchedules(changedMonthScheduleMap: HabitScheduleMap) {
            for (index in mObservers.size - 1 downTo 0) {
                // The safe call skips an empty observer slot.
                mObservers[index]?.onChangedSchedules(changedMonthScheduleMap)
            }
        }

        fun dispatchInsertedSchedules(insertedMonthScheduleMap: HabitScheduleMap) {
            for (index in mObservers.size - 1 downTo 0) {
                mObservers[index]?.onInsertedSchedules(insertedMonthScheduleMap)
            }
        }

        fun dispatchRemovedSchedules(removedMonthScheduleMap: HabitScheduleMap) {
            for (index in mObservers.size - 1 downTo 0) {
                mObservers[index]?.onRemovedSchedules(removedMonthScheduleMap)
            }
        }

        fun dispatchMonthChanged(firstDateOfMonth: LocalDate) {
            for (index in mObservers.size - 1 downTo 0) {
                mObservers[index]?.onFirstDateOfMonthChanged(firstDateOfMonth)
            }
        }
    }
}
