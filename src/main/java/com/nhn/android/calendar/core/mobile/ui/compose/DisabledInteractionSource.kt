/*
 * An interaction source that discards everything: interactions is an empty flow, emit does nothing
 * and tryEmit reports success, so no collector ever receives a press, hover or focus event.
 */
package com.nhn.android.calendar.core.mobile.ui.compose

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class DisabledInteractionSource : MutableInteractionSource {

    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) {}

    override fun tryEmit(interaction: Interaction): Boolean = true
}
