package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import java.time.LocalDate

// No-op navigator; methods with default implementations in CalendarNavigator are inherited as-is.
class DummyCalendarNavigator : CalendarNavigator {

    /**
     * Every override in this class has an empty body. No screen opens and nothing is thrown,
     * whatever the arguments are.
     */
    override fun startSettingHome(context: Context) {}

    override fun startScheduleWrite(context: Context, startType: Int) {}

    override fun startScheduleEdit(context: Context, scheduleId: Long) {}

    /**
     * The launcher is never launched, so its result callback never fires. Callers waiting for an
     * edit result get nothing back.
     */
    override fun startScheduleEditWithLauncher(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        scheduleId: Long,
        fullEditMode: Boolean,
        pick: Boolean
    ) {}

    /**
     * The launcher is left untouched here as well, so no album-attach result ever reaches the
     * caller.
     */
    override fun startDiaryDetailForAlbumAttach(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        diaryId: Long,
        createTab: Boolean,
        albumShow: Boolean,
        deviceAlbumShow: Boolean
    ) {}

    override fun startScheduleDetail(context: Context, scheduleId: Long) {}

    override fun startCalendarDetail(context: Context, editMode: Boolean, calendarId: Long, calendarPath: String) {}

    override fun startCalendarDetailWithLauncher(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        editMode: Boolean,
        calendarId: Long,
        calendarPath: String
    ) {}

    override fun startCalendarView(context: Context) {}

    override fun startCalendarDiary(
        context: Context,
        createTab: Boolean,
        viewDate: Long,
        editMode: Boolean,
        selectViewType: Int
    ) {}

    override fun startSubjectList(context: Context) {}

    override fun startCalendarList(context: Context) {}

    override fun startAbout(context: Context) {}

    /**
     * requestCode is ignored. Nothing starts, so no result ever arrives for that code.
     */
    override fun startQuickSticker(
        context: Context,
        requestCode: Int,
        stickerDiaryId: Long,
        year: Int,
        month: Int
    ) {

    }

    override fun startCalendarDateFocus(
        context: Context,
        startType: Int,
        eId: Long,
        focusDate: String
    ) {}

    override fun startWebView(
        context: Context,
        targetNavigatorType: String
    ) {}

    override fun startTodoDetail(context: Context, todoId: Long) {}
    override fun startTodoEdit(context: Context, todoId: Long) {}
    override fun startTodoEditWithLauncher(context: Context, launcher: ActivityResultLauncher<Intent>, todoId: Long, fullEditMode: Boolean, startType: Int, viewDate: Int) {}

    /**
     * The error listener is never called. A caller that treats silence as success cannot tell that
     * nothing was started.
     */
    override fun startEditorWithErrorListener(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        aiWriteMode: String,
        editorNavigationErrorListener: EditorNavigationErrorListener,
    ) {
    }
    override fun startExternalAccount(context: Context, finish: Boolean) {}
    override fun startExternalAccountFail(context: Context, start: Boolean, type: Int) {}
    override fun startAccountSetting(context: Context) {}
    override fun startAppInfo(context: Context) {}
    override fun startSetting(context: Context, startView: String) {}
    override fun startMainTab(context: Context, tabType: Int) {}
    override fun startCalendarSetting(context: Context, calendarId: Int) {}
    override fun startDiaryList(context: Context, tabType: Int) {}
    override fun startDiaryDetailById(context: Context, diaryId: Long, create: Boolean, showKeyboard: Boolean) {}
    override fun startSubjectDetail(context: Context, subjectId: Long, tabType: Int) {}
    override fun startScheduleOnDate(context: Context, selectedDate: LocalDate) {}
    override fun startOnSelectedDate(context: Context, selectedDate: String) {}
    override fun startWithSelectedDate(context: Context, id: Long, startType: Int, selectedDate: String) {}
    override fun startMainAndNavigateToCalendarDetail(context: Context, serverCalendarId: String, reminderType: Int) {}
    override fun startMainAndNavigateToScheduleDetail(
        context: Context,
        fcmType: String,
        scheduleId: String,
        exceptionDate: String,
        selectedDate: String,
        startType: Int
    ) {}
    override fun startBackupRestore(context: Context) {}
    override fun startTodoList(context: Context) {}
    override fun startWithRange(context: Context, rangeStart: Long, rangeEnd: Long, type: Int, flag: Boolean) {}

    /**
     * The url and the style arguments are ignored, and no browser opens.
     */
    override fun startInAppBrowser(
        context: Context,
        url: String,
        additionalUserAgent: String,
        contentId: Int,
        menuId: Int,
        title: String,
        bottomSheetStyle: Int,
    ) {

    }
}
