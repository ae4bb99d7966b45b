/*
 * Logger variant for the SDK's own diagnostics; it drops local attributes and the flag and
 * forwards to its handler only when enabled or at ERROR and above.
 */
package com.naver.nelo.sdk.android.logger

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler

/**
 * @suppress
 */
internal class InternalLogger(handler: LogHandler) : Logger(handler) {

    /**
     * Starts false, so only ERROR-level messages get through until this flag is set.
     */
    internal var isEnabled = false

    override fun handleLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any?>,
        time: Long?,
        flag: Boolean
    ) {
        // Inner logs pass straight to the handler; errors are always forwarded
        if (isEnabled || level.value >= LogLevel.ERROR.value) {
            handler.handleLog(level, message, throwable, emptyMap(), time)
        }
    }
}
