/*
 * Implements CalendarNavigator with an empty body for every override listed here, so each call
 * returns at once without reading its arguments, using the context or starting any screen. The
 * launcher, request-code and listener parameters are dropped as well. Code that waits for a result
 * or a callback after calling one of these methods therefore gets nothing when handed this class.
 * Any interface member not overridden here keeps whatever default the interface gives.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import java.time.LocalDate

// No-op navigator; methods with default implementations in CalendarNavigator are inherited as-is.
class DummyCalendarNavigator : CalendarNavigator {

    override fun startScheduleWrite(context: Context, writeType: Int) {}

    override fun startScheduleDetail(context: Context, scheduleId: Long, startDateTime: Int, writeType: String) {}

    override fun startCalendarDetail(context: Context, isNew: Boolean, calendarId: Long, accountMid: String) {}

    override fun startCalendarDiary(context: Context, isFromDiary: Boolean, calendarId: Long, isScrapBookOnly: Boolean, selectedDateTime: Int) {}

    override fun startDiaryDetailById(context: Context, diaryId: Long, isList: Boolean, isScrapBook: Boolean) {}

    /**
     * Ignores the url and every Int option; no browser is opened and nothing is checked.
     */
    override fun startInAppBrowser(context: Context, url: String, userAgent: String, isSSO: Int, useGrayBar: Int, headerUA: String, closeOption: Int) {}

    override fun startExternalUrl(context: Context, url: String) {}

    override fun startScheduleOnDate(context: Context, date: LocalDate) {}

    override fun startSubjectEdit(context: Context, subjectId: Long) {}

    override fun startSubjectDetail(context: Context, subjectId: Long, timetableId: Int) {}

    override fun startSearchByKeyword(context: Context, keyword: String) {}

    override fun startScheduleEdit(context: Context, scheduleId: Long) {}

    /**
     * The launcher is never launched, so any result callback registered with it is not invoked by
     * this call.
     */
    override fun startScheduleEditWithLauncher(context: Context, launcher: ActivityResultLauncher<Intent>, scheduleId: Long, isFromSimpleEdit: Boolean, isRecurring: Boolean) {}

    /**
     * The requestCode is dropped, so no activity result arrives for it. The startDateTime and
     * endDateTime values are not checked for order.
     */
    override fun startScheduleEditForPeriod(context: Context, startDateTime: Long, endDateTime: Long, requestCode: Int, isDeleted: Boolean) {}

    override fun startDiaryDetailForAlbumAttach(context: Context, launcher: ActivityResultLauncher<Intent>, scheduleId: Long, isFromLinker: Boolean, isFromDiaryDetail: Boolean, isFinishImmediately: Boolean) {}

    override fun startTodoEdit(context: Context, id: Long) {}

    /**
     * Neither the launcher nor the enterAnim and exitAnim values are used, so no transition is
     * applied.
     */
    override fun startTodoEditWithLauncher(context: Context, launcher: ActivityResultLauncher<Intent>, id: Long, isFinish: Boolean, enterAnim: Int, exitAnim: Int) {}

    override fun startSetting(context: Context, searchWord: String) {}

    override fun startAbout(context: Context) {}

    override fun startAccountSetting(context: Context) {}

    override fun startAppInfo(context: Context) {}

    override fun startBackupRestore(context: Context) {}

    /**
     * The requestCode is not used, so a caller expecting an activity result for it receives none.
     */
    override fun startPhotoAlbum(context: Context, requestCode: Int, targetScheduleId: Long, writeType: String) {}

    override fun startCalendarList(context: Context) {}

    override fun startDiaryList(context: Context, startCalendar: Int) {}

    override fun startSubjectList(context: Context) {}

    override fun startTodoList(context: Context) {}

    override fun startCalendarView(context: Context) {}

    override fun startSettingHome(context: Context) {}

    override fun startTodoDetail(context: Context, calendarId: Long) {}

    override fun startWebView(context: Context, targetNavigatorType: String) {}

    override fun startMainTab(context: Context, currentItemPosition: Int) {}

    override fun startMyPage(context: Context) {}

    override fun startMain(context: Context) {}

    override fun startMainAndNavigateToCalendarDetail(context: Context, calendarId: String, mid: Int) {}

    override fun startCalendarSetting(context: Context, calendarId: Int) {}

    override fun startCalendarDetailWithLauncher(context: Context, launcher: ActivityResultLauncher<Intent>, isNew: Boolean, calendarId: Long, accountMid: String) {}

    /**
     * The requestCode and the startUpdate and endUpdate values are all ignored, as in
     * startPhotoAlbum.
     */
    override fun startQuickSticker(context: Context, requestCode: Int, selectedCalendarId: Long, startUpdate: Int, endUpdate: Int) {}

    override fun startMainAndNavigateToScheduleDetail(context: Context, contentId: String, writeType: String, calendarId: String, mid: String, type: Int) {}

    /**
     * Even with isForResult set to true, no activity is started and no result follows.
     */
    override fun startAIScheduleEdit(context: Context, isForResult: Boolean) {}

    override fun startExternalAccountFail(context: Context, isAppList: Boolean, flags: Int) {}

    /**
     * customError is never called from here, because no navigation is attempted that could fail.
     */
    override fun startEditorWithErrorListener(context: Context, launcher: ActivityResultLauncher<Intent>, parameters: String, customError: EditorNavigationErrorListener) {}

    /**
     * The scheduleId is not looked up, so an unknown id causes no error, as in startScheduleEdit.
     */
    override fun startScheduleEditWithGotoDetail(context: Context, scheduleId: Long) {}
}
