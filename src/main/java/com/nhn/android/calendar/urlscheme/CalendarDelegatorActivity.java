/*
 * Routes incoming intents from home-screen widgets, external VIEW URIs and EDIT/INSERT requests to
 * MainActivity or an update dialog, then finishes itself without showing any UI of its own.
 * onCreate first checks login. It then picks a handler by the WIDGET_MODE extra, and after that by
 * the intent action. Each launch goes through launchMain, which uses prepareMainIntent to add
 * default splash and sync flags, the delegate target name and the fromDelegate marker before
 * starting MainActivity. The extras field holds the launching intent's extras and is read by
 * several handlers, so it must be set in onCreate before any of them runs. Widget clicks also send
 * a click statistic keyed by widget type and click kind.
 */
package com.nhn.android.calendar.urlscheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.nhn.android.calendar.DelegateLauncher;
import com.nhn.android.calendar.DelegateLauncher.DelegateTarget;
import com.nhn.android.calendar.MainActivity;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.auth.AuthManager;
import com.nhn.android.calendar.caldav.item.CalendarItem;
import com.nhn.android.calendar.caldav.item.EventItem;
import com.nhn.android.calendar.caldav.item.EventSaveRequest;
import com.nhn.android.calendar.caldav.item.TaskItem;
import com.nhn.android.calendar.dao.CalendarData;
import com.nhn.android.calendar.dao.CalendarDataManager;
import com.nhn.android.calendar.dao.CalendarItemLoader;
import com.nhn.android.calendar.dao.TaskSearcher;
import com.nhn.android.calendar.date.DateUtil;
import com.nhn.android.calendar.model.CalendarKind;
import com.nhn.android.calendar.model.EditType;
import com.nhn.android.calendar.model.EventCategory;
import com.nhn.android.calendar.navigation.ViewTarget;
import com.nhn.android.calendar.setting.CalendarDate;
import com.nhn.android.calendar.ui.toast.ToastUtil;
import com.nhn.android.calendar.ui.widget.AppUpdateDialogActivity;
import com.nhn.android.calendar.ui.widget.WidgetType;
import com.nhn.android.calendar.ui.write.WriteEventActivity;
import com.nhn.android.calendar.util.NetworkUtil;
import com.nhn.pwe.android.common.stats.PWENclicksManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CalendarDelegatorActivity extends Activity {

    private static final int MODE_SINGLE = 1;
    private static final int MODE_PAIR = 2;
    private static final int MODE_TRIPLE = 3;

    /**
     * Extras of the launching intent, captured in onCreate after the login check; null when the
     * intent carried none. handleWidgetMode, openScheduleView, isEmptyCommand and handleIntent all
     * read it.
     */
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A logged-out user never reaches any handler: relaunchApp restarts the app with splash
        // and sync notice shown, and extras is never set on this path.
        if (!AuthManager.getInstance().isLoggedIn()) {
            relaunchApp();
            return;
        }

        extras = getIntent().getExtras();
        String action = getIntent().getAction();

        // A WIDGET_MODE extra takes precedence over the action, so a widget intent that also
        // carries ACTION_VIEW still goes to the widget handler. An intent matching none of the
        // three branches starts nothing here.
        if (extras != null && extras.getString("WIDGET_MODE") != null) {
            handleWidgetMode();
        } else if (TextUtils.equals(Intent.ACTION_VIEW, action)) {
            handleViewUri();

        } else if (TextUtils.equals(Intent.ACTION_EDIT, action) || TextUtils.equals(Intent.ACTION_INSERT, action)) {
            handleEditIntent();
        }
    }

    /**
     * 위젯에서 실행(재실행)하는 혹은 위젯에서 Action이 취해지는 Intent를 처리한다.
     */
    private void handleWidgetMode() {

        final String WIDGET_MODE = extras.getString("WIDGET_MODE");
        // The widget type is read from an int extra and is used only to pick the click statistic.
        final WidgetType widgetType = WidgetType.fromValue(extras.getInt("widgetType"));

        // 잘못된 위젯 타입인 경우 실행을 중단한다.
        if (!DelegateLauncher.isAvailable(CalendarDelegatorActivity.this, typeForWidgetMode(WIDGET_MODE))) {
            // 적어도 화면이 하나는 보여야하니 잘못된 타입이라도 Application을 실행한다.
            restartApp(false);
            // typeForWidgetMode falls back to PLAN for every mode except the four write/add modes,
            // so PLAN availability also gates modes such as justExecute. When the check fails, the
            // app is restarted without splash and no statistic is sent.
            return;
        }

        // 위젯에서 단순 재 실행
        if ("justExecute".equals(WIDGET_MODE)) {
            // justExecute restarts with splash and sync notice and sends no statistic. execute
            // restarts without them and logs a single click.
            relaunchApp();

            // 위젯에서 단순 재 실행
        } else if ("execute".equals(WIDGET_MODE)) {
            restartApp(false);

            sendClickStat(widgetType, MODE_SINGLE);

            // 위젯에서 일정 쓰기
        } else if ("writeSchedule".equals(WIDGET_MODE)) {
            openPlan();

            sendClickStat(widgetType, MODE_PAIR);

            // 위젯에서 타겟만 실행
        } else if ("targetExecute".equals(WIDGET_MODE)) {
            // The whole widget extras bundle is forwarded, so MainActivity also receives the
            // widget's other values next to the target view id.
            launchTarget(CalendarDelegatorActivity.this, (ViewTarget) extras.get("target"), extras);

            sendClickStat(widgetType, MODE_SINGLE);

            // 위젯에서 일정 보기
        } else if ("viewSchedule".equals(WIDGET_MODE)) {
            // scheduleType is an event category code, and viewSubject decides whether the event id
            // is sent under the subject key.
            openScheduleView(extras.getInt("scheduleType"), extras.getBoolean("viewSubject"));

            sendClickStat(widgetType, MODE_TRIPLE);

            // 위젯에서 할 일 보기
        } else if ("viewTodo".equals(WIDGET_MODE)) {

            final long id = extras.getLong("todoId");
            if (!hasTodo(id)) {
                openWriteTodo(CalendarDelegatorActivity.this);
            } else {
                openTodo(CalendarDelegatorActivity.this, id);
                sendClickStat(widgetType, MODE_TRIPLE);
            }

            // 위젯에서 시간표 등록하기
        } else if ("addTimeTable".equals(WIDGET_MODE)) {
            addTimetable(CalendarDelegatorActivity.this);

            sendClickStat(widgetType, MODE_PAIR);

            // 위젯에서 과목 등록하기
        } else if ("addSubject".equals(WIDGET_MODE)) {
            final long id = extras.getLong("calendarId");
            // A calendar that no longer exists falls back to the timetable screen, again without a
            // statistic.
            if (!hasCalendar(id)) {
                openTimetable(CalendarDelegatorActivity.this);
            } else {
                openCalendarSubject(CalendarDelegatorActivity.this, id);
                sendClickStat(widgetType, MODE_PAIR);
            }

            // 위젯에서 투두 새글쓰기
        } else if ("writeTodo".equals(WIDGET_MODE)) {
            openWriteTodo(CalendarDelegatorActivity.this);

            sendClickStat(widgetType, MODE_PAIR);

        } else if ("dummyExecute".equals(WIDGET_MODE)) {
            // dummyExecute only closes this activity; an unknown mode matches no branch and starts
            // nothing.
            finish();
        }

    }

    /**
     * 외부에서 {@link Intent#ACTION_VIEW} 호출된 경우 해당 Intent를 처리합니다.<br>
     */
    private void handleViewUri() {
        final Uri uri = getIntent().getData();

        if (uri == null) {
            return;
        }

        String url;

        try {
            // The decoded string is used only for the emptiness test; handleUri parses the raw
            // uri. Malformed percent escapes throw IllegalArgumentException, and handling then
            // stops with no launch.
            url = URLDecoder.decode(uri.toString(), "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A scheme version newer than supported opens the update dialog instead of dispatching the
        // URI.
        if (hasVersionParam(uri)) {
            launchUpdateDialog();
        } else {
            final boolean isHandled = handleUri(uri);

            // A URI that is unrecognised or whose item cannot be resolved relaunches the app, so
            // the user still gets a screen.
            if (isHandled) {
                finish();
            } else {
                relaunchApp();
            }
        }
    }

    /**
     * URI Query Parameter에서 버전 정보를 추출해, 지원하는 버전보다 새로운 UriScheme인지 판단합니다.
     */
    private boolean hasVersionParam(Uri uri) {
        try {
            // A missing version parameter gives null, and parseInt(null) throws
            // NumberFormatException, so it counts as not newer. For example, version=2 returns
            // true and version=1 returns false.
            int urlSchemeVersion = Integer.parseInt(uri.getQueryParameter(UrlScheme.Param.VERSION.toString()));
            return urlSchemeVersion > 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 일정 조회/편집 UriScheme을 실행합니다.
     */
    private boolean handleUri(Uri uri) {
        if (uri == null) {
            return false;
        }

        boolean isHandled;

        // Each parameter is read once here and may be null if the URI lacks it.
        final String uriHost = uri.getHost();
        final String calendarId = uri.getQueryParameter(UrlScheme.Param.CALENDAR_ID.toString());
        final String uid = uri.getQueryParameter(UrlScheme.Param.UID.toString());
        final String exceptionDate = uri.getQueryParameter(UrlScheme.Param.EXCEPTION_DATE.toString());

        // A schedule view looks the event up by uid alone. No match returns false so the caller
        // relaunches the app; otherwise an anniversary opens the ANNIVERSARY target and any other
        // category opens PLAN.
        if (isViewSchedule(uriHost)) {
            Intent intent = buildViewIntent(uid, uriHost);

            intent.putExtra(UrlScheme.Param.CALENDAR_ID.toString(), calendarId);
            intent.putExtra(UrlScheme.Param.EXCEPTION_DATE.toString(), exceptionDate);
            final EventSaveRequest eventSaveRequest = new CalendarDataManager().findEventByUid(uid);

            if (eventSaveRequest == null) {
                isHandled = false;
            } else {
                final DelegateTarget type = toDelegateType(eventSaveRequest);
                // Without forceStart, the launch depends on DelegateLauncher.canLaunch, but the
                // URI still counts as handled either way.
                launchMain(intent, type, false);
                isHandled = true;
            }
        } else if (isViewAppointment(uriHost)) {
            Intent intent = buildViewIntent(uid, uriHost);
            intent.setClass(CalendarDelegatorActivity.this, WriteEventActivity.class);
            intent.putExtra(UrlScheme.Param.EXCEPTION_DATE.toString(), exceptionDate);
            // An appointment view is treated as handled without any lookup; it carries the
            // exception date but not the calendar id.
            launchMain(intent, DelegateTarget.PLAN, false);
            isHandled = true;
        } else if (isViewTask(uriHost)) {
            // The calendar kind decides the target: timetable calendars open SUBJECT and every
            // other kind opens DO. A calendar that cannot be resolved makes the URI unhandled.
            final CalendarKind kind = findCalendarKind(calendarId);
            if (kind == null) {
                isHandled = false;
            } else {
                final Intent intent = buildViewIntent(uid, uriHost);
                final DelegateTarget type = (kind == CalendarKind.TIMETABLE) ? DelegateTarget.SUBJECT : DelegateTarget.DO;
                launchMain(intent, type, false);
                isHandled = true;
            }
        } else if (isViewCalendar(uriHost)) {
            // Adding a calendar needs a network connection. When offline, a toast is shown and
            // false is returned, so the caller relaunches the app; otherwise the optional title is
            // forwarded only when it is non-empty.
            if (!NetworkUtil.isNetworkAvailable(getApplication())) {
                ToastUtil.showText(getApplication(), getString(R.string.add_new_calendar_fail), Toast.LENGTH_LONG);
                isHandled = false;
            } else {
                PWENclicksManager.getSharedInstance().sendData("cmn.ncal");
                final Intent intent = new Intent();
                final String title = uri.getQueryParameter(UrlScheme.Param.TITLE.toString());
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra(UrlScheme.Param.TITLE.toString(), title);
                }
                launchMain(intent, DelegateTarget.CALENDAR, false);
                isHandled = true;
            }
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    /**
     * 일정을 읽어옵니다.
     */
    private EventSaveRequest loadSchedule(String uid, String exceptionDate) {
        // A non-empty exception date selects the recurring-event lookup for that occurrence;
        // otherwise the event is looked up as a single event.
        final CalendarDataManager calendarData = new CalendarDataManager();
        if (hasText(exceptionDate)) {
            return calendarData.findRecurringEvent(uid, exceptionDate);
        }
        return calendarData.findSingleEvent(uid);// 반복되지 않은 일정
    }

    /**
     * 일정의 종류를 {@link DelegateTarget}으로 변환합니다.
     */
    private DelegateTarget toDelegateType(EventSaveRequest eventSaveRequest) {
        // PLAN is the default, and only the ANNIVERSARY category changes it.
        DelegateTarget type = DelegateTarget.PLAN;
        if (eventSaveRequest.getEvent().category == EventCategory.ANNIVERSARY) {
            type = DelegateTarget.ANNIVERSARY;
        }
        return type;
    }

    /**
     * 전달받은 문자열이 비어있지 않은지 체크합니다.
     *
     * @return 비어있지 않으면 {@code true}, 비어있으면 {@code false}를 반환합니다.
     */
    private boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }

    private boolean hasCalendar(long calendarId) {
        final CalendarData calendarData = new CalendarData();
        // A fresh CalendarData lookup; true only when a calendar with that id exists.
        return calendarData.findCalendar(calendarId) != null;
    }

    private boolean shouldShowSyncNoti(Bundle extras) {
        // True only when the bundle exists but lacks the key. prepareMainIntent therefore adds a
        // false default without overriding a value set explicitly by restartApp or
        // launchTargetView; a null bundle gets no default.
        return extras != null && !extras.containsKey("EXTRA_IS_SHOW_SYNC_NOTI");
    }

    private void openScheduleView(int scheduleType, boolean isViewSubject) {
        Intent intent = new Intent();
        // Without an eventId the widget points at nothing, so a toast is shown and this activity
        // closes. When viewing a subject, the same id value is sent under the subjectId key.
        if (extras.containsKey("eventId")) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(isViewSubject ? "subjectId" : "eventId", extras.getLong("eventId"));
            intent.putExtra("editType", EditType.ALL.getCode());
            intent.putExtra("viewSchedule", "viewSchedule");
            intent.putExtra("isWriteMode", true);
            if (extras.containsKey("calendarId")) {
                intent.putExtra("calendarId", extras.getLong("calendarId"));
            }

            // forceStart skips the DelegateLauncher.canLaunch check. The category code goes
            // through EventCategory.fromCode and then DelegateTarget.fromCategory to choose the
            // target.
            launchMain(intent, isViewSubject ? DelegateTarget.SUBJECT : DelegateTarget.fromCategory(EventCategory.fromCode(scheduleType)), true);
        } else {
            ToastUtil.showMessage(CalendarDelegatorActivity.this, R.string.not_supported_service, Toast.LENGTH_SHORT);
            finish();
        }
    }

    private void handleEditIntent() {
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        // The command is empty when there are no extras, or when neither a title nor a begin time
        // is present.
        if (isEmptyCommand()) {
            ToastUtil.showText(this, getString(R.string.cannot_execute_command), Toast.LENGTH_SHORT);
        } else if (hasNewVersion(extras)) {
            launchUpdateDialog();
        } else {
            // typeOf maps a null or unknown type to PLAN. When the extra is absent, the schedule
            // type string is written into the launching intent, which is the same object
            // handleEditIntent passes on, so MainActivity sees an explicit type.
            final String type = extras.getString(UrlScheme.Param.TYPE.toString());

            if (type == null) {
                getIntent().putExtra(UrlScheme.Param.TYPE.toString(), UrlScheme.Param.SCHEDULE_TYPE.toString());
            }

            startWriteWithType(typeOf(type), intent);
        }
    }

    private boolean isEmptyCommand() {
        // && binds tighter than ||, so this reads as extras is null, or title and beginTime are
        // both missing. For example, a bundle with only beginTime is not empty.
        return extras == null || !extras.containsKey("title") && !extras.containsKey("beginTime");
    }

    private boolean hasNewVersion(Bundle extras) {
        try {
            // Bundle.getInt returns 0 when the key is missing or holds a non-int value, so only an
            // int above 1 counts as a newer version.
            return extras.getInt(UrlScheme.Param.VERSION.toString()) > 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void relaunchApp() {
        // 스플래시와 동기화 알림을 보이며 앱을 다시 실행한다.
        restartApp(true);
    }

    private void restartApp(boolean isShowSplash) {
        // The package's own launch intent gets splash and sync set to the same value. Because both
        // keys are now present, prepareMainIntent leaves them as they are, and startMain forces
        // the start.
        Intent main = getPackageManager().getLaunchIntentForPackage(getPackageName());
        main.putExtra("EXTRA_IS_SHOW_SPLASH", isShowSplash);
        main.putExtra("EXTRA_IS_SHOW_SYNC_NOTI", isShowSplash);
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startMain(main);
    }

    private void launchUpdateDialog() {
        final Intent intent = new Intent(CalendarDelegatorActivity.this, AppUpdateDialogActivity.class);
        // startMain forces the start and then finishes this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startMain(intent);
    }

    private void startWriteWithType(DelegateTarget type, Intent intent) {
        // A null intent gets a fresh one. setFlags replaces any flags already on a passed intent.
        // The date is always today, and the launch is gated by canLaunch because forceStart is
        // false.
        final Intent i = intent == null ? new Intent() : intent;
        i.putExtra("selectedDate", DateUtil.today());

        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("isWriteMode", true);
        launchMain(i, type, false);
    }

    private boolean isCalendarType(String type) {
        return TextUtils.equals(type, UrlScheme.Param.CALENDAR_TYPE.toString());
    }

    private boolean isAnniversaryType(String type) {
        return TextUtils.equals(type, UrlScheme.Param.ANNIVERSARY_TYPE.toString());
    }

    private boolean isTaskType(String type) {
        return TextUtils.equals(type, UrlScheme.Param.TASK_TYPE.toString());
    }

    private DelegateTarget typeOf(String type) {
        // For example, a type equal to the task type string gives DO; null, or any string not
        // listed, gives PLAN.
        DelegateTarget result = DelegateTarget.PLAN;
        if (isAnniversaryType(type)) {
            result = DelegateTarget.ANNIVERSARY;
        } else if (isTaskType(type)) {
            result = DelegateTarget.DO;
        } else if (isCalendarType(type)) {
            result = DelegateTarget.CALENDAR;
        }

        return result;
    }

    private boolean isValidType(DelegateTarget type) {
        // startMain passes null, so a null type means no target extra is added and launchMain
        // skips the canLaunch check.
        return type != null;
    }

    private boolean isViewSchedule(String uriHost) {
        return TextUtils.equals(uriHost, UrlScheme.Host.VIEW_SCHEDULE.toString());
    }

    private boolean isViewAppointment(String uriHost) {
        return TextUtils.equals(uriHost, UrlScheme.Host.VIEW_APPOINTMENT.toString());
    }

    private boolean isViewCalendar(String uriHost) {
        return TextUtils.equals(uriHost, UrlScheme.Host.VIEW_CALENDAR.toString());
    }

    private boolean isViewTask(String uriHost) {
        return TextUtils.equals(uriHost, UrlScheme.Host.VIEW_TASK.toString());
    }

    private Intent buildViewIntent(String uid, String uriHost) {
        // Base intent shared by the URI view paths. It carries the requested host and uid so
        // MainActivity can tell which view to open.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(UrlScheme.Param.URI_HOST.toString(), uriHost);
        intent.putExtra(UrlScheme.Param.UID.toString(), uid);
        return intent;
    }

    private boolean hasTodo(long todoId) {
        return new TaskSearcher().findTodo(todoId) != null;
    }

    private CalendarKind findCalendarKind(String calendarId) {
        // Only TaskItem and EventItem carry a calendar kind; a null item or any other subclass
        // yields null.
        final CalendarItem calendarItem = findCalendarItem(calendarId);
        if (calendarItem instanceof TaskItem) {
            final TaskItem taskItem = (TaskItem) calendarItem;
            return taskItem.calendarKind;
        } else if (calendarItem instanceof EventItem) {
            final EventItem event = (EventItem) calendarItem;
            return event.calendarKind;
        }
        return null;
    }

    private CalendarItem findCalendarItem(String calendarId) {
        // The remote loader is tried first, and the local CalendarData lookup is used only when it
        // returns null.
        final String path = buildCaldavPath(calendarId);

        CalendarItem calendarItem = new CalendarItemLoader().loadByPath(path);

        if (calendarItem == null) {
            calendarItem = new CalendarData().findCalendarItem(path);
        }
        return calendarItem;
    }

    private String buildCaldavPath(String calendarId) {
        if (TextUtils.isEmpty(calendarId)) {
            return "";
        }
        AuthManager authManager = AuthManager.getInstance();
        final String accountId = authManager.getUserId();
        if (accountId.length() == 0) {
            return "";
        }
        // For example, calendar id 123 with account id abc gives /caldav/abc/calendar/123/. An
        // empty calendar id or account id instead returns an empty path.
        return "/caldav/" + accountId + "/calendar/" + calendarId + "/";
    }

    private void startMain(Intent intent) {
        // Forced launch with no delegate target.
        launchMain(intent, null, true);
    }

    /**
     * MainActivity로 전달할 Intent에 위임 실행 정보를 채운다.
     */
    private void prepareMainIntent(Intent intent, DelegateTarget type) {

        // This local shadows the field and refers to the intent being prepared. The two checks
        // below add false defaults only for keys it does not already hold.
        final Bundle extras = intent.getExtras();

        if (shouldShowSplash(extras)) {
            intent.putExtra("EXTRA_IS_SHOW_SPLASH", false);
        }

        if (shouldShowSyncNoti(extras)) {
            intent.putExtra("EXTRA_IS_SHOW_SYNC_NOTI", false);
        }

        if (isValidType(type)) {
            intent.putExtra("executeDelegateTarget", type.name());
        }

        // setClass replaces any component already set, so every path through here ends in
        // MainActivity.
        intent.putExtra("fromDelegate", true);
        intent.setClass(this, MainActivity.class);
    }

    private void launchMain(Intent intent, DelegateTarget type, boolean forceStart) {
        prepareMainIntent(intent, type);

        // A forced launch starts unconditionally. Otherwise the launch needs a non-null type and
        // canLaunch must return true. finish runs in every case, so this activity closes even when
        // nothing was started.
        if (forceStart) {
            startActivity(intent);
        } else if (isValidType(type) && DelegateLauncher.canLaunch(CalendarDelegatorActivity.this, type, true)) {
            startActivity(intent);
        }
        finish();
    }

    private boolean shouldShowSplash(Bundle extras) {
        // Same rule as shouldShowSyncNoti, for the splash key.
        return extras != null && !extras.containsKey("EXTRA_IS_SHOW_SPLASH");
    }

    public void launchTarget(Context context, ViewTarget target, Bundle delegateBundle) {
        // Target launch without a sub view.
        launchTargetView(context, target, delegateBundle, null);
    }

    public void launchTargetView(Context context, ViewTarget target, Bundle delegateBundle, String subView) {
        final Intent intent = new Intent(context, MainActivity.class);
        // Splash and sync are set to false explicitly, so prepareMainIntent keeps them.
        intent.putExtra("EXTRA_IS_SHOW_SPLASH", false);
        intent.putExtra("targetView", target.getViewId());

        intent.putExtra("EXTRA_IS_SHOW_SYNC_NOTI", false);

        if (delegateBundle != null) {
            // The caller's bundle is changed in place to hold the view id, then merged over the
            // extras put above.
            delegateBundle.putInt("targetView", target.getViewId());
            intent.putExtras(delegateBundle);
        }

        if (subView != null) {
            intent.putExtra(UrlScheme.Param.SUB_VIEW.toString(), subView);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startMain(intent);
    }

    public void openWriteTodo(Context context) {
        final Intent intent = new Intent();
        // Uses the globally selected calendar date rather than today, and is gated by canLaunch.
        intent.putExtra("selectedDate", CalendarDate.getInstance().getSelectedDate());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchMain(intent, DelegateTarget.DO, false);
    }

    public void openTodo(Context context, long todoId) {
        final Intent intent = new Intent();
        intent.putExtra("todoId", todoId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchMain(intent, DelegateTarget.DO, true);
    }

    public void addTimetable(Context context) {
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isWriteMode", true);
        // Opens the timetable target in write mode, gated by canLaunch.
        launchMain(intent, DelegateTarget.TIMETABLE, false);
    }

    /**
     * 위젯의 설정에 따라 동작을 결정하기 위한 타입값을 탐색한다.
     */
    private DelegateTarget typeForWidgetMode(String widgetMode) {
        // For example, addSubject gives SUBJECT, while viewTodo or a null mode falls through to
        // PLAN.
        return "writeSchedule".equals(widgetMode) ? DelegateTarget.PLAN :
                "writeTodo".equals(widgetMode) ? DelegateTarget.DO :
                        "addSubject".equals(widgetMode) ? DelegateTarget.SUBJECT :
                                "addTimeTable".equals(widgetMode) ? DelegateTarget.TIMETABLE :
                                        DelegateTarget.PLAN;
    }

    private void openPlan() {
        // Passing null makes startWriteWithType build a fresh intent.
        startWriteWithType(DelegateTarget.PLAN, null);
    }

    public void openCalendarSubject(Context context, long calendarId) {
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The calendar id is forwarded so the subject screen opens for that calendar.
        intent.putExtra("calendarId", calendarId);
        launchMain(intent, DelegateTarget.SUBJECT, false);
    }

    private void openTimetable(Context context) {
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Same target as addTimetable but without write mode.
        launchMain(intent, DelegateTarget.TIMETABLE, false);
    }

    /**
     * 위젯 별로 콜백 클릭 로그를 수집해 준다.
     *
     * @param widgetType widget 의 타입
     * @param mode       클릭의 모드
     */
    private void sendClickStat(WidgetType widgetType, int mode) {

        // Each widget type logs only certain click kinds, and any other combination sends nothing.
        // For example, LIST4_2 with MODE_TRIPLE from viewSchedule logs its view tag, while
        // TODAY1_1 with MODE_PAIR logs nothing.
        if (WidgetType.TODAY1_1 == widgetType) {
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.d11");
            }
        } else if (WidgetType.MONTH2_2 == widgetType) {
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.m22");
            }
        } else if (WidgetType.MONTH4_4 == widgetType) {
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.m44");
            } else if (MODE_PAIR == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.m44add");
            }
        } else if (WidgetType.MONTH5_5 == widgetType) {
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.m55");
            } else if (MODE_PAIR == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.m55add");
            }
        } else if (WidgetType.MONTH5_4 == widgetType) {
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.m54");
            } else if (MODE_PAIR == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.m54add");
            }
        } else if (WidgetType.LIST4_2 == widgetType) {
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.l42");
            } else if (MODE_PAIR == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.l42add");
            } else if (MODE_TRIPLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.l42view");
            }
        } else if (WidgetType.LIST4_4 == widgetType) {
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.l44");
            } else if (MODE_PAIR == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.l44add");
            } else if (MODE_TRIPLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.l44view");
            }
        } else if (WidgetType.TODO4_2 == widgetType) {
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.t42");
            } else if (MODE_PAIR == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.t42add");
            } else if (MODE_TRIPLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.t42view");
            }
        } else if (WidgetType.TODO5_4 == widgetType) {
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.t54");
            } else if (MODE_PAIR == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.t54add");
            } else if (MODE_TRIPLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.t54view");
            }
        } else if (WidgetType.TODO4_4 == widgetType) {
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.t44");
            } else if (MODE_PAIR == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.t44add");
            } else if (MODE_TRIPLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.t44view");
            }
        } else if (WidgetType.DDAY == widgetType) {
            // The DDAY widget sends the same tag for single and triple clicks.
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.y21");
            } else if (MODE_TRIPLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.y21");
            }
        } else if (WidgetType.TIME_TABLE4_4 == widgetType) {
            if (MODE_SINGLE == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.i44");
            } else if (MODE_PAIR == mode) {
                PWENclicksManager.getSharedInstance().sendData("exe.i44add");
            }
        }
    }
}
