/*
 * Carries a repetition setting for an event, using UNSET_VALUE (-1) to mark fields that were not
 * supplied. The secondary constructor and the two create factories fill the omitted fields with
 * that value, and both factories also leave eventId at -1. isChangedFrom compares only the fields
 * that define the repeat pattern.
 */
package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.model.repeat.RepeatType

data class RepetitionUiModel(
    var eventId: Long,
    var repeatType: RepeatType,
    var repeatCycle: Int,
    var repeatCount: Int = UNSET_VALUE,
    var isRepeatEndDateExist: Boolean,
    var repeatMonth: Int = UNSET_VALUE,
    var repeatWeek: Int = UNSET_VALUE,
    var repeatDay: Int = UNSET_VALUE,
) {

    /**
     * Lets callers build a model from the four required values, leaving count, month, week and day
     * unset.
     */
    constructor(eventId: Long, repeatType: RepeatType, repeatCycle: Int, repeatEndDateExist: Boolean) : this(
        eventId,
        repeatType,
        repeatCycle,
        UNSET_VALUE,
        repeatEndDateExist,
        UNSET_VALUE,
        UNSET_VALUE,
        UNSET_VALUE
    )

    /**
     * Ignores eventId, repeatCount and isRepeatEndDateExist, so two models that differ only there
     * are not reported as changed; for example, counts of 5 and 10 with equal type, cycle, month,
     * week and day give false.
     */
    fun isChangedFrom(other: RepetitionUiModel): Boolean {
        return other.repeatType != repeatType ||
            other.repeatCycle != repeatCycle ||
            other.repeatMonth != repeatMonth ||
            other.repeatWeek != repeatWeek ||
            other.repeatDay != repeatDay
    }

    companion object {
        const val UNSET_VALUE = -1

        @JvmStatic
        fun create(
            repeatType: RepeatType,
            repeatCycle: Int,
            repeatEndCount: Int = UNSET_VALUE,
            isRepeatEndDateSet: Boolean,
            repeatMonth: Int = UNSET_VALUE,
            repeatWeek: Int = UNSET_VALUE,
            repeatDay: Int = UNSET_VALUE,
        ): RepetitionUiModel {
            return RepetitionUiModel(
                eventId = UNSET_VALUE.toLong(),
                repeatType = repeatType,
                repeatCycle = repeatCycle,
                repeatCount = repeatEndCount,
                isRepeatEndDateExist = isRepeatEndDateSet,
                repeatMonth = repeatMonth,
                repeatWeek = repeatWeek,
                repeatDay = repeatDay
            )
        }

        /**
         * Overload without an end count or month, week and day, routed through the secondary
         * constructor so all four stay unset.
         */
        @JvmStatic
        fun create(
            repeatType: RepeatType,
            repeatCycle: Int,
            isRepeatEndDateSet: Boolean,
        ): RepetitionUiModel {
            return RepetitionUiModel(
                eventId = UNSET_VALUE.toLong(),
                repeatType = repeatType,
                repeatCycle = repeatCycle,
                repeatEndDateExist = isRepeatEndDateSet,
            )
        }
    }
}
