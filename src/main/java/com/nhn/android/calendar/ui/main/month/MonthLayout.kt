/*
 * Builds a vertical stack of MonthWeekView rows for one month and updates those rows in place.
 * createLayout adds six rows once, and bindWeeks then detaches them and re-adds only as many as
 * the month needs, setting each row's dates and display flags. setSchedules gives each attached
 * row the list keyed by its first date's millis. The white-cover animation fades the first and
 * last rows while it shows days of neighboring months.
 */
package com.nhn.android.calendar.ui.main.month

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
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.ui.main.month.attribution.MonthViewAttributions
import com.nhn.android.calendar.ui.schedule.UIEventResource

class MonthLayout(context: Context?) : LinearLayout(context) {

    /**
     * Kept so that a new white-cover animation can cancel one that is still running.
     */
    private var currentAnimator = AnimatorSet()

    fun bindWeeks(
        weekViews: List<MonthWeekView>,
        firstDayOfMonth: Datetime,
        startWeekDay: Int = Settings.getInstance().weekStart,
        isShowLunarOrSolarTerm: Boolean = Settings.getInstance().isShowLunarOrSolarTerm,
        isMonthViewHorizontal: Boolean = Settings.getInstance().isMonthSectionedSwipe,
    ) {
        // Detaches the rows without requesting layout. The caller's weekViews list still holds
        // every row, so the rows can be re-added, and rows beyond weekCountOfMonth stay detached.
        removeAllViewsInLayout()

        val weekCountOfMonth = Datetime.countWeeksInMonth(firstDayOfMonth, startWeekDay, isMonthViewHorizontal)
        // weekViews must hold at least weekCountOfMonth rows; createLayout supplies six.
        for (weekIndex in 0 until weekCountOfMonth) {
            val weekStart = Datetime.startOfWeek(firstDayOfMonth.plusWeeks(weekIndex))
            val daysOfWeek = Datetime.daysOfWeek(weekStart)
            val weekView = weekViews[weekIndex]
            weekView.apply {
                setFirstDateOfWeek(weekStart)
                setWeekCount(weekCountOfMonth)
                setDatesOfWeek(daysOfWeek)
                setCurrentMonth(firstDayOfMonth)
                // Counts the rows from this one to the end, e.g. 5 for the first row of a
                // five-week month and 1 for its last.
                setLeftOverWeekCount(weekCountOfMonth - weekIndex)
                setMonthMarkerText(firstDayOfMonth.formatMonth())
                setShowEtcInfo(isShowLunarOrSolarTerm)
            }
            addView(weekView)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A multi-touch event is passed to the children as a cancel and reported as consumed, so
        // only single-pointer gestures reach the week rows.
        if (ev.pointerCount > 1) {
            ev.action = MotionEvent.ACTION_CANCEL
            super.dispatchTouchEvent(ev)
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    fun hideMonthMarker() {
        setShowMonthMarkerOnFirstWeek(false)
    }

    fun getWeekViews(): List<MonthWeekView> {
        val weekViews = mutableListOf<MonthWeekView>()
        for (i in 0 until childCount) {
            (getChildAt(i) as? MonthWeekView)?.run { weekViews.add(this) }
        }
        return weekViews
    }

    fun showMonthMarker() {
        setShowMonthMarkerOnFirstWeek(true)
    }

    fun showWhiteCover() {
        // Fades the cover on the first and last rows to alpha 179 and leaves days of other months
        // shown when it ends.
        animateWhiteCover(179, true)
    }

    fun hideWhiteCover() {
        // Fades to full alpha 255, then hides days of other months once the animation ends.
        animateWhiteCover(255, false)
    }

    fun setSchedules(monthSchedules: LongSparseArray<List<UIEventResource>>) {
        getWeekViews().forEach {
            // A row with no entry gets an empty list, which clears schedules left from an earlier
            // month.
            val schedules = monthSchedules[(it.getFirstDateOfWeek().timeMillis)] ?: emptyList()
            it.setWeekSchedules(schedules)
        }

        invalidate()
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun createWhiteCoverAnimators(alpha: Int): List<Animator> {
        val animators = mutableListOf<Animator>()
        (getChildAt(0) as? MonthWeekView)?.run {
            // ObjectAnimator finds the property by reflection through a matching setter on
            // MonthWeekView; only the first and last rows are animated.
            animators.add(ObjectAnimator.ofInt(this, "whiteCoverAlpha", alpha))
        }
        (getChildAt(childCount - 1) as? MonthWeekView)?.run {
            animators.add(ObjectAnimator.ofInt(this, "whiteCoverAlpha", alpha))
        }
        return animators
    }

    private fun animateWhiteCover(alpha: Int, keepOtherMonthDays: Boolean) {
        // Cancelling ends the older set, and its end listener still runs on cancel, so a pending
        // hide takes effect before this call shows other-month days again.
        currentAnimator.cancel()

        val animators = createWhiteCoverAnimators(alpha)
        // Empty when no MonthWeekView is attached, e.g. before any rows exist.
        if (animators.isEmpty()) {
            return
        }

        val animatorSet = AnimatorSet()

        animatorSet.playTogether(animators)
        animatorSet.duration = 300
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!keepOtherMonthDays) {
                    setShowDaysOfOtherMonth(false)
                }
            }
        })

        currentAnimator = animatorSet
        // Days of other months stay visible for the whole fade, in either direction.
        setShowDaysOfOtherMonth(true)
        currentAnimator.start()
    }

    private fun setShowDaysOfOtherMonth(isShowDaysOfOtherMonth: Boolean) {
        (getChildAt(0) as? MonthWeekView)?.run {
            setShowDaysOfOtherMonth(isShowDaysOfOtherMonth)
        }
        (getChildAt(childCount - 1) as? MonthWeekView)?.run {
            setShowDaysOfOtherMonth(isShowDaysOfOtherMonth)
        }
    }

    private fun setShowMonthMarkerOnFirstWeek(isShowMonthMarkerOnFirstWeek: Boolean) {
        val firstWeek = getChildAt(0) as? MonthWeekView
        firstWeek?.apply {
            setShowMonthMarkerOnFirstWeek(isShowMonthMarkerOnFirstWeek)
            invalidate()
        }
    }

    companion object {

        private const val DAYS_PER_WEEK_VIEWS = 6

        /**
         * Views are built and bound here before they are attached to any window, which is why this
         * may run on a worker thread.
         */
        @WorkerThread
        fun create(
            context: Context,
            viewAttributions: MonthViewAttributions,
            datetime: Datetime,
            startWeekDay: Int,
            isShowLunarOrSolarTerm: Boolean,
            isMonthViewHorizontal: Boolean,
        ): MonthLayout {
            val monthLayout = createLayout(context, viewAttributions)

            // Init bindings.
            val firstDayOfMonth = Datetime.firstDayOfMonth(datetime)
            // Reads back the six rows just added, since the new layout holds nothing else yet.
            val weekViews = monthLayout.getWeekViews()
            monthLayout.bindWeeks(
                weekViews = weekViews,
                firstDayOfMonth = firstDayOfMonth,
                startWeekDay = startWeekDay,
                isShowLunarOrSolarTerm = isShowLunarOrSolarTerm,
                isMonthViewHorizontal = isMonthViewHorizontal,
            )
            return monthLayout
        }

        fun createLayout(
            context: Context?,
            viewAttributions: MonthViewAttributions
        ): MonthLayout {
            // monthLayout 생성
            val monthLayout = MonthLayout(context)
            monthLayout.apply {
                orientation = VERTICAL
                layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

                for(i in 1..DAYS_PER_WEEK_VIEWS) {
                    val monthWeekView = MonthWeekView(context, viewAttributions)
                    this.addView(monthWeekView)
                }
            }
            return monthLayout
        }
    }
}
