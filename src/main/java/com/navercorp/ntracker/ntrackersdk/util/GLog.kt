/*
 * Wraps android.util.Log so every tag gets the "NTracker." prefix: for example, tag "Api" logs as
 * "NTracker.Api". Debug, info, verbose and warn calls write only while isEnabled is true, which
 * setDebug switches. Error calls and always() log whatever the flag says.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.util.Log

object GLog {
    /**
     * Off by default, so d, i, v and w write nothing and return 0 until setDebug(true) is called.
     */
    internal var isEnabled = false

    fun d(tag: String?, msg: String): Int {
        // Returns Log's byte count when enabled, otherwise 0.
        return if (isEnabled) Log.d("NTracker.$tag", msg) else 0
    }

    fun e(tag: String, msg: String): Int {
        return Log.e("NTracker.$tag", msg)
    }

    fun i(tag: String?, msg: String): Int {
        return if (isEnabled) Log.i("NTracker.$tag", msg) else 0
    }

    fun v(tag: String, msg: String): Int {
        return if (isEnabled) Log.v("NTracker.$tag", msg) else 0
    }

    fun w(tag: String?, msg: String): Int {
        return if (isEnabled) Log.w("NTracker.$tag", msg) else 0
    }

    fun e(tag: String, msg: String, tr: Exception): Int {
        return Log.e("NTracker.$tag", msg, tr)
    }

    fun d(tag: String?, msg: String, tr: Exception): Int {
        return if (isEnabled) Log.d("NTracker.$tag", msg, tr) else 0
    }

    fun i(tag: String?, msg: String, tr: Exception): Int {
        return if (isEnabled) Log.i("NTracker.$tag", msg, tr) else 0
    }

    fun v(tag: String, msg: String, tr: Exception): Int {
        return if (isEnabled) Log.v("NTracker.$tag", msg, tr) else 0
    }

    fun w(tag: String?, msg: String, tr: Exception): Int {
        return if (isEnabled) Log.w("NTracker.$tag", msg, tr) else 0
    }

    /**
     * Forces to print log message, regardless [GLog.isEnabled] value
     */
    fun always(tag: String, msg: String): Int {
        // Uses info level but skips the isEnabled check.
        return Log.i("NTracker.$tag", msg)
    }

    fun isEnabled(): Boolean {
        return isEnabled
    }

    fun setDebug(enable: Boolean?) {
        // A null argument throws NullPointerException through !! and leaves the flag unchanged.
        isEnabled = enable!!
    }
}
