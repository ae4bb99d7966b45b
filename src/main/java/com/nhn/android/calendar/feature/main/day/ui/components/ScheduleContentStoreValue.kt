/*
 * Stores each received Int in the given MutableIntState, replacing whatever value it held before.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.runtime.MutableIntState

internal class ScheduleContentStoreValue(
    private val state: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.intValue = value
    }

}
