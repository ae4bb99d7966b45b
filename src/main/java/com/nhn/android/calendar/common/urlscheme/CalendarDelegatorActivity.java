/*
 * Turns an incoming deep-link intent into a launch of another screen, then closes itself. onCreate
 * builds a CalendarDelegatorPresenter with this activity as its display and hands it the launch
 * intent. The presenter then calls back into the Display methods here, which build intents mostly
 * aimed at MainActivity, with extras naming the editor, navigator or data to show. Many routes go
 * through startEditor, which points the intent at MainActivity through openEditor, starts it only
 * when its checks allow, and finishes this activity whether or not anything started. The
 * presenter's disposables are cleared in onDestroy.
 */
package com.nhn.android.calendar.common.urlscheme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.nhn.android.calendar.Editor;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.NetworkUtils;
import com.nhn.android.calendar.core.datetime.extension.LocalDateTimeExtKt;
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport;
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport;
import com.nhn.android.calendar.core.mobile.deeplink.UrlScheme;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.model.calendar.CalendarType;
import com.nhn.android.calendar.core.model.schedule.NavigatorType;
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity;
import com.nhn.android.calendar.feature.main.base.ui.MainActivity;
import com.nhn.android.calendar.feature.mobile.update.ui.AppUpdateDialogActivity;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.ui.AppToast;
import com.nhn.android.calendar.legacy.ui.EditorStartController;

import java.time.LocalDateTime;

import org.apache.commons.lang3.StringUtils;

/**
 * 주소 형식([scheme]://[host]/[param])으로 들어오는 연결에 대한 처리를 담당하는 Activity.
 */
public class CalendarDelegatorActivity extends Activity implements CalendarDelegatorPresenter.Display {

    /**
     * Set in onCreate before the intent is handled; Display methods such as showToast, startEditor
     * and openEditor dereference it.
     */
    private CalendarDelegatorPresenter presenter;

    private void initPresenter() {
        this.presenter = new CalendarDelegatorPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before handleIntent, because the callbacks reached from there read the
        // presenter field.
        initPresenter();

        Intent intent = getIntent();

        presenter.handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's disposables once the activity is destroyed.
        presenter.clearDisposables();
    }

    /**
     * 캘린더 공유 화면 오픈.
     *
     * @param calendarName 공유할 캘린더 이름
     * @param path         공유 초대 주소 데이터
     * @param inviter      공유 초대자 아이디
     */
    @Override
    public void openCalendarParticipate(String calendarName, String path, String inviter) {
        Intent intent = new Intent();
        // Reuses openEditor to aim the intent at MainActivity; no particular editor is requested.
        openEditor(intent, null);
        // With SINGLE_TOP plus CLEAR_TOP, an existing MainActivity at the top receives these
        // extras instead of a new instance being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_SHARE_CALENDAR_NAME", calendarName);
        // The raw invitation path is converted by the presenter into a CalDAV path before
        // MainActivity gets it.
        intent.putExtra("EXTRA_SHARE_CALENDAR_PATH", presenter.buildCaldavPath(path));
        intent.putExtra("EXTRA_SHARE_CALENDAR_INVITER", inviter);

        startActivity(intent);
        dismiss();
    }

    /**
     * 과목명 작성화면 오픈.
     *
     * @param calendarId 캘린더 ID
     */
    @Override
    public void openCalendarDetail(long calendarId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("calendarId", calendarId);
        // arrivedByIntent is false, so the subject editor opens only if both checks inside
        // startEditor pass.
        startEditor(intent, Editor.SUBJECT, false);
    }

    /**
     * 에러메시지 Toast 표시하고 타겟 화면 또는 Activity 닫기.
     *
     * @param rid        문자열 리소스아이디
     * @param toastShort {@link android.widget.Toast#LENGTH_SHORT} {@link android.widget.Toast#LENGTH_LONG}
     */
    @Override
    public void showToast(@StringRes int rid, @IntRange(from = Toast.LENGTH_SHORT, to = Toast.LENGTH_LONG) int toastShort) {
        AppToast.showToastWithDuration(rid, toastShort);
        // Unlike showNotice, the error path lets the presenter finish the flow instead of calling
        // dismiss directly.
        presenter.finishWithError();
    }

    /**
     * Toast를 표시하고 화면 닫기.
     *
     * @param rid        문자열 리소스아이디
     * @param toastShort {@link android.widget.Toast#LENGTH_SHORT} {@link android.widget.Toast#LENGTH_LONG}
     */
    @Override
    public void showNotice(@StringRes int rid, @IntRange(from = Toast.LENGTH_SHORT, to = Toast.LENGTH_LONG) int toastShort) {
        AppToast.showToastWithDuration(rid, toastShort);
        dismiss();
    }

    /**
     * AI 일정쓰기 페이지 이동.
     */
    @Override
    public void openQuickEntry(Uri uri) {
        String mode = uri.getQueryParameter("mode");

        Bundle b = new Bundle();
        // Any mode other than exactly "voice", including a missing parameter, picks keyboard; for
        // example mode=Voice gives keyboard because equals is case-sensitive.
        if ("voice".equals(mode)) {
            b.putString("aiWriteMode", "voice");
        } else {
            b.putString("aiWriteMode", "keyboard");
        }
        navigateTo(NavigatorType.AI_WRITE, b, null);
    }

    /**
     * 일정 쓰기, 일정 보기로 라우팅하는 안드로이드 Intent를 생성한다.
     *
     * @param bundle 주소의 파라미터 묶음.
     */
    @NonNull
    @Override
    public Intent createViewIntent(Bundle bundle) {
        // The presenter's answer changes only which extra key the event id is stored under.
        boolean isSubjectTime = presenter.isViewSubject(bundle);

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Bundle.getLong yields 0 when eventId is absent.
        intent.putExtra(isSubjectTime ? "subjectTimeEventId" : "eventId", bundle.getLong("eventId"));
        intent.putExtra("editType", EditType.ALL.getCode());
        intent.putExtra("viewSchedule", "viewSchedule");
        // A missing selectedDate becomes an empty string rather than null.
        intent.putExtra("selectedDate", bundle.getString("selectedDate", ""));

        // calendarId is copied only when present, so its absence stays distinguishable from a
        // value of 0.
        if (bundle.containsKey("calendarId")) {
            intent.putExtra("calendarId", bundle.getLong("calendarId"));
        }
        // No component is set; the returned intent carries only flags and extras.
        return intent;
    }

    /**
     * MainActivity를 실행하기 위한 Intent를 설정한다.
     *
     * @param intent       설정할 Intent
     * @param targetEditor 은 Main 화면을 통해 실행할 에디터 타입. 없는 경우 Main 화면만 열릴 수 있도록 설정.
     */
    @Override
    public void openEditor(Intent intent, Editor targetEditor) {
        // name() is reached only when isEditorPresent accepts the editor; otherwise no delegate target
        // is added.
        if (presenter.isEditorPresent(targetEditor)) {
            intent.putExtra("executeDelegateTarget", targetEditor.name());
        }
        // The class is set last and unconditionally, so any component the caller set earlier is
        // replaced by MainActivity.
        intent.setClass(this, MainActivity.class);
    }

    /**
     * 이벤트 상세화면 라우팅.
     *
     * @param type     요청 타입
     * @param calendar 캘린더 ID
     * @param event    이벤트 ID
     */
    @Override
    public void openScheduleView(String type, String calendar, String event, String exceptionDate) {
        // createIntent takes the uid first, so event is the uid and type becomes the host extra.
        Intent intent = createIntent(event, type);
        intent.putExtra(UrlScheme.Param.CALENDAR_ID.toString(), calendar);
        intent.putExtra(UrlScheme.Param.EXCEPTION_DATE.toString(), exceptionDate);
        // Loads the local event by its key; an unknown key ends through the presenter's error
        // finish and nothing is launched.
        EventData eventData = new ScheduleBO().getEventDataByKey(event);

        if (eventData == null) {
            presenter.finishWithError();
            return;
        }

        // The presenter chooses the editor kind from the loaded event.
        startEditor(intent, presenter.getEditorForEvent(eventData), false);
    }

    /**
     * 캘린더 구독 팝업 화면 이동.
     */
    @Override
    public void openCalendarSubscribe(String calendarName) {
        Intent intent = new Intent();
        // Same pattern as openCalendarParticipate: MainActivity target, no editor, and the
        // calendar name passed as an extra.
        openEditor(intent, null);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_SUBSCRIBE_CALENDAR_NAME", calendarName);
        startActivity(intent);
        dismiss();
    }


    @Override
    public void dismiss() {
        // Routing methods close this activity either here or by calling finish() directly.
        finish();
    }


    /**
     * Editor를 실행하기 위한 Activity을 호출한다.
     *
     * @param intent          Intent
     * @param targetEditor    Editor 타입
     * @param arrivedByIntent true : Main Activity 가 아닌 다른 화면에 의해 Intent 전달된 케이스, false 반대의 케이스
     */
    @Override
    public void startEditor(Intent intent, Editor targetEditor, boolean arrivedByIntent) {
        // Runs first so both launch branches below use an intent already aimed at MainActivity and
        // carrying the editor name.
        openEditor(intent, targetEditor);

        // When the intent came from another screen, it is launched without checks; otherwise the
        // presenter's editor check and EditorStartController must both pass, and the second
        // argument tells the controller whether an editor is targeted.
        if (arrivedByIntent) {
            startActivity(intent);
        } else if (presenter.isEditorPresent(targetEditor)
                && EditorStartController.isValidAppAvailable(this, targetEditor != null, true)) {
            startActivity(intent);
        }

        // Reached on every branch, so a rejected launch simply closes the activity without
        // starting anything.
        dismiss();
    }

    /**
     * 시간표 에디터를 연다.
     */
    @Override
    public void openAddTimetable() {
        Intent intent = new Intent();
        // CLEAR_TOP returns to an existing MainActivity instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startEditor(intent, Editor.TIMETABLE, false);
    }

    /**
     * 지정된 네비게이터 화면을 연다.
     */
    @Override
    public void openNavigator(NavigatorType navigatorType) {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity receives the navigator as its enum name, so renaming a NavigatorType
        // constant changes the value sent.
        intent.putExtra("targetNavigatorType", navigatorType.name());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Calls finish() directly instead of going through startEditor, so no editor check
        // applies.
        finish();
    }

    /**
     * 웹페이지를 오픈한다.
     */
    @Override
    public void openWebPage(String openWebPageUrl) {
        Intent intent = new Intent(this, MainActivity.class);
        // The URL is handed to MainActivity as an extra.
        intent.putExtra("openWebPageUrl", openWebPageUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 할일 추가하기가 되도록 에디터 화면 오픈.
     */
    @Override
    public void openWriteTodo() {
        Intent intent = new Intent();
        // Today is sent as an epoch day count; for example, 1970-01-11 gives 10.
        intent.putExtra("selectedEpochDate", LocalDateSupport.today().toEpochDay());
        intent.putExtra("fullEditModeFromStart", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startEditor(intent, Editor.TODO, false);
    }

    /**
     * 업데이트 유도 팝업 표시.
     */
    @Override
    public void closeForVersion() {
        // Targets the update dialog activity rather than MainActivity.
        Intent intent = new Intent(this, AppUpdateDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Started directly: startEditor would point the intent at MainActivity.
        startActivity(intent);
        dismiss();
    }

    /**
     * Builds a view intent that carries the host and uid as extras keyed by UrlScheme parameter
     * names; callers must still give it a target class.
     */
    @Override
    public Intent createIntent(String uid, String host) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(UrlScheme.Param.URI_HOST.toString(), host);
        intent.putExtra(UrlScheme.Param.UID.toString(), uid);
        return intent;
    }


    /**
     * 홈화면에서 강제 위치 갱신하여 앱 재시작
     */
    @Override
    public void finishActivity(boolean isResetSelectedDate, boolean needToForceLocationUpdate) {
        // Relaunches the app through its own launcher intent.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.putExtra("needToForceLocationUpdate", needToForceLocationUpdate);
        intent.putExtra("resetSelectedDate", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // arrivedByIntent true launches without the editor checks, and openEditor still replaces
        // the launcher intent's component with MainActivity.
        startEditor(intent, null, true);
    }

    /**
     * Opens MainActivity at a navigator, with optional extra arguments and an optional sub-view.
     */
    @Override
    public void openNavigatorWithParams(NavigatorType navigatorType, Bundle argument, String openSubViewType, boolean isClearTop) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("targetNavigatorType", navigatorType.name());

        // The bundle is copied after targetNavigatorType, so a bundle key of that name would
        // replace it.
        if (argument != null) {
            intent.putExtras(argument);
        }

        // Added after the bundle, so it wins over a bundle key with the same name.
        if (openSubViewType != null) {
            intent.putExtra(UrlScheme.Param.SUB_VIEW.toString(), openSubViewType);
        }

        // SINGLE_TOP is added only when isClearTop is true; navigateTo always passes false.
        if (isClearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Launched without editor checks, after openEditor sets the MainActivity class.
        startEditor(intent, null, true);
    }

    /**
     * 시간표 화면으로 이동.
     */
    @Override
    public void showCalendarNotFound() {
        Intent intent = new Intent();
        // Handles the missing-calendar case by opening the timetable editor, the same route as
        // openAddTimetable.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startEditor(intent, Editor.TIMETABLE, false);
    }

    /**
     * 구독 주소 팝업 오픈.
     */
    @Override
    public void openWebCalPage(String webCalDataPath) {
        Intent intent = new Intent(this, MainActivity.class);
        // The subscription path reaches MainActivity as an extra, and the activity finishes
        // directly.
        intent.putExtra("openWebCalSubPath", webCalDataPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 할일 상세화면 라우팅.
     */
    @Override
    public void openTodoDetail(long todoId) {
        Intent intent = new Intent();
        intent.putExtra("todoId", todoId);
        intent.putExtra("fullEditModeFromStart", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startEditor(intent, Editor.TODO, true);
    }

    /**
     * 지정된 페이지로 이동합니다.
     *
     * @param goTo 이동할 페이지 정보
     * @see AppLinkNavigateTo
     */
    @Override
    public void openNavigateTo(AppLinkNavigateTo goTo) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each subtype check below adds its own ids; the checks are independent, so a goTo
        // matching none of them sends only the navigator type.
        intent.putExtra("targetNavigatorType", goTo.getNavigatorType().name());

        if (goTo instanceof AppLinkNavigateTo.NavigateToScheduleDetail scheduleDetailGoto) {
            intent.putExtra("eventId", scheduleDetailGoto.getEventId());
            intent.putExtra("selectedDate", scheduleDetailGoto.getSelectedDate());
            // afterFinish is set for all three detail subtypes but not for a plain navigator
            // target.
            intent.putExtra("afterFinish", true);
        }
        if (goTo instanceof AppLinkNavigateTo.NavigateToToDoDetail todoDetailGoto) {
            intent.putExtra("todoId", todoDetailGoto.getTodoId());
            intent.putExtra("afterFinish", true);
        }
        if (goTo instanceof AppLinkNavigateTo.NavigateToSubjectDetail subjectDetailGoto) {
            intent.putExtra("subjectId", subjectDetailGoto.getSubjectId());
            intent.putExtra("afterFinish", true);
        }

        startActivity(intent);
        dismiss();
    }

    @Override
    public void navigateTo(NavigatorType navigatorType, Bundle argument, String openSubViewType) {
        // Passes isClearTop false, so only CLEAR_TOP is set.
        openNavigatorWithParams(navigatorType, argument, openSubViewType, false);
    }

    /**
     * 일정 단건 상세화면 라우팅.
     *
     * @param host          요청 타입
     * @param uid           일정 uid
     * @param exceptionDate 삭제가 포함된 일정일 때 삭제날짜 정보
     */
    @Override
    public void openAppointment(String host, String uid, String exceptionDate) {
        // The arguments are reordered into createIntent's uid-then-host order.
        Intent intent = createIntent(uid, host);
        intent.setClass(this, ScheduleDetailActivity.class);
        // Carries the deleted-occurrence date when the schedule includes deletions.
        intent.putExtra(UrlScheme.Param.EXCEPTION_DATE.toString(), exceptionDate);
        startEditor(intent, Editor.PLAN, false);
    }

    /**
     * 특정 타입의 에디터를 실행한다.
     *
     * 선택된 날짜를 전달하여 실행된다.
     *
     * @param targetEditor  실행할 에디터 타입
     * @param destinationIntent intent 생성을 위한 initiate 값.
     */
    @Override
    public void startEditorWithIntent(Editor targetEditor, Intent destinationIntent) {
        // A null intent is replaced by an empty one, so callers may pass none.
        if (destinationIntent == null) {
            destinationIntent = new Intent();
        }

        long epoch = LocalDateTimeExtKt.toEpochMillis(LocalDateTimeSupport.now());

        // Reads selectedDate as epoch milliseconds and falls back to the current time when the
        // extra is absent.
        long selectedDate = destinationIntent.getLongExtra("selectedDate", epoch);

        LocalDateTime selectedLocalDate = LocalDateTimeSupport.of(selectedDate);

        // The long extra is then overwritten by this formatted string under the same key, so the
        // editor receives a String, not a long.
        String selectedDateStr = LocalDateTimeExtKt.formatWithPattern(selectedLocalDate);

        destinationIntent.putExtra("selectedDate", selectedDateStr);
        // setFlags replaces any flags the caller set with CLEAR_TOP alone.
        destinationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startEditor(destinationIntent, targetEditor, false);
    }

    /**
     * 연결된 캘린더 작성 팝업 표시, 인터넷 끊겨있으면 에러 표시.
     *
     * @param uri 사용자가 입력한 주소 uri.
     */
    @Override
    public void openCalendarView(Uri uri) {
        // Without a network connection, the error toast path runs and the presenter finishes the
        // flow.
        if (!NetworkUtils.isNetworkConnected(this)) {
            showToast(R.string.add_new_calendar_fail, Toast.LENGTH_LONG);
            return;
        }

        // 서브 플로우 케이스
        String pageName = uri.getQueryParameter(UrlScheme.Param.TYPE.toString());
        // type=share opens the share-calendar creation navigator when EditorStartController allows
        // it; otherwise the activity just closes.
        if ("share".equals(pageName)) {
            if (EditorStartController.isValidAppAvailable(this, true, true)) {
                openNavigator(NavigatorType.SHARE_CALENDAR_CREATE);
            } else {
                dismiss();
            }
            return;
        }

        // 주 플로우 케이스
        Intent intent = new Intent();
        String title = uri.getQueryParameter(UrlScheme.Param.TITLE.toString());

        // A null or empty title is left out.
        if (!StringUtils.isEmpty(title)) {
            intent.putExtra(UrlScheme.Param.TITLE.toString(), title);
        }
        // Marks the main flow as plain calendar creation, as opposed to the share branch above.
        intent.putExtra("EXTRA_IS_SHARE_CALENDAR_CREATION", false);
        startEditor(intent, Editor.CALENDAR, false);
    }

    /**
     * 타입별로 다른 상세화면을 연다.
     */
    @Override
    public void openTaskView(String host, String calendarType, String uid) {
        // A calendar type the presenter cannot map comes back null and ends through the error
        // finish.
        CalendarType type = presenter.getCalendarType(calendarType);

        if (type == null) {
            presenter.finishWithError();
            return;
        }

        Intent intent = createIntent(uid, host);
        Editor targetEditor = Editor.TODO;

        if (type == CalendarType.TIMETABLE) {
            targetEditor = Editor.SUBJECT;
        }
        startEditor(intent, targetEditor, false);
    }

}
