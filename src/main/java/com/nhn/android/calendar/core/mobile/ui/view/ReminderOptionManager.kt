/*
 * Maps a picker position from 0 to 3 to a reminder option and its value, using one of two
 * four-entry tables. When listType is 0 the table holds signed ISO-8601 durations; for any other
 * value it holds clock times. The instance methods read the current table at a position. The
 * companion functions search a fresh default instance's tables the other way, from a stored
 * duration string or time back to an option. If nothing matches, they fall back to CustomType.
 * getOptionIndex then turns an option back into a position. Because listType is a var, changing it
 * makes the next lookup read the other table.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView.ReminderOption
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView.ReminderOptionValue
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView.ReminderValue
import java.time.LocalTime

class ReminderOptionManager(var listType: Int = 0) {

    /**
     * 24시간 형식 (ex. 09:00)으로 변환된 옵션들의 목록
     */
    private val timeOptions = listOf(
        ReminderOptionValue(
            ReminderOption.AM9,
            ReminderValue.Time(LocalTime.of(9, 0)),
        ),
        ReminderOptionValue(
            ReminderOption.AM10,
            ReminderValue.Time(LocalTime.of(10, 0)),
        ),
        ReminderOptionValue(
            ReminderOption.AM11,
            ReminderValue.Time(LocalTime.of(11, 0)),
        ),
        ReminderOptionValue(
            ReminderOption.CustomType,
            ReminderValue.Time(LocalTime.of(12, 0)),
        ),
    )

    /**
     * 지금, 5분 전, 10분 전 같은 시간을 계산할 수 있는 형식의 옵션들의 목록
     */
    private val durationOptions = listOf(
        ReminderOptionValue(
            ReminderOption.OnTime,
            ReminderValue.Duration(duration = ON_TIME_DURATION),
        ),
        ReminderOptionValue(
            ReminderOption.FiveMinuteAgo,
            ReminderValue.Duration(duration = FIVE_MINUTES_BEFORE_DURATION),
        ),
        ReminderOptionValue(
            ReminderOption.TenMinuteAgo,
            ReminderValue.Duration(duration = TEN_MINUTES_BEFORE_DURATION),
        ),
        ReminderOptionValue(
            ReminderOption.CustomType,
            ReminderValue.Duration(duration = FIFTEEN_MINUTES_BEFORE_DURATION),
        ),
    )

    // listType 0: duration 목록, 그 외: time 목록
    private fun findOptionValue(index: Int): ReminderOptionValue {
        // Any nonzero listType, such as 1 or -1, selects the time table. An index outside 0..3
        // throws from the list access.
        return if (listType == 0) {
            durationOptions[index]
        } else {
            timeOptions[index]
        }
    }

    /**
     * index값을 받아 ReminderOption을 반환합니다
     *
     * @param index ReminderOption의 index값
     */
    fun getOption(index: Int): ReminderPickerView.ReminderOption {
        // The result depends on listType at call time. For example, index 1 gives FiveMinuteAgo
        // when listType is 0 and AM10 otherwise.
        return findOptionValue(index).option
    }

    /**
     * This is paired with getOption at the same index. For example, listType 0 with index 1 gives
     * a Duration of "-PT5M".
     */
    fun getOptionValue(index: Int): ReminderPickerView.ReminderValue {
        return findOptionValue(index).value
    }

    companion object {
        /**
         * These strings are matched by exact text in findOptionByDuration. "-PT300S" is the same
         * length of time as "-PT5M" but would not match, so it is treated as custom.
         */
        const val ON_TIME_DURATION = "PT0S"
        const val FIVE_MINUTES_BEFORE_DURATION = "-PT5M"
        const val TEN_MINUTES_BEFORE_DURATION = "-PT10M"
        const val FIFTEEN_MINUTES_BEFORE_DURATION = "-PT15M"

        /**
         * Both tables keep CustomType at this position. Its default value is -PT15M in the
         * duration table and 12:00 in the time table.
         */
        const val CUSTOM_OPTION_INDEX = 3

        /**
         * These properties read the private lists directly, so listType does not matter here. They
         * give OnTime with PT0S and AM9 with 09:00.
         */
        val firstDurationOption = ReminderOptionManager().durationOptions.first()
        val firstTimeOption = ReminderOptionManager().timeOptions.first()

        /**
         * duration 값을 받아 해당하는 ReminderOption을 반환합니다
         *
         * @param duration 찾고자 하는 duration값 문자열
         */
        fun findOptionByDuration(duration: String): ReminderPickerView.ReminderOption {
            // "-PT5M" gives FiveMinuteAgo. "-PT15M" matches the CustomType entry, and an unmatched
            // string such as "-PT30M" also ends up as CustomType.
            return ReminderOptionManager().durationOptions
                .filter { it.value.toDurationString() == duration }
                .map { it.option }
                .firstOrNull() ?: ReminderPickerView.ReminderOption.CustomType
        }

        /**
         * LocalTime 값을 받아 해당하는 ReminderOption을 반환합니다
         *
         * @param time 찾고자 하는 LocalTime값
         */
        fun findOptionByTime(time: LocalTime): ReminderPickerView.ReminderOption {
            // LocalTime equality includes seconds and nanoseconds, so 09:00:30 does not match AM9
            // and gives CustomType. 12:00 matches the CustomType entry.
            return ReminderOptionManager().timeOptions
                .filter { it.value.toLocalTime() == time }
                .map { it.option }
                .firstOrNull() ?: ReminderPickerView.ReminderOption.CustomType
        }

        /**
         * ReminderPickerView.ReminderOption 값을 받아 옵션들의 목록 중 해당하는 옵션의 index값을 반환합니다
         * 이 때, custom 타입의 옵션이 무엇이든 index는 3으로 반환합니다
         *
         * @param option index값을 찾고자 하는 ReminderPickerView.ReminderOption값
         */
        fun getOptionIndex(option: ReminderPickerView.ReminderOption): Int {
            // Positions line up across the two tables, so each time option and duration option
            // that share a slot map to the same index.
            return when (option) {
                is ReminderPickerView.ReminderOption.AM9, is ReminderPickerView.ReminderOption.OnTime -> 0
                is ReminderPickerView.ReminderOption.AM10, is ReminderPickerView.ReminderOption.FiveMinuteAgo -> 1
                is ReminderPickerView.ReminderOption.AM11, is ReminderPickerView.ReminderOption.TenMinuteAgo -> 2
                else -> CUSTOM_OPTION_INDEX
            }
        }

        fun isCustomDuration(duration: String): Boolean {
            // This returns true for "-PT15M" too, because that table entry carries CustomType.
            return findOptionByDuration(duration) == ReminderPickerView.ReminderOption.CustomType
        }

        fun isCustomTime(time: LocalTime): Boolean {
            // This returns true for 12:00 as well as for any unlisted time.
            return findOptionByTime(time) == ReminderPickerView.ReminderOption.CustomType
        }
    }
}
