/*
 * A ConstraintLayout that paints one day cell of a habit report month grid on its own canvas and
 * hosts an inflated layout whose Lottie view plays a sticker animation. onDraw draws nothing when
 * date is outside the month of firstDateOfMonth; otherwise it layers the today background, today
 * marker, selection circle, day number and sticker in that order. Callers set date first, then
 * pass a HabitDayState to setSchedule or setScheduleWithAnimation, which ignore states for any
 * other date. The animation runs only when completion turns from false to true through the
 * animated path, and a listener hides the Lottie view when the animation ends.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.withTranslation
import androidx.core.view.updateLayoutParams
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.core.datetime.extension.isSameMonth
import com.nhn.android.calendar.core.datetime.extension.isSaturday
import com.nhn.android.calendar.core.datetime.extension.isSunday
import com.nhn.android.calendar.core.datetime.extension.isToday
import com.nhn.android.calendar.core.mobile.model.habit.HabitDayState
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.feature.mobile.habit.databinding.HabitDayLayoutBinding
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp
import com.nhn.android.calendar.legacy.database.bo.Settings
import java.time.LocalDate

class HabitDayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private lateinit var binding: HabitDayLayoutBinding

    /**
     * A square anchored at 0,0 that drawSticker reuses as the drawable bounds, moving the canvas
     * instead of offsetting this rect.
     */
    private val stickerBounds = Rect(
        0,
        0,
        resources.getDimensionPixelSize(R.dimen.habit_day_view_sticker_size),
        resources.getDimensionPixelSize(R.dimen.habit_day_view_sticker_size)
    )

    private val dayBounds = RectF()

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = ThemeResourceUtils.getColor(context, R.color.theme_date_3_or_7)
    }

    /**
     * Filled in place by getFontMetrics in drawDayNumber, so no object is allocated per draw.
     */
    private val fontMetrics = Paint.FontMetrics()

    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        style = Paint.Style.FILL
        textSize = resources.getDimension(R.dimen.habit_day_view_text_size)
    }

    private val todayMarkerPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = ThemeResourceUtils.getColor(context, R.color.theme_date)
    }

    private val todayMarkerSize = resources.getDimension(R.dimen.habit_month_view_today_marker_size)

    private val dateTextCenterY =
        resources.getDimension(R.dimen.habit_day_view_date_text_center_y_position)

    private val selectionPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_30)
    }

    /**
     * Unlike date, assigning this does not invalidate; the new month is applied at the next draw.
     */
    var firstDateOfMonth: LocalDate = LocalDate.now().firstDayOfMonth()

    var date: LocalDate = LocalDate.now()
        set(value) {
            field = value
            invalidate()
        }

    var isBlueSaturday = true
        set(value) {
            field = value
            invalidate()
        }

    private var stickerImageDrawableValue: Drawable? = null
    var stickerImageDrawable: Drawable?
        get() = stickerImageDrawableValue
        set(value) {
            stickerImageDrawableValue = value
            invalidate()
        }

    /**
     * Drives the sticker alpha and is changed only through updateCompleted and readCompleted.
     */
    var isCompleted = false
        private set

    /**
     * Set by setSchedule or the matching XML attribute, cleared by clearTargetDate; gates both the
     * sticker and the selection circle.
     */
    var isTargetDate = false
        private set

    /**
     * setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and the binding
     * must exist before the attribute reading and listener setup that use it.
     */
    init {
        setWillNotDraw(false)
        inflateBinding()
        readAttributes(attributeSet)
        initAnimationListener()
        applyBlueSaturdaySetting()
    }

    private fun isSameMonth(): Boolean {
        return date.isSameMonth(firstDateOfMonth)
    }

    private fun isSaturday(): Boolean {
        return date.isSaturday()
    }

    private fun isHoliday(): Boolean {
        // In the layout editor only Sundays count as holidays; at runtime the AnnualEventApp
        // holiday lookup is also checked.
        return if (isInEditMode) date.isSunday() else date.isSunday() || AnnualEventApp.isHoliday(date)
    }

    private fun isToday(): Boolean {
        return if (isInEditMode) {
            date == LocalDate.now()
        } else {
            date.isToday()
        }
    }

    private fun playStickerAnimation() {
        with(binding.habitLottieAnimationView) {
            visibility = VISIBLE
            playAnimation()
        }
    }

    /**
     * Plays only on a rising edge: false to true with animate set plays once, while true to true
     * never replays.
     */
    private fun updateCompleted(value: Boolean, animate: Boolean) {
        if (!isCompleted && value && animate) {
            playStickerAnimation()
        }
        isCompleted = value
    }

    private fun setDefaultTextColor() {
        textPaint.color = ThemeResourceUtils.getColor(this, R.color.theme_date)
    }

    private fun setSaturdayTextColor() {
        textPaint.color = if (isBlueSaturday) {
            ThemeResourceUtils.getColor(this, R.color.theme_saturday)
        } else {
            ThemeResourceUtils.getColor(this, R.color.theme_date)
        }
    }

    private fun setHolidayTextColor() {
        textPaint.color = ThemeResourceUtils.getColor(this, R.color.theme_legal_holiday)
    }

    private fun setTodayTextColor() {
        textPaint.color = ThemeResourceUtils.getColor(this, R.color.greenNeutralBackgroundDefault)
    }

    /**
     * Today outranks holiday, and holiday outranks Saturday, so a Saturday that is a holiday gets
     * the holiday colour.
     */
    private fun updateTextColor() {
        if (isToday()) {
            setTodayTextColor()
        } else if (isHoliday()) {
            setHolidayTextColor()
        } else if (isSaturday()) {
            setSaturdayTextColor()
        } else {
            setDefaultTextColor()
        }
        updateTypeface()
    }

    private fun updateTypeface() {
        textPaint.typeface = if (isToday()) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
    }

    /**
     * With height 100 and a 30 px sticker: topRange 40, bottomRange 100 - 70 = 30, margin 40 - 30
     * = 10; a negative result is clamped to 0.
     */
    private fun layoutSticker() {
        val stickerTopMargin = (height * VERTICAL_RATIO).let { topRange ->
            val bottomRange = height - (topRange + stickerBounds.height())
            topRange - bottomRange
        }.coerceAtLeast(0f)

        binding.habitLottieAnimationView.updateLayoutParams<LayoutParams> {
            setMargins(leftMargin, stickerTopMargin.toInt(), rightMargin, bottomMargin)
        }
    }

    private fun drawDayNumber(canvas: Canvas) {
        updateTextColor()
        val text = date.dayOfMonth.toString()
        val baselineOffset = textPaint.getFontMetrics(fontMetrics)
        // getFontMetrics returns descent - ascent + leading, so with ascent -20, descent 5 and
        // leading 0 the baseline sits 12.5 - 5 = 7.5 below dateTextCenterY, centring the glyph box
        // on that line.
        val centerY = -fontMetrics.descent + baselineOffset / 2 + dateTextCenterY
        canvas.drawText(
            text,
            width / 2f,
            centerY,
            textPaint,
        )
    }

    /**
     * Uses the same centre and radius as the today marker, so a selected target day looks like
     * today in the selection colour.
     */
    private fun drawSelectedCircle(canvas: Canvas) {
        if (isToday()) return
        if (!isSelected) return
        if (!isTargetDate) return
        canvas.drawCircle(width / 2f, dateTextCenterY, todayMarkerSize / 2, selectionPaint)
    }

    private fun drawSticker(canvas: Canvas) {
        val drawable = stickerImageDrawable ?: return
        if (!isTargetDate) return

        // Centres the sticker horizontally and puts its top at 40% of the cell height.
        val x = (width - stickerBounds.width()).toFloat() / 2
        val y = height * VERTICAL_RATIO

        drawable.bounds = stickerBounds
        // Incomplete target days draw the sticker at alpha 51, completed ones fully opaque.
        drawable.alpha = if (isCompleted) OPAQUE_ALPHA else DIMMED_ALPHA

        // withTranslation restores the canvas afterwards, so later drawing is not shifted.
        canvas.withTranslation(x, y) {
            drawable.draw(this)
        }
    }

    private fun drawTodayMarker(canvas: Canvas) {
        if (!isToday()) return
        canvas.drawCircle(width / 2f, dateTextCenterY, todayMarkerSize / 2, todayMarkerPaint)
    }

    private fun drawTodayBackground(canvas: Canvas) {
        if (!isToday()) return
        dayBounds.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRect(dayBounds, backgroundPaint)
    }

    private fun initAnimationListener() {
        // Child views draw after onDraw, so while visible the Lottie view covers the canvas
        // sticker; hiding it at the end reveals the static sticker again.
        binding.habitLottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.habitLottieAnimationView.visibility = View.GONE
            }
        })
    }

    /**
     * When no attribute set is given, every read falls back to its default; recycle must come last
     * because the TypedArray is unusable afterwards.
     */
    private fun readAttributes(attributeSet: AttributeSet?) {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.HabitDayView,
            0,
            0,
        ).apply {
            readFirstDateOfMonth(this)
            readDate(this)
            readStickerSrc(this)
            readTargetDate(this)
            readCompleted(this)
            recycle()
        }
    }

    private fun inflateBinding() {
        binding = HabitDayLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun applyBlueSaturdaySetting() {
        isBlueSaturday = if (isInEditMode) {
            true
        } else {
            Settings.getInstance().isBlueSaturday()
        }
    }

    private fun readDate(typedArray: TypedArray) {
        val dateString = typedArray.getString(R.styleable.HabitDayView_date) ?: return
        // LocalDate.parse expects ISO yyyy-MM-dd and throws DateTimeParseException on other text.
        date = LocalDate.parse(dateString)
    }

    private fun readFirstDateOfMonth(typedArray: TypedArray) {
        val firstDateOfMonthString =
            typedArray.getString(R.styleable.HabitDayView_firstDateOfMonth) ?: return
        firstDateOfMonth = LocalDate.parse(firstDateOfMonthString)
    }

    private fun readStickerSrc(typedArray: TypedArray) {
        stickerImageDrawable = typedArray.getDrawable(R.styleable.HabitDayView_habitStickerSrc)
    }

    private fun readCompleted(typedArray: TypedArray) {
        val isCompletedAttr = typedArray.getBoolean(R.styleable.HabitDayView_isCompleted, false)
        // animate is false, so a view inflated as completed never plays the animation.
        updateCompleted(isCompletedAttr, false)
        isCompleted = isCompletedAttr
    }

    private fun readTargetDate(typedArray: TypedArray) {
        isTargetDate = typedArray.getBoolean(R.styleable.HabitDayView_isTargetDate, false)
    }

    override fun onDraw(canvas: Canvas) {
        // Days from other months leave the cell blank, though child views are still drawn.
        if (!isSameMonth()) return

        // Later calls paint over earlier ones, so the day number stays above the background and
        // marker.
        drawTodayBackground(canvas)
        drawTodayMarker(canvas)
        drawSelectedCircle(canvas)
        drawDayNumber(canvas)
        drawSticker(canvas)
    }

    /**
     * Recomputes the sticker margin, which depends on height, each time the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        layoutSticker()
    }

    /**
     * A state for a different date leaves the view unchanged, so the same state can be offered to
     * every cell.
     */
    fun setSchedule(habitDayState: HabitDayState) {
        if (date != habitDayState.asLocalDate()) {
            return
        }

        isTargetDate = true
        updateCompleted(
            value = habitDayState.isCompleted,
            animate = false,
        )
        invalidate()
    }

    /**
     * Same as setSchedule, but a change from incomplete to complete also plays the sticker
     * animation.
     */
    fun setScheduleWithAnimation(habitDayState: HabitDayState) {
        if (date != habitDayState.asLocalDate()) {
            return
        }

        isTargetDate = true
        updateCompleted(
            value = habitDayState.isCompleted,
            animate = true,
        )
        invalidate()
    }

    /**
     * isCompleted is kept, so a later setScheduleWithAnimation compares against the previous
     * completion when deciding to animate.
     */
    fun clearTargetDate() {
        isTargetDate = false
        invalidate()
    }

    companion object {

        private const val VERTICAL_RATIO = 0.4f
        /**
         * 255 × 0.20 = 51.0, truncated to 51.
         */
        private const val DIMMED_ALPHA = (255 * 0.20f).toInt()
        private const val OPAQUE_ALPHA = 255
    }
}
