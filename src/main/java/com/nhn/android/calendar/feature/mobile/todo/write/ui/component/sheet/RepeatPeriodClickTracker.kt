/*
 * Calls trackRepeatPeriodClick only when a press is released; presses, cancels and all other
 * interactions are ignored.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

internal class RepeatPeriodClickTracker {

    suspend fun handleInteraction(interaction: Interaction) {
        if (interaction is PressInteraction.Release) {
            trackRepeatPeriodClick()
        }
    }
}
