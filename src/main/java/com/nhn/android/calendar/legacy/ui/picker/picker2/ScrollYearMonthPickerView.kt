/*
 * Shows a two-wheel year and month picker over a translucent rounded band that marks the selected
 * row, and reports the chosen YearMonth to one callback. The wheel positions are the only stored
 * selection, and currentYearMonth is rebuilt from them through YearMonthPickerRange conversions on
 * each read. Both wheels share one change listener, and the ignoreChanges flag keeps programmatic
 * moves from setYearMonth and nested callbacks out of it. The gap between the wheels is resized
 * from onMeasure before the layout pass runs.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import com.nhn.android.calendar.core.mobile.ui.extension.dpToPx
import com.nhn.android.calendar.legacy.ui.picker.MonthWheelAdapter
import com.nhn.android.calendar.legacy.ui.picker.R
import com.nhn.android.calendar.legacy.ui.picker.YearMonthPickerRange
import com.nhn.android.calendar.legacy.ui.picker.databinding.ViewScrollYearMonthPickerBinding
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelChangedListener
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelClickedListener
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.NumericWheelAdapter
import java.time.YearMonth

class ScrollYearMonthPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent adds the layout's views straight into this LinearLayout.
     */
    private val binding = ViewScrollYearMonthPickerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This starting colour is replaced in applyStyledAttributes, which runs in init.
     */
    private val selectedAreaPaint = Paint().apply {
        color = ColorUtils.setAlphaComponent(
            context.getColor(R.color.greenNeutralForegroundDecorative3),
            SELECTED_AREA_ALPHA
        )
        isAntiAlias = true
    }

    /**
     * True means wheel changes are processed; the shared listener returns early whenever it is
     * false.
     */
    private var ignoreChanges = true
    /**
     * Starts at -1 so the first measured gap width always differs from it and gets applied.
     */
    private var currentWidth = UNSET_WIDTH
    private var onYearMonthChangeListener: ((YearMonth) -> Unit)? = null

    private val wheelChangedListener = OnWheelChangedListener { wheelView, oldValue, newValue, finished ->
        if (ignoreChanges.not()) return@OnWheelChangedListener
        // Cleared while a change is handled, so a wheel change raised from inside the callback is
        // dropped instead of re-entering.
        ignoreChanges = false

        var updatedYear = selectedYear
        var updatedMonth = selectedMonth

        // Only the wheel that moved is read from newValue; the other part comes from that wheel's
        // current position.
        if (binding.year == wheelView) {
            updatedYear = YearMonthPickerRange.fromYearOffset(newValue)
        } else if (binding.month == wheelView) {
            updatedMonth = YearMonthPickerRange.toOneBasedMonth(newValue)
        }

        // The callback receives this clamped value, while the wheels keep their own positions.
        val updatedYearMonth = YearMonthPickerRange.coerceToRange(YearMonth.of(updatedYear, updatedMonth))

        // The callback fires only for a change the wheel reports as finished; changes made through
        // setYearMonth are kept out by ignoreChanges.
        if (finished) {
            onYearMonthChangeListener?.invoke(updatedYearMonth)
        }

        ignoreChanges = true
    }

    /**
     * Tapping an item moves that wheel to the tapped index.
     */
    private val wheelClickedListener = OnWheelClickedListener { wheelView, itemIndex ->
        wheelView.setCurrentItem(itemIndex, true)
    }

    /**
     * Always read from the wheel positions, so it reflects scrolls that have not yet reached the
     * callback.
     */
    val currentYearMonth: YearMonth
        get() = YearMonth.of(selectedYear, selectedMonth)

    private val selectedMonth: Int
        get() = YearMonthPickerRange.toOneBasedMonth(binding.month.currentItem)

    private val selectedYear: Int
        get() = YearMonthPickerRange.fromYearOffset(binding.year.currentItem)

    init {
        setUpAdapters()
        attachListeners()
        applyStyledAttributes(context, attrs, defStyleAttr)
        clearSelectionDecorations()

        // LinearLayout skips onDraw by default; without this the selected band would never be
        // drawn.
        setWillNotDraw(false)

        contentDescription = "연월 피커"
    }

    private fun clearSelectionDecorations() = binding.apply {
        year.setSelectedLineColor(Color.TRANSPARENT)
        month.setSelectedLineColor(Color.TRANSPARENT)
        year.setShadowColor(Color.TRANSPARENT)
        month.setShadowColor(Color.TRANSPARENT)
    }

    private fun setUpAdapters() = binding.apply {
        val yearRange = YearMonthPickerRange
        year.viewAdapter = NumericWheelAdapter(
            context,
            yearRange.minimumMonth.year,
            yearRange.maximumMonth.year,
            R.layout.scroll_picker_item
        ).apply {
            setTitle("연도 설정")
            unitLabel = "년"
        }

        month.viewAdapter = MonthWheelAdapter(context, R.layout.scroll_picker_item_end).apply {
            setTitle("월 설정")
        }
        // The month wheel wraps from December to January; the listener then changes only the
        // month, so the year wheel stays where it is.
        month.isCyclic = true
    }

    private fun attachListeners() = binding.apply {
        year.addChangeListener(wheelChangedListener)
        month.addChangeListener(wheelChangedListener)
        year.addClickListener(wheelClickedListener)
        month.addClickListener(wheelClickedListener)
    }

    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val attrArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ScrollYearMonthPickerView,
            defStyleAttr,
            0
        )

        // setAlphaComponent replaces any alpha in the attribute colour, so the band is always
        // drawn at 0x80 (about half) opacity.
        val selectedAreaColor = ColorUtils.setAlphaComponent(
            attrArray.getColor(
                R.styleable.ScrollYearMonthPickerView_selectedAreaColor,
                context.getColor(R.color.greenNeutralForegroundDecorative3)
            ),
            SELECTED_AREA_ALPHA
        )

        val centerTextColor = attrArray.getColor(
            R.styleable.ScrollYearMonthPickerView_centerTextColor,
            context.getColor(R.color.greenNeutralForegroundDefault)
        )

        val adjacentTextColor = attrArray.getColor(
            R.styleable.ScrollYearMonthPickerView_adjacentTextColor,
            context.getColor(R.color.greenNeutralForegroundDecorative1)
        )

        val edgeTextColor = attrArray.getColor(
            R.styleable.ScrollYearMonthPickerView_edgeTextColor,
            context.getColor(R.color.greenNeutralForegroundDecorative2)
        )

        selectedAreaPaint.color = selectedAreaColor

        // text colors
        binding.year.viewAdapter.setTextColor(centerTextColor)
        binding.month.viewAdapter.setTextColor(centerTextColor)
        binding.year.setTextColors(centerTextColor, adjacentTextColor, edgeTextColor)
        binding.month.setTextColors(centerTextColor, adjacentTextColor, edgeTextColor)

        // Recycled only after every read; attrArray must not be used past this point.
        attrArray.recycle()
    }

    private fun updateWidth(widthPx: Int) {
        // A zero width gives nothing to scale from, so the last gap is kept.
        if (widthPx == 0) {
            return
        }

        // Example: 1080px at density 3 is 360dp, giving a 40dp gap; 411dp gives 45.67, which is
        // truncated to 45dp before conversion to pixels.
        val widthDp = widthPx / resources.displayMetrics.density

        // Center gap scales with the view width: 40dp per 360dp
        val newWidth = context.dpToPx((widthDp * WIDTH_RATIO_NUMERATOR / WIDTH_RATIO_DENOMINATOR).toInt())

        // Skips touching the layout params when the scaled width has not changed.
        if (newWidth == currentWidth) {
            return
        }

        currentWidth = newWidth
        // Set from onMeasure before super.onMeasure, so the new width is used in the same measure
        // pass.
        binding.centerMargin.layoutParams.width = currentWidth
    }

    /**
     * Each wheel is stopped only if it is currently scrolling.
     */
    fun stopScrolling() {
        if (binding.year.isScrolling()) {
            binding.year.stopScrolling()
        }
        if (binding.month.isScrolling()) {
            binding.month.stopScrolling()
        }
    }

    fun isScrolling(): Boolean {
        return binding.year.isScrolling() || binding.month.isScrolling()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The band is centred on the year wheel's vertical middle, 18dp above and below it, across
        // the full view width; onDraw runs before the children draw, so it sits beneath the
        // wheels.
        val yPos = binding.year.height / 2f
        val halfHeight = context.dpToPx(HALF_HEIGHT_DP).toFloat()
        val cornerRadius = context.dpToPx(CORNER_RADIUS_DP).toFloat()
        canvas.drawRoundRect(
            0f,
            yPos - halfHeight,
            width.toFloat(),
            yPos + halfHeight,
            cornerRadius, cornerRadius,
            selectedAreaPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size can be 0, for example with an unspecified width spec, so the gap is only
        // updated for a positive size.
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        if (measuredWidth > 0) {
            updateWidth(measuredWidth)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnYearMonthChangeListener(listener: (YearMonth) -> Unit) {
        this.onYearMonthChangeListener = listener
    }

    fun setYearMonth(yearMonth: YearMonth) {
        // Out-of-range input is clamped first, so both the comparison and the wheel positions use
        // the clamped month.
        val coercedYearMonth = YearMonthPickerRange.coerceToRange(yearMonth)
        if (coercedYearMonth == currentYearMonth) {
            return
        }

        val yearRange = YearMonthPickerRange

        // False makes the shared change listener return at once, so the callback does not fire for
        // this programmatic change.
        ignoreChanges = false
        binding.year.setCurrentItem(yearRange.toYearOffset(coercedYearMonth.year))
        binding.month.setCurrentItem(yearRange.toZeroBasedMonth(coercedYearMonth.monthValue))
        ignoreChanges = true
    }

    companion object {
        private const val UNSET_WIDTH = -1
        private const val SELECTED_AREA_ALPHA = 0x80
        private const val HALF_HEIGHT_DP = 18
        private const val CORNER_RADIUS_DP = 8
        private const val WIDTH_RATIO_DENOMINATOR = 360f
        private const val WIDTH_RATIO_NUMERATOR = 40f
    }
}
