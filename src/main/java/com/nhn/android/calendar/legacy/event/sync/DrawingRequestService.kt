/*
 * Drives periodic refreshes while a user is logged in. One shared Timer posts an in-process
 * REFRESH broadcast immediately, with zero delay, and then every 5000 ms, so broadcasts go out at
 * 0 s, 5 s, 10 s and so on. Each start first stops the previous timer, so repeated starts replace
 * the schedule instead of stacking a new one.
 */
package com.nhn.android.calendar.legacy.event.sync

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic
import timber.log.Timber

object DrawingRequestService {

    private const val refreshPeriod = 5000L

    private const val startDelay = 0L

    private var timer: Timer? = null

    @JvmStatic
    fun startDrawingRequest(context: Context) {
        stopDrawingRequest()

        // When the user is logged out, the call ends with no timer running, because the earlier
        // timer was already stopped above.
        if (AuthHelper.getAuth().isLoggedIn) {
            val task = object : TimerTask() {
                // This runs on the Timer's own background thread, not on the main thread.
                override fun run() {
                    Timber.d("DrawingRequestService : startDrawing")

                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.nhn.android.calendar.intent.action.REFRESH"))
                }
            }

            timer = Timer()
            timer?.schedule(task, startDelay, refreshPeriod)
        }
    }

    @JvmStatic
    fun stopDrawingRequest() {
        if (timer != null) {
            Timber.d("DrawingRequestService : stopDrawing")
            timer?.cancel()
            timer = null
        }
    }
}
