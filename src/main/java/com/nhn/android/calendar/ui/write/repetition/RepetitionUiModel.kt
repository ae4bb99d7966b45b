/*
 * Holds one repetition setting for the write screen: the kind of rule, its cycle, whether it
 * repeats without end, and optional month, week and day details that default to UNSET. The factory
 * functions build models that carry DEFAULT_ID instead of a real event id.
 */
package com.nhn.android.calendar.ui.write.repetition

import com.nhn.android.calendar.model.type.RepeatType
import kotlin.jvm.JvmStatic

private const val DEFAULT_ID = -1L

data class RepetitionUiModel(
    var eventId: Long,
    var repeatType: RepeatType,
    var repeatCycle: Int,
    var isUnlimitedRepeat: Boolean,
    var repeatMonth: Int = UNSET,
    var repeatWeek: Int = UNSET,
    var repeatDay: Int = UNSET
) {
    constructor(
        eventId: Long,
        repeatType: RepeatType,
        repeatCycle: Int,
        isUnlimitedRepeat: Boolean
    ) : this(eventId, repeatType, repeatCycle, isUnlimitedRepeat, UNSET, UNSET, UNSET)

    companion object {
        // Marker for a detail field that has no value for the chosen repeat type.
        const val UNSET = -1

        @JvmStatic
        fun create(
            repeatType: RepeatType,
            repeatCycle: Int,
            isUnlimitedRepeat: Boolean
        ): RepetitionUiModel {
            return RepetitionUiModel(
                DEFAULT_ID,
                repeatType,
                repeatCycle,
                isUnlimitedRepeat
            )
        }

        // Kotlin callers may leave out any trailing detail, but Java callers must pass all six
        // arguments.
        @JvmStatic
        fun createWithDetails(
            repeatType: RepeatType,
            repeatCycle: Int,
            isUnlimitedRepeat: Boolean,
            repeatMonth: Int = UNSET,
            repeatWeek: Int = UNSET,
            repeatDay: Int = UNSET
        ): RepetitionUiModel {
            return RepetitionUiModel(
                DEFAULT_ID,
                repeatType,
                repeatCycle,
                isUnlimitedRepeat,
                repeatMonth,
                repeatWeek,
                repeatDay
            )
        }
    }
}
