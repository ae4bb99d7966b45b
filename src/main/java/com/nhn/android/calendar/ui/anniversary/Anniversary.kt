/*
 * UI model of one anniversary event, with its D-day date and count, started flag and repetition
 * setting. From these it builds the repeat count and a spoken accessibility description. The
 * description is put together in this order: content, date, count text, lunar date if the event is
 * not solar, and the D-day text.
 */
package com.nhn.android.calendar.ui.anniversary

import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.model.type.EventDateType
import com.nhn.android.calendar.model.type.RepeatType
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel
import kotlin.math.abs

data class Anniversary(
    val event: Event,
    var ddayDate: Datetime,
    var isStarted: Boolean,
    var dday: Int,
    val startDatetime: Datetime,
    var repetitionUiModel: RepetitionUiModel?,
) {
    private fun isSolar(eventDateType: EventDateType): Boolean {
        return eventDateType == EventDateType.SOLAR
    }

    val repeatCount: Int
        get() {
            // Defaults to 1 when there is no repetition model or when the repeat type has no
            // counting rule.
            var repeatCount = 1
            repetitionUiModel?.repeatType?.let { repeatType ->
                when (repeatType) {
                    RepeatType.YEARLY -> {
                        repeatCount = if (event.dateType == EventDateType.SOLAR) {
                            // The year difference uses solar or lunar years, following the event's
                            // date type.
                            ddayDate.year - startDatetime.year
                        } else {
                            ddayDate.toLunarDatetime().year - startDatetime.toLunarDatetime().year
                        }
                    }
                    RepeatType.DAILY_100 -> {
                        // Counts days inclusively and floors to a multiple of 100. Example:
                        // daysUntil gives 249, so (249+1)/100*100 = 200. A value under 99 gives 0.
                        // The clone keeps startDatetime from being moved to the start of the day.
                        repeatCount = (
                            (startDatetime.clone().toStartOfDay().daysUntil(ddayDate) + 1) / 100 * 100
                            )
                    }
                    RepeatType.DAILY_1000 -> {
                        repeatCount = (
                            (startDatetime.clone().toStartOfDay().daysUntil(ddayDate) + 1) / 1000 * 1000
                            )
                    }
                    else -> {}
                }
            }
            return repeatCount
        }

    val isRepeating: Boolean
        get() {
            repetitionUiModel?.repeatType?.let { repeatType ->
                return when (repeatType) {
                    // Only these three types count as repeating, and they are the ones repeatCount
                    // has rules for.
                    RepeatType.YEARLY, RepeatType.DAILY_100, RepeatType.DAILY_1000 -> true
                    else -> false
                }
            }
            return false
        }

    val isDaily1000: Boolean
        get() = repetitionUiModel?.repeatType == RepeatType.DAILY_1000

    val isYearly: Boolean
        get() = repetitionUiModel?.repeatType == RepeatType.YEARLY

    val accessibilityDescription: String
        get() = StringBuilder().apply {
            append(event.content)
            append(PERIOD_NEWLINE)

            if (isRepeating) {
                if (isStarted) {
                    val dayResId = if (isYearly) {
                        R.string.accessibility_anniversary_for_year
                    } else {
                        R.string.accessibility_anniversary_for_day
                    }
                    // Yearly shows month and day, while the daily types show the full Korean date.
                    val date = if (isYearly) ddayDate.formatMonthDayPadded() else ddayDate.formatKoreanDate()
                    append(date)
                    append(PERIOD_SPACE)
                    append(
                        String.format(ResourceUtils.getString(dayResId), repeatCount)
                    )
                    append(PERIOD_SPACE)
                } else {
                    append(event.startDatetime.formatMonthDayPadded())
                    append(PERIOD_SPACE)
                    // Before the anniversary has started, the count text is always built with 1.
                    append(
                        String.format(ResourceUtils.getString(R.string.accessibility_anniversary_for_day), 1)
                    )
                    append(PERIOD_SPACE)
                }
            } else {
                append(event.startDatetime.formatKoreanDate())
                append(PERIOD_SPACE)
            }

            if (!isSolar(event.dateType)) {
                // The lunar date goes before the first ". " in the text. Every branch above
                // appends ". ", so the index is never -1. When the content has no ". ", this lands
                // right after the first date.
                insert(
                    indexOf(PERIOD_SPACE), ". ${event.startDatetime.toLunarDatetime().formatLunarWithResource(R.string.m_d)}"
                )
            }

            append(accessibilityText)
        }.toString()

    private val accessibilityText: String
        get() = when {
            // Positive dday means the date has passed. Negative is shown as the days remaining,
            // using its absolute value.
            dday == 0 -> ResourceUtils.getString(R.string.accessibility_anniversary_today)
            dday > 0 -> ResourceUtils.getFormattedString(R.string.accessibility_anniversary_passed, dday)
            else -> ResourceUtils.getFormattedString(R.string.accessibility_anniversary_remain, abs(dday))
        }
}
