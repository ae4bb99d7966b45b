/*
 * Turns local broadcasts into a Flow of UiEvents. Each collection registers its own receiver with
 * LocalBroadcastManager for three actions. It emits Wait at once, then Refresh or Wait as matching
 * intents arrive. The receiver is unregistered when the collector stops. conflate keeps only the
 * newest event for a slow collector.
 */
package com.nhn.android.calendar.core.mobile.ui.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Stable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate

@Stable
class GlobalUiEventMonitor @Inject constructor(
    private val context: Context,
) : UiEventMonitor {

    override val uiEvents: Flow<UiEvent> = channelFlow {
        val uiEventReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // The schedule-change action and the refresh action both map to Refresh. Any other
                // action is ignored.
                when (intent.action) {
                    "com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE" -> channel.trySend(UiEvent.Refresh)
                    "com.nhn.android.calendar.WAIT" -> channel.trySend(UiEvent.Wait)
                    "com.nhn.android.calendar.intent.action.REFRESH" -> channel.trySend(UiEvent.Refresh)
                }
            }
        }

        val broadCastManager = LocalBroadcastManager.getInstance(context)
        broadCastManager.registerReceiver(
            uiEventReceiver,
            IntentFilter().apply {
                addAction("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE")
                addAction("com.nhn.android.calendar.WAIT")
                addAction("com.nhn.android.calendar.intent.action.REFRESH")
            },
        )

        // Sent after registration, so every collector sees Wait first and no broadcast sent after
        // this point is missed.
        channel.trySend(UiEvent.Wait)

        // Suspends until collection is cancelled, then removes this collection's receiver.
        awaitClose { LocalBroadcastManager.getInstance(context).unregisterReceiver(uiEventReceiver) }
    }.conflate()
}
