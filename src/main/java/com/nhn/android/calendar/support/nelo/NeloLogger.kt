/*
 * Sends app log lines to the NELO collector, tagged with app version, current user id and time.
 * init sets up the library, crash mode, logcat capture and send mode, and puts the version tag
 * once. log refreshes the user and time tags on every call, then forwards by priority.
 * logIfEnabled adds a once-per-signature gate backed by NeloPreferences. A signature with no
 * stored flag reads as true and is logged. After that the flag is stored as false, so later calls
 * with the same signature return early.
 */
package com.nhn.android.calendar.support.nelo

import android.app.Application
import android.util.Log
import com.navercorp.nelo2.android.CrashReportMode
import com.navercorp.nelo2.android.HTTPSFactory
import com.navercorp.nelo2.android.NeloLog
import com.navercorp.nelo2.android.NeloSendMode
import com.nhn.android.calendar.common.NaverCalendarInfo
import com.nhn.android.calendar.support.LoginSupport
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

object NeloLogger {
    private const val ISSUE_VERSION_MESSAGE_TAG = "IssueVersion"
    private const val ISSUE_USER_MESSAGE_TAG = "IssueUserId"
    private const val ISSUE_TIME_TAG = "IssueTime"
    private val SENDMODE = NeloSendMode.ONLY_WIFI_WITH_FILE_SAVE

    @JvmStatic
    fun init(application: Application) {
        NeloLog.init(
            application,
            "https://log-collector.example/_store",
            HTTPSFactory(),
            "mobile_calendar_android",
            NaverCalendarInfo.getDefaultVersionName()
        )
        NeloLog.setCrashMode(CrashReportMode.SLIENT)
        NeloLog.setEnableLogcatMain(true)
        NeloLog.setEnableLogcatEvents(true)
        NeloLog.setEnableLogcatRadio(true)
        NeloLog.setNeloSendMode(SENDMODE)
        // Version is fixed for the process, so it is put once here, while user id and time are
        // refreshed per log call.
        putVersion()
    }

    @JvmStatic
    fun log(priority: Int, tag: String?, message: String, tr: Throwable?) {
        // Runs before the priority check, so the tags are updated even when the priority is then
        // dropped.
        putIssueInfo()
        // Any priority other than INFO, WARN or ERROR, such as Log.DEBUG, sends nothing, and only
        // the ERROR branch passes the throwable on.
        when (priority) {
            Log.INFO -> {
                NeloLog.info(tag, message)
            }
            Log.WARN -> {
                NeloLog.warn(tag, message)
            }
            Log.ERROR -> {
                NeloLog.error(tr, tag, message)
            }
        }
    }

    /**
     * Logs at INFO with no tag by default, and always with a null throwable.
     */
    fun logIfEnabled(priority: Int = Log.INFO, tag: String? = null, message: String, signature: String) {
        if (!isSignatureMarked(signature)) return
        logAndRecordSignature(priority, tag, message, signature)
    }

    private fun logAndRecordSignature(priority: Int, tag: String?, message: String, signature: String) {
        log(priority, tag, message, null)
        // The flag is written only after log returns, so an exception thrown while logging leaves
        // the signature eligible for a retry.
        saveSignature(signature)
    }

    private fun putVersion() {
        NeloLog.putCustomMessage(ISSUE_VERSION_MESSAGE_TAG, NaverCalendarInfo.getDefaultVersionName())
    }

    private fun putIssueInfo() {
        putIssueUserId()
        putIssueTime()
    }

    private fun saveSignature(signature: String) {
        NeloPreferences.getInstance().markSignature(signature)
    }

    private fun putIssueTime() {
        var issueTime = ""
        try {
            // The pattern gives date, 24-hour time and zone in the default locale; a failed format
            // leaves issueTime empty.
            issueTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault()).format(Date(System.currentTimeMillis()))
        } catch (e: AssertionError) {
            // formatting failed; an empty time is sent instead
        }
        NeloLog.putCustomMessage(ISSUE_TIME_TAG, issueTime)
    }

    private fun putIssueUserId() {
        NeloLog.putCustomMessage(ISSUE_USER_MESSAGE_TAG, LoginSupport.effectiveUserId)
    }

    private fun isSignatureMarked(signature: String): Boolean {
        return NeloPreferences.getInstance().isSignatureMarked(signature)
    }
}
