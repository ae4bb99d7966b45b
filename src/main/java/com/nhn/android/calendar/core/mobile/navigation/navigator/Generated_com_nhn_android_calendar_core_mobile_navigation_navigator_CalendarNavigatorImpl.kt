package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.di.MainDispatcher
import com.nhn.android.calendar.core.mobile.navigation.core.ActivityRegistry

import java.time.LocalDate

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Every method here follows one pattern. It looks up an activity class in ActivityRegistry by a
 * string key, then starts it with an explicit Intent. If the key has no binding, it logs an error
 * and returns without navigating or throwing. So a missing binding shows up only in the log, never
 * as a crash or a return value.
 */
@Singleton
class Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl @Inject constructor(
    private val activityRegistry: ActivityRegistry,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : CalendarNavigator {

    /**
     * The registry key is the only link between a method and the screen it opens. If the key has no
     * binding, this logs an error and returns without navigating or throwing.
     */
    private fun start(context: Context, key: String, extras: Intent.() -> Unit = {}) {
        activityRegistry.findActivityClass(key)?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply(extras))
        } ?: logMissing(key)
    }

    private fun launch(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        key: String,
        extras: Intent.() -> Unit = {},
    ) {
        activityRegistry.findActivityClass(key)?.let { clazz ->
            launcher.launch(Intent(context, clazz).apply(extras))
        } ?: logMissing(key)
    }

    private fun logMissing(key: String) {
        Timber.e("$key 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
    }

    override fun startScheduleWrite(context: Context, writeType: Int) {
        start(context, "scheduleDetail") { putExtra("writeType", writeType) }
    }

    override fun startScheduleDetail(context: Context, scheduleId: Long, startDateTime: Int, writeType: String) {
        start(context, "scheduleDetail") {
            putExtra("eventId", scheduleId)
            putExtra("selectedDate", startDateTime.toString())
            putExtra("writeType", writeType)
        }
    }

    override fun startCalendarDetail(context: Context, isNew: Boolean, calendarId: Long, accountMid: String) {
        start(context, "calendarDetail") {
            putExtra("isShareCalendarCreation", isNew)
            putExtra("calendarId", calendarId)
            putExtra("calendarPath", accountMid)
        }
    }

    override fun startCalendarDiary(
        context: Context,
        isFromDiary: Boolean,
        calendarId: Long,
        isScrapBookOnly: Boolean,
        selectedDateTime: Int,
    ) {
        start(context, "diaryHome") {
            putExtra("isFromDiary", isFromDiary)
            putExtra("calendarId", calendarId)
            putExtra("isScrapBookOnly", isScrapBookOnly)
            putExtra("selectedDateTime", selectedDateTime)
        }
    }

    override fun startDiaryDetailById(context: Context, diaryId: Long, isList: Boolean, isScrapBook: Boolean) {
        start(context, "diaryDetail") {
            putExtra("diaryEventId", diaryId)
            putExtra("isStartWithId", true)
            putExtra("navigateFromDiaryHome", isList)
            putExtra("isScrapBook", isScrapBook)
        }
    }

    override fun startInAppBrowser(
        context: Context,
        url: String,
        userAgent: String,
        isSSO: Int,
        useGrayBar: Int,
        headerUA: String,
        closeOption: Int,
    ) {
        start(context, "inAppBrowser") {
            putExtra("url", url)
            putExtra("additionalUserAgent", userAgent)
            putExtra("isSSO", isSSO)
            putExtra("useGrayBar", useGrayBar)
            putExtra("headerUA", headerUA)
            putExtra("closeOption", closeOption)
        }
    }

    override fun startExternalUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun startScheduleOnDate(context: Context, date: LocalDate) {
        start(context, "scheduleDetail") { putExtra("selectedDate", date.toString()) }
    }

    override fun startSubjectEdit(context: Context, subjectId: Long) {
        start(context, "subjectDetail") { putExtra("subjectTimeEventId", subjectId) }
    }

    override fun startSubjectDetail(context: Context, subjectId: Long, timetableId: Int) {
        start(context, "subjectDetail") {
            putExtra("subjectTimeEventId", subjectId)
            putExtra("timetableId", timetableId)
        }
    }

    override fun startSearchByKeyword(context: Context, keyword: String) {
        start(context, "search") { putExtra("keyword", keyword) }
    }

    override fun startScheduleEdit(context: Context, scheduleId: Long) {
        start(context, "scheduleDetail") { putExtra("eventId", scheduleId) }
    }

    override fun startScheduleEditWithLauncher(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        scheduleId: Long,
        isFromSimpleEdit: Boolean,
        isRecurring: Boolean,
    ) {
        launch(context, launcher, "scheduleDetail") {
            putExtra("eventId", scheduleId)
            putExtra("isFromSimpleEdit", isFromSimpleEdit)
            putExtra("isRecurring", isRecurring)
        }
    }

    override fun startScheduleEditForPeriod(
        context: Context,
        startDateTime: Long,
        endDateTime: Long,
        requestCode: Int,
        isDeleted: Boolean,
    ) {
        activityRegistry.findActivityClass("scheduleDetail")?.let { clazz ->
            val intent = Intent(context, clazz).apply {
                putExtra("startDateTime", startDateTime)
                putExtra("endDateTime", endDateTime)
                putExtra("isDeleted", isDeleted)
            }
            // Only an activity can get the result back; any other context just opens the screen.
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        } ?: logMissing("scheduleDetail")
    }

    override fun startDiaryDetailForAlbumAttach(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        scheduleId: Long,
        isFromLinker: Boolean,
        isFromDiaryDetail: Boolean,
        isFinishImmediately: Boolean,
    ) {
        launch(context, launcher, "diaryDetail") {
            putExtra("diaryEventId", scheduleId)
            putExtra("isStartWithId", true)
            putExtra("openImagePickerOnStart", true)
            putExtra("isFromLinker", isFromLinker)
            putExtra("isFromDiaryDetail", isFromDiaryDetail)
            putExtra("isFinishImmediately", isFinishImmediately)
        }
    }

    override fun startTodoEdit(context: Context, id: Long) {
        start(context, "todoWrite") { putExtra("todoId", id) }
    }

    override fun startTodoEditWithLauncher(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        id: Long,
        isFinish: Boolean,
        enterAnim: Int,
        exitAnim: Int,
    ) {
        launch(context, launcher, "todoWrite") {
            putExtra("todoId", id)
            putExtra("fullEditModeFromStart", true)
            putExtra("isFinish", isFinish)
        }
        // The transition applies to the activity just requested, so it runs after the launch.
        (context as? Activity)?.overridePendingTransition(enterAnim, exitAnim)
    }

    override fun startSetting(context: Context, searchWord: String) {
        start(context, "setting") { putExtra("searchWord", searchWord) }
    }

    override fun startAbout(context: Context) {
        start(context, "setting") { putExtra("startView", "about") }
    }

    override fun startAccountSetting(context: Context) {
        start(context, "setting") { putExtra("startView", "account") }
    }

    override fun startAppInfo(context: Context) {
        start(context, "setting") { putExtra("startView", "appInfo") }
    }

    override fun startBackupRestore(context: Context) {
        start(context, "setting") { putExtra("startView", "backupRestore") }
    }

    override fun startPhotoAlbum(context: Context, requestCode: Int, targetScheduleId: Long, writeType: String) {
        start(context, "photoAlbum") {
            putExtra("focusEventId", targetScheduleId)
            putExtra("requestCode", requestCode)
            putExtra("writeType", writeType)
        }
    }

    override fun startCalendarList(context: Context) {
        start(context, "calendarList")
    }

    override fun startDiaryList(context: Context, startCalendar: Int) {
        start(context, "diaryHome") { putExtra("startCalendar", startCalendar) }
    }

    override fun startSubjectList(context: Context) {
        start(context, "timetable")
    }

    override fun startTodoList(context: Context) {
        start(context, "todoHome")
    }

    override fun startMainTab(context: Context, currentItemPosition: Int) {
        start(context, "main") { putExtra("currentItemPosition", currentItemPosition) }
    }

    override fun startMyPage(context: Context) {
        start(context, "setting") { putExtra("startView", SettingStartSubRoute.MAIN) }
    }

    override fun startMain(context: Context) {
        start(context, "main")
    }

    override fun startMainAndNavigateToCalendarDetail(context: Context, calendarId: String, mid: Int) {
        start(context, "main") {
            putExtra("serverCalendarId", calendarId)
            putExtra("mid", mid)
        }
    }

    override fun startCalendarSetting(context: Context, calendarId: Int) {
        start(context, "calendarDetail") { putExtra("calendarId", calendarId.toLong()) }
    }

    override fun startCalendarDetailWithLauncher(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        isNew: Boolean,
        calendarId: Long,
        accountMid: String,
    ) {
        launch(context, launcher, "calendarDetail") {
            putExtra("isShareCalendarCreation", isNew)
            putExtra("calendarId", calendarId)
            putExtra("calendarPath", accountMid)
        }
    }

    override fun startQuickSticker(
        context: Context,
        requestCode: Int,
        selectedCalendarId: Long,
        startUpdate: Int,
        endUpdate: Int,
    ) {
        start(context, "quickSticker") {
            putExtra("requestCode", requestCode)
            putExtra("selectedCalendarId", selectedCalendarId)
            putExtra("startUpdate", startUpdate)
            putExtra("endUpdate", endUpdate)
        }
    }

    override fun startMainAndNavigateToScheduleDetail(
        context: Context,
        contentId: String,
        writeType: String,
        calendarId: String,
        mid: String,
        type: Int,
    ) {
        start(context, "main") {
            putExtra("scheduleId", contentId)
            // The push's write type is what MainActivity reads as the FCM type.
            putExtra("fcmType", writeType)
            putExtra("serverCalendarId", calendarId)
            putExtra("mid", mid)
            putExtra("type", type)
        }
    }

    override fun startAIScheduleEdit(context: Context, isForResult: Boolean) {
        start(context, "aiScheduleWrite") {
            putExtra("isAIScheduleEdit", true)
            putExtra("isForResult", isForResult)
        }
    }

    override fun startExternalAccountFail(context: Context, isAppList: Boolean, flags: Int) {
        start(context, "externalAccountAuthFail") {
            putExtra("move_to_external_account_setting", isAppList)
            addFlags(flags)
        }
    }

    /**
     * Opens the AI editor only when the editor's conditions (network, login, sync) hold; otherwise
     * the listener gets the error.
     */
    override fun startEditorWithErrorListener(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        parameters: String,
        customError: EditorNavigationErrorListener,
    ) {
        EditorNavigationErrorChecker.checkEditorNavigationConditions(
            context = context,
            errorListener = customError,
            applicationScope = applicationScope,
            ioDispatcher = ioDispatcher,
            mainDispatcher = mainDispatcher,
        ) {
            launch(context, launcher, "aiScheduleWrite") { putExtra("aiWriteMode", parameters) }
        }
    }

    override fun startScheduleEditWithGotoDetail(context: Context, scheduleId: Long) {
        start(context, "scheduleDetail") {
            putExtra("eventId", scheduleId)
            putExtra("gotoDetail", true)
        }
    }
}
