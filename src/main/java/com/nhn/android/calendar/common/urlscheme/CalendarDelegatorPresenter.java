package com.nhn.android.calendar.common.urlscheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.Editor;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig;
import com.nhn.android.calendar.core.mobile.config.OpenWebPageUrlValidator;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar;
import com.nhn.android.calendar.core.mobile.deeplink.UrlScheme;
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.model.calendar.CalendarType;
import com.nhn.android.calendar.core.model.schedule.NavigatorType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.feature.shortcut.ShortcutMode;
import com.nhn.android.calendar.feature.widget.logic.util.ImageCalendarOpenEventSender;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.database.bo.TodoBO;
import com.nhn.android.calendar.legacy.database.bo.TodoCalendarBO;
import com.nhn.android.calendar.legacy.model.db.DataModel;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.rx.WorkSchedulerComposer;
import com.nhn.android.calendar.legacy.ui.EditorStartController;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;
import com.nhn.android.calendar.ui.widget.WidgetNdsSender;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Intent를 해석해 알맞은 화면 이동을 Display에 위임함.
 */
public class CalendarDelegatorPresenter extends BasePresenter {

    /**
     * Upper bound handed to ScheduleSyncAwaiter when a schedule-detail link carries a UID; links
     * with a blank UID never use it.
     */
    private static final long SYNC_TIMEOUT_MILLIS = 10_000L;

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface CalendarDelegatorPresenterEntryPoint {

        ScheduleBO getScheduleBO();

        TodoDAO getTodoDAO();
    }

    /**
     * View side of the presenter, implemented by the hosting screen; every navigation, toast and
     * finish decided here goes through these methods, and the presenter never starts activities
     * itself.
     */
    public interface Display {

        void closeForVersion();

        void navigateTo(NavigatorType navigatorType, Bundle extras, String caldavPath);

        void openWriteTodo();

        void openWebCalPage(String oneLink);

        void openWebPage(String oneLink);

        void showCalendarNotFound();

        void showToast(@StringRes int messageId, @IntRange(from = 0L, to = 1L) int duration);

        void showNotice(@StringRes int word, @IntRange(from = 0L, to = 1L) int duration);

        Intent createIntent(String action, String type);

        Intent createViewIntent(Bundle extras);

        void finishActivity(boolean error, boolean screenSelfClose);

        void dismiss();

        void openAddTimetable();

        void openTaskView(String scheme, String caldavPath, String exceptionDate);

        void openScheduleView(String scheme, String caldavPath, String exceptionDate, String calendarName);

        void openCalendarParticipate(String caldavPath, String edgeName, String calendarName);

        void openCalendarView(Uri uri);

        void openCalendarSubscribe(String caldavPath);

        void openNavigator(NavigatorType navigatorType);

        void openNavigatorWithParams(
                NavigatorType navigatorType,
                Bundle extras,
                String caldavPath,
                boolean startIntentForResult
        );

        void openQuickEntry(Uri uri);

        void openCalendarDetail(long calSeq);

        void openTodoDetail(long todoSeq);

        void openAppointment(String scheme, String caldavPath, String scheduleUuid);

        void startEditor(Intent composed, Editor editor, boolean resultRequested);

        void openEditor(Intent composed, Editor editorType);

        void startEditorWithIntent(Editor editor, Intent delegatedIntent);

        void openNavigateTo(AppLinkNavigateTo destination);
    }

    private final Context context;
    private final Display display;
    private final ScheduleBO scheduleBO;
    private final TodoDAO todoDAO;

    public CalendarDelegatorPresenter(Context context, Display display) {
        // The entry point is looked up on the application context because Hilt's singleton
        // component is bound there; the Context passed in is kept separately for the BO, sync and
        // toast helpers.
        CalendarDelegatorPresenterEntryPoint entryPoint = EntryPoints.get(
                context.getApplicationContext(),
                CalendarDelegatorPresenterEntryPoint.class
        );

        this.context = context;
        this.display = display;
        this.scheduleBO = entryPoint.getScheduleBO();
        this.todoDAO = entryPoint.getTodoDAO();
    }

    /**
     * Dispatch order matters: shortcut extras win over widget extras, which win over the action,
     * so an Intent carrying both shortcut_mode and ACTION_VIEW is handled as a shortcut. An Intent
     * that matches none of the four branches leaves the activity untouched.
     */
    void handleIntent(Intent intent) {
        // One-link URLs are refused before the login check, so they end with an error even for a
        // logged-in user.
        if (isOneLinkIntent(intent)) {
            finishWithError();
            return;
        }
        // 로그인하지 않은 상태에서는 WebCal 페이지 링크만 허용
        if (!isLoggedIn() && !isWebCalPageIntent(intent)) {
            finishWithError();
            return;
        }

        // getExtras may return null; hasShortcutMode and hasWidgetMode treat null extras as no
        // match, so an extras-less VIEW Intent still reaches handleViewUri.
        Bundle extras = getExtras(intent);
        String action = getAction(intent);

        if (hasShortcutMode(extras)) {
            handleShortcut(intent);
        } else if (hasWidgetMode(extras)) {
            handleWidget(intent);
        } else if (isActionView(action)) {
            handleViewUri(intent);
        } else if (isActionEditOrInsert(action)) {
            handleEditorIntent(intent);
        }
    }

    void finishWithError() {
        finishWith(true);
    }

    /**
     * Reads the enum constant name stored under targetNavigatorType; a missing or empty value does
     * nothing, while a name that is not a NavigatorType constant makes valueOf throw
     * IllegalArgumentException.
     */
    private void handleTargetExecute(Bundle extras) {
        String targetNavigatorTypeName = extras.getString("targetNavigatorType");
        if (StringUtils.isNotEmpty(targetNavigatorTypeName)) {
            navigateTo(NavigatorType.valueOf(targetNavigatorTypeName), extras);
        }
    }

    private void handleShortcut(Intent intent) {
        Bundle extras = getExtras(intent);

        // extras is non-null and the key is set here whenever the call comes from handleIntent,
        // because hasShortcutMode checked both; the null branch covers other callers.
        String shortcutMode = extras.getString("shortcut_mode");
        if (shortcutMode == null) {
            display.dismiss();

            return;
        }

        String ndsCategory = extras.getString("ndsCategory", "");
        String ndsAction = extras.getString("ndsAction", "");

        // The analytics event is sent only when both category and action are present; either one
        // alone, or both defaulting to "", sends nothing.
        if (!ndsCategory.isEmpty() && !ndsAction.isEmpty()) {
            Nds.sendEvent(NdsEvents.Screen.HOMESCREEN_SHORTCUT, ndsCategory, ndsAction);
        }

        // valueOf throws IllegalArgumentException for a name that is not a ShortcutMode constant;
        // every valid mode other than TARGET_EXECUTE just dismisses.
        ShortcutMode mode = ShortcutMode.valueOf(shortcutMode);

        switch (mode) {
            case TARGET_EXECUTE:
                handleTargetExecute(extras);

                break;
            default:
                display.dismiss();
        }
    }

    private void handleWidget(Intent intent) {
        Bundle extras = getExtras(intent);

        String widgetMode = extras.getString("widgetMode");
        // getInt returns 0 when widgetType is absent, so WidgetType.of receives 0 in that case.
        WidgetType widgetType = WidgetType.of(extras.getInt("widgetType"));

        Editor editor = widgetModeToEditor(widgetMode);
        boolean syncInProgress = isEditorPresent(editor);

        // If the sync check fails, the activity closes without an error flag before any widget
        // analytics are sent, so an interrupted tap is not counted.
        if (!EditorStartController.checkSyncEndedIfNotShowToast(context, syncInProgress)) {
            finishWith(false);
            return;
        }

        WidgetNdsSender.send(widgetType, extras);

        // The image-calendar widget reports an extra open event keyed by its widget id, which
        // defaults to 0 when the extra is missing.
        if (WidgetType.IMAGE_CALENDAR == widgetType) {
            int widgetId = extras.getInt("widgetId", 0);
            ImageCalendarOpenEventSender.send(context, widgetId);
        }

        // Modes are compared literally; an unrecognised widgetMode falls through every branch and
        // leaves the activity open with nothing done.
        if ("execute".equals(widgetMode)) {
            finishWith(false);
        } else if ("writeSchedule".equals(widgetMode)) {
            display.startEditorWithIntent(Editor.PLAN, intent);
        } else if ("targetExecute".equals(widgetMode)) {
            handleTargetExecute(extras);
        } else if ("viewSchedule".equals(widgetMode)) {
            handleViewSchedule(extras);
        } else if ("viewHabit".equals(widgetMode)) {
            handleViewHabit(extras);
        } else if ("viewTodo".equals(widgetMode)) {
            handleViewTodo(extras);
        } else if ("addTimeTable".equals(widgetMode)) {
            display.openAddTimetable();
        } else if ("addSubject".equals(widgetMode)) {
            handleAddSubject(extras);
        } else if ("writeTodo".equals(widgetMode)) {
            display.openWriteTodo();
        } else if ("dummyExecute".equals(widgetMode)) {
            display.dismiss();
        }
    }

    /**
     * Maps the write and add modes to their editor and falls back to PLAN for every other mode,
     * including null, so the result is never null.
     */
    private Editor widgetModeToEditor(String widgetMode) {
        if ("writeSchedule".equals(widgetMode)) {
            return Editor.PLAN;
        } else if ("writeTodo".equals(widgetMode)) {
            return Editor.TODO;
        } else if ("addSubject".equals(widgetMode)) {
            return Editor.SUBJECT;
        } else if ("addTimeTable".equals(widgetMode)) {
            return Editor.TIMETABLE;
        }

        return Editor.PLAN;
    }

    private void handleEditorIntent(Intent intent) {
        Bundle extras = getExtras(intent);

        handleWriteCommand(intent, extras);
    }

    /**
     * Checks run in this order: missing title and beginTime shows a toast and stops, then a
     * version above 1 closes the screen, and only then is an editor started with the original
     * Intent.
     */
    private void handleWriteCommand(Intent intent, Bundle extras) {
        if (isInvalidCommand(extras)) {
            display.showToast(R.string.cannot_execute_command, Toast.LENGTH_SHORT);
            return;
        }

        if (isVersionAbove1Bundle(extras)) {
            display.closeForVersion();
            return;
        }

        String type = readOrSetType(extras, intent);

        Editor editorType = toEditorForType(type);

        display.startEditorWithIntent(editorType, intent);
    }

    /**
     * The returned value is the type as received, so a missing type yields null (and PLAN in
     * toEditorForType) while the Intent now carries the schedule type for the editor to read.
     */
    private String readOrSetType(Bundle extras, Intent intent) {
        String type = extras.getString(UrlScheme.Param.TYPE.toString());
        if (type == null) {
            // type이 없으면 intent에 일정 type을 기본값으로 넣음
            intent.putExtra(UrlScheme.Param.TYPE.toString(), UrlScheme.Param.SCHEDULE_TYPE.toString());
        }

        return type;
    }

    private Editor toEditorForType(String type) {
        Editor editorType = Editor.PLAN;
        if (isAnniversaryType(type)) {
            editorType = Editor.ANNIVERSARY;
        } else if (isTaskType(type)) {
            editorType = Editor.TODO;
        } else if (isCalendarType(type)) {
            editorType = Editor.CALENDAR;
        }

        return editorType;
    }

    /**
     * A VIEW Intent with no data, a URI that decodes to blank or cannot be decoded, ends here
     * without finishing the activity; a version above 1 closes the screen before any routing.
     */
    private void handleViewUri(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        if (isBlankUri(uri)) {
            return;
        }
        if (isVersionAbove1Uri(uri)) {
            display.closeForVersion();
            return;
        }

        handleDeeplink(uri);
    }

    private void handleDeeplink(Uri uri) {
        if (uri == null) {
            finishWithError();
            return;
        }

        // Parsing happens once and every branch below reads the host and parameters from these
        // AppLinkArgs, except the write and home checks, which inspect the raw Uri.
        AppLinkArgs appLinkArgs = DeeplinkHandler.handleAppLinkArgs(uri);

        Timber.i("Deeplink(%s)", uri.toString());

        if (isViewSetting(appLinkArgs.getUriHost())) {
            display.openNavigator(NavigatorType.SETTING);
        } else if (isViewScreenTheme(appLinkArgs.getUriHost())) {
            display.openNavigatorWithParams(
                    NavigatorType.SETTING,
                    null,
                    "theme",
                    true
            );
        } else if (isViewStickerModal(appLinkArgs.getUriHost())) {
            display.openNavigator(NavigatorType.QUICK_STICKER);
        } else if (isViewScheduleDetail(appLinkArgs.getUriHost())) {
            // Only this branch does database and sync work, so it runs asynchronously and
            // completes later through openNavigateTo or an error finish.
            handleAppLinkAsync(appLinkArgs);
        } else if (isScheduleWriteUri(uri)) {
            // The write entry is marked only after at least one sync has completed, as recorded in
            // Settings.
            if (Settings.getInstance().hasLastSyncTime()) {
                ScheduleWriteSchemeEntry.mark();
            }

            display.openNavigator(NavigatorType.SCHEDULE_WRITE);
        } else if (isQuickEntry(appLinkArgs.getUriHost())) {
            display.openQuickEntry(uri);
        } else if (isViewSchedule(appLinkArgs.getUriHost())) {
            display.openScheduleView(
                    appLinkArgs.getUriHost(),
                    appLinkArgs.getCalendarId(),
                    appLinkArgs.getUId(),
                    appLinkArgs.getExceptionDate()
            );
        } else if (isViewAppointment(appLinkArgs.getUriHost())) {
            display.openAppointment(
                    appLinkArgs.getUriHost(),
                    appLinkArgs.getUId(),
                    appLinkArgs.getExceptionDate()
            );
        } else if (isViewTaskHome(uri)) {
            display.openNavigator(NavigatorType.TODO_HOME);
        } else if (isTaskWriteUri(uri)) {
            display.openNavigator(NavigatorType.TODO_WRITE);
        } else if (isViewTask(appLinkArgs.getUriHost())) {
            display.openTaskView(
                    appLinkArgs.getUriHost(),
                    appLinkArgs.getCalendarId(),
                    appLinkArgs.getUId()
            );
        } else if (isViewHabitWrite(uri)) {
            display.openNavigator(NavigatorType.HABIT_WRITE);
        } else if (isViewAnniversary(appLinkArgs.getUriHost())) {
            display.openNavigator(NavigatorType.ANNIVERSARY);
        } else if (isViewTimetable(appLinkArgs.getUriHost())) {
            display.openNavigator(NavigatorType.TIMETABLE);
        } else if (isViewDiaryHome(uri)) {
            display.openNavigator(NavigatorType.DIARY_HOME);
        } else if (isViewDiaryWrite(uri)) {
            display.openNavigator(NavigatorType.DIARY);
        } else if (isViewCalendar(appLinkArgs.getUriHost())) {
            display.openCalendarView(uri);
        } else if (isViewCalendarParticipate(appLinkArgs.getUriHost())) {
            display.openCalendarParticipate(
                    appLinkArgs.getCalendarName(),
                    appLinkArgs.getCalendarId(),
                    appLinkArgs.getCalendarInviter()
            );
        } else if (isViewCalendarSubscribe(appLinkArgs.getUriHost())) {
            display.openCalendarSubscribe(appLinkArgs.getCalendarName());
        } else if (isViewLocationAgreement(appLinkArgs.getUriHost())) {
            finishWith(false);
        } else if (isViewLocationAgreementForceUpdate(appLinkArgs.getUriHost())) {
            display.finishActivity(false, true);
        } else if (isViewWebCalPage(appLinkArgs.getUriHost())) {
            display.openWebCalPage(appLinkArgs.getOpenWebCalSubPath());
        } else if (isViewWebPage(appLinkArgs.getUriHost())) {
            String webPageUrl = appLinkArgs.getOpenWebPageUrl();
            // The URL must pass OpenWebPageUrlValidator against the host list from remote config;
            // a rejected URL is logged and the activity finishes with an error instead of opening.
            if (OpenWebPageUrlValidator.isAllowed(
                    webPageUrl, MobileRemoteConfig.getOpenWebPageAllowedHosts().getHosts()
            )) {
                display.openWebPage(webPageUrl);
            } else {
                Timber.w("[SECVUL-12469] openwebpage rejected: invalid scheme or host");
                finishWith(true);
            }
        } else {
            // Any host not listed above finishes the activity with an error.
            finishWith(true);
        }
    }

    /**
     * Runs on the worker scheduler. A blank UID skips the sync awaiter entirely; otherwise the
     * awaiter gets the lookup plus isNotDual, which accepts any result other than the dual marker,
     * and the 10-second timeout.
     */
    @NonNull
    @WorkerThread
    private AppLinkNavigateTo resolveNavigation(AppLinkArgs appLinkArgs) {
        if (StringUtils.isBlank(appLinkArgs.getUId())) {
            return buildNavigation(appLinkArgs);
        }

        return new ScheduleSyncAwaiter(context, SYNC_TIMEOUT_MILLIS).findWithSync(
                () -> resolveNavigationWithoutSync(appLinkArgs),
                CalendarDelegatorPresenter::isNotDual
        );
    }

    private AppLinkNavigateTo resolveNavigationWithoutSync(AppLinkArgs appLinkArgs) {
        return buildNavigation(appLinkArgs);
    }

    @WorkerThread
    @NonNull
    private AppLinkNavigateTo buildNavigation(AppLinkArgs appLinkArgs) {
        // Each branch maps a lookup result of -1 to the shared NavigateToScheduleDual instance;
        // isNotDual compares by identity, so a miss must use INSTANCE and never a new object.
        AppLinkNavigateTo result;
        // Schedule type zero is resolved by UID plus exception date, so one occurrence of a
        // repeating event maps to its own id, and the selected date is carried to the detail
        // screen.
        if (appLinkArgs.isScheduleTypeZero()) {
            long id = scheduleBO.getEventIdByExceptionDate(
                    appLinkArgs.getUId(),
                    appLinkArgs.getExceptionDate()
            );

            if (isEqualLong(id, -1L)) {
                result = AppLinkNavigateTo.NavigateToScheduleDual.INSTANCE;
            } else {
                result = new AppLinkNavigateTo.NavigateToScheduleDetail(
                        id,
                        appLinkArgs.getSelectedDate()
                );
            }

        } else if (appLinkArgs.isScheduleTypeOne()) {
            long localId = todoDAO.queryLocalIdByServerId(appLinkArgs.getUId());
            if (isEqualLong(localId, -1L)) {
                result = AppLinkNavigateTo.NavigateToScheduleDual.INSTANCE;
            } else {
                result = new AppLinkNavigateTo.NavigateToToDoDetail(localId);
            }
        } else {
            // Every other schedule type is looked up by UID alone and opens as a subject detail.
            long id = scheduleBO.getEventIdByUid(appLinkArgs.getUId());

            if (isEqualLong(id, -1L)) {
                result = AppLinkNavigateTo.NavigateToScheduleDual.INSTANCE;
            } else {
                result = new AppLinkNavigateTo.NavigateToSubjectDetail(id);
            }
        }

        return result;
    }

    boolean isEqualLong(long a, long b) {
        return a == b;
    }

    /**
     * The Single runs resolveNavigation on the threads chosen by WorkSchedulerComposer; a
     * successful result is passed straight to Display.openNavigateTo. The subscription is
     * registered through addDisposable from BasePresenter.
     */
    private void handleAppLinkAsync(AppLinkArgs appLinkArgs) {
        // On failure, a debug log entry is written and the activity finishes with an error.
        addDisposable(
                Single.fromCallable(() -> resolveNavigationForRx(appLinkArgs))
                        .compose(new WorkSchedulerComposer<>())
                        .subscribe(
                                display::openNavigateTo,
                                throwable -> {
                                    logStartFailure(appLinkArgs, throwable);
                                    finishWithError();
                                }
                        )
        );
    }

    /**
     * Passed to ScheduleSyncAwaiter as the test for a usable lookup result; it returns a boxed
     * Boolean to match that parameter.
     */
    private static Boolean isNotDual(AppLinkNavigateTo result) {
        return result != AppLinkNavigateTo.NavigateToScheduleDual.INSTANCE;
    }

    private AppLinkNavigateTo resolveNavigationForRx(AppLinkArgs appLinkArgs) throws Exception {
        return resolveNavigation(appLinkArgs);
    }

    private static void logStartFailure(AppLinkArgs appLinkArgs, Throwable throwable)
            throws Exception {
        Timber.d(throwable, "failed to startScheduleDetail(%s)", appLinkArgs);
    }

    /**
     * Builds a fresh Intent for the habit editor. NEW_TASK with CLEAR_TOP reuses an existing
     * editor instance on the stack. A missing habitId becomes 0 and a missing selectedDate becomes
     * "".
     */
    private void handleViewHabit(Bundle extras) {
        final Intent intent = new Intent();

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("habitId", extras.getLong("habitId"));
        intent.putExtra("widgetMode", "viewHabit");
        intent.putExtra("selectedDate", extras.getString("selectedDate", ""));

        Editor editorType = Editor.HABIT;

        display.startEditor(intent, editorType, true);
    }

    /**
     * Only bundles carrying an eventId key open a detail view; others show a not-supported toast
     * and leave the activity open.
     */
    private void handleViewSchedule(Bundle extras) {
        if (hasEventId(extras)) {
            Intent intent = display.createViewIntent(extras);
            Editor editorType = getEditorFromBundle(extras);

            display.startEditor(intent, editorType, true);
        } else {
            display.showToast(R.string.not_supported_service, Toast.LENGTH_SHORT);
        }
    }

    private void handleViewTodo(Bundle extras) {
        long todoSeq = extras.getLong("todoId");

        if (isTodoMissing(todoSeq)) {
            display.openWriteTodo();
        } else {
            display.openTodoDetail(todoSeq);
        }
    }

    /**
     * A missing calendarId reads as 0 and is looked up like any other id; no stored calendar means
     * the not-found message is shown.
     */
    private void handleAddSubject(Bundle extras) {
        long calSeq = extras.getLong("calendarId");

        if (isCalendarMissing(calSeq)) {
            display.showCalendarNotFound();
        } else {
            display.openCalendarDetail(calSeq);
        }
    }

    /**
     * viewSubject takes priority; otherwise the int scheduleType, 0 when absent, is mapped through
     * ScheduleType.get and Editor.toEditor.
     */
    Editor getEditorFromBundle(Bundle extras) {
        int scheduleType = getScheduleType(extras);
        Editor editor = isViewSubject(extras)
                ? Editor.SUBJECT
                : Editor.toEditor(ScheduleType.get(scheduleType));

        return editor;
    }

    private int getScheduleType(Bundle extras) {
        return extras.getInt("scheduleType");
    }

    boolean hasEventId(Bundle extras) {
        return extras.containsKey("eventId");
    }

    boolean isViewSubject(Bundle extras) {
        return extras.getBoolean("viewSubject");
    }

    /**
     * Only an anniversary event selects the anniversary editor; every other schedule type opens
     * the PLAN editor.
     */
    Editor getEditorForEvent(EventData eventData) {
        Editor editorType = Editor.PLAN;
        if (eventData.getEvent().scheduleType == ScheduleType.ANNIVERSARY) {
            editorType = Editor.ANNIVERSARY;
        }

        return editorType;
    }

    boolean isEditorPresent(Editor editorType) {
        return editorType != null;
    }

    private boolean isCalendarMissing(long calSeq) {
        return new CalendarBO().getCalendar(calSeq) == null;
    }

    private boolean isTodoMissing(long todoSeq) {
        return new TodoBO().getTodo(todoSeq) == null;
    }

    private void navigateTo(NavigatorType navigatorType, Bundle bundle) {
        display.navigateTo(navigatorType, bundle, null);
    }

    /**
     * Every finish from this class goes through here with screenSelfClose false, except the forced
     * location-update link, which calls finishActivity directly with true.
     */
    private void finishWith(boolean error) {
        display.finishActivity(error, false);
    }

    private boolean hasShortcutMode(Bundle extras) {
        return extras != null && extras.getString("shortcut_mode") != null;
    }

    private boolean hasWidgetMode(Bundle extras) {
        return extras != null && extras.getString("widgetMode") != null;
    }

    private boolean isActionEditOrInsert(String action) {
        return StringUtils.equals(Intent.ACTION_EDIT, action)
                || StringUtils.equals(Intent.ACTION_INSERT, action);
    }

    private boolean isActionView(String action) {
        return StringUtils.equals(Intent.ACTION_VIEW, action);
    }

    private boolean isViewSchedule(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_SCHEDULE.toString());
    }

    private boolean isViewAppointment(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_APPOINTMENT.toString());
    }

    private boolean isScheduleWriteUri(Uri uri) {
        String host = uri.getHost();
        String type = uri.getQueryParameter(UrlScheme.Param.TYPE.toString());

        return StringUtils.equals(host, UrlScheme.Host.VIEW_SCHEDULE.toString())
                && "write".equals(type);
    }

    private boolean isTaskType(String type) {
        return StringUtils.equals(type, UrlScheme.Param.TASK_TYPE.toString());
    }

    private boolean isAnniversaryType(String type) {
        return StringUtils.equals(type, UrlScheme.Param.ANNIVERSARY_TYPE.toString());
    }

    private boolean isCalendarType(String type) {
        return StringUtils.equals(type, UrlScheme.Param.CALENDAR_TYPE.toString());
    }

    private String getAction(Intent intent) {
        return intent.getAction();
    }

    /**
     * A write command needs extras containing title or beginTime; null extras count as invalid.
     */
    private boolean isInvalidCommand(Bundle extras) {
        boolean hasCommandData = extras != null
                && (extras.containsKey("title") || extras.containsKey("beginTime"));

        return !hasCommandData;
    }

    /**
     * getInt returns 0 when the version key is absent, so an unversioned bundle is treated as
     * version 1 or lower and proceeds.
     */
    private boolean isVersionAbove1Bundle(Bundle extras) {
        try {
            int version = extras.getInt(UrlScheme.Param.VERSION.toString());
            return version > 1;
        } catch (NumberFormatException ignore) {
            return false;
        }
    }

    private boolean isQuickEntry(String host) {
        return StringUtils.equals(host, UrlScheme.Host.QUICK_ENTRY.toString());
    }

    private boolean isViewStickerModal(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_STICKER_MODAL.toString());
    }

    private boolean isViewScreenTheme(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_SCREEN_THEME.toString());
    }

    private boolean isViewScheduleDetail(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_SCHEDULE_DETAIL.toString());
    }

    /**
     * Matches only the bare task host; any query parameter or path segment sends the URI on to the
     * write or view-task checks instead.
     */
    private boolean isViewTaskHome(Uri uri) {
        String host = uri.getHost();
        boolean hasNoQueryParameters = uri.getQueryParameterNames().isEmpty();
        boolean hasNoPathSegments = uri.getPathSegments().isEmpty();

        return StringUtils.equals(host, UrlScheme.Host.VIEW_TASK.toString())
                && hasNoQueryParameters
                && hasNoPathSegments;
    }

    private boolean isTaskWriteUri(Uri uri) {
        String host = uri.getHost();
        String type = uri.getQueryParameter(UrlScheme.Param.TYPE.toString());

        return StringUtils.equals(host, UrlScheme.Host.VIEW_TASK.toString())
                && "write".equals(type);
    }

    private boolean isViewTask(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_TASK.toString());
    }

    private boolean isViewHabitWrite(Uri uri) {
        String host = uri.getHost();
        String type = uri.getQueryParameter(UrlScheme.Param.TYPE.toString());

        return StringUtils.equals(host, UrlScheme.Host.VIEW_HABIT.toString())
                && "write".equals(type);
    }

    private boolean isViewAnniversary(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_ANNIVERSARY.toString());
    }

    private boolean isViewTimetable(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_TIMETABLE.toString());
    }

    private boolean isViewDiaryHome(Uri uri) {
        String host = uri.getHost();
        boolean hasNoQueryParameters = uri.getQueryParameterNames().isEmpty();
        boolean hasNoPathSegments = uri.getPathSegments().isEmpty();

        return StringUtils.equals(host, UrlScheme.Host.VIEW_DIARY.toString())
                && hasNoQueryParameters
                && hasNoPathSegments;
    }

    private boolean isViewDiaryWrite(Uri uri) {
        String host = uri.getHost();
        String type = uri.getQueryParameter(UrlScheme.Param.TYPE.toString());

        return StringUtils.equals(host, UrlScheme.Host.VIEW_DIARY.toString())
                && "write".equals(type);
    }

    private boolean isViewCalendar(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_CALENDAR.toString());
    }

    private boolean isViewCalendarParticipate(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_CALENDAR_PARTICIPATE.toString());
    }

    private boolean isViewCalendarSubscribe(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_CALENDAR_SUBSCRIBE.toString());
    }

    /**
     * API 33 and later use the Charset overload of URLDecoder.decode; older levels use the name
     * overload, which declares UnsupportedEncodingException. A decoding failure sets decoded to
     * null, which isBlank treats as blank, so an undecodable URI is ignored like an empty one. For
     * example, "%20%20" decodes to two spaces and counts as blank.
     */
    private boolean isBlankUri(Uri uri) {
        String decoded;
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                decoded = URLDecoder.decode(uri.toString(), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                Timber.e(e, "uri decoding \uc2e4\ud328");
                decoded = null;
            }
        } else {
            try {
                decoded = URLDecoder.decode(uri.toString(), StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                Timber.e(e, "uri decoding \uc2e4\ud328");
                decoded = null;
            }
        }

        return StringUtils.isBlank(decoded);
    }

    /**
     * A missing or empty version, a value of 1 or lower, or a non-numeric value returns false; for
     * example "2" returns true and "abc" throws NumberFormatException inside parseInt, which also
     * yields false.
     */
    private boolean isVersionAbove1Uri(Uri uri) {
        try {
            String versionString = uri.getQueryParameter(UrlScheme.Param.VERSION.toString());

            if (StringUtils.isEmpty(versionString)) {
                return false;
            }

            if (Integer.parseInt(versionString) > 1) {
                return true;
            }
            return false;

        } catch (NumberFormatException ignore) {
            return false;
        }
    }

    private boolean isViewSetting(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_SETTING.toString());
    }

    private boolean isViewLocationAgreement(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_LOCATION_AGREEMENT.toString());
    }

    private boolean isViewLocationAgreementForceUpdate(String host) {
        return StringUtils.equals(
                host,
                UrlScheme.Host.VIEW_LOCATION_AGREEMENT_IS_NEED_FORCE_LOCATION_UPDATE.toString()
        );
    }

    private static boolean isViewWebCalPage(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_WEB_CAL_PAGE.toString());
    }

    private static boolean isViewWebPage(String host) {
        return StringUtils.equals(host, UrlScheme.Host.VIEW_WEB_PAGE.toString());
    }

    private boolean isLoggedIn() {
        return AuthHelper.getAuth().isLoggedIn();
    }

    /**
     * Used only by the logged-out gate in handleIntent, letting web-calendar-page links through
     * without a session.
     */
    private boolean isWebCalPageIntent(Intent intent) {
        return intent.getData() != null
                && isViewWebCalPage(intent.getData().getHost());
    }

    /**
     * Null Intent, null data and null host all count as not a one-link; for example host
     * "x.onelink.me" matches because of the suffix.
     */
    private static boolean isOneLinkIntent(Intent intent) {
        if (intent == null) {
            return false;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }

        String host = uri.getHost();

        return host != null && host.endsWith(".onelink.me");
    }

    private DataModel findCalendarModel(String caldavPath) {
        String calendarPath = buildCaldavPath(caldavPath);
        TodoCalendarBO todoCalendarBO = new TodoCalendarBO();

        DataModel calendarModel = todoCalendarBO.getCalendarByKey(calendarPath);

        if (calendarModel == null) {
            CalendarBO calendarBO = new CalendarBO();

            calendarModel = calendarBO.getCalendarByName(calendarPath);
        }

        return calendarModel;
    }

    /**
     * Picks the calendarType field according to the model's concrete class and returns null when
     * no calendar is found or the model is neither type.
     */
    CalendarType getCalendarType(String caldavPath) {
        DataModel calendarModel = findCalendarModel(caldavPath);

        if (calendarModel instanceof TodoCalendar) {
            TodoCalendar todoCalendar = (TodoCalendar) calendarModel;

            return todoCalendar.calendarType;
        } else if (calendarModel instanceof Calendar) {
            Calendar calendar = (Calendar) calendarModel;

            return calendar.calendarType;
        }

        return null;
    }

    Bundle getExtras(Intent intent) {
        return intent.getExtras();
    }

    /**
     * caldavPart must not be null. An empty part or an empty user id yields "". Otherwise, for
     * example part "work" and user id "u1" give "/caldav/u1/calendar/work/".
     */
    public String buildCaldavPath(String caldavPart) {
        if (caldavPart.length() == 0) {
            return "";
        }

        String myMailId = AuthHelper.getAuth().getUserId();
        if (myMailId.length() == 0) {
            return "";
        }

        String buildCaldavPath = "/caldav/" + myMailId + "/calendar/" + caldavPart + "/";

        return buildCaldavPath;
    }
}
