/*
 * Captures the arguments for one normal log entry so the entry can be built and queued later on
 * whatever thread runs this Runnable. run turns the captured values into a log through
 * LogGenerator and hands it to NeloMessages. Callers can read lengthApproximate beforehand to
 * estimate the entry's size.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.flush.NeloMessages
import com.naver.nelo.sdk.android.log.LogGenerator
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.utils.innerLogger

class NeloNormalLogRunnable(
    private val reportServer: String,
    private val copyAttrsAdd: Map<String, Any>,
    private val copyAttrsRemove: Set<String>,
    private val timestamp: Long?,
    private val localAttributes: Map<String, Any>,
    private val level: LogLevel,
    private val msg: String,
    private val throwable: Throwable?
) : Runnable {
    override fun run() {
        // runCatching keeps a failure in log generation or enqueueing from escaping to the
        // executing thread; the failure is only logged as a warning.
        runCatching {
            val log = LogGenerator.generateLog(
                reportServer, LogType.NORMAL, copyAttrsAdd, copyAttrsRemove, timestamp, localAttributes,
                level, msg, throwable
            )
            NeloMessages.enqueueEventMessage(log)
        }.onFailure { t ->
            innerLogger.w("NeloLogRunnable, handleLog error", t)
        }
    }

    /**
     * Recomputed on each read by adding key and value.toString() lengths from both maps plus
     * msg.length. For example, copyAttrsAdd {"a" to 12}, empty localAttributes and msg "hi" give
     * 1+2+2 = 5. copyAttrsRemove, timestamp and throwable are not counted.
     */
    val lengthApproximate: Long
        get() {
            var result: Long = 0

            for ((key1, value) in copyAttrsAdd) {
                result += (key1.length + value.toString().length).toLong()
            }

            for ((key1, value) in localAttributes) {
                result += (key1.length + value.toString().length).toLong()
            }

            return result + msg.length
        }
}
