/*
 * Blocks a worker thread while a sync runs, until a local SYNC_END broadcast arrives or the
 * timeout passes. findWithSync builds on this to retry a lookup once after a sync when the first
 * attempt misses.
 */
package com.nhn.android.calendar.common.urlscheme

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.WorkerThread
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ScheduleSyncAwaiter(
    private val context: Context,
    private val timeoutMillis: Long = 10_000L,
) {
    @WorkerThread
    fun await(): Boolean {
        // Without a network connection, no sync is started and the result is false at once.
        if (!NetworkUtils.isNetworkConnected(context)) {
            return false
        }

        val syncEndLatch = CountDownLatch(1)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                syncEndLatch.countDown()
            }
        }
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        // The receiver is registered before the sync starts, so an end broadcast that is sent
        // quickly is not missed.
        broadcastManager.registerReceiver(receiver, IntentFilter("com.nhn.android.calendar.intent.action.SYNC_END"))
        try {
            SyncManager.executeSyncExceptExternal()
            // Returns true if the broadcast came within timeoutMillis (10 s by default), or false
            // on timeout. The finally block unregisters the receiver in both cases, and also if
            // starting the sync throws.
            return syncEndLatch.await(timeoutMillis, TimeUnit.MILLISECONDS)
        } finally {
            broadcastManager.unregisterReceiver(receiver)
        }
    }

    @WorkerThread
    fun <T> findWithSync(
        find: () -> T,
        isFound: (T) -> Boolean,
    ): T {
        val first = find()
        // The second find runs only when the first result fails isFound and the sync finished in
        // time. Otherwise the first result is returned as is.
        if (isFound(first) || !await()) {
            return first
        }
        return find()
    }
}
