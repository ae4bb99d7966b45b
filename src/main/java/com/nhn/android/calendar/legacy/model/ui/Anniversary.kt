/*
 * Pairs an anniversary event with its next D-day and its repetition. repeatCount gives the count
 * to show for that D-day, and the small checks report which repeat type applies.
 */
package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event

data class Anniversary(
    val event: Event,
    var ddayDate: Datetime,
    var isStarted: Boolean,
    var dday: Int,
    val startDatetime: Datetime,
    var repetitionUiModel: RepetitionUiModel?,
) {
    /**
     * YEARLY gives the year gap, in solar or lunar years by the event's dateType. If lunar
     * conversion fails, it falls through to 1. DAILY_100 and DAILY_1000 count days from the
     * start's start of day, inclusive, then round down to the step: 249 days until gives 250, then
     * 200. Integer division truncates toward zero, so a D-day before the start gives a negative
     * count. A null repetition or any other type gives 1.
     */
    val repeatCount: Int
        get() {
            repetitionUiModel?.let { repetition ->
                when (repetition.repeatType) {
                    RepeatType.YEARLY -> {
                        if (event.dateType == EventDateType.SOLAR) {
                            return ddayDate.getYear() - startDatetime.year
                        } else {
                            val lunarDday = ddayDate.toLunarDatetime()
                            val lunarStart: LunarDatetime? = startDatetime.toLunarDatetime()
                            if ((lunarDday != null) && (lunarStart != null)) {
                                return lunarDday.year - lunarStart.year
                            }
                        }
                    }
                    RepeatType.DAILY_100 -> {
                        val countDiff: Int =
                            startDatetime.clone().setStartOfDay().signedDaysUntil(ddayDate) + 1
                        return countDiff / 100 * 100
                    }
                    RepeatType.DAILY_1000 -> {
                        val countDiff: Int =
                            startDatetime.clone().setStartOfDay().signedDaysUntil(ddayDate) + 1
                        return countDiff / 1000 * 1000
                    }
                    else -> return 1
                }
            }
            return 1
        }

    /**
     * True just for the three types that repeatCount counts; false with no repetition.
     */
    fun hasCountRepeat(): Boolean {
        repetitionUiModel?.let { repetition ->
            when (repetition.repeatType) {
                RepeatType.YEARLY,
                RepeatType.DAILY_100,
                RepeatType.DAILY_1000,
                -> return true
                else -> return false
            }
        }
        return false
    }

    /**
     * False when there is no repetition model.
     */
    fun isDailyThousand(): Boolean {
        repetitionUiModel?.let {
            if (it.repeatType == RepeatType.DAILY_1000) {
                return true
            }
        }
        return false
    }

    fun isYearly(): Boolean {
        repetitionUiModel?.let {
            if (it.repeatType == RepeatType.YEARLY) {
                return true
            }
        }
        return false
    }
}
