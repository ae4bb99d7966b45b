/*
 * Passes each ANR the watchdog finds to every live crash-collecting logger and then flushes. It
 * also stores a suspicious ANR, tagged with this process id, and later sends a stored one by
 * queueing it and flushing.
 */
package com.naver.nelo.sdk.android.anr

import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.config.NeloConfig
import com.naver.nelo.sdk.android.flush.NeloMessages
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.utils.innerLogger

/**
 * Reports what AnrWatchDog finds through the loggers that collect crashes.
 */
internal object AnrManager {

    fun reportANR(error: ApplicationNotResponding) {
        val timeStamp = System.currentTimeMillis()
        for (ref in NeloConfig.crashLoggerList) {
            // A logger that has been garbage-collected gives null here, and its reference is
            // dropped from the list as the loop meets it.
            ref.get()?.handleAnr(error, timeStamp) ?: NeloConfig.crashLoggerList.remove(ref)
        }
        AppLogger.flush()
    }

    /**
     * Keeps the ANR log of this process until the system confirms or clears it.
     */
    fun saveSuspiciousAnr(error: ApplicationNotResponding) {
        // Only the first live logger builds the stored log; with no live logger, nothing is saved.
        val logger = NeloConfig.crashLoggerList.firstNotNullOfOrNull { it.get() } ?: return
        try {
            StorageAdapter.commitSuspiciousAnr(SuspiciousAnr(logger.generateAnrLog(error), android.os.Process.myPid()))
        } catch (t: Throwable) {
            innerLogger.w("saveSuspiciousAnr error", t)
        }
    }

    fun sendSuspiciousAnr(suspiciousAnr: Log) {
        NeloMessages.enqueueEventMessage(suspiciousAnr)
        AppLogger.flush()
    }
}
