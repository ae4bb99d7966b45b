/*
 * Contract for a log destination: take one log entry with its level, message, throwable,
 * attributes, time and crash flag, and keep string attributes.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import com.naver.nelo.sdk.android.LogLevel

interface LogHandler {
    fun handleLog(level: LogLevel, message: String, throwable: Throwable? = null, localAttributes: Map<String, Any> = emptyMap(), logTimeMills: Long? = null, isNativeCrashLog: Boolean = false)
    fun addAttribute(key: String, value: String?)
    fun removeAttribute(key: String)
    fun getAttribute(key: String): String?
}
