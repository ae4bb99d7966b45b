/*
 * Activity that CrashHandler opens after a DIALOG-mode crash. It reads the BrokenInfo extra and
 * shows its title and text in an alert. OK queues the carried logs and flushes crash messages
 * before closing, while Cancel or a cancel by back or outside tap closes and drops the logs.
 */
package com.naver.nelo.sdk.android.crash

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.flush.NeloMessages

/**
 * Asks whether to send the crash that CrashHandler caught; OK queues its logs and flushes them.
 */
class CrashReportDialog : Activity() {
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up the SDK before NeloMessages is used, in case nothing else in this process called
        // internalInit yet; a repeat call does nothing.
        AppLogger.internalInit(applicationContext)
        @Suppress("DEPRECATION")
        val brokenInfo: BrokenInfo? = intent.getParcelableExtra(EXTRA_BROKEN_INFO)
        dialog = AlertDialog.Builder(this)
            .setTitle(brokenInfo?.dialogTitle)
            .setMessage(brokenInfo?.dialogText)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                brokenInfo?.logList?.forEach { NeloMessages.enqueueEventMessage(it) }
                NeloMessages.flushCrash()
                finish()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }

    override fun onDestroy() {
        // Dismissing here keeps the alert window from outliving the activity that owns it.
        dialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_BROKEN_INFO = "BROKEN_INFO"
    }
}
