/*
 * Lists the user events the AI schedule input can send, as a sealed set so a when over them must
 * cover every case; only UpdateInputText carries data, the new text.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic

internal sealed interface AIScheduleInputAction {
    data object Cancel : AIScheduleInputAction
    data object IMEDone : AIScheduleInputAction
    data class UpdateInputText(val text: String) : AIScheduleInputAction
    data object SwitchToVoiceMode : AIScheduleInputAction
    /**
     * User pressed the voice interaction button.
     */
    data object VoiceInteractionButtonClick : AIScheduleInputAction
    data object RecordAudioPermissionGranted : AIScheduleInputAction
}
