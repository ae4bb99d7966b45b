/*
 * Turns each CalendarNavigator call into a screen launch: it asks ActivityRegistry for the
 * activity class bound to a fixed string key, builds an explicit Intent to that class with the
 * call's arguments as extras and optional flags, and starts it either through the Context or
 * through a caller-supplied ActivityResultLauncher. When the registry returns null for a key,
 * nothing is started and an error is logged, so callers get neither an exception nor a return
 * value to check. Several methods share one key and differ only in the extras they send, so the
 * receiving activity must tell them apart by which extras are present. The injected scope and
 * dispatchers are used only by startEditorWithErrorListener, which defers its launch until
 * EditorNavigationErrorChecker calls back. startExternalUrl alone bypasses the registry and uses
 * an implicit view intent.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.di.MainDispatcher
import com.nhn.android.calendar.core.mobile.navigation.core.ActivityRegistry
import com.nhn.android.calendar.core.mobile.navigation.core.ext.findActivity

import java.time.LocalDate

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * One shared instance; every constructor property is a read-only val and no other state is kept,
 * so calls share nothing but the injected registry, scope and dispatchers.
 */
@Singleton
class Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorImpl @Inject constructor(
    private val activityRegistry: ActivityRegistry,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : CalendarNavigator {

    /**
     * Starts whatever class is bound to "invitation", with no extras and no flags added.
     */
    override fun startAccountSetting(context: Context) {
        activityRegistry.findActivityClass("invitation")?.let { clazz ->
            context.startActivity(Intent(context, clazz))
        } ?: run {
            // The Korean message says no activity class matches the key and asks to check the
            // activity class binding; Timber only outputs it where a tree is planted, so in a
            // build without one a missing binding fails silently.
            Timber.e("invitation 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    override fun startAbout(context: Context) {
        activityRegistry.findActivityClass("anniversary")?.let { clazz ->
            context.startActivity(Intent(context, clazz))
        } ?: run {
            Timber.e("anniversary 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * The receiver must read this with getBooleanExtra under the exact key "isAIScheduleEdit";
     * keys are case-sensitive and a missing key yields the caller-chosen default.
     */
    override fun startAIScheduleEdit(context: Context, isAIScheduleEdit: Boolean) {
        activityRegistry.findActivityClass("scheduleDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("isAIScheduleEdit", isAIScheduleEdit)
            })
        } ?: run {
            Timber.e("scheduleDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    override fun startAppInfo(context: Context) {
        activityRegistry.findActivityClass("timetable")?.let { clazz ->
            context.startActivity(Intent(context, clazz))
        } ?: run {
            Timber.e("timetable 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    override fun startBackupRestore(context: Context) {
        activityRegistry.findActivityClass("settingLegalAgreement")?.let { clazz ->
            context.startActivity(Intent(context, clazz))
        } ?: run {
            Timber.e("settingLegalAgreement 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    override fun startCalendarList(context: Context) {
        activityRegistry.findActivityClass("sendError")?.let { clazz ->
            context.startActivity(Intent(context, clazz))
        } ?: run {
            Timber.e("sendError 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * addFlags ORs the bits into the intent's existing flags, so passing 0 changes nothing, while
     * FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP combined here would set both bits on the
     * "main" launch.
     */
    override fun startCalendarSetting(context: Context, flags: Int) {
        activityRegistry.findActivityClass("main")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                addFlags(flags)
            })
        } ?: run {
            Timber.e("main 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    override fun startCalendarView(context: Context) {
        activityRegistry.findActivityClass("todoHome")?.let { clazz ->
            context.startActivity(Intent(context, clazz))
        } ?: run {
            Timber.e("todoHome 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Dispatches through the launcher, so any result goes to the callback registered with that
     * launcher, not back into this class; context only serves to build the explicit intent.
     */
    override fun startDiaryDetailForAlbumAttach(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        date: Long,
        isStartWithId: Boolean,
        navigateFromDiaryHome: Boolean,
        openImagePickerOnStart: Boolean,
    ) {
        activityRegistry.findActivityClass("diaryDetail")?.let { clazz ->
            launcher.launch(Intent(context, clazz).apply { 
                // date is a Long, so a long extra is stored; a receiver calling getIntExtra on
                // "date" would get its default instead of the value.
                putExtra("date", date)
                putExtra("isStartWithId", isStartWithId)
                putExtra("navigateFromDiaryHome", navigateFromDiaryHome)
                putExtra("openImagePickerOnStart", openImagePickerOnStart)
            })
        } ?: run {
            Timber.e("diaryDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * The three extras are written in this order, but extras are keyed, so the receiver may read
     * them in any order.
     */
    override fun startCalendarDetail(
        context: Context,
        isShareCalendarCreation: Boolean,
        calendarId: Long,
        calendarPath: String,
    ) {
        activityRegistry.findActivityClass("calendarDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("isShareCalendarCreation", isShareCalendarCreation)
                putExtra("calendarId", calendarId)
                putExtra("calendarPath", calendarPath)
            })
        } ?: run {
            Timber.e("calendarDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Same key and same three extras as startCalendarDetail; only the dispatch differs, going
     * through the launcher so the caller can receive a result.
     */
    override fun startCalendarDetailWithLauncher(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        isShareCalendarCreation: Boolean,
        calendarId: Long,
        calendarPath: String,
    ) {
        activityRegistry.findActivityClass("calendarDetail")?.let { clazz ->
            launcher.launch(Intent(context, clazz).apply { 
                putExtra("isShareCalendarCreation", isShareCalendarCreation)
                putExtra("calendarId", calendarId)
                putExtra("calendarPath", calendarPath)
            })
        } ?: run {
            Timber.e("calendarDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Reaches "diaryDetail" with a date and flags but no diaryEventId or openImagePickerOnStart,
     * so the receiver must rely on isStartWithId or on which extras exist to choose its mode.
     */
    override fun startCalendarDiary(
        context: Context,
        isStartWithId: Boolean,
        date: Long,
        navigateFromDiaryHome: Boolean,
        flags: Int,
    ) {
        activityRegistry.findActivityClass("diaryDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("isStartWithId", isStartWithId)
                putExtra("date", date)
                putExtra("navigateFromDiaryHome", navigateFromDiaryHome)
                addFlags(flags)
            })
        } ?: run {
            Timber.e("diaryDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Sends diaryEventId instead of date; with isStartWithId true the receiver can tell this entry
     * from the date-based ones that also target "diaryDetail".
     */
    override fun startDiaryDetailById(
        context: Context,
        diaryEventId: Long,
        isStartWithId: Boolean,
        navigateFromDiaryHome: Boolean,
    ) {
        activityRegistry.findActivityClass("diaryDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("diaryEventId", diaryEventId)
                putExtra("isStartWithId", isStartWithId)
                putExtra("navigateFromDiaryHome", navigateFromDiaryHome)
            })
        } ?: run {
            Timber.e("diaryDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Starts the "authFailResult" class with only the caller's flags, no extras.
     */
    override fun startDiaryList(context: Context, flags: Int) {
        activityRegistry.findActivityClass("authFailResult")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                addFlags(flags)
            })
        } ?: run {
            Timber.e("authFailResult 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Only method that uses applicationScope, ioDispatcher and mainDispatcher; they are forwarded
     * to the checker, which decides whether the editor opens.
     */
    override fun startEditorWithErrorListener(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        aiWriteMode: String,
        editorNavigationErrorListener: EditorNavigationErrorListener,
    ) {
        // The registry lookup and launch run only inside onSuccess, so if the checker reports a
        // problem through editorNavigationErrorListener and never calls onSuccess, nothing is
        // looked up or started.
        EditorNavigationErrorChecker.checkEditorNavigationConditions(
            context = context,
            errorListener = editorNavigationErrorListener,
            applicationScope = applicationScope,
            ioDispatcher = ioDispatcher,
            mainDispatcher = mainDispatcher,
            onSuccess = {
                activityRegistry.findActivityClass("aiScheduleWrite")?.let { clazz ->
                    launcher.launch(Intent(context, clazz).apply {
                        // aiWriteMode is forwarded as a String extra unchanged; no value is
                        // checked here.
                        putExtra("aiWriteMode", aiWriteMode)
                    })
                } ?: run {
                    Timber.e("aiScheduleWrite 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
                }
            }
        )
    }

    /**
     * The only snake_case key in this class; the receiver must read exactly
     * "move_to_external_account_setting".
     */
    override fun startExternalAccountFail(context: Context, moveToExternalAccountSetting: Boolean, flags: Int) {
        activityRegistry.findActivityClass("externalAccountAuthFail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("move_to_external_account_setting", moveToExternalAccountSetting)
                addFlags(flags)
            })
        } ?: run {
            Timber.e("externalAccountAuthFail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Sends both titleResId and title, so the receiving browser screen, not this method, decides
     * which one it shows.
     */
    override fun startInAppBrowser(
        context: Context,
        url: String,
        additionalUserAgent: String,
        inAppBrowserType: Int,
        titleResId: Int,
        title: String,
        flags: Int,
    ) {
        // All six extras plus flags go on one intent; inAppBrowserType and titleResId are Ints, so
        // they must be read with getIntExtra.
        activityRegistry.findActivityClass("inAppBrowser")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("url", url)
                putExtra("additionalUserAgent", additionalUserAgent)
                putExtra("inAppBrowserType", inAppBrowserType)
                putExtra("titleResId", titleResId)
                putExtra("title", title)
                addFlags(flags)
            })
        } ?: run {
            Timber.e("inAppBrowser 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * serverCalendarId is sent as a String, unlike calendarId elsewhere, which is a Long; the two
     * keys are not interchangeable.
     */
    override fun startMainAndNavigateToCalendarDetail(context: Context, serverCalendarId: String, flags: Int) {
        activityRegistry.findActivityClass("main")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("serverCalendarId", serverCalendarId)
                addFlags(flags)
            })
        } ?: run {
            Timber.e("main 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * All four values are Strings, so dates such as exceptionDate and selectedDate arrive in
     * whatever text format the caller chose; no parsing happens here.
     */
    override fun startMainAndNavigateToScheduleDetail(
        context: Context,
        fcmType: String,
        scheduleId: String,
        exceptionDate: String,
        selectedDate: String,
        flags: Int,
    ) {
        activityRegistry.findActivityClass("main")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("fcmType", fcmType)
                putExtra("scheduleId", scheduleId)
                putExtra("exceptionDate", exceptionDate)
                putExtra("selectedDate", selectedDate)
                addFlags(flags)
            })
        } ?: run {
            Timber.e("main 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Starts the "noAuthUseServiceResult" class with only the caller's flags.
     */
    override fun startMainTab(context: Context, flags: Int) {
        activityRegistry.findActivityClass("noAuthUseServiceResult")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                addFlags(flags)
            })
        } ?: run {
            Timber.e("noAuthUseServiceResult 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Flags are added before extras here; the order has no effect because flags and extras are
     * separate parts of the intent.
     */
    override fun startPhotoAlbum(context: Context, flags: Int, focusEventId: Long, focusDate: String) {
        activityRegistry.findActivityClass("photoAlbum")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                addFlags(flags)
                putExtra("focusEventId", focusEventId)
                putExtra("focusDate", focusDate)
            })
        } ?: run {
            Timber.e("photoAlbum 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * enterAnim and exitAnim are not put in the intent; they only feed the transition override
     * after the start call.
     */
    override fun startQuickSticker(
        context: Context,
        dualViewHeight: Int,
        selectedDate: Long,
        enterAnim: Int,
        exitAnim: Int,
    ) {
        activityRegistry.findActivityClass("quickSticker")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("dualViewHeight", dualViewHeight)
                putExtra("selectedDate", selectedDate)
            })
            
            // 애니메이션 효과 적용
            val activity = context.findActivity()
            // overridePendingTransition applies to the transition just requested, so it must
            // follow startActivity; it runs only when findActivity turns the context into an
            // Activity, otherwise the default animation is used.
            activity?.let {
                it.overridePendingTransition(enterAnim, exitAnim)
            }
        } ?: run {
            Timber.e("quickSticker 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Sends selectedDate as a String under the same key startScheduleDetail uses, but without
     * eventId, so the receiver can tell the two apart by eventId's absence.
     */
    override fun startSearchByKeyword(context: Context, selectedDate: String) {
        activityRegistry.findActivityClass("scheduleDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("selectedDate", selectedDate)
            })
        } ?: run {
            Timber.e("scheduleDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * startView is passed through unchecked; startMyPage uses the same key with a fixed value.
     */
    override fun startSetting(context: Context, startView: String) {
        activityRegistry.findActivityClass("setting")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("startView", startView)
            })
        } ?: run {
            Timber.e("setting 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Starts the "calendarList" class with no extras.
     */
    override fun startSettingHome(context: Context) {
        activityRegistry.findActivityClass("calendarList")?.let { clazz ->
            context.startActivity(Intent(context, clazz))
        } ?: run {
            Timber.e("calendarList 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * subjectTimeEventId is a Long extra; flags are ORed in after it.
     */
    override fun startSubjectDetail(context: Context, subjectTimeEventId: Long, flags: Int) {
        activityRegistry.findActivityClass("subjectDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("subjectTimeEventId", subjectTimeEventId)
                addFlags(flags)
            })
        } ?: run {
            Timber.e("subjectDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Sends calendarId as a Long to the "timetableSender" class.
     */
    override fun startSubjectEdit(context: Context, calendarId: Long) {
        activityRegistry.findActivityClass("timetableSender")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("calendarId", calendarId)
            })
        } ?: run {
            Timber.e("timetableSender 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Starts the "diaryCalendarDetail" class with no extras.
     */
    override fun startSubjectList(context: Context) {
        activityRegistry.findActivityClass("diaryCalendarDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz))
        } ?: run {
            Timber.e("diaryCalendarDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Same single calendarId extra as startTodoEdit and startScheduleEdit, but sent to the
     * "habitCalendarDetail" class.
     */
    override fun startTodoDetail(context: Context, calendarId: Long) {
        activityRegistry.findActivityClass("habitCalendarDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("calendarId", calendarId)
            })
        } ?: run {
            Timber.e("habitCalendarDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Sends calendarId to the "timetableCalendarDetail" class.
     */
    override fun startTodoEdit(context: Context, calendarId: Long) {
        activityRegistry.findActivityClass("timetableCalendarDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("calendarId", calendarId)
            })
        } ?: run {
            Timber.e("timetableCalendarDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Combines launcher dispatch with a transition override; the animation ids are used for the
     * transition only and never reach the receiver.
     */
    override fun startTodoEditWithLauncher(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        todoId: Long,
        fullEditModeFromStart: Boolean,
        enterAnim: Int,
        exitAnim: Int,
    ) {
        activityRegistry.findActivityClass("todoWrite")?.let { clazz ->
            launcher.launch(Intent(context, clazz).apply { 
                putExtra("todoId", todoId)
                putExtra("fullEditModeFromStart", fullEditModeFromStart)
            })
            
            // 애니메이션 효과 적용
            val activity = context.findActivity()
            // Same rule as in startQuickSticker: the override is attempted right after launch and
            // skipped when the context does not resolve to an Activity.
            activity?.let {
                it.overridePendingTransition(enterAnim, exitAnim)
            }
        } ?: run {
            Timber.e("todoWrite 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Starts the "diaryHome" class with no extras.
     */
    override fun startTodoList(context: Context) {
        activityRegistry.findActivityClass("diaryHome")?.let { clazz ->
            context.startActivity(Intent(context, clazz))
        } ?: run {
            Timber.e("diaryHome 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Reaches "main" carrying only targetNavigatorType, which is what tells this entry apart from
     * the other "main" launches.
     */
    override fun startWebView(context: Context, targetNavigatorType: String) {
        activityRegistry.findActivityClass("main")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("targetNavigatorType", targetNavigatorType)
            })
        } ?: run {
            Timber.e("main 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * eventId is a Long and selectedDate a String; both go to "scheduleDetail" together with the
     * caller's flags.
     */
    override fun startScheduleDetail(context: Context, eventId: Long, flags: Int, selectedDate: String) {
        activityRegistry.findActivityClass("scheduleDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("eventId", eventId)
                putExtra("selectedDate", selectedDate)
                addFlags(flags)
            })
        } ?: run {
            Timber.e("scheduleDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    override fun startScheduleEdit(context: Context, calendarId: Long) {
        activityRegistry.findActivityClass("todoCalendarDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("calendarId", calendarId)
            })
        } ?: run {
            Timber.e("todoCalendarDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Targets "subjectDetail" like startSubjectDetail but without subjectTimeEventId, sending a
     * time range and lesson instead; the receiver tells the cases apart by which extras exist.
     */
    override fun startScheduleEditForPeriod(
        context: Context,
        subjectStartTime: Long,
        subjectEndTime: Long,
        subjectLesson: Int,
        createFromTimeDraw: Boolean,
    ) {
        activityRegistry.findActivityClass("subjectDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("subjectStartTime", subjectStartTime)
                putExtra("subjectEndTime", subjectEndTime)
                putExtra("subjectLesson", subjectLesson)
                putExtra("createFromTimeDraw", createFromTimeDraw)
            })
        } ?: run {
            Timber.e("subjectDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    override fun startScheduleEditWithLauncher(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        selectedEpochDate: Long,
        fullEditModeFromStart: Boolean,
        fullWriteModelFromStart: Boolean,
    ) {
        activityRegistry.findActivityClass("todoWrite")?.let { clazz ->
            launcher.launch(Intent(context, clazz).apply { 
                putExtra("selectedEpochDate", selectedEpochDate)
                putExtra("fullEditModeFromStart", fullEditModeFromStart)
                // The key is spelled exactly "fullWriteModelFromStart"; the receiver must use that
                // spelling.
                putExtra("fullWriteModelFromStart", fullWriteModelFromStart)
            })
        } ?: run {
            Timber.e("todoWrite 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * LocalDate is Serializable, so this resolves to the Serializable putExtra overload and the
     * receiver must read "Date", capital D, as a Serializable.
     */
    override fun startScheduleOnDate(context: Context, selectedDate: LocalDate) {
        activityRegistry.findActivityClass("habitWrite")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("Date", selectedDate)
            })
        } ?: run {
            Timber.e("habitWrite 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * timetableType is an Int extra passed through unchecked.
     */
    override fun startScheduleWrite(context: Context, timetableType: Int) {
        activityRegistry.findActivityClass("writeTimetable")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { 
                putExtra("timetableType", timetableType)
            })
        } ?: run {
            Timber.e("writeTimetable 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * No registry lookup and no null branch: Uri.parse does not validate the text, and if no
     * installed app handles the view intent, startActivity throws ActivityNotFoundException to the
     * caller.
     */
    override fun startExternalUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Same "setting" key and "startView" extra as startSetting, with the value fixed to
     * SettingStartSubRoute.MAIN.
     */
    override fun startMyPage(context: Context) {
        activityRegistry.findActivityClass("setting")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply { putExtra("startView", SettingStartSubRoute.MAIN) })
        } ?: run {
            Timber.e("setting 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Plain launch of the "main" class with no extras or flags.
     */
    override fun startMain(context: Context) {
        activityRegistry.findActivityClass("main")?.let { clazz ->
            context.startActivity(Intent(context, clazz))
        } ?: run {
            Timber.e("main 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }

    /**
     * Reuses the "scheduleDetail" target with a marker extra so the receiver can jump straight to
     * detail.
     */
    override fun startScheduleEditWithGotoDetail(context: Context, scheduleId: Long) {
        activityRegistry.findActivityClass("scheduleDetail")?.let { clazz ->
            context.startActivity(Intent(context, clazz).apply {
                // The scheduleId parameter is sent under "eventId", the key startScheduleDetail
                // also uses, and gotoDetail is always true on this path.
                putExtra("eventId", scheduleId)
                putExtra("gotoDetail", true)
            })
        } ?: run {
            Timber.e("scheduleDetail 와 대응하는 액티비티 클래스를 찾지 못했습니다. 액티비티 클래스 바인딩을 확인하세요")
        }
    }
}
