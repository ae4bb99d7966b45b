/*
 * Shows a zoned date-time as a date text stacked above a time text, plus an optional third text.
 * That third text holds the toClockZone value and a caller-supplied zone string, and appears when
 * the date-time's zone differs from the app time zone. Setting the date-time, the zone string, the
 * selection or the selected color, and any change of the 12/24-hour setting, all go through
 * updateViews, which rewrites the texts and the accessibility description. While the view is
 * attached to a window, it listens for time-change broadcasts and switches between the 12-hour
 * pattern and HH:mm. For accessibility it presents itself as an expandable button that clicks on
 * expand or collapse.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.formatTemporal
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.ui.extension.formatWithLocale
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.setVisible
import com.nhn.android.calendar.legacy.ui.picker.R
import com.nhn.android.calendar.legacy.ui.picker.databinding.ViewDateTimeTextBinding
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

class DateTimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDateTimeTextBinding.inflate(LayoutInflater.from(context), this)

    private val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(context.getString(R.string.dateformat_short))
    private val timeFormatter12: DateTimeFormatter =
        DateTimeFormatter.ofPattern(context.getString(R.string.dateformat_time_12))
    private val time24Formatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm")
    private val dateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(context.getString(R.string.dateformat_short_time_12))

    /**
     * Captured once at construction and compared against the zone of each date-time that is set.
     */
    private val appTimeZone: TimeZone = AppClock.timeZone
    /**
     * Stays empty until setAppTimeZoneString is called, and while it is empty the third text stays
     * hidden.
     */
    private var appTimeZoneText = ""

    private val titleColor: Int = context.getColor(R.color.theme_text_title)
    private val subTextColor: Int = context.getColor(R.color.theme_text_sub3)

    @StringRes
    private var accessibilityTextRes: Int = 0

    private var dateTime = ZonedDateTime.now()

    private var selectedTextColor: Int = context.getColor(R.color.theme_calendar_purple)

    /**
     * Starts from the system setting. The setter ignores equal values and otherwise redraws, which
     * is how the receiver's update reaches the texts.
     */
    private var is24Hour: Boolean = DateFormat.is24HourFormat(context)
        set(value) {
            if (value == field) return
            field = value
            updateViews()
        }

    /**
     * This block runs after the property initializers above it, so the formatters, colors and zone
     * are ready when updateViews first runs.
     */
    init {
        readAttributes(context, attrs, defStyleAttr)
        updateViews()
        adjustLetterSpacing()
    }

    fun setDateTime(dateTime: ZonedDateTime) {
        this.dateTime = dateTime
        updateViews()
    }

    fun setAppTimeZoneString(appTimeZoneCityOffset: String) {
        appTimeZoneText = appTimeZoneCityOffset
        updateViews()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateViews()
    }

    fun setSelectedTextColor(color: Int) {
        this.selectedTextColor = color
        updateViews()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.DateTimeTextView,
            defStyleAttr,
            0
        )
        accessibilityTextRes = a.getResourceId(R.styleable.DateTimeTextView_accessibilityText, 0)
        a.recycle()
    }

    /**
     * Sets vertical orientation so the texts stack, and clears top and bottom padding. Each text
     * gets a -0.5px letter gap by dividing by its own size, since letter spacing is measured in
     * ems.
     */
    private fun adjustLetterSpacing() {
        orientation = VERTICAL
        setPadding(paddingLeft, 0, paddingRight, 0)
        binding.dateText.letterSpacing = -0.5f / binding.dateText.textSize
        binding.timeText.letterSpacing = -0.5f / binding.timeText.textSize
        binding.appTimezoneDateTimeText.letterSpacing = -0.5f / binding.appTimezoneDateTimeText.textSize
    }

    private fun updateContentDescription() {
        // Nothing is set without the accessibilityText attribute. Otherwise the date with its
        // weekday and the time in the current 12/24-hour format are joined as "date, time" and
        // nested into the open-button string.
        if (accessibilityTextRes == 0) return
        val date = dateTime.toLocalDate().formatWithLocale(
            DateTimeFormatters.dateWithWeekday,
            context.getLocale()
        )
        val time = dateTime.toLocalTime().formatTemporal(timeFormat, context.getLocale())
        val dateAndTime = "$date, $time"
        contentDescription =
            resources.getString(R.string.accessibility_open_button, resources.getString(accessibilityTextRes, dateAndTime))
    }

    private fun updateViews() {
        updateTexts()
        updateContentDescription()
    }

    /**
     * This is evaluated on each access, so a change of is24Hour takes effect the next time the
     * texts are built.
     */
    private val timeFormat: DateTimeFormatter
        get() = if (is24Hour) time24Formatter else timeFormatter12

    private fun updateTexts() {
        binding.dateText.text = dateTime.toLocalDate().formatWithLocale(
            dateFormatter,
            context.getLocale()
        )
        binding.dateText.setTextColor(if (isSelected) selectedTextColor else titleColor)
        binding.timeText.text = dateTime.toLocalTime().formatTemporal(timeFormat, context.getLocale())
        binding.timeText.setTextColor(if (isSelected) selectedTextColor else titleColor)
        // The date and time texts are always rewritten, while the third text is shown only when
        // hasAppTimeZoneDifference holds and is hidden otherwise.
        if (hasAppTimeZoneDifference()) {
            val text = dateTime.toClockZone().formatTemporal(dateTimeFormatter, context.getLocale())
            binding.appTimezoneDateTimeText.setVisible()
            // The shown text is the toClockZone value in the short date-time pattern, with the
            // zone string on the next line.
            binding.appTimezoneDateTimeText.text = if (appTimeZone != dateTime.zone) {
                "$text\n$appTimeZoneText"
            } else {
                ""
            }
            binding.appTimezoneDateTimeText.setTextColor(if (isSelected) selectedTextColor else subTextColor)
        } else {
            binding.appTimezoneDateTimeText.hide()
        }
    }

    /**
     * Both conditions must hold: the zones must differ and the zone string must be non-empty. For
     * example, with an empty string the third text stays hidden even for a foreign zone.
     */
    private fun hasAppTimeZoneDifference() = appTimeZone.toZoneId() != dateTime.zone && appTimeZoneText.isNotEmpty()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // runCatching swallows the exception that unregisterReceiver throws when the receiver is
        // not currently registered.
        runCatching { context.unregisterReceiver(timeFormatReceiver) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The receiver is registered on each attach and removed on detach, so updates arrive only
        // while the view is attached.
        context.registerReceiver(timeFormatReceiver, IntentFilter(Intent.ACTION_TIME_CHANGED))
    }

    /**
     * On each broadcast the receiver rereads the system 12/24-hour setting and forwards it only
     * when it differs from the current value.
     */
    private val timeFormatReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val is24Hour = DateFormat.is24HourFormat(context)
            if (is24Hour == this@DateTimeTextView.is24Hour) return
            this@DateTimeTextView.is24Hour = is24Hour
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // As in DateTextView, the selected state is exposed only as a collapse action, and the
        // unselected state as an expand action.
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
            // Both actions just perform a click and report the action as handled.
            AccessibilityNodeInfo.ACTION_COLLAPSE, AccessibilityNodeInfo.ACTION_EXPAND -> {
                performClick()
                return true
            }
        }

        return super.performAccessibilityAction(action, arguments)
    }
}
