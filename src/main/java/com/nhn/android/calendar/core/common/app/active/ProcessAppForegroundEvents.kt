/*
 * Turns the process-wide lifecycle into a Flow that emits Unit each time the app as a whole
 * reaches ON_START. The flow is cold, so each collector adds its own observer to the
 * ProcessLifecycleOwner lifecycle and removes it when collection ends. flowOn runs that setup and
 * teardown on the main dispatcher.
 */
package com.nhn.android.calendar.core.common.app.active

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class ProcessAppForegroundEvents @Inject constructor() : AppForegroundEvents {

    private val foregroundEvents: Flow<Unit> =
        callbackFlow<Unit> {
            val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle
            val lifecycleObserver: LifecycleEventObserver =
                LifecycleEventObserver { _, event: Lifecycle.Event ->
                    sendStartEvent(
                        event = event
                    )
                }
            // An observer added while the process is already started is brought up to the current
            // state, so a collector subscribing in the foreground gets one emission at once.
            lifecycle.addObserver(lifecycleObserver)
            awaitClose { removeLifecycleObserver(lifecycle, lifecycleObserver) }
        }.flowOn(Dispatchers.Main.immediate)

    override fun observeForegroundEvents(): Flow<Unit> = foregroundEvents

    private fun ProducerScope<Unit>.sendStartEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            // trySend does not suspend; if the channel buffer is full, the event is dropped and
            // the result is ignored.
            trySend(Unit)
        }
    }

    private fun removeLifecycleObserver(
        lifecycle: Lifecycle,
        lifecycleObserver: LifecycleEventObserver,
    ) {
        lifecycle.removeObserver(lifecycleObserver)
    }
}
