package com.navercorp.performance.monitor.log

import android.annotation.SuppressLint

object PerformanceLogManager: PerformanceLogInterface {
    /**
     * Starts as EmptyLog, so calls made before enableLog go to EmptyLog.
     */
    private var log: PerformanceLogInterface =
        EmptyLog()

    /**
     * Swaps the delegate; every call creates a fresh RealLog or EmptyLog.
     */
    fun enableLog(enabled: Boolean) {
        log =
            if (enabled) RealLog() else EmptyLog()
    }

    override fun w(tag: String, msg: String) {
        log.w(tag, msg)
    }

    override fun w(tag: String, msg: String, e: Throwable?) {
        log.w(tag, msg, e)
    }

    @SuppressLint("LogNotTimber")
    override fun d(tag: String, msg: String) {
        log.d(tag, msg)
    }

    override fun e(tag: String, msg: String, e: Throwable?) {
        log.e(tag, msg, e)
    }
}
