/*
 * Gathers the app's navigation entry points in one interface: each method opens a screen, the
 * in-app browser or an external app from a Context, and some take an ActivityResultLauncher so the
 * caller gets a result back. Default methods build on the abstract ones. Help, report, privacy and
 * location pages resolve a URL string resource and open it in the in-app browser. The home and
 * service pages try an external viewer first. startExternalAccount is startExternalAccountFail
 * with the new-task and single-top flags.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher

import java.time.LocalDate

interface CalendarNavigator {
    fun startScheduleWrite(context: Context, writeType: Int)
    fun startScheduleDetail(context: Context, scheduleId: Long, startDateTime: Int, writeType: String = "")
    /**
     * With no arguments beyond context, this passes isNew false, calendarId -1L and an empty
     * accountMid.
     */
    fun startCalendarDetail(context: Context, isNew: Boolean = false, calendarId: Long = -1L, accountMid: String = "")
    fun startCalendarDiary(
        context: Context,
        isFromDiary: Boolean,
        calendarId: Long,
        isScrapBookOnly: Boolean,
        selectedDateTime: Int,
    )
    fun startDiaryDetailById(context: Context, diaryId: Long, isList: Boolean = true, isScrapBook: Boolean = false)
    /**
     * Only url is required; the rest default to EMPTY_STRING, 0 or -1, so wrappers such as
     * startHelp pass just url and at most a user agent.
     */
    fun startInAppBrowser(
        context: Context,
        url: String,
        userAgent: String = EMPTY_STRING,
        isSSO: Int = 0,
        useGrayBar: Int = -1,
        headerUA: String = EMPTY_STRING,
        closeOption: Int = 0,
    )
    fun startExternalUrl(context: Context, url: String)
    fun startScheduleOnDate(context: Context, date: LocalDate)
    fun startSubjectEdit(context: Context, subjectId: Long)
    fun startSubjectDetail(context: Context, subjectId: Long, timetableId: Int = 0)
    fun startSearchByKeyword(context: Context, keyword: String)
    /**
     * Passes the same flags as startExternalAccountFail's default, so the two calls match unless
     * an implementer overrides one of them.
     */
    fun startExternalAccount(context: Context, isAppList: Boolean) {
        startExternalAccountFail(context, isAppList, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
    fun startScheduleEdit(context: Context, scheduleId: Long)
    fun startScheduleEditWithLauncher(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        scheduleId: Long,
        isFromSimpleEdit: Boolean,
        isRecurring: Boolean,
    )
    fun startScheduleEditForPeriod(
        context: Context,
        startDateTime: Long,
        endDateTime: Long,
        requestCode: Int,
        isDeleted: Boolean,
    )
    fun startDiaryDetailForAlbumAttach(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        scheduleId: Long,
        isFromLinker: Boolean = false,
        isFromDiaryDetail: Boolean = false,
        isFinishImmediately: Boolean = true,
    )
    fun startTodoEdit(context: Context, id: Long)
    /**
     * Unless the caller overrides them, the slide_up and slide_up_hold animation resources are
     * used and isFinish is true.
     */
    fun startTodoEditWithLauncher(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        id: Long,
        isFinish: Boolean = true,
        enterAnim: Int = R.anim.slide_up,
        exitAnim: Int = R.anim.slide_up_hold,
    )

    fun startSetting(context: Context, searchWord: String = EMPTY_STRING)
    fun startAbout(context: Context)
    fun startAccountSetting(context: Context)
    /**
     * additionalUserAgent lands in the positional userAgent parameter, not in headerUA.
     */
    fun startHelp(context: Context, additionalUserAgent: String) {
        val url = context.getString(R.string.help_url)
        startInAppBrowser(context, url, additionalUserAgent)
    }
    fun startReport(context: Context, additionalUserAgent: String) {
        val url = context.getString(R.string.report_url)
        startInAppBrowser(context, url, additionalUserAgent)
    }
    fun startAppInfo(context: Context)
    /**
     * HOME_URL is a constant, so unlike help and report no string resource is resolved.
     */
    fun startHomePage(context: Context) {
        openUrlExternally(context, HOME_URL)
    }
    fun startServiceTerms(context: Context) {
        openUrlExternally(context, SERVICES_URL)
    }
    /**
     * By default, privacy and location pages open only in the in-app browser with every option
     * left at its default, never in an external app.
     */
    fun startPrivateTreaty(context: Context) {
        val url = context.getString(R.string.private_treaty_url)
        startInAppBrowser(context, url)
    }
    fun startLocationAgreement(context: Context) {
        val url = context.getString(R.string.location_agreement_url)
        startInAppBrowser(context, url)
    }
    fun startUrlPage(context: Context, url: String) {
        startInAppBrowser(context, url)
    }
    fun startBackupRestore(context: Context)
    /**
     * Every parameter but context has a default, so startPhotoAlbum(context) is a valid call.
     */
    fun startPhotoAlbum(
        context: Context,
        requestCode: Int = 0,
        targetScheduleId: Long = 0L,
        writeType: String = EMPTY_STRING,
    )
    fun startCalendarList(context: Context)
    fun startDiaryList(context: Context, startCalendar: Int)
    fun startSubjectList(context: Context)
    fun startTodoList(context: Context)
    fun startCalendarView(context: Context)
    fun startSettingHome(context: Context)
    fun startTodoDetail(context: Context, calendarId: Long)
    fun startWebView(context: Context, targetNavigatorType: String)
    fun startMainTab(context: Context, currentItemPosition: Int)
    fun startMyPage(context: Context)
    fun startMain(context: Context)
    fun startMainAndNavigateToCalendarDetail(context: Context, calendarId: String = "", mid: Int)
    fun startCalendarSetting(context: Context, calendarId: Int)
    /**
     * Launcher variant of startCalendarDetail with the same defaults, so the caller receives the
     * detail screen's result through the launcher.
     */
    fun startCalendarDetailWithLauncher(context: Context, launcher: ActivityResultLauncher<Intent>, isNew: Boolean = false, calendarId: Long = -1L, accountMid: String = "")
    fun startQuickSticker(context: Context, requestCode: Int, selectedCalendarId: Long, startUpdate: Int = 0, endUpdate: Int = 0)
    fun startMainAndNavigateToScheduleDetail(context: Context, contentId: String = "", writeType: String = "", calendarId: String = "", mid: String = "", type: Int)
    fun startAIScheduleEdit(context: Context, isForResult: Boolean = true)
    fun startExternalAccountFail(
        context: Context,
        isAppList: Boolean,
        flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP,
    )

    fun startEditorWithErrorListener(context: Context, launcher: ActivityResultLauncher<Intent>, parameters: String, customError: EditorNavigationErrorListener)
    fun startScheduleEditWithGotoDetail(context: Context, scheduleId: Long)

    // Opens the url in an external app, falling back to the in-app browser when none can handle it.
    private fun openUrlExternally(context: Context, url: String) {
        // A private interface function must have a body and cannot be overridden, so every
        // implementer shares this fallback.
        try {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // reaches the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // The fallback passes only url, so every other in-app browser option keeps its
            // default.
            startInAppBrowser(context, url)
        }
    }

    companion object {
        /**
         * Used only by startHomePage and startServiceTerms, through openUrlExternally.
         */
        const val HOME_URL = "http://m.portal.example"
        const val SERVICES_URL = "http://m.portal.example/services.html?t=app"

        /**
         * EMPTY_STRING is the default for the blank string parameters of the methods above.
         */
        const val DEFAULT_ID = 0L
        const val EMPTY_STRING = ""
    }

}
