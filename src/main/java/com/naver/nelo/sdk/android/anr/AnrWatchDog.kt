/*
 * Watches the main thread for ANRs from a background thread. Each round it posts a runnable that
 * resets a tick counter, then sleeps, and a tick that is still nonzero means the main thread is
 * blocked. A block is first saved as a suspicious ANR, then reported once the system lists a
 * process as not responding. At start, run checks the platform's record of earlier exits, so a
 * saved suspicious ANR whose process later died of an ANR gets sent. tick and reported are shared
 * with the posted ticker, while the other fields change only inside run.
 */
package com.naver.nelo.sdk.android.anr

import com.naver.nelo.sdk.android.utils.innerLogger
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Debug

import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.logger.InternalLogger

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal class AnrWatchDog(
    private val timeoutIntervalMillis: Long,
    private val reportInDebug: Boolean,
    private val anrListener: ANRListener,
    private val innerLogger: InternalLogger,
    private val uiHandler: IHandler,
    private val context: Context
) : Thread() {
    /**
     * Milliseconds added since ticker last ran; 0 means the main thread has caught up and a new
     * ticker may be posted.
     */
    private val tick = AtomicLong(0)
    /**
     * Set once a block is handled, by a report or by the debugger skip, so the same block triggers
     * nothing again; ticker clears it.
     */
    private val reported = AtomicBoolean(false)
    /**
     * Runs through uiHandler, and resetting both values ends any block.
     */
    private val ticker = Runnable {
        tick.set(0)
        reported.set(false)
    }
    /**
     * True while the last check found a not-responding process. While it holds, no suspicious ANR
     * is saved and no ANR is reported.
     */
    var anrDialogShowedLastTime = false
    /**
     * Consecutive rounds in which ticker ran. It is reset to 0 on a block, so a value of 1 after
     * the increment marks the first healthy round.
     */
    var continuousSuccessNum = 1

    constructor(
        timeoutIntervalMillis: Long,
        reportInDebug: Boolean,
        listener: ANRListener,
        internalLogger: InternalLogger,
        context: Context
    ) : this(timeoutIntervalMillis, reportInDebug, listener, internalLogger, MainLooperHandler(), context)

    internal fun checkLastExitInfo() {
        try {
            // Exit history needs API 30, so older versions check nothing.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val activityManager: ActivityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val exitReasons =
                    activityManager.getHistoricalProcessExitReasons(null, 0, 0)
                if (exitReasons.isNullOrEmpty()) return;
                // Newest exit time handled by an earlier check, or 0 the first time, so each exit
                // is processed at most once.
                val prevSavedExitedTime =
                    context.getSharedPreferences("Nelo_prefs", Context.MODE_PRIVATE)
                        .getLong("prev_detect_time_key", 0);

                // most recent exit reason first
                // aggregate reasons that later than previously
                var updated = mutableListOf<ApplicationExitInfo>()
                exitReasons.let { exits ->
                    for (exitReason in exits) {
                        // With saved time 1000 and timestamps 3000, 2000, 900, the loop keeps the
                        // first two and stops at 900.
                        if (exitReason.timestamp > prevSavedExitedTime) {
                            updated.add(exitReason)
                            innerLogger.i("Exit pid: ${exitReason.pid}, processName: ${exitReason.processName}, time: ${exitReason.timestamp}, reason: ${exitReason.reason}, description: ${exitReason.description}")
                        } else break;
                    }
                }
                if (updated.isNotEmpty()) {
                    // updated[0] is the newest exit, and commit writes synchronously before
                    // matching continues.
                    context.getSharedPreferences("Nelo_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putLong("prev_detect_time_key", updated[0].timestamp)
                        .commit()
                }

                // The map is keyed by process name, as the lookup below shows.
                val suspiciousAnrs = StorageAdapter.loadSuspiciousAnrMap()
                if (suspiciousAnrs == null) {
                    innerLogger.i(
                        "no saved suspiciousAnr, no need to check LastExitInfo"
                    )
                    return
                }

                if (innerLogger.isEnabled) {
                    suspiciousAnrs.entries.forEach { e ->
                        innerLogger.i("suspiciousAnr Info: $e")
                    }
                }
                updated.forEach { exitReason ->
                    val suspiciousAnr = suspiciousAnrs[exitReason.processName]
                    val log = suspiciousAnr?.log
                    // A saved entry is confirmed only when the exit was an ANR with the same pid,
                    // no earlier than the log time and less than timeDiffTolerance after it. For
                    // example, log time 0 accepts exits from 0 to 599999 ms.
                    if (suspiciousAnr != null && log != null
                        && exitReason.reason == ApplicationExitInfo.REASON_ANR &&
                        (exitReason.timestamp >= log.time && exitReason.timestamp < log.time + timeDiffTolerance) &&
                        exitReason.pid == suspiciousAnr.pid
                    ) {
                        innerLogger.i("Last exit info matches saved suspicious anr!")
                        anrListener.onSuspiciousTurnConfirmed(log)
                        // remove sent processName
                        StorageAdapter.commitSuspiciousAnr(null, exitReason.processName)
                    }
                }
            }
        } catch (t: Throwable) {
            innerLogger.w("checkLastExitInfo error", t)
        }
    }

    internal fun isProcessNotResponding(): Boolean {
        // With no ActivityManager the method answers true.
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                ?: return true
        var aeis: List<ActivityManager.ProcessErrorStateInfo?>? = null
        // A failed query is logged, and the method then returns false.
        try {
            aeis = manager.processesInErrorState
        } catch (t: Throwable) {
            innerLogger.e(
                "Error getting ActivityManager#getProcessesInErrorState.",
                t
            )
        }
        if (aeis != null) {
            for (aei in aeis) {
                if (aei!!.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    return true
                }
            }
        }
        return false
    }

    internal fun removeCurrentProcessSuspiciousAnr() {
        innerLogger.i("removeCurrentProcessSuspiciousAnr")
        // Passes null to commitSuspiciousAnr on API 30 and up, the only versions where
        // checkLastExitInfo matches saved entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StorageAdapter.commitSuspiciousAnr(null)
        }
    }

    override fun run() {
        try {
            name = "|ANR-WatchDog|"
            var interval: Long = timeoutIntervalMillis;
            // Settles exits from earlier runs once, before watching starts.
            checkLastExitInfo()
            while (!isInterrupted) {
                // getAndAdd returns the old value, so a ticker is posted only after the previous
                // one ran. With interval 5000, tick goes from 0 to 5000 with a post, then from
                // 5000 to 10000 without one while the main thread stays blocked.
                val needPost = tick.getAndAdd(interval) == 0L
                if (needPost) {
                    uiHandler.post(ticker)
                }

                try {
                    sleep(interval)
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag before ending the thread.
                    currentThread().interrupt()
                    innerLogger.e("ANR detection interrupted: " + e.message)
                    return
                }

                // If the main thread has not handled ticker, it is blocked. ANR.
                if (tick.get() != 0L) {
                    // An already handled block still counts as a failed round but triggers nothing
                    // until ticker clears reported.
                    if (reported.get()) {
                        continuousSuccessNum = 0
                        continue
                    }
                    // Unless reportInDebug is set, a block seen with a debugger attached is marked
                    // handled instead of saved or reported.
                    if (!reportInDebug && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())
                    ) {
                        innerLogger.i(
                            "ANR detection, An ANR was detected but ignored because the debugger is connected."
                        )
                        reported.set(true)
                        continue
                    }
                    if (!anrDialogShowedLastTime) {
                        innerLogger.i("saving suspicious anr")
                        val applicationNotResponding = ApplicationNotResponding(
                            "Application Not Responding",
                            uiHandler.thread
                        )
                        anrListener.onSuspiciousAnr(applicationNotResponding)
                    }

                    innerLogger.i("checking processesInErrorState")
                    // A blocked main thread alone is not enough to report; the system must also
                    // flag a not-responding process.
                    val isFound = isProcessNotResponding()
                    // compareAndSet limits the report to one per block.
                    if (isFound && !anrDialogShowedLastTime &&
                        reported.compareAndSet(false, true)
                    ) {
                        innerLogger.i("ANR detection confirmed, Raising ANR")
                        removeCurrentProcessSuspiciousAnr()
                        val applicationNotResponding = ApplicationNotResponding(
                            "Application Not Responding",
                            uiHandler.thread
                        )
                        anrListener.onAppNotResponding(applicationNotResponding)
                        interval = timeoutIntervalMillis // reset
                        // Later rounds neither save nor report until a check finds no
                        // not-responding process.
                        anrDialogShowedLastTime = true
                    } else {
                        innerLogger.i(
                            "isAnrDialogShowing = " + isFound + ", anrDialogShowedLastTime = " + anrDialogShowedLastTime + ", reported = " + reported.get()
                        )
                        // Once the system no longer flags a process, saving and reporting are
                        // allowed again.
                        if (!isFound) {
                            anrDialogShowedLastTime = false
                        }
                    }

                    continuousSuccessNum = 0
                } else {
                    // Refreshes the flag on the first healthy round after a block and on each
                    // healthy round while it holds. The counter starts at 1, so the first round
                    // gives 2 and no recovery is logged.
                    if (++continuousSuccessNum == 1 || anrDialogShowedLastTime) {
                        anrDialogShowedLastTime = isProcessNotResponding()
                        if (continuousSuccessNum == 1) innerLogger.i(
                            "App recovered"
                        )
                        innerLogger.i(
                            "anr dialog showing = " + anrDialogShowedLastTime
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            innerLogger.e("ANR detection error", t)
        }
    }

    /**
     * Called on the watchdog thread: onSuspiciousAnr on each unhandled blocked round with no
     * dialog flagged, onAppNotResponding once the system confirms, and onSuspiciousTurnConfirmed
     * from checkLastExitInfo with the saved log.
     */
    interface ANRListener {
        fun onAppNotResponding(error: ApplicationNotResponding)
        fun onSuspiciousAnr(error: ApplicationNotResponding)
        fun onSuspiciousTurnConfirmed(suspiciousAnr: Log)
    }

    companion object {
        /**
         * Ten minutes in milliseconds: 10 × 60 × 1000 = 600000.
         */
        const val timeDiffTolerance = 10 * 60 * 1000L
    }
}
