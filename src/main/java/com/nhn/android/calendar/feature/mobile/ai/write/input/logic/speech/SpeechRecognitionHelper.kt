/*
 * Speech recognizer contract: start, stop, release via destroy, with progress published as a
 * StateFlow.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech

import kotlinx.coroutines.flow.StateFlow

interface SpeechRecognitionHelper {
    val state: StateFlow<SpeechRecognitionState>

    fun start()

    fun stop()

    fun isListening(): Boolean

    fun destroy()
}
