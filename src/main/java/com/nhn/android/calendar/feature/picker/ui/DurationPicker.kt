/*
 * Lets the user choose a length of time as an amount and a unit, using two NumberPickers: `option`
 * holds minute or hour and `duration` holds the amount. The result is reported as a negative
 * ISO-8601 string along with a localized label. Changing the unit first resizes the amount range
 * and then notifies the listener with the amount that results, which may have been clamped.
 * Companion functions build, parse and label the same strings without a view. "PT0S" stands for
 * zero, and unparsable text comes back as (0, minute).
 */
package com.nhn.android.calendar.feature.picker.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ResourceUtils
import databinding.DurationPickerBinding
import numberpicker.NumberPickerHelper
import kotlin.time.Duration

class DurationPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = DurationPickerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only one listener is held, so a later call to setOnDurationChangeListener replaces the
     * earlier one.
     */
    private var listener: OnDurationChangeListener? = null

    interface OnDurationChangeListener {
        fun onDurationChanged(duration: String, displayValue: String)
    }

    /**
     * The order matters. The unit picker gets its range and labels before resetToDefault selects
     * minutes, and resetToDefault then sets the amount range to 0..60 before it sets 15.
     */
    init {
        setupOptionPicker()
        initDurationPicker()
        resetToDefault()
        setCenterGravity()
    }

    private fun initDurationPicker() {
        NumberPickerHelper.disableInput(binding.duration)

        binding.duration.setOnValueChangedListener { _, _, newVal ->
            notifyListener(newVal, binding.option.value)
        }
    }

    private fun setCenterGravity() {
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private fun setupOptionPicker() {
        NumberPickerHelper.disableInput(binding.option)

        with(binding.option) {
            minValue = OPTION_MINUTE
            maxValue = OPTION_HOUR
            displayedValues = arrayOf(
                resources.getString(R.string.habit_alarm_picker_minute),
                resources.getString(R.string.habit_alarm_picker_hour),
            )
        }

        setSyncDuration(binding.option)
    }

    private fun notifyListener(durationValue: Int, optionValue: Int) {
        listener?.onDurationChanged(
            formatDuration(durationValue, optionValue),
            formatDisplayValue(durationValue, optionValue),
        )
    }

    private fun setHourRange() {
        binding.duration.apply {
            minValue = 0
            maxValue = 24
        }
    }

    private fun setMinuteRange() {
        binding.duration.apply {
            minValue = 0
            maxValue = 60
        }
    }

    private fun setAvailableDurationRange(optionValue: Int) {
        when (optionValue) {
            OPTION_MINUTE -> setMinuteRange()
            else -> setHourRange()
        }
    }

    private fun setDurationValue(durationValue: Int) {
        binding.duration.value = durationValue
    }

    private fun setOptionValue(optionValue: Int) {
        binding.option.value = optionValue
        setAvailableDurationRange(optionValue)
    }

    private fun setSyncDuration(optionPicker: NumberPicker) {
        optionPicker.setOnValueChangedListener { _, _, newVal ->
            setAvailableDurationRange(newVal)
            // This reads binding.duration.value after the range change, so it reports the clamped
            // amount: 45 minutes switched to hours becomes 24 and is reported as "-PT24H".
            notifyListener(binding.duration.value, newVal)
        }
    }

    fun resetToDefault() {
        setValues(15, OPTION_MINUTE)
    }

    /**
     * The unit is set before the amount because the unit decides the amount range. Setting 30
     * minutes while the hour range 0..24 is still active would force 30 into the old range.
     * Neither step calls notifyListener.
     */
    fun setValues(durationValue: Int, optionValue: Int) {
        setOptionValue(optionValue)
        setDurationValue(durationValue)
    }

    fun setOnDurationChangeListener(listener: OnDurationChangeListener) {
        this.listener = listener
    }

    fun getCurrentDuration(): String {
        return formatDuration(binding.duration.value, binding.option.value)
    }

    fun getCurrentDurationDisplayValue(): String {
        return formatDisplayValue(binding.duration.value, binding.option.value)
    }

    private fun formatDisplayValue(durationValue: Int, optionValue: Int): String {
        // UNIT_LABEL_IDS is indexed by the unit value, 0 for minutes and 1 for hours, and the
        // amount fills the string's format argument.
        val unitLabel = resources.getString(UNIT_LABEL_IDS[optionValue], durationValue)
        return unitLabel
    }

    // Negative ISO-8601 duration, e.g. "-PT15M" or "-PT2H"
    private fun formatDuration(durationValue: Int, optionValue: Int): String {
        // Zero yields "PT0S" with no sign. Otherwise (30, OPTION_MINUTE) gives "-PT30M", and any
        // unit value other than OPTION_MINUTE is written as hours.
        return if (durationValue == 0) {
            ZERO_DURATION
        } else {
            val timeUnit = if (optionValue == OPTION_MINUTE) 'M' else 'H'
            "-PT$durationValue$timeUnit"
        }
    }

    companion object {
        private const val OPTION_MINUTE = 0
        private const val OPTION_HOUR = 1

        const val ZERO_DURATION = "PT0S"

        private val UNIT_LABEL_IDS = arrayOf(
            R.string.habit_alarm_data_minute,
            R.string.habit_alarm_data_hour,
        )

        /**
         * A stored string is labelled by parsing it back into an amount and a unit, so unparsable
         * text is labelled as zero minutes.
         */
        fun toDisplayString(duration: String): String {
            val (value, option) = parseDuration(duration)
            val unitLabel = ResourceUtils.getString(UNIT_LABEL_IDS[option], value)
            return unitLabel
        }

        fun toDurationString(durationValue: Int, optionValue: Int): String {
            // This builds the same string as formatDuration but needs no view instance.
            return if (durationValue == 0) ZERO_DURATION else "-PT$durationValue${if (optionValue == OPTION_MINUTE) 'M' else 'H'}"
        }

        /**
         * Returns (amount, unit). The leading minus is stripped before Duration.parse so the
         * whole-unit amounts come out positive. A mixed text such as "-PT1H30M" contains 'H' and
         * is 90 minutes long, so it becomes (1, OPTION_HOUR) and the 30 minutes are dropped.
         * "-PT90M" stays (90, OPTION_MINUTE). Any exception falls back to (0, 0).
         */
        fun parseDuration(duration: String): Pair<Int, Int> {
            return try {
                if (duration == ZERO_DURATION) {
                    0 to 0
                } else {
                    val parsedDuration = Duration.parse(duration.removePrefix("-"))
                    if (isHourDuration(parsedDuration, duration)) {
                        parsedDuration.inWholeHours.toInt() to OPTION_HOUR
                    } else {
                        parsedDuration.inWholeMinutes.toInt() to OPTION_MINUTE
                    }
                }
            } catch (e: Exception) {
                0 to 0
            }
        }

        private fun isHourDuration(parsedDuration: Duration, durationText: String): Boolean {
            // Both conditions are needed. "-PT60M" is 60 minutes but has no 'H', so it stays in
            // minutes. "-PT0H" has an 'H' but is under 60 minutes, so it also stays in minutes.
            return parsedDuration.inWholeMinutes >= 60 && durationText.contains('H')
        }
    }
}
