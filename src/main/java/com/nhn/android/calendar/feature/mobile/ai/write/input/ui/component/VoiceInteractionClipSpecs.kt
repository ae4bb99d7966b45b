/*
 * Maps speech-recognition status to a frame range of a Lottie animation. Leaving the ready state
 * plays a start segment, and idle or speaking plays a listening segment. A completed status plays
 * the result, speaking or silent segment, chosen by the recognized text and the edit state.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import androidx.compose.runtime.Immutable
import com.airbnb.lottie.compose.LottieClipSpec
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIDataEditState
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.needsNavigation
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechStatus
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isCompleted
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isIdle
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isIdleOrSpeaking
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isReady

@Immutable
class VoiceInteractionClipSpecs {
    /**
     * Single still frame, used only when no status case matches.
     */
    private val idleFrame = LottieClipSpec.Frame(0, 0)
    private val startFrame = LottieClipSpec.Frame(0, 24)
    private val listeningFrame = LottieClipSpec.Frame(25, 73)
    private val speakingFrame = LottieClipSpec.Frame(74, 109)
    private val silentFrame = LottieClipSpec.Frame(124, 137)
    private val resultFrame = LottieClipSpec.Frame(138, 160)

    fun selectClipFrame(
        prevSpeechStatus: SpeechStatus,
        currentSpeechStatus: SpeechStatus,
        recognizedText: String,
        aiDataEditState: AIDataEditState,
    ): LottieClipSpec.Frame = when {
        // Must stay first: the general listening case below would also match this current status
        // and hide the start transition.
        prevSpeechStatus.isReady && currentSpeechStatus.isIdleOrSpeaking -> startFrame
        currentSpeechStatus.isIdleOrSpeaking || currentSpeechStatus.isIdle -> listeningFrame
        // Any text counts here, including whitespace only, because only emptiness is checked.
        currentSpeechStatus.isCompleted && recognizedText.isNotEmpty() -> {
            // Edit states that need navigation reuse the speaking segment instead of the result
            // segment.
            if (aiDataEditState.needsNavigation()) speakingFrame else resultFrame
        }

        currentSpeechStatus.isCompleted && recognizedText.isEmpty() -> silentFrame

        else -> idleFrame
    }
}
