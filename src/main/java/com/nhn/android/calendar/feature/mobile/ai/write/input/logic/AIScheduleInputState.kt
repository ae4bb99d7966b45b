package com.nhn.android.calendar.feature.mobile.ai.write.input.logic

import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechRecognitionState

/**
 * State of the AI input module.
 *
 * @property mode Current input mode (keyboard or voice)
 * @property inputText Text entered by user in keyboard mode
 * @property speechRecognitionState State from the speech recognition component
 * @property editState Current operation state for navigation and UI decisions
 */
internal data class AIScheduleInputState(
    val mode: AIInputMode = AIInputMode.KEYBOARD,
    val inputText: String = "",
    val speechRecognitionState: SpeechRecognitionState = SpeechRecognitionState(),
    val editState: AIDataEditState = AIDataEditState.EDITING,
    val placeholderResId: Int = 0,
    val speechRecognitionAvailable: Boolean = true,
)
