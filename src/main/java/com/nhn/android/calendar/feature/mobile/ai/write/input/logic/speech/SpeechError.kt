package com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech

/**
 * Why speech recognition ended without a result.
 */
sealed interface SpeechError {
    /**
     * The recognizer reported errorCode, one of the SpeechRecognizer.ERROR_* values.
     */
    data class InternalError(val errorCode: Int) : SpeechError

    /**
     * The device offers no speech recognition.
     */
    data object NotAvailable : SpeechError
}

val SpeechError.isNotAvailable: Boolean
    get() = this == SpeechError.NotAvailable

/**
 * An error from a running recognizer may pass on a new attempt; a missing recognizer never does.
 */
val SpeechError.isRetryable: Boolean
    get() = this is SpeechError.InternalError
