/*
 * Wraps the platform SpeechRecognizer to capture Korean free-form speech and publish progress as a
 * SpeechRecognitionState flow. stop() checks availability, resets through destroy(), creates a
 * recognizer with the shared listener and starts listening, then arms a 10-second timeout and a
 * network watch. The listener callbacks stitch partial results into numbered segments and track
 * loudness for a SPEAKING or IDLE status. start() ends a session by tearing the recognizer down
 * and marking the state COMPLETED. The recognizer, jobs, silence counters and segment map are
 * plain mutable fields shared by callbacks and coroutines, and the timeout jobs hop to the main
 * dispatcher before teardown.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.di.MainDispatcher
import com.nhn.android.calendar.core.common.support.extension.truncate
import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Jobs launch in the injected application scope; they are cancelled by destroy() or by the
 * explicit cancels in the callbacks.
 */
class DefaultSpeechRecognitionHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    @ApplicationScope private val coroutineScope: CoroutineScope,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val networkMonitor: NetworkMonitor,
    private val developerOptionPreferences: DeveloperOptionPreferences,
) : SpeechRecognitionHelper {

    /**
     * Null when no session is active; start() and destroy() both stop, destroy and clear it.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * 10-second timeout armed by stop(); cancelled by a non-empty partial result or an error.
     */
    private var listenJob: Job? = null
    /**
     * Quiet timer restarted on each non-empty partial result; when it fires, the session ends.
     */
    private var partialJob: Job? = null
    /**
     * Watches connectivity during a session and cancels itself after reporting the first offline
     * value.
     */
    private var networkJob: Job? = null

    // Silence detection
    private var lastRmsTimeMillis: Long = 0
    /**
     * Time spent below the speech level since the last loud sample; passing 2 seconds switches
     * status to IDLE.
     */
    private var silenceMillis: Long = 0

    // Deduplication
    private var resultIndex: Int = 0
    /**
     * Time of the previous partial callback, used for the 1-second overlap check.
     */
    private var lastPartialTimeMillis: Long = System.currentTimeMillis()
    /**
     * Segment text keyed by resultIndex; sorted non-empty values joined by spaces form
     * recognizedText. Only destroy() clears it.
     */
    private val partialResults: MutableMap<Int, String> = mutableMapOf()

    private val recognitionListener: RecognitionListener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            // Callbacks that arrive after a session has ended are ignored, so a late recognizer
            // event cannot overwrite a COMPLETED state.
            if (state.value.speechStatus.isCompleted) return
            lastRmsTimeMillis = System.currentTimeMillis()
            silenceMillis = 0
            emitState(state.value.copy(speechStatus = SpeechStatus.IDLE, recognizedText = "", error = null))
        }

        override fun onBeginningOfSpeech() { }
        override fun onBufferReceived(buffer: ByteArray?) { }
        override fun onEndOfSpeech() { }
        override fun onEvent(eventType: Int, params: Bundle?) { }

        // Any recognizer error, including ERROR_NETWORK injected by the network watcher, ends the
        // session with the code wrapped in InternalError, and start() then releases the
        // recognizer.
        override fun onError(error: Int) {
            listenJob?.cancel()
            partialJob?.cancel()
            emitState(
                state.value.copy(
                    speechStatus = SpeechStatus.COMPLETED,
                    recognizedText = "",
                    error = SpeechError.InternalError(error),
                ),
            )
            start()
        }

        override fun onPartialResults(bundle: Bundle?) {
            if (state.value.speechStatus.isCompleted) return

            val now = System.currentTimeMillis()
            val results = bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.getOrNull(0)
            if (results.isNullOrEmpty()) {
                // An empty partial marks a pause: if the current segment already has text, later
                // text goes to a new segment. For example, segment 0 holds "hello", and an empty
                // callback moves resultIndex to 1.
                partialResults[resultIndex].takeUnless { it.isNullOrEmpty() }?.let { resultIndex += 1 }
            } else {
                // Within a second of the previous partial, new text that extends the previous
                // segment blanks the older copy so it is not shown twice. For example, segment 0
                // holds "buy", and 400 ms later "buy milk" at index 1 leaves only "buy milk".
                if (now - lastPartialTimeMillis < 1_000 && resultIndex - 1 >= 0) {
                    val last = partialResults[resultIndex - 1] ?: ""
                    if (results.startsWith(prefix = last)) partialResults[resultIndex - 1] = ""
                }
                partialResults[resultIndex] = results

                emitState(
                    state.value.copy(
                        speechStatus = SpeechStatus.SPEAKING,
                        recognizedText = partialResults.toSortedMap().values.filter { it.isNotEmpty() }.joinToString(" ").truncate(200),
                    ),
                )

                // A single segment of 200 characters or more ends the session at once instead of
                // waiting for the quiet timer, and returns before lastPartialTimeMillis is
                // updated.
                if (results.length >= 200) {
                    start()
                    listenJob?.cancel()
                    partialJob?.cancel()
                    return
                }

                // Speech is still arriving, so the no-speech timeout is dropped and the quiet
                // timer restarts; three seconds without another non-empty partial ends the
                // session.
                listenJob?.cancel()
                partialJob?.cancel()
                partialJob = coroutineScope.launch(defaultDispatcher) {
                    delay(3_000)
                    withContext(mainDispatcher) { start() }
                }
            }
            // Also updated for empty partials, so the 1-second window measures from any earlier
            // partial callback.
            lastPartialTimeMillis = now
        }

        override fun onResults(bundle: Bundle?) {
            if (state.value.speechStatus.isCompleted) return

            val result = bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.getOrNull(0)
            // An empty final result leaves the state untouched, so the status stays as the last
            // partial or RMS update set it.
            if (!result.isNullOrEmpty()) {
                // The final text overwrites the current segment, so it replaces the matching
                // partial instead of adding to it.
                partialResults[resultIndex] = result
                emitState(
                    state.value.copy(
                        speechStatus = SpeechStatus.COMPLETED,
                        recognizedText = partialResults.toSortedMap().values.filter { it.isNotEmpty() }.joinToString(" ").truncate(200),
                        error = null,
                    ),
                )
            }
        }

        override fun onRmsChanged(rmsdB: Float) {
            if (state.value.speechStatus.isCompleted) return

            val now = System.currentTimeMillis()
            val current = state.value.speechStatus

            // Levels above 5 dB count as speech
            if (rmsdB > 5f) {
                emitState(speechRecognitionState = state.value.copy(speechStatus = SpeechStatus.SPEAKING, rmsdB = rmsdB))
                silenceMillis = 0
            } else {
                // Quiet samples add the gap since the previous sample. For example, samples every
                // 100 ms at 3 dB reach 2100 ms after 21 samples, which switches status to IDLE;
                // below 2000 ms the status is kept.
                silenceMillis += now - lastRmsTimeMillis
                emitState(
                    speechRecognitionState = state.value.copy(
                        speechStatus = if (silenceMillis > 2_000) SpeechStatus.IDLE else current,
                        rmsdB = rmsdB,
                    ),
                )
            }

            lastRmsTimeMillis = now
        }
    }

    private val mutableStateFlow = MutableStateFlow(SpeechRecognitionState())
    override val state: StateFlow<SpeechRecognitionState> = mutableStateFlow.asStateFlow()

    /**
     * Replaces the whole state; callers build it from state.value.copy, so each update is a
     * separate read and write.
     */
    private fun emitState(speechRecognitionState: SpeechRecognitionState) {
        mutableStateFlow.update { speechRecognitionState }
    }

    /**
     * Stops and releases the recognizer and marks the state COMPLETED, leaving text and error
     * unchanged; pending jobs are not cancelled here.
     */
    override fun start() {
        speechRecognizer?.stopListening()
        speechRecognizer?.destroy()
        speechRecognizer = null

        emitState(state.value.copy(speechStatus = SpeechStatus.COMPLETED))
    }

    override fun stop() {
        // Check if recognition is available
        if ((AppBuildConfig.isRealRelease().not()) && developerOptionPreferences.getNeedToSimulateUnavailableSpeechRecognition()) {
            // Non-release builds can force the unavailable path through a developer option.
            emitState(speechRecognitionState = state.value.copy(speechStatus = SpeechStatus.COMPLETED, recognizedText = "", error = SpeechError.NotAvailable))
            return
        }
        if (SpeechRecognizer.isRecognitionAvailable(context).not()) {
            emitState(speechRecognitionState = state.value.copy(speechStatus = SpeechStatus.COMPLETED, recognizedText = "", error = SpeechError.NotAvailable))
            return
        }

        destroy() // Clean up the existing recognizer if any

        // Each session gets a new recognizer wired to the shared listener.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context).apply {
            setRecognitionListener(recognitionListener)
        }
        speechRecognizer?.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                // Requests Korean free-form recognition with partial results, and sets both
                // silence lengths to 10 seconds.
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.KOREAN.toLanguageTag())
                putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 10_000)
                putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 10_000)
            },
        )

        // Stop recognition if no partial result arrives within 10 seconds
        listenJob = coroutineScope.launch(defaultDispatcher) {
            delay(10_000)
            withContext(mainDispatcher) { start() }
        }

        // Monitor network connectivity
        networkJob = networkMonitor.isOnline()
            .onEach { hasConnection ->
                if (state.value.speechStatus.isCompleted.not() && hasConnection.not()) {
                    // Losing connectivity mid-session goes through the listener's onError path
                    // with ERROR_NETWORK, and the watcher stops after that single report.
                    recognitionListener.onError(SpeechRecognizer.ERROR_NETWORK)
                    networkJob?.cancel()
                    networkJob = null
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Returns whether recognition is available on the device, using the same developer simulation
     * flag as stop(); it does not look at an active session.
     */
    override fun isListening(): Boolean {
        if ((AppBuildConfig.isRealRelease().not()) && developerOptionPreferences.getNeedToSimulateUnavailableSpeechRecognition()) {
            return false
        }
        return SpeechRecognizer.isRecognitionAvailable(context)
    }

    /**
     * Releases the recognizer, cancels every job, clears the segments and resultIndex, and returns
     * status to READY with empty text and no error. stop() calls it first, so each session starts
     * from this state.
     */
    override fun destroy() {
        speechRecognizer?.stopListening()
        speechRecognizer?.destroy()
        speechRecognizer = null

        listenJob?.cancel()
        listenJob = null

        partialJob?.cancel()
        partialJob = null

        networkJob?.cancel()
        networkJob = null

        resultIndex = 0
        partialResults.clear()

        emitState(speechRecognitionState = state.value.copy(speechStatus = SpeechStatus.READY, recognizedText = "", error = null))
    }
}
