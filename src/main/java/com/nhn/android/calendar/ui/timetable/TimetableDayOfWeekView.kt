/*
 * Lays out a start spacer and seven equal-width weekday labels, Monday first, as the header of a
 * timetable. Labels take the color, size and unit held when they are created, so setStyle must be
 * followed by rebuild before a style shows. setVisibleDayOfWeek fills the labels of the given
 * days, using names computed once from the current week, and hides the remaining columns.
 */
package com.nhn.android.calendar.ui.timetable

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import com.nhn.android.calendar.ui.widget.style.WidgetStyle

private const val DAY_COUNT = 7

class TimetableDayOfWeekView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var dayOfWeekNames: List<String> = emptyList()
    /**
     * Read with the same column index as dayViews, so its order has to match the Monday-first
     * columns.
     */
    private val dayOfWeekDescriptions: Array<String?> = ResourceUtils.getStringArray(R.array.week_day_title_subject_short)
    private val dayViews = mutableListOf<TextView>()

    private var textSize = 12f
    private var dimensionUnit = TypedValue.COMPLEX_UNIT_SP
    private var textColor = ThemeResourceUtils.getColorFromView(this, R.color.theme_date)

    init {
        setupViews()
    }

    private fun setupViews() {
        // rebuild calls this again after removing the views; without clearing, stale labels would
        // stay at the front of the list and be the ones indexed.
        dayViews.clear()
        addView(createStartPadding())
        repeat(DAY_COUNT) {
            createDayView().apply {
                addView(this)
                dayViews.add(this)
            }
        }
    }

    private fun createDayView() = TextView(context).apply {
        layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        gravity = Gravity.CENTER
        setTextColor(textColor)
        // Qualified so it reads this view's field and not the new TextView's own text size.
        setTextSize(dimensionUnit, this@TimetableDayOfWeekView.textSize)
    }

    private fun createStartPadding() = View(context).apply {
        layoutParams = LayoutParams(
            ResourceUtils.getDimensionPixelSize(R.dimen.timetable_day_of_week_start_padding),
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun ensureDayOfWeekNames() {
        if (dayOfWeekNames.isNotEmpty()) {
            return
        }
        dayOfWeekNames = getDayOfWeekNames()
    }

    private fun getDayOfWeekNames(): List<String> {
        return mutableListOf<String>().apply {
            // Start from Monday (2)
            var datetime = Datetime.current().setDayOfWeek(2)

            repeat(DAY_COUNT) {
                add(datetime.dayOfWeekDateText)
                datetime = datetime.plusDays(1)
            }
        }
    }

    /**
     * Recreates the labels with the current style fields; their text stays empty until
     * setVisibleDayOfWeek runs again.
     */
    fun rebuild() {
        removeAllViews()
        setupViews()
        invalidate()
    }

    /**
     * Only stores values for labels made later. Dip units ignore the user's font scale, unlike the
     * default sp.
     */
    fun setStyle(style: WidgetStyle) {
        textColor = ThemeResourceUtils.getColorFromView(this, style.skin.scheduleNameTextColorResId)
        dimensionUnit = TypedValue.COMPLEX_UNIT_DIP
        textSize = style.timetableFontSize.dayOfWeekTextSize.toFloat()
    }

    fun setVisibleDayOfWeek(visibleDayOfWeeks: List<VisibleDayOfWeek>) {
        ensureDayOfWeekNames()
        visibleDayOfWeeks.forEach {
            // Columns start on Monday (2); earlier days go to the last column
            var index = it.dayOfWeek - 2
            // Sunday (1) gives -1 and maps to column 6; Saturday (7) gives column 5.
            if (index < 0) {
                index = 6
            }
            dayViews[index].apply {
                text = dayOfWeekNames[index]
                contentDescription = dayOfWeekDescriptions[index]
                visibility = View.VISIBLE
            }
        }

        // Hides by count: with three entries, columns 3 to 6 are set GONE.
        for (index in visibleDayOfWeeks.size until dayViews.size) {
            dayViews[index].visibility = View.GONE
        }
    }
}
