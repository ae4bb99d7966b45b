/*
 * Draws a row of seven equal-width weekday labels starting from a configurable first day of the
 * week. Each constructor ends in initView, which loads resource defaults, lets XML attributes
 * override them, sizes and pads the row, and then builds the labels. The label views are built
 * from the stored text size, colours, gravity and typeface, so the public setters only take effect
 * when refresh() rebuilds them. The first day comes from the constructor argument when one is
 * given, and otherwise from the app-wide week-start value, which refresh() reads again.
 */
package com.nhn.android.calendar.feature.main.month.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ContextUtils
import com.nhn.android.calendar.core.common.support.util.TypefaceUtils
import com.nhn.android.calendar.core.datetime.AppDayOfWeek
import com.nhn.android.calendar.core.datetime.getStringRes
import com.nhn.android.calendar.core.model.date.WeekStartDay
import com.nhn.android.calendar.legacy.database.bo.Settings

import java.time.DayOfWeek

class DayOfWeekView : LinearLayout {
    private var dayOfWeekHeight: Int = 0
    private var dayOfWeekTextSize: Float = 0.toFloat()
    private var defaultTextColor: Int = 0
    private var saturdayColor: Int = 0
    private var holidayTextColor: Int = 0
    private var textGravity: Int = 0

    private var topPadding: Int = 0
    private var bottomPadding: Int = 0

    private var typeface: Typeface? = null

    private lateinit var firstDayOfWeek: DayOfWeek
    /**
     * Set only by the int constructor, so that refresh() keeps the given start day instead of
     * re-reading the app setting.
     */
    private var hasExplicitStartWeekDay = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    /**
     * setStartWeekDay must run before initView so that addDayOfWeekViews finds firstDayOfWeek
     * already initialized and skips the lookup.
     */
    constructor(context: Context, startWeekDay: Int) : super(context, null) {
        setStartWeekDay(startWeekDay)
        initView(null)
    }

    private fun initView(attrs: AttributeSet?) {
        typeface = TypefaceUtils.sansSerif

        readAttributes(attrs)

        addDayOfWeekViews()
    }

    private fun loadResources() {
        dayOfWeekHeight = resources.getDimension(R.dimen.day_of_week_height).toInt()
        dayOfWeekTextSize = resources.getDimension(R.dimen.day_of_week_text_size)
        holidayTextColor = ContextUtils.getThemeColor(this, R.color.theme_legal_holiday)
        saturdayColor = ContextUtils.getThemeColor(this, R.color.theme_saturday)
        textGravity = Gravity.CENTER_HORIZONTAL

        topPadding = resources.getDimension(R.dimen.day_of_week_top_padding).toInt()
        bottomPadding = resources.getDimension(R.dimen.day_of_week_bottom_padding).toInt()
    }

    /**
     * DayOfWeek.plus wraps around the week, so a MONDAY start gives MON, TUE, ... SAT, SUN, and a
     * SUNDAY start gives SUN ... SAT.
     */
    private fun addDayOfWeekViews() {
        if (!this::firstDayOfWeek.isInitialized) {
            resetFirstDayOfWeek()
        }
        var week = firstDayOfWeek
        for (i in 0..6) {
            addView(createDayOfWeekTextView(week))
            week = week.plus(1)
        }
    }

    private fun resetFirstDayOfWeek() {
        // The layout editor uses a fixed SUNDAY start instead of reading the app-wide value.
        this.firstDayOfWeek = if (isInEditMode) {
            DayOfWeek.SUNDAY
        } else {
            AppDayOfWeek.firstDayOfWeek
        }
    }

    private fun setStartWeekDay(startWeekDay: Int) {
        hasExplicitStartWeekDay = true
        WeekStartDay.get(startWeekDay).also {
            firstDayOfWeek = when (it) {
                WeekStartDay.SUNDAY -> DayOfWeek.SUNDAY
                WeekStartDay.MONDAY -> DayOfWeek.MONDAY
            }
        }
    }

    private fun createDayOfWeekTextView(week: DayOfWeek): TextView =
        TextView(context).apply {
            text = resources.getString(week.getStringRes())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dayOfWeekTextSize)
            setTextColor(getWeekTextColor(week))
            gravity = textGravity
            typeface = this@DayOfWeekView.typeface
            layoutParams = dayOfWeekLayoutParams
        }

    /**
     * A zero width with weight 1 gives the seven labels equal shares of the row, whatever their
     * text lengths.
     */
    private val dayOfWeekLayoutParams: LayoutParams
        get() = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)

    /**
     * In edit mode the saturday colour is used without reading Settings; otherwise it is used only
     * when the blue-Saturday setting is on.
     */
    private val saturdayTextColor: Int
        get() = if (isInEditMode || Settings.getInstance().isBlueSaturday) saturdayColor else defaultTextColor

    /**
     * Sunday uses the legal-holiday theme colour; every day except Saturday and Sunday uses
     * defaultTextColor.
     */
    private fun getWeekTextColor(week: DayOfWeek): Int =
        when (week) {
            DayOfWeek.SATURDAY -> saturdayTextColor
            DayOfWeek.SUNDAY -> holidayTextColor
            else -> defaultTextColor
        }

    /**
     * Resource values are loaded first so that each attribute falls back to them when it is
     * absent; the gravity attribute is read as a raw int and must be a Gravity flag value.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        loadResources()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayOfWeekView, 0, 0)
        dayOfWeekHeight = typedArray.getDimension(R.styleable.DayOfWeekView_dayOfWeekViewHeight, dayOfWeekHeight.toFloat()).toInt()
        dayOfWeekTextSize = typedArray.getDimension(R.styleable.DayOfWeekView_dayOfWeekTextSize, dayOfWeekTextSize)
        defaultTextColor = typedArray.getColor(R.styleable.DayOfWeekView_dayOfWeekTextColor, defaultTextColor)
        textGravity = typedArray.getInt(R.styleable.DayOfWeekView_dayOfWeekTextGravity, textGravity)
        typedArray.recycle()
        applyLayout()
    }

    private fun resetViews() {
        removeAllViews()
        // Re-reads the stored week start, unless a start day was given to the constructor.
        if (!hasExplicitStartWeekDay) {
            resetFirstDayOfWeek()
        }
        addDayOfWeekViews()
    }

    /**
     * This replaces any layout params supplied by the parent inflater with a match-parent width
     * and the resolved height; it runs only during init, so a later setHeight does not resize the
     * row.
     */
    private fun applyLayout() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dayOfWeekHeight)

        setPadding(0, topPadding, 0, bottomPadding)
    }

    /**
     * Call this after changing the typeface, text size or colour, or the app's week start, so that
     * the labels are rebuilt from the current values.
     */
    fun refresh() {
        resetViews()
        invalidate()
    }

    /**
     * The padding is applied at once, unlike the other setters, which need refresh().
     */
    fun setVerticalPadding(top: Int, bottom: Int) {
        topPadding = top
        bottomPadding = bottom
        setPadding(0, top, 0, bottom)
    }

    fun setTypeface(typeface: Typeface) {
        this.typeface = typeface
    }

    // Consumes every touch so the labels never react to it.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = true

    fun setHeight(height: Int) {
        dayOfWeekHeight = height
    }

    fun setTextSize(size: Float) {
        dayOfWeekTextSize = size
    }

    fun setTextColor(@ColorInt color: Int) {
        defaultTextColor = color
    }

    fun getLayoutHeight(): Int = dayOfWeekHeight
}
