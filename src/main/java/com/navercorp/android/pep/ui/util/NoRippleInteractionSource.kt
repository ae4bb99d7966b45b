/*
 * Discards every interaction, so a component given this source gets no press, focus or drag events
 * to draw an indication from.
 */
package com.navercorp.android.pep.ui.util

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Custom InteractionSource to Ignore slide effects.
 */
internal class NoRippleInteractionSource: MutableInteractionSource {
    override suspend fun emit(interaction: Interaction) = Unit

    /**
     * Reports success even though nothing is sent anywhere.
     */
    override fun tryEmit(interaction: Interaction) = true

    /**
     * Always empty, so collectors never receive anything.
     */
    override val interactions: Flow<Interaction> = emptyFlow()
}
