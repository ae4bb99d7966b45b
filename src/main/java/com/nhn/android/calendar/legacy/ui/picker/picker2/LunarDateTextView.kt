/*
 * Shows one date as two stacked lines, a lunar line and a solar sub-line, colored by the view's
 * selected state and exposed to accessibility services as an expandable button. Whenever the date,
 * selection or selected color changes, refresh() reformats both texts and rebuilds the content
 * description. After each layout, the view measures sample texts at the children's real widths and
 * decides whether each label needs its own line. updateTexts() then applies that decision using
 * the two wrap flags.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.datetime.extension.formatTemporal
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.lunar.formatShortYearDotted
import com.nhn.android.calendar.legacy.ui.picker.R
import com.nhn.android.calendar.legacy.ui.picker.databinding.ViewLunarDateTextBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LunarDateTextView : LinearLayout {

    /**
     * Resource id from the accessibilityText attribute; 0 means the attribute was absent, and no
     * content description is then built.
     */
    @StringRes
    private var accessibilityTextRes = 0

    /**
     * Set only by updateTextWrapping(), which runs after layout. Until then updateTexts() uses the
     * single-line form.
     */
    private var lunarTextWraps = false
    private var solarTextWraps = false

    /**
     * Passing this as the parent attaches the inflated children directly to this LinearLayout.
     */
    private val binding = ViewLunarDateTextBinding.inflate(LayoutInflater.from(context), this)
    private val solarDateFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.dateformat_short))

    private val lunarTextColor = context.getColor(R.color.theme_text_title)
    private val solarTextColor = context.getColor(R.color.theme_text_sub3)

    private val lineCountCalculator = LineCountCalculator()

    /**
     * Sample dates used only for measuring, so the wrapping decision stays the same for every date
     * shown.
     */
    private val longestTextSolarDate = LocalDate.of(9999, 12, 29)
    private val longestTextLunarDate = LunarDatetime(2025, 12, 29, false)

    /**
     * Starts as today, so the view shows real texts before setDate() is called.
     */
    private var targetDate: LocalDate = LocalDate.now()
    private var selectedTextColor: Int = context.getColor(R.color.theme_calendar_purple)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // Runs before refresh() so accessibilityTextRes is already set when the first content
        // description is built.
        readStyleAttributes(context, attrs, defStyleAttr)
        refresh()
        configureViews()
    }

    /**
     * With multiline the label and date are joined by a newline instead of a space, which puts the
     * label on its own line. The label is the leap label for leap months and the lunar label
     * otherwise.
     */
    private fun formatLunarText(datetime: LunarDatetime, multiline: Boolean = false): String {
        val lunarLabel = resources.getString(
            if (datetime.isLeap) {
                R.string.leap_short
            } else {
                R.string.lunar
            },
        )
        val shortText = datetime.formatShortYearDotted()
        return if (multiline) {
            "$lunarLabel\n$shortText"
        } else {
            "$lunarLabel $shortText"
        }
    }

    private fun formatSolarText(date: LocalDate, multiline: Boolean = false): String {
        val solarLabel = resources.getString(R.string.solar)
        val text = date.formatTemporal(
            dateTimeFormatter = solarDateFormatter,
            locale = context.getLocale(),
        )
        return if (multiline) {
            "$solarLabel\n$text"
        } else {
            "$solarLabel $text"
        }
    }

    /**
     * Reads the accessibility text resource id and recycles the typed array straight away. The
     * value defaults to 0 when the attribute is missing.
     */
    private fun readStyleAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val styleable = R.styleable.LunarDateTextView
        val array = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0)
        accessibilityTextRes = array.getResourceId(R.styleable.DateTextView_accessibilityText, 0)
        array.recycle()
    }

    private fun configureViews() {
        orientation = VERTICAL
        // Clears only the vertical padding and keeps the horizontal padding from XML or the style.
        setPadding(
            paddingLeft,
            0,
            paddingRight,
            0,
        )
        with(binding.lunarDateText) {
            // letterSpacing is in ems, so dividing by the pixel text size gives a fixed -0.5 px
            // tracking. For example, textSize 30 px gives about -0.0167 em.
            letterSpacing = -0.5f / textSize
        }
        with(binding.solarDateSubText) {
            letterSpacing = -0.5f / textSize
        }
    }

    /**
     * Wraps the lunar dot date and the solar date with weekday in accessibilityText, then nests
     * the result in the open-button phrase. This requires fromLocalDate to return a value for
     * targetDate, because !! throws on null.
     */
    private fun updateContentDescription() {
        if (accessibilityTextRes == 0) return
        contentDescription = resources.getString(
            R.string.accessibility_open_button,
            resources.getString(
                accessibilityTextRes,
                "${formatLunarDate(LunarDatetimeFactory.fromLocalDate(targetDate)!!)}, " +
                        resources.getString(R.string.solar_date_string, targetDate.format(DateTimeFormatters.dateWithWeekday)),
            ),
        )
    }

    private fun refresh() {
        updateTexts()
        updateContentDescription()
    }

    private fun updateTexts() {
        val datetime = LunarDatetimeFactory.fromLocalDate(targetDate)
        // Same null requirement as the content description. The lunar text follows the wrap flag
        // set after layout.
        binding.lunarDateText.text = formatLunarText(datetime!!, lunarTextWraps)
        binding.lunarDateText.setTextColor(
            if (isSelected) {
                selectedTextColor
            } else {
                lunarTextColor
            },
        )

        binding.solarDateSubText.text = formatSolarText(targetDate, solarTextWraps)
        binding.solarDateSubText.setTextColor(
            if (isSelected) {
                selectedTextColor
            } else {
                solarTextColor
            },
        )
    }

    /**
     * Unlike formatLunarText, this uses the full dot date and is read only by accessibility
     * services.
     */
    private fun formatLunarDate(datetime: LunarDatetime): String {
        val lunarLabel = resources.getString(
            if (datetime.isLeap) {
                R.string.leap_short
            } else {
                R.string.lunar
            },
        )
        return "$lunarLabel ${datetime.formatDotDate()}"
    }

    // Measures the longest possible texts to decide whether the label goes on its own line.
    private fun updateTextWrapping(binding: ViewLunarDateTextBinding) {
        // Formats the sample in single-line form, so a line count above 1 means the text does not
        // fit on one line at this width.
        val lunarText = formatLunarText(longestTextLunarDate)
        val lunarTextLineCount = lineCountCalculator.calculateLineCount(
            text = lunarText,
            textPaint = binding.lunarDateText.paint,
            spacingAdd = binding.lunarDateText.lineSpacingExtra,
            spacingMultiplier = binding.lunarDateText.lineSpacingMultiplier,
            width = binding.lunarDateText.width,
        )

        lunarTextWraps = lunarTextLineCount > 1

        val solarText = formatSolarText(longestTextSolarDate)
        val solarTextCount = lineCountCalculator.calculateLineCount(
            text = solarText,
            textPaint = binding.solarDateSubText.paint,
            spacingAdd = binding.solarDateSubText.lineSpacingExtra,
            spacingMultiplier = binding.solarDateSubText.lineSpacingMultiplier,
            width = binding.solarDateSubText.width,
        )

        solarTextWraps = solarTextCount > 1

        // Reapplies the texts so a changed wrap flag shows up right away.
        updateTexts()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Selection is conveyed by the collapse/expand actions below, not by the selected flag.
        info.isSelected = false
        info.className = Button::class.java.name

        if (isSelected) {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_COLLAPSE)
        } else {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_EXPAND)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // The children's widths are known only after layout, so the measurement runs here on every
        // layout pass.
        updateTextWrapping(binding)
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_EXPAND ||
            action == AccessibilityNodeInfo.ACTION_COLLAPSE
        ) {
            // Both actions map to an ordinary click, so the click listener decides what expanding
            // or collapsing does.
            performClick()
            return true
        }
        return super.performAccessibilityAction(action, arguments)
    }

    fun setDate(date: LocalDate) {
        targetDate = date
        refresh()
    }

    /**
     * Both text colors depend on isSelected, so a change in selection must reformat.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refresh()
    }

    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
        refresh()
    }
}
