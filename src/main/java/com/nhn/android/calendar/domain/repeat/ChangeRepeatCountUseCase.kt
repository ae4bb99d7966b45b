/*
 * Turns the text typed into a repeat-count field into a new repeat-end layout state, running on
 * the default dispatcher through the coroutine use case base class. Blank text stores a count of
 * -1, a valid positive number replaces the count, and anything else resets the count to 1 and
 * appends an error message. Each change marks the state EDITED, while an unchanged count or a
 * non-count end option returns the previous state as is.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatEndLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatEndLayoutState

import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class ChangeRepeatCountUseCase @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : CoroutinesUseCase<ChangeRepeatCountUseCase.Parameters, RepeatEndLayoutState>(defaultDispatcher) {

    data class Parameters(
        val repeatCountString: String,
        val prevRepeatEndLayoutState: RepeatEndLayoutState
    )

    // Digits ending in a non-zero digit, or a two- or three-digit number, that fits in an Int
    private fun isPositiveCount(value: String): Boolean {
        /**
         * For example, "05" matches and parses to 5, while "0" fails the pattern; the toIntOrNull
         * check also rejects digit runs too long to fit an Int.
         */
        return Pattern.compile("^([0-9]*[1-9]|([1-9][0-9])|([1-9][0-9][0-9]))$")
            .matcher(value)
            .find() && value.trim().toIntOrNull() != null
    }

    override suspend fun execute(parameters: Parameters): RepeatEndLayoutState {
        // Checked before the end option type, so blank input switches any end option to a count of
        // -1.
        if (parameters.repeatCountString.isBlank()) {
            // -1 marks an empty count
            return parameters.prevRepeatEndLayoutState.copy(
                editState = RepeatEndLayoutEditState.EDITED,
                repeatEndOption = RepeatEndOption.CountEndOption(-1)
            )
        }

        val repeatEndOption = parameters.prevRepeatEndLayoutState.repeatEndOption
        if (repeatEndOption !is RepeatEndOption.CountEndOption) {
            return parameters.prevRepeatEndLayoutState
        }

        return if (isPositiveCount(parameters.repeatCountString)) {
            val newCount = parameters.repeatCountString.trim().toInt()
            // Returning the same instance leaves editState untouched when the typed count equals
            // the stored one.
            if (repeatEndOption.endCount == newCount) {
                parameters.prevRepeatEndLayoutState
            } else {
                parameters.prevRepeatEndLayoutState.copy(
                    editState = RepeatEndLayoutEditState.EDITED,
                    repeatEndOption = repeatEndOption.copy(endCount = newCount)
                )
            }
        } else {
            parameters.prevRepeatEndLayoutState.copy(
                editState = RepeatEndLayoutEditState.EDITED,
                repeatEndOption = repeatEndOption.copy(endCount = 1),
                errorMessages = parameters.prevRepeatEndLayoutState.errorMessages + R.string.invalid_repeat_counts
            )
        }
    }

    /**
     * Wraps the arguments in Parameters and goes through the base class's invoke operator, which
     * yields a Result.
     */
    suspend fun changeRepeatCount(
        repeatCountString: String,
        prevRepeatEndLayoutState: RepeatEndLayoutState
    ): Result<RepeatEndLayoutState> = this(Parameters(repeatCountString, prevRepeatEndLayoutState))
}
