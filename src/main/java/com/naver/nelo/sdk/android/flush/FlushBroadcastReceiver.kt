/*
 * Keeps one process-wide broadcast receiver that starts or schedules NeloMessages flushes through
 * a private broadcast action. The first use of the object runs its initializer, which stores
 * AppLogger.context and registers the receiver only in the main process. sendFLush broadcasts
 * message 3, which flushes at once in memory and then flushes all files. sendFLushDelay broadcasts
 * message 5, which asks for a delayed flush. Both send methods record the send time in
 * lastTimeSend, which sendFLushDelay uses to limit how often it broadcasts.
 */
package com.naver.nelo.sdk.android.flush

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.config.NeloConfig
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.innerLogger

@SuppressLint("StaticFieldLeak")
internal object FlushBroadcastReceiver : BroadcastReceiver() {

    private lateinit var mContext: Context

    private const val MSG = "MSG"

    private const val INTENT_ACTION = "com.naver.nelo.sdk.android.flush"

    @Volatile
    private var lastTimeSend = 0L

    /**
     * mContext is assigned before the main-process check, so other processes can still broadcast,
     * but only the main-process receiver handles the message; any failure is logged and swallowed.
     */
    init {
        try {
            mContext = AppLogger.context
            if (AppInfoUtils.isMainProcess(mContext)) {
                val intentFilter = IntentFilter()
                intentFilter.addAction(INTENT_ACTION)
                mContext.registerReceiver(this, intentFilter)
            }
        } catch (e: Throwable) {
            innerLogger.w("FlushBroadcastReceiver, init error")
        }
    }

    /**
     * The body is empty; calling it only forces the object's initializer above to run.
     */
    fun init() {}


    // MSG 3: flush now, MSG 5: delayed flush
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.extras?.get(MSG) == 3) {
            NeloMessages.flush()
            NeloMessages.flushAllFiles()
        } else if (intent.extras?.get(MSG) == 5) {
            NeloMessages.flushDelay()
        }

    }

    internal fun sendFLush() {
        val intent = Intent()
        intent.action = INTENT_ACTION
        intent.putExtra(MSG, 3)
        mContext.sendBroadcast(intent)
        // An immediate flush also resets the timer, so a delayed request that follows soon after
        // it is dropped.
        lastTimeSend = System.currentTimeMillis()
    }

    internal fun sendFLushDelay() {
        // Times are in milliseconds, for example: with flushInterval 5000 and a last send 3000 ms
        // ago, the method returns without broadcasting.
        if (System.currentTimeMillis() - lastTimeSend < NeloConfig.flushInterval) {
            return
        }
        val intent = Intent()
        intent.action = INTENT_ACTION
        intent.putExtra(MSG, 5)
        mContext.sendBroadcast(intent)
        lastTimeSend = System.currentTimeMillis()
    }
}
