/*
 * Drives the AI schedule input screen by keeping keyboard or voice input in one MutableStateFlow,
 * exposed as `state`. The first collection of `state` starts forwarding the speech helper's state
 * into that flow, and every emission then passes through checkErrorState and checkInputDone. Those
 * two checks may open a dialog or move editState to NEED_TO_NAVIGATE or ERROR. UI events arrive
 * through onAction, and dialogs live in a separate Compose state that the screen reads with
 * getDialogState. finishStateHolder is marked finished on cancel or when speech is not available,
 * and its pending flag is cleared whenever text arrives.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.ai.write.R
import com.nhn.android.calendar.feature.mobile.ai.write.common.logic.AIScheduleWriteFinishStateHolder
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechRecognitionHelper
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechRecognitionState
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isCompleted
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isNotAvailable
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isRetryable
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
internal class AIScheduleInputViewModel @Inject constructor(
    private val finishStateHolder: AIScheduleWriteFinishStateHolder,
    private val speechRecognitionHelper: SpeechRecognitionHelper,
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * These are the eight candidate placeholder strings; one is shown per ViewModel instance.
     */
    private val placeholderResIds = listOf(
        R.string.untranslated_ai_schedule_write_placeholder1,
        R.string.untranslated_ai_schedule_write_placeholder2,
        R.string.untranslated_ai_schedule_write_placeholder3,
        R.string.untranslated_ai_schedule_write_placeholder4,
        R.string.untranslated_ai_schedule_write_placeholder5,
        R.string.untranslated_ai_schedule_write_placeholder6,
        R.string.untranslated_ai_schedule_write_placeholder7,
        R.string.untranslated_ai_schedule_write_placeholder8
    )

    /**
     * This holds a resource id drawn at random from the list, not a position in it. It is drawn
     * once at construction, so the placeholder stays fixed for the ViewModel's life, and it seeds
     * both the mutable state and the initial value below.
     */
    private val placeholderIndex = placeholderResIds.random()

    /**
     * Every change goes through update with copy, so each writer changes only its own fields of
     * the latest state.
     */
    private val mutableState = MutableStateFlow(
        AIScheduleInputState(
            mode = savedStateHandle.parseInputMode(),
            placeholderResId = placeholderIndex,
        )
    )

    /**
     * Each emission runs checkErrorState and then checkInputDone in that order. onStart starts
     * speech collection on collection, and the flag checked inside startSpeechCollection keeps
     * that to one collector job.
     */
    val state: StateFlow<AIScheduleInputState> = mutableState
        .onStart {
            startSpeechCollection()
        }
        .onEach(::checkErrorState)
        .onEach(::checkInputDone)
        .stateInViewModel(
            viewModel = this,
            initialValue = AIScheduleInputState(
                mode = savedStateHandle.parseInputMode(),
                placeholderResId = placeholderIndex,
            )
        )

    /**
     * This stays true after releaseResources cancels the job, so speech collection is never
     * relaunched once released.
     */
    private var speechCollectionStarted = false
    private var speechCollectionJob: Job? = null

    /**
     * The dialog is held outside the StateFlow, so showing or dismissing one emits nothing through
     * `state`; null means no dialog is on screen.
     */
    private val dialogState = mutableStateOf<DialogState.Normal?>(null)

    internal fun getDialogState(): DialogState.Normal? = dialogState.value

    internal fun onAction(action: AIScheduleInputAction) {
        when (action) {
            is AIScheduleInputAction.SwitchToVoiceMode -> {
                switchToVoiceMode()
            }

            is AIScheduleInputAction.RecordAudioPermissionGranted -> {
                startVoiceRecognition()
            }

            is AIScheduleInputAction.UpdateInputText -> {
                updateInputText(action.text)
            }

            is AIScheduleInputAction.VoiceInteractionButtonClick -> {
                handleVoiceInteraction()
            }

            is AIScheduleInputAction.Cancel -> {
                onCancelRequested()
            }

            is AIScheduleInputAction.IMEDone -> {
                updateEditState(AIDataEditState.DONE)
            }
        }
    }

    /**
     * A missing or unknown value falls back to KEYBOARD. For example, "VOICE" gives VOICE, while
     * "voice" makes the case-sensitive valueOf throw, so runCatching yields KEYBOARD.
     */
    private fun SavedStateHandle.parseInputMode(): AIInputMode {
        return runCatching {
            AIInputMode.valueOf(readStartInputMode())
        }.getOrDefault(AIInputMode.KEYBOARD)
    }

    private fun SavedStateHandle.readStartInputMode(): String {
        return get<String>("start_input_mode") ?: AIInputMode.KEYBOARD.name
    }

    override fun onCleared() {
        super.onCleared()
        releaseResources()
    }

    private fun updateEditState(editState: AIDataEditState) {
        mutableState.update {
            it.copy(
                editState = editState
            )
        }
    }

    /**
     * Typing always puts editState back to EDITING, even from DONE or ERROR, and clears any
     * pending finish.
     */
    private fun updateInputText(text: String) {
        mutableState.update {
            it.copy(
                inputText = text,
                editState = AIDataEditState.EDITING
            )
        }
        finishStateHolder.clearPending()
    }

    private fun switchToVoiceMode() {
        mutableState.update {
            it.copy(
                mode = AIInputMode.VOICE
            )
        }
    }

    private fun startVoiceRecognition() {
        speechRecognitionHelper.stop()
    }

    /**
     * The first matching branch wins: an active voice status starts recognition, and active
     * recognition or a pending status stops it. When recognition is ready and the input is done,
     * checkInputDone runs again, for example after the network dialog was closed. When it is ready
     * with an error, editState becomes DONE, and that emission passes through checkInputDone.
     */
    private fun handleVoiceInteraction() {
        val currentState = state.value
        when {
            currentState.isVoiceStatusActive() -> speechRecognitionHelper.start()

            currentState.isVoiceRecognitionActive() ||
                currentState.isVoiceStatusPending() -> speechRecognitionHelper.stop()

            currentState.isVoiceRecognitionReady() &&
                (currentState.isError() || currentState.isDone()) -> {
                if (currentState.isDone()) {
                    checkInputDone(state.value)
                } else {
                    updateEditState(AIDataEditState.DONE)
                }
            }
        }
    }

    /**
     * The finish holder is marked before editState becomes CANCELED.
     */
    private fun cancelInput() {
        finishStateHolder.markFinished()
        updateEditState(AIDataEditState.CANCELED)
    }

    /**
     * Helper updates are dropped outside voice mode, so a keyboard session keeps its own
     * editState.
     */
    private fun updateSpeechRecognitionState(speechState: SpeechRecognitionState) {
        val currentState = state.value
        if (currentState.mode != AIInputMode.VOICE) {
            return
        }
        if (speechState.error?.isNotAvailable == true) {
            finishStateHolder.markFinished()
        }
        // editState is derived from the speech state: completed with text gives DONE, any error
        // gives ERROR, and anything else gives EDITING. For example, a completed status with empty
        // text and no error stays EDITING.
        mutableState.update { current ->
            current.copy(
                speechRecognitionState = speechState,
                editState = when {
                    speechState.speechStatus.isCompleted && speechState.recognizedText.isNotEmpty() -> AIDataEditState.DONE

                    speechState.error != null -> AIDataEditState.ERROR

                    else -> AIDataEditState.EDITING
                }
            )
        }

        if (speechState.recognizedText.isNotEmpty()) {
            finishStateHolder.clearPending()
        }
    }

    /**
     * Only voice-mode errors open a dialog: retryable errors show the network dialog, and others
     * are logged and show the speech error dialog. The check runs on every emission, so a later
     * emission still in ERROR sets the dialog again.
     */
    private fun checkErrorState(inputState: AIScheduleInputState) {
        if (inputState.mode == AIInputMode.VOICE && inputState.editState.isError()) {
            val error = inputState.speechRecognitionState.error ?: return
            if (error.isRetryable) {
                showNetworkErrorDialog()
            } else {
                Timber.i(error.toString())
                showSpeechRecognitionErrorDialog()
            }
        }
    }

    private fun checkInputDone(inputState: AIScheduleInputState) {
        if (inputState.editState.isDone()) {
            // a dialog on screen holds navigation back
            if (getDialogState() != null) return
            // Offline input opens the network dialog and moves to ERROR instead of navigating;
            // once that dialog is dismissed, the voice button's done branch can retry.
            if (NetworkUtils.isNetworkConnected(context)) {
                updateEditState(AIDataEditState.NEED_TO_NAVIGATE)
            } else {
                showNetworkErrorDialog()
                updateEditState(AIDataEditState.ERROR)
            }
        }
    }

    private fun showNetworkErrorDialog() {
        showDialog(
            title = UiText.StringResource(R.string.untranslated_disconnect_network_title),
            message = UiText.StringResource(R.string.untranslated_disconnect_network_message),
            hasDismissButton = false,
            onConfirmClick = onConfirmClick@{
                dismissDialog()
            }
        )
    }

    private fun showSpeechRecognitionErrorDialog() {
        showDialog(
            title = UiText.StringResource(R.string.untranslated_temporal_speech_recognition_error),
            message = UiText.StringResource(R.string.untranslated_try_again_later),
            hasDismissButton = false,
            onConfirmClick = onConfirmClick@{
                // The analytics event is sent only when the user confirms this dialog.
                Nds.sendEvent(
                    screen = NdsEvents.Screen.QUICK_VOICE_ADD,
                    category = NdsEvents.Category.ALERT,
                    action = NdsEvents.Action.VOICE_ERROR
                )
                dismissDialog()
            }
        )
    }

    private fun startSpeechCollection() {
        if (speechCollectionStarted) {
            return
        }
        // The job runs in viewModelScope, so it also ends when the ViewModel is cleared.
        speechCollectionJob = speechRecognitionHelper.state
            .onEach(::updateSpeechRecognitionState)
            .launchIn(viewModelScope)
        speechCollectionStarted = true
    }

    /**
     * This runs both on cancel and in onCleared, so after a cancel the helper receives destroy a
     * second time.
     */
    private fun releaseResources() {
        speechCollectionJob?.cancel()
        speechRecognitionHelper.destroy()
    }

    /**
     * Existing text asks for confirmation first; with no text, resources are released and input is
     * canceled at once.
     */
    private fun onCancelRequested() {
        val currentState = state.value
        if (currentState.hasInputText()) {
            showAbortConfirmDialog()
        } else {
            releaseResources()
            cancelInput()
        }
    }

    /**
     * Confirm releases resources, cancels input and closes the dialog; dismiss only closes it and
     * keeps the text.
     */
    private fun showAbortConfirmDialog() {
        showDialog(
            message = UiText.StringResource(R.string.untranslated_alert_abort_register),
            hasDismissButton = true,
            onConfirmClick = onConfirmClick@{
                releaseResources()
                cancelInput()
                dismissDialog()
            },
            onDismissClick = onDismissClick@{
                dismissDialog()
            }
        )
    }

    /**
     * Any dialog already shown is replaced, since only one DialogState.Normal is held at a time.
     */
    private fun showDialog(
        title: UiText? = null,
        message: UiText,
        hasDismissButton: Boolean = true,
        onConfirmClick: () -> Unit = {},
        onDismissClick: () -> Unit = {}
    ) {
        setDialogState(
            DialogState.Normal(
                title = title,
                message = message,
                hasDismissButton = hasDismissButton,
                onConfirmClick = onConfirmClick,
                onDismissClick = onDismissClick
            )
        )
    }

    private fun setDialogState(state: DialogState.Normal?) {
        dialogState.value = state
    }

    private fun dismissDialog() {
        setDialogState(null)
    }
}
