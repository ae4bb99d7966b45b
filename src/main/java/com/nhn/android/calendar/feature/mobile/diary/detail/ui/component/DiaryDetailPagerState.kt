/*
 * Holds one observable visibility flag for the diary detail pager, changed only through hide and
 * show. A Saver stores the flag as a Boolean so it can survive saved-state restoration.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

@Stable
class DiaryDetailPagerState(visible: Boolean) {
    /**
     * This is snapshot state, so composables that read isVisible() recompose when hide or show
     * changes it.
     */
    private val visibleState = mutableStateOf(visible)

    private fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }

    fun hide() = setVisible(false)
    fun show() = setVisible(true)

    fun isVisible() = visibleState.value

    companion object {
        /**
         * Saves only the flag, and restore builds a fresh instance from it.
         */
        fun saver(): Saver<DiaryDetailPagerState, Boolean> = Saver(
            save = { state -> state.isVisible() },
            restore = { saved -> DiaryDetailPagerState(saved) }
        )
    }
}
