/*
 * Draws a header row of weekday labels for the timetable: a fixed-width padding view followed by
 * seven equal-weight TextViews, one per weekday slot. Text color and size are read only when the
 * labels are created, so changes from setStyle show up only after rebuildViews.
 * setVisibleDayOfWeek fills and shows the slots for the given days and hides the rest, using names
 * that are computed once and cached.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.feature.mobile.timetable.R
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

class TimetableDayOfWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : LinearLayout(context, attrs, defStyleAttrs) {

    /**
     * Filled lazily by ensureDayOfWeekNames; an empty list means the names are not computed yet.
     */
    private var dayOfWeekNames: List<String> = emptyList()
    /**
     * Looked up by slot index 0 to 6 in setVisibleDayOfWeek.
     */
    private val contentDescriptions = ResourceUtils.getStringArray(R.array.week_day_title_subject_short)
    private val dayViews: MutableList<TextView> = ArrayList()
    private var textSize: Float = 12f
    private var textSizeUnit = TypedValue.COMPLEX_UNIT_SP
    private var textColor = ThemeResourceUtils.getColor(this, R.color.theme_date)

    init {
        initViews()
    }

    private fun initViews() {
        // Cleared first so that a rebuild drops its references to the removed TextViews.
        dayViews.clear()
        addView(createPaddingView())

        for (i in 0..6) {
            val dayView = createDayView()
            addView(dayView)
            dayViews.add(dayView)
        }
    }

    private fun createDayView(): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            gravity = Gravity.CENTER
            setTextColor(textColor)
            setTextSize(textSizeUnit, this@TimetableDayOfWeekView.textSize)
        }
    }

    private fun createPaddingView(): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                ResourceUtils.getDimensionPixelSize(R.dimen.timetable_day_of_week_start_padding),
                LayoutParams.WRAP_CONTENT,
            )
        }
    }

    private fun ensureDayOfWeekNames() {
        if (dayOfWeekNames.isEmpty()) {
            dayOfWeekNames = getDayOfWeekNames()
        }
    }

    private fun getDayOfWeekNames(): List<String> {
        val dayOfWeekNames = ArrayList<String>()
        // Starts at day-of-week 2 so that list index 0 matches the slot setVisibleDayOfWeek gives
        // to day 2, then steps forward one day for each of seven names.
        var weekDay = Datetime.now().setDayOfWeek(2)

        for (i in 0..6) {
            dayOfWeekNames.add(weekDay.weekDayName)
            weekDay = weekDay.plusDays(1)
        }
        return dayOfWeekNames
    }

    fun rebuildViews() {
        // Removes the padding view too, because initViews adds a fresh one; the new labels start
        // visible with empty text.
        removeAllViews()
        initViews()
        invalidate()
    }

    fun setStyle(style: WidgetStyle) {
        textColor = ThemeResourceUtils.getColor(this, style.skin.scheduleNameTextColorResId)
        textSizeUnit = TypedValue.COMPLEX_UNIT_DIP
        textSize = style.timetableFontSize.dayOfWeekTextSize
    }

    fun setVisibleDayOfWeek(visibleDayOfWeeks: List<VisibleDayOfWeek>) {
        ensureDayOfWeekNames()

        visibleDayOfWeeks.forEach { visibleDayOfWeek ->
            // Day 2 maps to the first slot; day 1 wraps around to the last one.
            var index = visibleDayOfWeek.dayOfWeek - 2
            if (index < 0) {
                index = 6
            }

            dayViews[index].let {
                it.text = dayOfWeekNames[index]
                it.contentDescription = contentDescriptions[index]
                it.visibility = VISIBLE
            }
        }

        // Hiding goes by position from the list size onward, not by which days were shown: with
        // three days given, slots 3 to 6 become GONE.
        for (i in visibleDayOfWeeks.size until dayViews.size) {
            dayViews[i].visibility = GONE
        }
    }
}
