/*
 * Builds the single horizontal header row of the mini month widget. Each setter creates a new
 * child and appends it, so the visual order follows the call order, and calling a setter twice
 * adds a second view. createHeader calls setDate, setDayOfWeek, addSpacer and setLunar in that
 * order. Text sizes are given in dp.
 */
package com.nhn.android.calendar.ui.widget.month

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.nhn.android.calendar.R
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

class WidgetMiniMonthHeader(context: Context) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setDate(date: String, @ColorInt color: Int) {
        val paddingStart = ResourceUtils.getDimension(R.dimen.widget_mini_month_header_day_start_padding).toInt()

        TextView(context).apply {
            text = date
            setTextColor(color)
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f)
            setPadding(paddingStart, 0, 0, 0)

            // Inside TextView.apply this addView resolves to the enclosing header, because
            // TextView has no addView, so the label is appended to this row.
            addView(this)
        }
    }

    fun setDayOfWeek(dayOfWeek: String, @ColorInt color: Int) {
        val paddingStart = ResourceUtils.getDimension(R.dimen.widget_mini_month_header_day_of_week_start_padding).toInt()

        TextView(context).apply {
            text = dayOfWeek
            setTextColor(color)
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            setPadding(paddingStart, 0, 0, 0)

            addView(this)
        }
    }

    /**
     * A zero width with weight 1 makes the spacer take all leftover space, pushing later children
     * such as the lunar text to the end.
     */
    fun addSpacer() {
        FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
            )

            // The qualified receiver is required here. FrameLayout has its own addView, so a plain
            // call would add the spacer to itself.
            this@WidgetMiniMonthHeader.addView(this)
        }
    }

    fun setSize(width: Int, height: Int) {
        layoutParams = ViewGroup.LayoutParams(
            width,
            height
        )
    }

    fun setLunar(lunar: String, @ColorInt color: Int) {
        val paddingEnd = ResourceUtils.getDimension(R.dimen.widget_mini_month_header_lunar_end_padding).toInt()

        TextView(context).apply {
            text = lunar
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
            setPadding(0, 0, paddingEnd, 0)

            addView(this)
        }
    }
}
