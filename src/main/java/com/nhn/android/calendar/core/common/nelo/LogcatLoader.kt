/*
 * Dumps the events, main and radio logcat buffers by running shell logcat commands on the injected
 * IO dispatcher, then clears them. Each read or clear failure is logged and swallowed, so callers
 * get whatever text could be read.
 */
package com.nhn.android.calendar.core.common.nelo

import com.nhn.android.calendar.core.common.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class LogcatLoader @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    private suspend fun clearLogcat() {
        clearLogcat("main")
        clearLogcat("radio")
        clearLogcat("events")
    }

    /**
     * Runs logcat -c for one buffer and waits for it to exit. The finally block closes all three
     * process streams and destroys the process even if waiting is interrupted.
     */
    private suspend fun clearLogcat(buffer: String) = withContext(ioDispatcher) {
        runCatching {
            val process = Runtime.getRuntime().exec("logcat -b $buffer -c")
            try {
                process.waitFor()
            } finally {
                process.outputStream.close()
                process.inputStream.close()
                process.errorStream.close()
                process.destroy()
            }
            process
        }.onFailure {
            Timber.tag("LogcatLoader").w(it, "Failed to clearLogcat($buffer)")
        }
    }

    private suspend fun getLogcatMessage(buffer: String) = withContext(ioDispatcher) {
        runCatching {
            // -d dumps the buffer and exits, so readText can reach the end of the stream. Entries
            // at debug level and above are kept.
            val process = Runtime.getRuntime().exec("logcat -b $buffer -d -v threadtime *:D")
            process.inputStream.bufferedReader().use { it.readText() }
        }.onFailure {
            Timber.tag("LogcatLoader").w(it, "Failed to getLogcatMessage($buffer)")
        }.getOrNull() ?: ""
    }

    suspend fun getLogcatMessages(): LogcatMessage {
        return try {
            LogcatMessage(
                getLogcatMessage("events"),
                getLogcatMessage("main"),
                getLogcatMessage("radio"),
            )
        } finally {
            // The buffers are cleared after reading, whether or not reading succeeded.
            clearLogcat()
        }
    }
}
