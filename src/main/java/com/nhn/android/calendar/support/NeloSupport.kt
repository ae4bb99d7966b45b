/*
 * Sets up the NeloLog reporter and forwards app log calls to it, attaching custom fields to each
 * report. init must run before log: it registers the collector, project name and app version,
 * turns on logcat capture, limits sending to Wi-Fi with file saving, and records the version field
 * once. Each log call first refreshes the user id and time fields, so a report carries the values
 * current when it was logged.
 */
package com.nhn.android.calendar.support

import android.app.Application
import android.util.Log
import com.navercorp.nelo2.android.CrashReportMode
import com.navercorp.nelo2.android.HTTPSFactory
import com.navercorp.nelo2.android.NeloLog
import com.navercorp.nelo2.android.NeloSendMode
import com.nhn.android.calendar.common.NaverCalendarInfo
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

private const val PROJECT_NAME = "mobile_calendar_android"

private const val DEV_PROJECT_NAME = "${PROJECT_NAME}_dev"

private const val ISSUE_TIME_KEY = "IssueTime"

private const val ISSUE_VERSION_KEY = "IssueVersion"

private const val ISSUE_USER_ID_KEY = "IssueUserId"

object NeloSupport {
    /**
     * nelo 초기화
     */
    @JvmStatic
    fun init(application: Application) {
        NeloLog.init(
            application,
            "https://log-collector.example/_store",
            HTTPSFactory(),
            PROJECT_NAME,
            NaverCalendarInfo.getAppVersion()
        )

        NeloLog.setCrashMode(CrashReportMode.SLIENT)

        NeloLog.setEnableLogcatMain(true)
        NeloLog.setEnableLogcatEvents(true)
        NeloLog.setEnableLogcatRadio(true)

        // WIFI 환경에서만 LOG을 sending한다.
        NeloLog.setNeloSendMode(NeloSendMode.ONLY_WIFI_WITH_FILE_SAVE)
        putIssueVersion()
    }

    @JvmStatic
    fun log(priority: Int, tag: String?, message: String, th: Throwable?) {
        putIssueInfo()

        // Only ERROR, WARN and INFO reach the reporter, and other priorities are dropped. The user
        // id and time fields have already been refreshed by then.
        when (priority) {
            // Only error passes the throwable on, so warn and info reports lose any stack trace.
            Log.ERROR -> NeloLog.error(th, tag, message)
            Log.WARN -> NeloLog.warn(tag, message)
            Log.INFO -> NeloLog.info(tag, message)
            else -> return
        }
    }

    private fun putIssueVersion() {
        // Set once at init, to the app's version name.
        NeloLog.putCustomMessage(ISSUE_VERSION_KEY, NaverCalendarInfo.getDefaultVersionName())
    }

    private fun putIssueInfo() {
        putIssueUserId()
        putIssueTime()
    }

    private fun putIssueTime() {
        // Uses the device's default locale and includes the time zone, for example "2020-01-02
        // 13:45:00 KST".
        NeloLog.putCustomMessage(
            ISSUE_TIME_KEY, SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault())
                .format(Date(System.currentTimeMillis()))
        )
    }

    private fun putIssueUserId() {
        NeloLog.putCustomMessage(ISSUE_USER_ID_KEY, LoginSupport.getUserId())
    }
}
