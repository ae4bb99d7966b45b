/*
 * Lays out up to six MonthWeekView rows vertically for one month and coordinates them.
 * createLayout adds six rows, then bindWeekViews, which create calls on that same layout's rows,
 * detaches them and re-adds only as many as the month needs, each configured with its week's
 * dates. After binding, setSchedules, setSelectedCalendar and the marker calls act on whichever
 * rows are attached. The cover animation touches only the first and last rows. Touch events with
 * more than one pointer are turned into a cancel before the rows receive them.
 */
package com.nhn.android.calendar.feature.main.month.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.annotation.WorkerThread
import androidx.collection.LongSparseArray
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendar
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.feature.main.month.OnChangeSelectDateListener
import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthCustomAttributions
import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthViewAttributions
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime

class MonthLayout(
    context: Context,
) : LinearLayout(context) {

    /**
     * Stored so that rows bound later by bindWeekViews get the same calendar that
     * setSelectedCalendar last pushed to the attached rows.
     */
    private var selectedCalendar: SelectedCalendar? = null

    /**
     * Replaced each time a cover animation starts; the previous set is cancelled first so two sets
     * never drive the same property at once.
     */
    private var whiteCoverAnimator = AnimatorSet()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With two or more pointers the event is rewritten as ACTION_CANCEL and still dispatched,
        // so children abort any gesture in progress, and true is returned to consume it.
        return if (ev.pointerCount > 1) {
            ev.action = MotionEvent.ACTION_CANCEL
            super.dispatchTouchEvent(ev)
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun createWhiteCoverAnimators(alpha: Int): List<Animator> {
        // Only the first and last rows are animated; with no children getChildAt returns null and
        // the list comes back empty.
        return arrayListOf<Animator>().apply {
            val firstChild = getChildAt(0)
            if (firstChild is MonthWeekView) {
                add(ObjectAnimator.ofInt(firstChild, "whiteCoverAlpha", alpha))
            }
            val lastChild = getChildAt(childCount - 1)
            if (lastChild is MonthWeekView) {
                add(ObjectAnimator.ofInt(lastChild, "whiteCoverAlpha", alpha))
            }
        }
    }

    private fun startWhiteCoverAnimation(alpha: Int, keepDaysOfOtherMonth: Boolean) {
        // Cancelling runs the old set's end listener, which may hide other-month days, so the show
        // call below must come after it to take effect.
        whiteCoverAnimator.cancel()
        val animators = createWhiteCoverAnimators(alpha)
        if (animators.isEmpty()) {
            return
        }
        whiteCoverAnimator = AnimatorSet().apply {
            playTogether(animators)
            setDuration(300L)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // For show, the days stay visible after the fade; for hide, they are removed
                    // only once the animation ends or is cancelled.
                    if (!keepDaysOfOtherMonth) {
                        setShowDaysOfOtherMonth(false)
                    }
                }
            })
        }
        setShowDaysOfOtherMonth(true)
        whiteCoverAnimator.start()
    }

    private fun setShowDaysOfOtherMonth(keepDaysOfOtherMonth: Boolean) {
        val firstChild = getChildAt(0)
        if (firstChild is MonthWeekView) {
            firstChild.setShowDaysOfOtherMonth(keepDaysOfOtherMonth)
        }
        val lastChild = getChildAt(childCount - 1)
        if (lastChild is MonthWeekView) {
            lastChild.setShowDaysOfOtherMonth(keepDaysOfOtherMonth)
        }
    }

    private fun setShowMonthMarkerOnFirstWeek(showMonthMarker: Boolean) {
        getChildAt(0)?.let {
            if (it is MonthWeekView) {
                it.setShowMonthMarkerOnFirstWeek(showMonthMarker)
                it.invalidate()
            }
        }
    }

    /**
     * The default arguments read Settings at call time. weekViews must hold at least weekOfMonth
     * entries or the indexing throws; createLayout supplies six.
     */
    fun bindWeekViews(
        weekViews: List<MonthWeekView>,
        firstDayOfMonth: Datetime,
        weekStart: Int = Settings.getInstance().weekStartNumber,
        calendarH: Boolean = Settings.getInstance().isMonthViewOrientation,
        allDayScheduleContentsCacheManager: MonthCustomAttributions? = null,
        dateChangedListener: OnChangeSelectDateListener? = null
    ) {
        // Detaches every row without requesting layout, so passing this layout's own rows, as
        // create does, re-attaches them in order.
        removeAllViewsInLayout()
        val weekOfMonth = Datetime.weekOfMonth(firstDayOfMonth, weekStart, calendarH)
        for (index in 0 until weekOfMonth) {
            val firstDayOfWeek = Datetime.weekStartOf(firstDayOfMonth.plusWeeks(index), weekStart)
            val datesOfWeek = Datetime.weekDays(firstDayOfWeek)
            val monthWeekView = weekViews[index]
            monthWeekView.setFirstDateOfWeek(firstDayOfWeek)
            monthWeekView.setWeekCount(weekOfMonth)
            monthWeekView.setDatesOfWeek(datesOfWeek)
            monthWeekView.setCurrentMonth(firstDayOfMonth)
            // Counts the rows from this one to the end: in a five-week month, index 0 gets 5 and
            // index 4 gets 1.
            monthWeekView.setLeftOverWeekCount(weekOfMonth - index)
            val marker = firstDayOfMonth.formatMonth()
            monthWeekView.setMonthMarkerText(marker)
            monthWeekView.setOnChangeSelectDateListener(dateChangedListener)
            monthWeekView.setSelectedCalendar(selectedCalendar)
            allDayScheduleContentsCacheManager?.let { monthWeekView.setMonthCustomAttributes(it) }
            addView(monthWeekView)
        }
    }

    fun hideMonthMarker() {
        setShowMonthMarkerOnFirstWeek(false)
    }

    fun showMonthMarker() {
        setShowMonthMarkerOnFirstWeek(true)
    }

    internal fun getWeekViews(): List<MonthWeekView> {
        return arrayListOf<MonthWeekView>().apply {
            val weekViewCount = childCount
            for (i in 0 until weekViewCount) {
                val childAt = getChildAt(i)
                if (childAt is MonthWeekView) {
                    add(childAt)
                }
            }
        }
    }

    /**
     * Animates the edge rows' whiteCoverAlpha to 179 and leaves the other-month days shown
     * afterwards.
     */
    fun showWhiteCover() {
        startWhiteCoverAnimation(alpha = 179, keepDaysOfOtherMonth = true)
    }

    /**
     * Animates to 255, then turns the other-month days off when the animation ends.
     */
    fun hideWhiteCover() {
        startWhiteCoverAnimation(alpha = 255, keepDaysOfOtherMonth = false)
    }

    fun setSchedules(monthSchedules: LongSparseArray<List<MonthSchedule>>) {
        getWeekViews().forEach {
            // Rows are matched by the epoch day of their first date; a week with no entry gets an
            // empty list, which clears any earlier schedules.
            monthSchedules[it.firstDateOfWeek.toEpochDay()].also { list ->
                val scheduleList = list ?: emptyList()
                it.setWeekSchedules(scheduleList)
            }
        }
        invalidate()
    }

    companion object {

        private const val weekViewCount = 6

        /**
         * Builds six rows, then binds the month that contains datetime with no listener and no
         * custom attributes.
         */
        @WorkerThread
        fun create(
            context: Context,
            viewAttributions: MonthViewAttributions,
            datetime: Datetime,
            weekStart: Int,
            calendarH: Boolean,
        ): MonthLayout {
            val monthLayout = createLayout(context, viewAttributions)
            val firstDayOfMonth = Datetime.firstDayOfMonth(datetime)
            val weekViews = monthLayout.getWeekViews()
            monthLayout.bindWeekViews(
                weekViews = weekViews,
                firstDayOfMonth = firstDayOfMonth,
                weekStart = weekStart,
                calendarH = calendarH,
            )
            return monthLayout
        }

        fun createLayout(
            context: Context,
            viewAttributions: MonthViewAttributions,
        ): MonthLayout {
            return MonthLayout(context).apply {
                orientation = VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                for (i in 0 until weekViewCount) {
                    MonthWeekView(
                        context = context,
                        viewAttributions = viewAttributions,
                    ).let { weekView ->
                        addView(weekView)
                    }
                }
            }
        }
    }

    fun setSelectedCalendar(calendar: SelectedCalendar?) {
        // Equal calendars skip the loop, so repeated calls leave the rows untouched.
        if (selectedCalendar == calendar) {
            return
        }
        selectedCalendar = calendar
        for (monthWeekView in getWeekViews()) {
            monthWeekView.setSelectedCalendar(calendar)
        }
    }
}
