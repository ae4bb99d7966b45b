/*
 * Builds a new constraint set each time it runs and either seeds both states with it or, once both
 * already hold a set, queues it on the channel.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintLayoutSetLambda(
    private val scope: ConstraintLayoutScope,
    private val state: MutableState<RawConstraintSet?>,
    private val state1: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        val new = RawConstraintSet(scope.V().clone())

        // Both states must be non-null to count as initialised, so the first run, or a run after
        // either was cleared, writes the states instead of sending.
        val isInitApplied = state.value != null && state1.value != null
        if (isInitApplied) {
            // trySend does not suspend, so this can run from a non-suspending side effect.
            channel.trySend(new)
        } else {
            state.value = new
            // After this line both states refer to the same constraint set instance.
            state1.value = state.value
        }
    }
}
