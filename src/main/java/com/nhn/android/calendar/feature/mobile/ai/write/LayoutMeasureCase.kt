/*
 * Measurement cases. The three data classes carry the height and animation-progress values each
 * case needs; KeyboardInput carries none.
 */
package com.nhn.android.calendar.feature.mobile.ai.write

internal sealed interface LayoutMeasureCase {

    data class BackToKeyboardInputWithAnimation(val animationHeight: Int) : LayoutMeasureCase

    data class ConfirmScreen(val minHeight: Int, val animationInProgress: Boolean) : LayoutMeasureCase

    data class VoiceInput(val minHeight: Int, val animationInProgress: Boolean) : LayoutMeasureCase

    data object KeyboardInput : LayoutMeasureCase
}
