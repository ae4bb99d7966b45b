/*
 * Builds a horizontal row of seven weekday labels, one equally weighted TextView per day, starting
 * from a resolved first day of the week. Every constructor ends in init, which sets a sans-serif
 * typeface, loads resource defaults, lets styled attributes override them, sets this view's layout
 * params and padding, and only then creates the day views. The weekStartDay constructor fixes the
 * start day before init, so the app setting is never read; otherwise it comes from AppDayOfWeek.
 * Each label copies the field values at creation time, so after changing colors, text size or
 * typeface a caller must call refresh to rebuild the labels.
 */
package com.nhn.android.calendar.legacy.ui.view

import android.annotation.SuppressLint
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
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.common.support.util.TypefaceUtils
import com.nhn.android.calendar.core.datetime.AppDayOfWeek
import com.nhn.android.calendar.core.model.date.WeekStartDay
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.util.DatetimeFilter
import java.time.DayOfWeek

class DayOfWeekView : LinearLayout {
    /**
     * Null only until init sets the sans-serif default; setTypeface replaces it for labels created
     * afterwards.
     */
    private var typeface: Typeface? = null
    /**
     * Pixels, because it comes from getDimension and is applied with COMPLEX_UNIT_PX; a scaled
     * unit would scale it a second time.
     */
    var textSize = 0f

    @ColorInt
    var textColor = 0

    @ColorInt
    var sundayTextColor = 0

    @ColorInt
    var saturdayTextColor = 0
    /**
     * Set before init by applyWeekStartDay, or on first build by resolveFirstDayOfWeek.
     */
    private lateinit var firstDayOfWeek: DayOfWeek
    /**
     * When true, rebuildViews keeps firstDayOfWeek instead of reading the app setting again.
     */
    private var hasExplicitWeekStartDay = false
    /**
     * Layout height in pixels, applied only in applyLayoutParams during init; setHeight later
     * changes just what getLayoutHeight returns.
     */
    private var height = 0
    /**
     * Applied to each label's text, not to this layout.
     */
    private var gravity = 0
    private var topPadding = 0
    private var bottomPadding = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Applies the start day before init so that addDayOfWeekViews finds firstDayOfWeek already
     * initialized.
     */
    constructor(context: Context, weekStartDay: Int) : super(context, null) {
        applyWeekStartDay(weekStartDay)

        init(null)
    }

    fun getLayoutHeight(): Int {
        return height
    }

    /**
     * Adds seven labels, wrapping past the end of the week: starting at MONDAY gives Monday
     * through Saturday, then Sunday, because DayOfWeek.plus(1) turns SATURDAY into SUNDAY.
     */
    private fun addDayOfWeekViews() {
        if (!::firstDayOfWeek.isInitialized) {
            resolveFirstDayOfWeek()
        }

        var currentDayOfWeek = firstDayOfWeek
        for (i in 0 until DayOfWeek.entries.size) {
            addView(createDayView(currentDayOfWeek))

            currentDayOfWeek = currentDayOfWeek.plus(1)
        }
    }

    private fun createDayView(week: DayOfWeek): TextView {
        return TextView(context).apply {
            text = DatetimeFilter.getDayOfWeekString(week, resources)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@DayOfWeekView.textSize)
            setTextColor(getTextColorFor(week))
            gravity = this@DayOfWeekView.gravity
            typeface = this@DayOfWeekView.typeface
            // Zero width with weight 1 makes the seven labels share the row width equally.
            layoutParams = getDayOfWeekLayoutParams()
        }
    }

    /**
     * Sunday always uses sundayTextColor; Saturday depends on the app setting; other days use
     * textColor.
     */
    private fun getTextColorFor(week: DayOfWeek) =
        when (week) {
            DayOfWeek.SUNDAY -> sundayTextColor
            DayOfWeek.SATURDAY -> resolveSaturdayTextColor()
            else -> textColor
        }

    /**
     * Labels are built last because createDayView reads the typeface, size, color and gravity
     * fields set by the earlier steps.
     */
    private fun init(attrs: AttributeSet?) {
        typeface = TypefaceUtils.sansSerif
        readStyledAttributes(attrs)
        addDayOfWeekViews()
    }

    private fun loadDimensions() {
        height = resources.getDimension(R.dimen.day_of_week_height).toInt()
        textSize = resources.getDimension(R.dimen.day_of_week_text_size)
        // Theme colors are resolved against this view; the remaining values are plain dimension
        // resources.
        sundayTextColor = ThemeResourceUtils.getColor(this, R.color.theme_legal_holiday)
        saturdayTextColor = ThemeResourceUtils.getColor(this, R.color.theme_saturday)
        gravity = Gravity.CENTER_HORIZONTAL
        topPadding = resources.getDimension(R.dimen.day_of_week_top_padding).toInt()
        bottomPadding = resources.getDimension(R.dimen.day_of_week_bottom_padding).toInt()
    }

    private fun resolveFirstDayOfWeek() {
        firstDayOfWeek =
            if (isInEditMode) {
                DayOfWeek.SUNDAY
            } else {
                AppDayOfWeek.firstDayOfWeek
            }
    }

    private fun applyWeekStartDay(weekStartDay: Int) {
        hasExplicitWeekStartDay = true
        firstDayOfWeek =
            when (WeekStartDay.get(weekStartDay)) {
                WeekStartDay.SUNDAY -> DayOfWeek.SUNDAY
                WeekStartDay.MONDAY -> DayOfWeek.MONDAY
            }
    }

    private fun getDayOfWeekLayoutParams(): LayoutParams {
        return LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }

    private fun resolveSaturdayTextColor(): Int {
        // In edit mode Settings is never read and saturdayTextColor is used; otherwise the
        // blue-Saturday setting chooses between saturdayTextColor and textColor.
        return if (isInEditMode || Settings.getInstance().isBlueSaturday) {
            saturdayTextColor
        } else {
            textColor
        }
    }

    private fun readStyledAttributes(attrs: AttributeSet?) {
        // Defaults load first so every attribute read below falls back to the resource value; with
        // null attrs each read returns that fallback.
        loadDimensions()

        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.DayOfWeekView,
                0,
                0,
            )

        height =
            typedArray
                .getDimension(
                    R.styleable.DayOfWeekView_dayOfWeekViewHeight,
                    height.toFloat(),
                ).toInt()
        textSize =
            typedArray.getDimension(
                R.styleable.DayOfWeekView_dayOfWeekTextSize,
                textSize,
            )
        textColor = typedArray.getColor(R.styleable.DayOfWeekView_dayOfWeekTextColor, textColor)
        gravity = typedArray.getInt(R.styleable.DayOfWeekView_dayOfWeekTextGravity, gravity)
        // The TypedArray must be recycled once its values are read.
        typedArray.recycle()

        applyLayoutParams()
    }

    private fun rebuildViews() {
        // Removing the old labels first keeps the row at seven children rather than fourteen.
        removeAllViews()
        // Reads the start day from the app setting again, unless a start day was passed to the
        // weekStartDay constructor.
        if (!hasExplicitWeekStartDay) {
            resolveFirstDayOfWeek()
        }
        addDayOfWeekViews()
    }

    private fun applyLayoutParams() {
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height,
            )

        setPadding(0, topPadding, 0, bottomPadding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Consumes every touch event without dispatching it to the day views.
        return true
    }

    /**
     * The way to apply changed colors, text size, typeface or a changed start-day setting to the
     * labels.
     */
    fun refresh() {
        rebuildViews()
        invalidate()
    }

    fun setVerticalPadding(
        top: Int,
        bottom: Int,
    ) {
        topPadding = top
        bottomPadding = bottom
        // Stored as well as applied, though init does not read the stored values again.
        setPadding(0, topPadding, 0, bottomPadding)
    }

    fun setHeight(value: Int) {
        this.height = value
    }

    /**
     * Affects only labels created afterwards, such as those built by refresh.
     */
    fun setTypeface(typeface: Typeface) {
        this.typeface = typeface
    }
}
