/*
 * Holds every input of one log call so the log can be built later on another thread. run passes
 * them to LogGenerator and queues the result in NeloMessages. lengthApproximate estimates the
 * log's size without building it.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.flush.NeloMessages
import com.naver.nelo.sdk.android.log.FileAttribute
import com.naver.nelo.sdk.android.log.LogGenerator
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.utils.innerLogger

class NeloLogAsyncRunnable(
    private val reportServer: String,
    private val logType: LogType,
    private val copyAttrsAdd: Map<String, Any?>,
    private val copyAttrsRemove: Set<String>,
    private val timestamp: Long?,
    private val localAttributes: Map<String, Any>,
    private val level: LogLevel,
    private val msg: String,
    private val throwable: Throwable? = null,
    private val fileAttr: FileAttribute? = null,
    private val isWithLogcat: Boolean = false
) : Runnable {

    /**
     * Counts characters, not bytes, over both attribute maps and the message. A null value counts
     * as "null" (4). Example: copyAttrsAdd {"k": 12}, no local attributes, msg "hi" gives 1+2+2 =
     * 5. The throwable, fileAttr and copyAttrsRemove are not counted.
     */
    val lengthApproximate: Long get() {
        var totalLength = 0L
        for ((key, value) in copyAttrsAdd) {
            totalLength += key.length + value.toString().length
        }

        for ((key, value) in localAttributes) {
            totalLength += key.length + value.toString().length
        }

        totalLength += msg.length
        return totalLength
    }

    override fun run() {
        try {
            val log = LogGenerator.generateLog(
                reportServer = reportServer,
                logType = logType,
                attributesToAdd = copyAttrsAdd,
                attributesToRemove = copyAttrsRemove,
                logTime = timestamp,
                localAttributes = localAttributes,
                level = level,
                message = msg,
                throwable = throwable,
                attr = fileAttr,
                logCatEnabled = isWithLogcat
            )
            // The log is queued only if generation succeeded. On any failure it is dropped.
            NeloMessages.enqueueEventMessage(log)
        } catch (tr: Throwable) {
            // Catching Throwable keeps errors inside this task, so none reach the thread that runs
            // it.
            innerLogger.w("NeloLogAsyncRunnable, handleLog error", tr)
        }
    }
}
