/*
 * Turns the app's local sync-started and sync-end broadcasts into a cold Flow of SyncStatusEvent
 * values. Each collector registers its own receiver with LocalBroadcastManager, and that receiver
 * is unregistered when the collection ends. distinctUntilChanged drops an event equal to the one
 * just before it, so two SyncStarted broadcasts in a row reach the collector once.
 */
package com.nhn.android.calendar.core.mobile.appstate.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class BroadcastSyncStatusMonitor @Inject constructor(
    private val context: Context,
) : SyncStatusMonitor {

    private val statusFlow: Flow<SyncStatusEvent> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // Actions outside the two filtered ones are ignored. trySend does not suspend,
                // which onReceive cannot do, and its result is ignored, so an event the channel
                // refuses is lost.
                when (intent.action) {
                    "com.nhn.android.calendar.intent.action.SYNC_STARTED" -> channel.trySend(SyncStatusEvent.SyncStarted)
                    "com.nhn.android.calendar.intent.action.SYNC_END" -> channel.trySend(SyncStatusEvent.SyncEnd)
                }
            }
        }

        val localBroadcastManager = LocalBroadcastManager.getInstance(context)

        val filter = IntentFilter().apply {
            addAction("com.nhn.android.calendar.intent.action.SYNC_STARTED")
            addAction("com.nhn.android.calendar.intent.action.SYNC_END")
        }

        localBroadcastManager.registerReceiver(receiver, filter)

        // awaitClose keeps the producer open until the collector cancels. Without it, callbackFlow
        // fails and the receiver is never unregistered.
        awaitClose {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        }
    }.distinctUntilChanged()

    override fun getStatusFlow(): Flow<SyncStatusEvent> = statusFlow
}
