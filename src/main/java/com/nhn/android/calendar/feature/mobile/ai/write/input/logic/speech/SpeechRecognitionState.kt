package com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech

/**
 * What the speech recognizer reports: its status, the text recognized so far, the error that ended
 * it, if any, and the last input level in dB.
 */
data class SpeechRecognitionState(
    val speechStatus: SpeechStatus = SpeechStatus.READY,
    val recognizedText: String = "",
    val error: SpeechError? = null,
    val rmsdB: Float = 0f,
)

val SpeechStatus.isReady: Boolean
    get() = this == SpeechStatus.READY

val SpeechStatus.isIdle: Boolean
    get() = this == SpeechStatus.IDLE

val SpeechStatus.isCompleted: Boolean
    get() = this == SpeechStatus.COMPLETED

val SpeechStatus.isSpeaking: Boolean
    get() = this == SpeechStatus.SPEAKING

/**
 * True while listening, whether or not speech is currently heard.
 */
val SpeechStatus.isIdleOrSpeaking: Boolean
    get() = this == SpeechStatus.IDLE || this == SpeechStatus.SPEAKING

val SpeechRecognitionState.isEmptyAndCompleted: Boolean
    get() = speechStatus.isCompleted && recognizedText.isEmpty()

val SpeechRecognitionState.isNonEmptyAndCompleted: Boolean
    get() = speechStatus.isCompleted && recognizedText.isNotEmpty()
