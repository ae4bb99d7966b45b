/*
 * Compound view with two NumberPickers: a count, and a unit where index 0 is minutes and index 1
 * is hours. Changing either picker reports a negative ISO-8601 string such as "-PT15M" and a
 * display text to the listener. Changing the unit first resets the count range to 0..60 or 0..24.
 * The companion converts between (value, unit) pairs and these strings without needing a view.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.databinding.ViewDurationPickerBinding
import kotlin.time.Duration

/**
 * ISO 8601 Duration 형식을 지원하는 Duration Picker
 *
 * 음수 Duration만 지원하며, 분/시간 단위로 값을 설정할 수 있습니다.
 * LinearLayout을 상속받아 가로 가운데 정렬로 Duration과 단위(분/시간) Picker를 표시합니다.
 */
class DurationPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout directly to this LinearLayout.
     */
    private val binding = ViewDurationPickerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until setOnDurationChangeListener is called, so earlier changes are not reported.
     */
    private var durationChangeListener: OnDurationChangeListener? = null

    /**
     * The unit picker must be configured before setDefaultDuration sets its value and the count
     * range.
     */
    init {
        initOptionPicker()
        bindPickers()
        setDefaultDuration()
        centerContent()
    }

    // 현재 선택된 Duration 값 (음수 ISO 8601 형식)
    val currentDuration: String
        get() = formatDuration(binding.duration.value, binding.option.value)

    // 현재 선택된 Duration 표시 텍스트
    val currentDurationDisplayValue: String
        get() = formatDisplayValue(binding.duration.value, binding.option.value)

    /**
     * The unit indexes unitResIds and the count is the format argument. A unit outside 0..1
     * throws.
     */
    private fun formatDisplayValue(value: Int, option: Int): String {
        val res = unitResIds[option]
        return resources.getString(res, value)
    }

    /**
     * A count of 0 gives "PT0S" for either unit. Otherwise 15 minutes gives "-PT15M" and 2 hours
     * gives "-PT2H". Any unit other than minuteIndex yields 'H'.
     */
    private fun formatDuration(value: Int, option: Int): String {
        return when (value) {
            ZERO_VALUE -> ZERO_DURATION
            else -> {
                val unit = if (option == minuteIndex) 'M' else 'H'
                // 음수 Duration만 지원 - 무조건 "-PT"로 시작
                "${NEGATIVE_SIGN}${DURATION_PREFIX}${value}${unit}"
            }
        }
    }

    private fun bindPickers() {
        with(NumberPickerIssueManager) {
            disableSaveState(binding.duration)
            setupEditors(binding.duration)
        }
        // A count change is reported together with the currently selected unit.
        binding.duration.setOnValueChangedListener { _, _, newValue ->
            notifyDurationChanged(newValue, binding.option.value)
        }
    }

    private fun centerContent() {
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private fun initOptionPicker() {
        with(NumberPickerIssueManager) {
            disableSaveState(binding.option)
            setupEditors(binding.option)
        }
        binding.option.apply {
            minValue = minuteIndex
            maxValue = hourIndex

            // The labels follow index order, matching minuteIndex and hourIndex.
            displayedValues = arrayOf(
                resources.getString(R.string.habit_alarm_picker_minute),
                resources.getString(R.string.habit_alarm_picker_hour),
            )
        }
        setSyncDuration(binding.option)
    }

    private fun notifyDurationChanged(duration: Int, option: Int) {
        durationChangeListener?.onDurationChanged(
            duration = formatDuration(duration, option),
            displayText = formatDisplayValue(duration, option),
        )
    }

    /**
     * The range includes 0, which formats as "PT0S".
     */
    private fun setHourRange() {
        binding.duration.minValue = ZERO_VALUE
        binding.duration.maxValue = MAX_HOUR
    }

    private fun setMinuteRange() {
        binding.duration.minValue = ZERO_VALUE
        binding.duration.maxValue = MAX_MIN
    }

    private fun setAvailableDurationRange(option: Int) {
        if (option == minuteIndex) {
            setMinuteRange()
        } else {
            setHourRange()
        }
    }

    private fun setDurationValue(duration: Int) {
        binding.duration.value = duration
    }

    /**
     * Setting the unit also resets the count range.
     */
    private fun setOptionValue(option: Int) {
        binding.option.value = option
        setAvailableDurationRange(option)
    }

    /**
     * The range is reset before the count is read. NumberPicker lowers a count above the new
     * maximum, so switching 45 minutes to hours reports "-PT24H".
     */
    private fun setSyncDuration(picker: NumberPicker) {
        picker.setOnValueChangedListener { _, _, value ->
            setAvailableDurationRange(value)
            notifyDurationChanged(binding.duration.value, value)
        }
    }

    /**
     * Like setDuration, this sets the pickers without calling the listener.
     */
    fun setDefaultDuration() {
        setDuration(DEFAULT_DURATION_VALUE, DEFAULT_DURATION_OPTION)
    }

    /**
     * The unit goes first so the count is checked against its range, not the previous one.
     */
    fun setDuration(value: Int, option: Int) {
        setOptionValue(option)
        setDurationValue(value)
    }

    fun setOnDurationChangeListener(listener: OnDurationChangeListener) {
        durationChangeListener = listener
    }

    fun interface OnDurationChangeListener {
        fun onDurationChanged(duration: String, displayText: String)
    }

    companion object {
        private const val minuteIndex = 0
        private const val hourIndex = 1

        private const val ZERO_VALUE = 0
        private const val MAX_HOUR = 24
        private const val MAX_MIN = 60

        private const val NEGATIVE_SIGN = "-"
        private const val DURATION_PREFIX = "PT"
        /**
         * Zero is written in seconds and has no minus sign.
         */
        const val ZERO_DURATION = "PT0S"

        private const val DEFAULT_DURATION_VALUE = 15
        private const val DEFAULT_DURATION_OPTION = minuteIndex

        private val unitResIds = arrayOf(
            R.string.habit_alarm_data_minute,
            R.string.habit_alarm_data_hour,
        )

        /**
         * Unreadable strings display as 0 minutes, because that is parseDuration's fallback.
         */
        fun getDurationDisplayText(context: Context, duration: String): String {
            val (value, option) = parseDuration(duration)
            return context.getString(unitResIds[option], value)
        }

        /**
         * Uses the same rules as formatDuration, so the strings it builds match what the view
         * reports.
         */
        fun buildDuration(value: Int, option: Int): String {
            return when (value) {
                ZERO_VALUE -> ZERO_DURATION
                else -> {
                    val unit = if (option == minuteIndex) 'M' else 'H'
                    "${NEGATIVE_SIGN}${DURATION_PREFIX}${value}${unit}"
                }
            }
        }

        /**
         * 음수 Duration을 파싱합니다.
         *
         * @param duration "-PT15M", "-PT2H" 등의 음수 Duration 문자열
         * @return Duration 값과 옵션(0: 분, 1: 시간)의 Pair
         */
        fun parseDuration(duration: String): Pair<Int, Int> {
            // The leading "-" is stripped before Duration.parseIsoString. For example, "-PT2H"
            // gives (2, 1) and "-PT15M" gives (15, 0). Any parse exception yields (0, 0).
            return try {
                when {
                    // 0일 때는 특별히 처리
                    duration == ZERO_DURATION -> 0 to minuteIndex
                    // 음수 Duration 파싱 시도
                    else -> {
                        // Removes the sign only when present, so "PT15M" parses the same as
                        // "-PT15M".
                        val durationWithoutMinus = duration.removePrefix(NEGATIVE_SIGN)
                        val kotlinDuration = Duration.parseIsoString(durationWithoutMinus)
                        when {
                            isHourDuration(kotlinDuration, duration) -> {
                                kotlinDuration.inWholeHours.toInt() to hourIndex
                            }
                            else -> {
                                kotlinDuration.inWholeMinutes.toInt() to minuteIndex
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // 파싱 실패 시 기본값 (0분)
                0 to minuteIndex
            }
        }

        /**
         * Both conditions are required, so "-PT90M" stays (90, 0) in minutes.
         */
        private fun isHourDuration(duration: Duration, originalDuration: String): Boolean {
            // 분으로 표현했을 때 60분 이상이면서 원본에 H가 있으면 시간 단위로 간주
            return duration.inWholeMinutes >= 60 && originalDuration.contains('H')
        }
    }
}
