/*
 * A duration picker built from two NumberPickers: an amount and a unit, either minutes or hours.
 * The pair is turned into a negative ISO-8601 duration string such as "-PT15M", or "PT0S" when the
 * amount is zero. Changing either wheel reports both that string and a formatted label to the one
 * registered listener. Changing the unit also resets the amount range to 0..60 for minutes or
 * 0..24 for hours. The companion functions convert between strings and pairs without needing a
 * view.
 */
package com.nhn.android.calendar.ui.picker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.StringResources
import com.nhn.android.calendar.ui.support.NumberPickerUtils
import ka.DurationPickerBinding
import qe.ViewConstructor
import kotlin.time.Duration

@StabilityInferred(parameters = 0)
class DurationPicker @JvmOverloads @ViewConstructor constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: DurationPickerBinding =
        DurationPickerBinding.inflate(LayoutInflater.from(context), this)

    private var listener: OnDurationChangeListener? = null

    companion object {
        /**
         * Used for a zero amount in either unit; parseDuration reads it back as 0 minutes.
         */
        const val ZERO_DURATION = "PT0S"

        private const val OPTION_MINUTE = 0
        private const val OPTION_HOUR = 1

        /**
         * Indexed directly by the option value, so OPTION_MINUTE and OPTION_HOUR must stay 0 and
         * 1. Each label is a format string that takes the amount.
         */
        private val optionLabels = arrayOf(
            R.string.habit_alarm_data_minute,
            R.string.habit_alarm_data_hour,
        )

        /**
         * Example: "-PT2H" parses to (2, OPTION_HOUR), then formats the hour label with 2.
         */
        fun getDisplayString(duration: String): String {
            val value = parseDuration(duration)
            return StringResources.getString(
                optionLabels[value.second],
                value.first
            )
        }

        /**
         * Any option other than OPTION_MINUTE yields 'H'. For example, (30, OPTION_MINUTE) gives
         * "-PT30M" and (3, OPTION_HOUR) gives "-PT3H".
         */
        fun buildDurationString(durationValue: Int, durationOptionValue: Int): String =
            if (durationValue == 0) {
                ZERO_DURATION
            } else {
                "-PT${durationValue}${if (durationOptionValue == OPTION_MINUTE) 'M' else 'H'}"
            }

        /**
         * Returns (amount, unit). The leading minus is stripped so the amount comes out positive,
         * and any parse failure falls back to (0, OPTION_MINUTE). For example, "-PT1H30M" is 90
         * minutes and contains 'H', so it becomes (1, OPTION_HOUR) and the 30 minutes are dropped.
         */
        fun parseDuration(duration: String): Pair<Int, Int> = try {
            if (duration == ZERO_DURATION) {
                0 to OPTION_MINUTE
            } else {
                val parsedDuration = Duration.parseIsoString(duration.removePrefix("-"))
                if (parsedDuration.isHourDuration(duration)) {
                    parsedDuration.inWholeHours.toInt() to OPTION_HOUR
                } else {
                    parsedDuration.inWholeMinutes.toInt() to OPTION_MINUTE
                }
            }
        } catch (e: Exception) {
            0 to OPTION_MINUTE
        }

        /**
         * Hours are chosen only when the duration is at least 60 minutes and the text contains
         * 'H'. So "-PT60M" stays (60, OPTION_MINUTE), while "-PT1H" becomes (1, OPTION_HOUR).
         */
        private fun Duration.isHourDuration(duration: String): Boolean {
            return this.inWholeMinutes >= 60 && duration.contains('H')
        }
    }

    init {
        initOptionPicker()
        initDurationPicker()
        // Runs after both pickers are set up, so the unit wheel's range and displayed labels exist
        // before the default values are applied.
        resetToDefault()
        centerContent()
    }

    // Picker ⬌⬌ View 변환 로직 관련
    private fun formatDisplayValue(durationValue: Int, optionValue: Int) =
        resources.getString(optionLabels[optionValue], durationValue)

    /**
     * Same format as buildDurationString, using this instance's resources for nothing; a zero
     * amount gives "PT0S" whatever the unit.
     */
    private fun formatDuration(durationValue: Int, optionValue: Int): String =
        if (durationValue == 0) {
            ZERO_DURATION
        } else {
            "-PT${durationValue}${if (optionValue == OPTION_MINUTE) 'M' else 'H'}"
        }

    // Init
    private fun initDurationPicker() {
        NumberPickerUtils.setUpPicker(binding.duration)
        // An amount change is reported together with the unit currently selected on the other
        // wheel.
        binding.duration.setOnValueChangedListener { _, _, newValue ->
            notifyDurationListener(
                newDurationValue = newValue,
                durationOptionValue = binding.option.value
            )
        }
    }

    private fun centerContent() {
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private fun initOptionPicker() {
        NumberPickerUtils.setUpPicker(binding.option)

        binding.option.apply {
            minValue = OPTION_MINUTE
            maxValue = OPTION_HOUR
            displayedValues = arrayOf(
                resources.getString(R.string.habit_alarm_picker_minute),
                resources.getString(R.string.habit_alarm_picker_hour)
            )
            // Installs the listener that keeps the amount range matched to the chosen unit.
            setSyncDuration(binding.option)
        }
    }

    private fun notifyDurationListener(
        newDurationValue: Int,
        durationOptionValue: Int
    ) {
        // Does nothing until setOnDurationChangeListener has been called.
        listener?.onDurationChanged(
            duration = formatDuration(newDurationValue, durationOptionValue),
            formatDisplayValue(newDurationValue, durationOptionValue)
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
        if (optionValue == OPTION_MINUTE) setMinuteRange() else setHourRange()
    }

    private fun setDurationValue(durationValue: Int) {
        binding.duration.value = durationValue
    }

    private fun setOptionValue(optionValue: Int) {
        binding.option.value = optionValue
        setAvailableDurationRange(optionValue)
    }

    private fun setSyncDuration(picker: NumberPicker) {
        picker.setOnValueChangedListener { _, _, newValue ->
            setAvailableDurationRange(newValue)
            notifyDurationListener(
                newDurationValue = binding.duration.value,
                durationOptionValue = newValue
            )
        }
    }

    // Util Methods
    fun getCurrentDuration(): String = formatDuration(binding.duration.value, binding.option.value)

    fun getCurrentDurationDisplayValue() =
        formatDisplayValue(binding.duration.value, binding.option.value)

    fun resetToDefault() {
        // Default is 15 minutes, which getCurrentDuration returns as "-PT15M".
        setDurationAndOption(15, OPTION_MINUTE)
    }

    fun setDurationAndOption(durationValue: Int, durationOptionValue: Int) {
        // The unit is set first because it fixes the amount range; the amount is then applied
        // inside that range.
        setOptionValue(durationOptionValue)
        setDurationValue(durationValue)
    }

    fun setOnDurationChangeListener(listener: OnDurationChangeListener) {
        // Holds a single listener; a second call replaces the first.
        this.listener = listener
    }

    fun interface OnDurationChangeListener {
        /**
         * duration is the ISO string from formatDuration, and displayValue is the label from
         * formatDisplayValue.
         */
        fun onDurationChanged(duration: String, displayValue: String)
    }
}
