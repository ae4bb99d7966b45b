/*
 * Sends the SDK's log lines to logcat, but only after init() has turned logging on. Until then
 * every call here is dropped. setPrefix changes the tag of all later lines.
 */
package com.navercorp.nid.log

import android.util.Log
import androidx.annotation.Keep

/**
 * Log facade of the login SDK. Lines go to logcat under prefix + tag, and only after init().
 */
@Keep
object NidLog {
    private var enabled = false
    private var prefix = ""

    @JvmStatic
    fun init() {
        enabled = true
    }

    @JvmStatic
    fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    /**
     * Example: prefix "nid" and tag "Login" give "nid|Login". An empty prefix leaves the tag as it
     * is, and a null tag becomes empty.
     */
    private fun tag(tag: String?) = if (prefix.isEmpty()) tag.orEmpty() else "$prefix|${tag.orEmpty()}"

    @JvmStatic
    fun d(tag: String?, message: String?) {
        if (enabled) Log.d(tag(tag), message.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        if (enabled) Log.i(tag(tag), message.orEmpty())
    }

    @JvmStatic
    fun w(tag: String?, message: String?) {
        if (enabled) Log.w(tag(tag), message.orEmpty())
    }

    @JvmStatic
    fun w(tag: String?, throwable: Throwable?) {
        if (enabled) Log.w(tag(tag), throwable)
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        if (enabled) Log.e(tag(tag), message.orEmpty())
    }

    @JvmStatic
    fun e(tag: String?, throwable: Throwable?) {
        if (enabled) Log.e(tag(tag), throwable?.toString().orEmpty(), throwable)
    }
}
