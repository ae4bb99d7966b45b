/*
 * User actions from the repeat-end layout that the fragment hands to RepeatEndViewModel.onEvent.
 * Object cases carry no data. Data cases carry the typed count as raw text, the chosen end date
 * and time with a leap flag, or a string resource id.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui

import androidx.annotation.StringRes

sealed class RepeatEndLayoutEvent {
    data class ChangeRepeatCount(
        val count: String,
    ) : RepeatEndLayoutEvent()

    object ActivateRepeatEndCountEdit : RepeatEndLayoutEvent()

    object ChangeRepeatEndTypeToNone : RepeatEndLayoutEvent()

    object ChangeRepeatEndTypeToCount : RepeatEndLayoutEvent()

    object ChangeRepeatEndTypeToDate : RepeatEndLayoutEvent()

    data class ChangeRepeatEndDate(
        val isLeap: Boolean,
        val year: Int,
        val month: Int,
        val day: Int,
        val hour: Int,
        val minute: Int,
    ) : RepeatEndLayoutEvent()

    object UpButtonClick : RepeatEndLayoutEvent()

    object SaveButtonClick : RepeatEndLayoutEvent()

    data class ShownErrorMessage(
        @StringRes val id: Int,
    ) : RepeatEndLayoutEvent()
}
