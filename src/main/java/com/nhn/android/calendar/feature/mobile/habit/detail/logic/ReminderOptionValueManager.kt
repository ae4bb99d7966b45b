/*
 * Turns a stored reminder string into a picker option and its value. Null or empty input gets the
 * first time option or the first duration option. A time reminder is added to midnight and matched
 * to a time option. A duration reminder keeps its text and is matched to a duration option, unless
 * it counts as positive.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.logic

import com.nhn.android.calendar.core.mobile.domain.habit.GetDurationToLocalTimeUseCase
import com.nhn.android.calendar.core.mobile.ui.view.ReminderOptionManager
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView.ReminderOptionValue
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView.ReminderValue
import java.time.LocalTime
import javax.inject.Inject

class ReminderOptionValueManager @Inject constructor(
    private val getDurationToLocalTime: GetDurationToLocalTimeUseCase,
) {

    /**
     * The result is declared nullable, so parseOptionValue can return null in both of its fallback
     * branches.
     */
    private fun defaultOptionValue(isTime: Boolean): ReminderOptionValue? {
        return if (isTime) {
            ReminderOptionManager.firstTimeOption
        } else {
            ReminderOptionManager.firstDurationOption
        }
    }

    private fun isPositiveDuration(value: String): Boolean {
        // The check looks only at the text: "PT0S" and anything containing "-PT", such as
        // "-PT15M", pass as not positive, while "PT10M" counts as positive.
        return value != "PT0S" && !value.contains("-PT")
    }

    fun parseOptionValue(value: String?, isTime: Boolean): ReminderOptionValue? {
        return when {
            value.isNullOrEmpty() -> {
                defaultOptionValue(isTime = isTime)
            }

            isTime -> {
                // The resulting clock time is both the lookup key for the option and the stored
                // Time value.
                val duration = getDurationToLocalTime.addDuration(LocalTime.MIN, value)
                val option = ReminderOptionManager.findOptionByTime(duration)
                ReminderOptionValue(
                    option,
                    ReminderValue.Time(duration),
                )
            }

            else -> {
                // Positive durations are not valid reminders, so fall back to the default
                if (isPositiveDuration(value)) {
                    defaultOptionValue(false)
                } else {
                    val option = ReminderOptionManager.findOptionByDuration(value)
                    ReminderOptionValue(
                        option,
                        ReminderValue.Duration(value),
                    )
                }

            }
        }
    }
}
