/*
 * Installs itself as the default uncaught-exception handler and keeps the handler it replaced. On
 * a crash it reports through the weakly held crash loggers, unless consent is NOT_GRANTED or the
 * stack trace conflicts. SILENT has each logger record the crash and flushes crash messages right
 * away. DIALOG gathers the logs, opens CrashReportDialog in a new task and ends the app without
 * calling the previous handler. A DIALOG crash counted as recent shows no dialog and falls through
 * to the previous handler, as do NONE and any error inside the handler.
 */
package com.naver.nelo.sdk.android.crash

import android.content.Intent
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.CrashReportMode
import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.config.CrashConfig
import com.naver.nelo.sdk.android.config.NeloConfig
import com.naver.nelo.sdk.android.flush.NeloMessages
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.utils.endApplication
import com.naver.nelo.sdk.android.utils.hasCrashedInTheLastSeconds
import com.naver.nelo.sdk.android.utils.innerLogger
import com.naver.nelo.sdk.android.utils.isStackTraceConflict
import com.naver.nelo.sdk.android.utils.setLastCrashTimestamp

/**
 * Catches uncaught exceptions and reports them through the loggers that collect crashes, as
 * CrashConfig.crashReportMode says; the previous handler then runs.
 */
internal object CrashHandler : Thread.UncaughtExceptionHandler {
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun install() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // Without this check a second install would set previousHandler to this object, and each
        // crash would call itself without end.
        if (current !== this) {
            previousHandler = current
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            if (NeloConfig.trackingConsent != TrackingConsent.NOT_GRANTED && !isStackTraceConflict(throwable)) {
                when (CrashConfig.crashReportMode) {
                    CrashReportMode.SILENT -> {
                        forEachCrashLogger { it.handleSilentCrash("Crash", throwable) }
                        NeloMessages.flushCrash()
                    }
                    CrashReportMode.DIALOG -> {
                        val logs = ArrayList<Log>()
                        forEachCrashLogger { logger -> logger.generateCrashLog("Crash", throwable)?.let { logs.add(it) } }
                        // The timestamp is written before the dialog starts, so a further crash
                        // that hasCrashedInTheLastSeconds counts as recent skips the dialog and
                        // reaches the previous handler.
                        if (!hasCrashedInTheLastSeconds(AppLogger.context)) {
                            setLastCrashTimestamp(AppLogger.context, System.currentTimeMillis())
                            showDialog(logs, throwable)
                            endApplication()
                            // Returning here means previousHandler does not run for this crash.
                            return
                        }
                    }
                    CrashReportMode.NONE -> Unit
                }
            }
        } catch (t: Throwable) {
            // A failure while reporting is only logged, so the crash still reaches the previous
            // handler below.
            innerLogger.w("uncaughtException error", t)
        }
        previousHandler?.uncaughtException(thread, throwable)
    }

    /**
     * A native crash arrives as a ready log with no Throwable, so the dialog gets a null
     * throwable.
     */
    fun handleDialogModeForNativeCrash(nativeCrashLog: Log) {
        showDialog(arrayListOf(nativeCrashLog), null)
    }

    private fun forEachCrashLogger(action: (com.naver.nelo.sdk.android.logger.Logger) -> Unit) {
        for (ref in NeloConfig.crashLoggerList) {
            // A cleared reference is removed from the list when met, and its logger is skipped.
            ref.get()?.let(action) ?: NeloConfig.crashLoggerList.remove(ref)
        }
    }

    private fun showDialog(logs: ArrayList<Log>, throwable: Throwable?) {
        val brokenInfo = BrokenInfo().apply {
            logList = logs
            this.throwable = throwable
            dialogTitle = CrashConfig.crashDialogTitle
            dialogText = CrashConfig.crashDialogText
        }
        val intent = Intent(AppLogger.context, CrashReportDialog::class.java)
            .putExtra(CrashReportDialog.EXTRA_BROKEN_INFO, brokenInfo)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        AppLogger.context.startActivity(intent)
    }
}
