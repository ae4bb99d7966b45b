/*
 * Sets a shared Compose boolean state to a given value, so anything reading that state sees the
 * change.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.runtime.MutableState

internal class TodoWriteFlagUpdater(private val state: MutableState<Boolean>) {

    /**
     * Writes value into the shared state.
     */
    suspend fun runWithValue(value: Boolean) {
        state.value = value
    }
}
