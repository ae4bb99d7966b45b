/*
 * Holds the top bar's mode, SAVE or MORE, in Compose mutable state, so composables reading it
 * recompose when setSave changes it. The saver stores only that enum value and builds a new state
 * from it on restore.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

@Stable
class DiaryDetailTopBarState(
    initialValue: DiaryDetailTopBarValue,
) {
    /**
     * Private so that writes go only through setSave; callers can read but not assign.
     */
    private val state = mutableStateOf(initialValue)

    private fun updateValue(value: DiaryDetailTopBarValue) {
        state.value = value
    }

    fun getState(): DiaryDetailTopBarValue = state.value

    fun isMore(): Boolean = getState() == DiaryDetailTopBarValue.MORE

    fun isSave(): Boolean = getState() == DiaryDetailTopBarValue.SAVE

    // Switches the trailing action between save and more.
    fun setSave(value: Boolean) {
        updateValue(if (value) DiaryDetailTopBarValue.SAVE else DiaryDetailTopBarValue.MORE)
    }

    companion object {
        fun saver(): Saver<DiaryDetailTopBarState, DiaryDetailTopBarValue> = Saver(
            save = { it.getState() },
            restore = { DiaryDetailTopBarState(it) }
        )
    }
}
