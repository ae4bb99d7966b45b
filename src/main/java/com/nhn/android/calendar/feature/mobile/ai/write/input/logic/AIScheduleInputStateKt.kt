/*
 * Derives UI decisions from an AIScheduleInputState by combining its mode, editState and
 * speechRecognitionState. Every voice check starts with isVoiceMode, so in keyboard mode they are
 * false whatever the speech state holds; the rest read only editState or the text of the current
 * mode.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic

import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechError
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isIdleOrSpeaking
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isReady
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isEmptyAndCompleted
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isNonEmptyAndCompleted

internal fun AIScheduleInputState.isVoiceMode(): Boolean = mode == AIInputMode.VOICE

/**
 * True only in voice mode when the speech status reports isReady.
 */
internal fun AIScheduleInputState.isVoiceStatusPending(): Boolean =
    isVoiceMode() && speechRecognitionState.speechStatus.isReady

internal fun AIScheduleInputState.isVoiceRecognitionReady(): Boolean =
    isVoiceMode() && speechRecognitionState.isNonEmptyAndCompleted

internal fun AIScheduleInputState.isVoiceRecognitionActive(): Boolean =
    isVoiceMode() && speechRecognitionState.isEmptyAndCompleted

internal fun AIScheduleInputState.isVoiceStatusActive(): Boolean =
    isVoiceMode() && speechRecognitionState.speechStatus.isIdleOrSpeaking

/**
 * Needs both an ERROR edit state and a NotAvailable speech error, so ERROR with any other speech
 * error gives false.
 */
internal fun AIScheduleInputState.isSpeechUnavailable(): Boolean =
    editState.isError() && speechRecognitionState.error == SpeechError.NotAvailable

/**
 * Checks if user has input content.
 * In voice mode, returns true if the recognized text is not empty.
 * In keyboard mode, returns true if input text is not empty.
 */
internal fun AIScheduleInputState.hasInputText(): Boolean =
    when (mode) {
        // Only the current mode's text counts: in VOICE mode with inputText "lunch" and an empty
        // recognizedText, the result is false.
        AIInputMode.VOICE -> speechRecognitionState.recognizedText.isNotEmpty()
        AIInputMode.KEYBOARD -> inputText.isNotEmpty()
    }

internal fun AIScheduleInputState.isError(): Boolean = editState == AIDataEditState.ERROR

internal fun AIScheduleInputState.isDone(): Boolean = editState == AIDataEditState.DONE
