/*
 * Draws the day-of-week header row above a timetable as a horizontal LinearLayout. The row holds a
 * fixed-width leading spacer and seven equal-weight TextViews. setVisibleDayOfWeek fills the slot
 * for each requested day with a short name and an accessibility title, then hides the slots from
 * the list's size onward. setStyle only changes the stored colour and size, so the change reaches
 * the screen only when refreshViews rebuilds the children. After a rebuild, setVisibleDayOfWeek
 * must run again to restore the texts.
 */
package com.nhn.android.calendar.feature.timetable.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ContextUtils
import com.nhn.android.calendar.support.date.CalendarDate
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.widget.style.CalendarStyle

/**
 * 시간표 상단 요일을 표시하는 뷰
 */
class TimetableDayOfWeekView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Filled lazily once by ensureDayNames and reused after refreshViews.
     */
    private var dayOfWeekNames: List<String> = emptyList()

    /**
     * Indexed with the same 0..6 slot index as dayOfWeekNames, so it needs at least seven entries.
     */
    private val dayTitles = ResourceUtils.getStringArray(R.array.week_day_title_subject_short)

    private val dayViews = mutableListOf<TextView>()

    private var dayTextSize = 12f

    private var dayTextSizeUnit = TypedValue.COMPLEX_UNIT_SP

    private var dayTextColor = ContextUtils.getColor(this, R.color.theme_date)

    init {
        initViews()
    }

    private fun initViews() {
        // refreshViews calls this again after removeAllViews, so old TextViews must be dropped to
        // keep exactly seven entries.
        dayViews.clear()
        addView(createStartPaddingView())
        for (index in 0 until 7) {
            createDayView().also {
                addView(it)
                dayViews.add(it)
            }
        }
    }

    private fun createDayView(): TextView {
        return TextView(context).apply {
            // Zero width with weight 1 splits the space left after the spacer equally across
            // visible days.
            layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            gravity = Gravity.CENTER
            setTextColor(dayTextColor)
            setTextSize(dayTextSizeUnit, dayTextSize)
        }
    }

    private fun createStartPaddingView(): View {
        return View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ResourceUtils.getDimensionPixelSize(R.dimen.timetable_day_of_week_start_padding),
                LayoutParams.WRAP_CONTENT,
            )
        }
    }

    private fun ensureDayNames() {
        if (dayOfWeekNames.isEmpty()) {
            dayOfWeekNames = getDayOfWeekNames()
        }
    }

    private fun getDayOfWeekNames(): List<String> {
        val list = mutableListOf<String>()
        // Starts at day-of-week 2, so index 0 holds the name for dayOfWeek 2 and index 6 for
        // dayOfWeek 1, matching the mapping in setVisibleDayOfWeek.
        var currentDay = CalendarDate.today().withDayOfWeek(2)
        repeat(7) {
            list.add(currentDay.dayOfWeekDateText)
            currentDay = currentDay.plusDays(1)
        }
        return list
    }

    fun refreshViews() {
        removeAllViews()
        initViews()
        invalidate()
    }

    fun setStyle(style: CalendarStyle) {
        dayTextColor = ContextUtils.getColor(this, style.colors.scheduleNameTextColorResId)
        // Switches the unit from SP to DIP, so the style size ignores the user's font scale.
        dayTextSizeUnit = TypedValue.COMPLEX_UNIT_DIP
        dayTextSize = style.sizes.dayOfWeekTextSize
    }

    fun setVisibleDayOfWeek(visibleDayOfWeeks: List<VisibleDayOfWeek>) {
        ensureDayNames()
        visibleDayOfWeeks.forEach {
            // Example: dayOfWeek 4 gives index 2, and dayOfWeek 1 gives -1, which maps to index 6.
            val index = if (it.dayOfWeek - 2 >= 0) it.dayOfWeek - 2 else 6
            dayViews[index].apply {
                text = dayOfWeekNames[index]
                contentDescription = dayTitles[index]
                visibility = VISIBLE
            }
        }
        // Hides by position count. Three visible days leave slots 3 to 6 gone.
        for (i in visibleDayOfWeeks.size until dayViews.size) {
            dayViews[i].visibility = GONE
        }
    }
}
