package com.nhn.android.calendar.core.mobile.designsystem.component.common

/**
 * How a selected option of a ChoiceOptionGroup is marked: filled with the background color, or
 * outlined with the stroke.
 */
sealed interface ChoiceOptionGroupStyle {
    data object Fill : ChoiceOptionGroupStyle

    data object Stroke : ChoiceOptionGroupStyle
}
