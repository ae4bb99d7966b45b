/*
 * Shows one date as formatted text, with its parenthesized part drawn slightly smaller and
 * vertically centered, and colored by selection. Every change of date, selection or selected color
 * goes through refresh, which rewrites the text and the accessibility description. On each layout
 * the view measures a fixed sample date against its current width. If that text needs more than
 * one line, every date is broken before its '(' from then on. For accessibility the view presents
 * itself as an expandable button, and both expand and collapse perform a click.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.ui.extension.formatWithLocale
import com.nhn.android.calendar.legacy.ui.picker.R
import com.nhn.android.calendar.legacy.ui.picker.databinding.ViewDateTextBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDateTextBinding.inflate(LayoutInflater.from(context), this)

    private val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(context.getString(R.string.dateformat_short))

    private val titleColor: Int = context.getColor(R.color.theme_text_title)
    private val lineCountCalculator = LineCountCalculator()

    /**
     * This sample date is measured in updateMultiLine, so the line-break decision is based on its
     * text and not on the date being shown.
     */
    private val longestTextDate = LocalDate.of(9999, 12, 29)

    /**
     * Set only in updateMultiLine, so it stays false until the first layout.
     */
    private var multiLine: Boolean = false

    @StringRes
    private var accessibilityTextRes: Int = 0

    private var date = LocalDate.now()

    private var selectedTextColor: Int = context.getColor(R.color.theme_calendar_purple)

    init {
        readAttributes(context, attrs, defStyleAttr)
        refresh()
        adjustLetterSpacing()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs on every layout pass, so a change of width re-decides the line break and
        // rewrites the text.
        updateMultiLine(binding)
    }

    fun setDate(date: LocalDate) {
        this.date = date
        refresh()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refresh()
    }

    fun setSelectedTextColor(color: Int) {
        this.selectedTextColor = color
        refresh()
    }

    /**
     * The formatted text must contain '(' and ')', because both the split and the span use their
     * positions. Example: with multiLine, "ab(cd)" becomes "ab\n(cd)", and the span then covers
     * indices 3 to 7, which is the parenthesized part only.
     */
    private fun formatDate(date: LocalDate, multiLine: Boolean = false): SpannableString {
        var dateText = date.formatWithLocale(dateFormatter, context.getLocale())

        if (multiLine) {
            val index = dateText.indexOf("(")
            val text = dateText.substring(0, index)
            val lastText = dateText.substring(index)
            dateText = "$text\n$lastText"
        }

        return SpannableString(dateText).apply {
            val baseSizeIndex = dateText.indexOf('(')
            val baseSizeLastIndex = dateText.indexOf(')') + 1
            setSpan(CenteredSmallerSpan(0.95f), baseSizeIndex, baseSizeLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.DateTextView,
            defStyleAttr,
            0
        )
        // A resource id of 0 means the attribute was not given, and updateContentDescription then
        // sets nothing.
        accessibilityTextRes = a.getResourceId(R.styleable.DateTextView_accessibilityText, 0)
        a.recycle()
    }

    /**
     * Top and bottom padding are cleared first. Letter spacing is measured in ems, so dividing by
     * the text size in pixels gives a constant gap of -0.5px; for example, 40px text gets
     * -0.0125em.
     */
    private fun adjustLetterSpacing() {
        setPadding(paddingLeft, 0, paddingRight, 0)
        binding.dateText.letterSpacing = -0.5f / binding.dateText.textSize
    }

    private fun updateContentDescription() {
        if (accessibilityTextRes == 0) return
        // The date, formatted with its weekday, is inserted into the attribute's string, and that
        // result is then inserted into the open-button string.
        contentDescription =
            resources.getString(R.string.accessibility_open_button, resources.getString(accessibilityTextRes, date.format(
                DateTimeFormatters.dateWithWeekday
            )))
    }

    private fun refresh() {
        updateText()
        updateContentDescription()
    }

    private fun updateText() {
        binding.dateText.text = formatDate(date, multiLine)
        binding.dateText.setTextColor(if (isSelected) selectedTextColor else titleColor)
    }

    private fun updateMultiLine(
        binding: ViewDateTextBinding
    ) {
        val longestText = formatDate(longestTextDate, false)
        val paint = binding.dateText.paint
        // The check uses the view's paint, line spacing and current width, so its result depends
        // on the text size and only has meaning once the view has been laid out.
        multiLine = lineCountCalculator.calculateLineCount(
            longestText,
            paint,
            binding.dateText.lineSpacingExtra,
            binding.dateText.lineSpacingMultiplier,
            binding.dateText.width
        ) > 1

        updateText()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The view is reported as a button that is never selected. Its selected state is exposed
        // instead as a collapse action, and its unselected state as an expand action.
        info.isSelected = false
        info.className = Button::class.java.name
        if (isSelected) {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_COLLAPSE)
        } else {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_EXPAND)
        }
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        when (action) {
            // Both actions only perform a click, so the click handler decides what actually
            // expands or collapses. All other actions go to the default handling.
            AccessibilityNodeInfo.ACTION_COLLAPSE, AccessibilityNodeInfo.ACTION_EXPAND -> {
                performClick()
                return true
            }
        }

        return super.performAccessibilityAction(action, arguments)
    }

    /**
     * Scales the text size by sizeRatio and raises the baseline by half of the height that was
     * lost; for example, 40px at 0.95 becomes 38px, with the baseline moved 1px up. The span is
     * applied in both measure and draw, so the measured width matches what is drawn.
     */
    class CenteredSmallerSpan(private val sizeRatio: Float) : MetricAffectingSpan() {
        private fun applyScale(paint: TextPaint) {
            val origTextSize = paint.textSize
            paint.textSize = origTextSize * sizeRatio

            // 줄어든 만큼의 차이를 계산하여 baseline을 조정해 가운데 정렬
            val shift = (origTextSize - paint.textSize) / 2
            // toInt truncates the shift, so 20px text at 0.95 gives a shift of 0.5px, which
            // becomes 0.
            paint.baselineShift -= shift.toInt()
        }

        override fun updateDrawState(tp: TextPaint) {
            applyScale(tp)
        }

        override fun updateMeasureState(tp: TextPaint) {
            applyScale(tp)
        }
    }
}
