/*
 * Routes log calls through a swappable delegate: a singleton forwards each warn, debug and error
 * call to either a silent implementation or one that writes to Android logcat, chosen by
 * enableLog. Logging stays off until enableLog(true) is called.
 */
package com.navercorp.performance.monitor.log

import android.annotation.SuppressLint

object PerformanceLogManager: PerformanceLogInterface {
    /**
     * Starts silent, so messages sent before enableLog(true) are dropped.
     */
    private var log: PerformanceLogInterface =
        EmptyLog()

    fun enableLog(enabled: Boolean) {
        // Each call builds a fresh delegate, and the swap applies to every caller of this
        // singleton at once.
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

/**
 * Drops every message; used while logging is off.
 */
private class EmptyLog : PerformanceLogInterface {
    override fun w(tag: String, msg: String) = Unit
    override fun w(tag: String, msg: String, e: Throwable?) = Unit
    override fun d(tag: String, msg: String) = Unit
    override fun e(tag: String, msg: String, e: Throwable?) = Unit
}

/**
 * Writes every message to logcat.
 */
private class RealLog : PerformanceLogInterface {
    override fun w(tag: String, msg: String) {
        android.util.Log.w(tag, msg)
    }

    override fun w(tag: String, msg: String, e: Throwable?) {
        android.util.Log.w(tag, msg, e)
    }

    override fun d(tag: String, msg: String) {
        android.util.Log.d(tag, msg)
    }

    override fun e(tag: String, msg: String, e: Throwable?) {
        android.util.Log.e(tag, msg, e)
    }
}
