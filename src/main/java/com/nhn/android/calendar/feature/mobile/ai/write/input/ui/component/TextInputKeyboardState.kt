/*
 * Holds three observable Compose flags for a text input: keyboard open, voice mode and text mode,
 * so composables reading them recompose when they change. The paired switch methods keep text and
 * voice mode opposite, while the single setters change one flag alone.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Stable
class TextInputKeyboardState(
    initial: Boolean = true,
) {
    private val keyboardOpen = mutableStateOf(initial)
    /**
     * Starts as the inverse of initial, so true gives keyboard open and text mode on, with voice
     * off.
     */
    private val voiceMode = mutableStateOf(!initial)
    private val textMode = mutableStateOf(initial)

    val isVoiceMode: Boolean
        get() = voiceMode.value
    val isKeyboardOpen: Boolean
        get() = keyboardOpen.value
    val isTextMode: Boolean
        get() = textMode.value

    fun switchToVoice() {
        textMode.value = false
        voiceMode.value = true
    }

    fun switchToText() {
        textMode.value = true
        voiceMode.value = false
    }

    /**
     * Leaves text mode untouched, so both modes can end up true or both false.
     */
    fun setVoiceMode(value: Boolean) {
        voiceMode.value = value
    }

    fun setKeyboardOpen(value: Boolean) {
        keyboardOpen.value = value
    }

    fun setTextMode(value: Boolean) {
        textMode.value = value
    }

    /**
     * Leaves all three flags false, a state the constructor never produces.
     */
    fun reset() {
        textMode.value = false
        keyboardOpen.value = false
        voiceMode.value = false
    }
}

/**
 * The state is created once and then remembered, so isImeVisible only sets the initial value.
 */
@Composable
fun rememberTextInputKeyboardState(isImeVisible: Boolean = true): TextInputKeyboardState =
    remember { TextInputKeyboardState(isImeVisible) }
