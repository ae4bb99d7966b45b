/*
 * Handles a tap on a notification without showing any UI: it reads the launching intent's data
 * string, picks a destination screen, starts it and finishes. A user who is not logged in is sent
 * to the app's launch intent instead. The data string is split on a separator resource, and its
 * first field is a numeric notification type. With more than two fields it is treated as a push
 * action and routed to MainActivity. Otherwise the type chooses between the diary, the main
 * screen, the subject editor and schedule detail.
 */
package com.nhn.android.calendar.feature.notification.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthManager;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.db.bo.CalendarBo;
import com.nhn.android.calendar.db.bo.NotificationBo;
import com.nhn.android.calendar.db.model.ScheduleEntity;
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity;
import com.nhn.android.calendar.feature.diary.detail.ui.DiaryDetailActivity;
import com.nhn.android.calendar.feature.main.base.ui.MainActivity;
import com.nhn.android.calendar.feature.write.ui.WriteSubjectActivity;
import com.nhn.android.calendar.support.container.ServiceContainer;
import com.nhn.android.calendar.sync.SyncManager;

import date.CalendarDate;
import notification.NotificationType;
import pushaction.NotificationAction;

/**
 * Notification 탭시 전달되는 Intent 데이터를 처리하는 컴포넌트입니다.
 *
 */
public class NotificationIntentActivity extends Activity {
    private NotificationBo notificationBo = new NotificationBo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AuthManager.getInstance().isLoggedIn()) {
            // 로그인 상태가 아니면 앱의 시작 화면으로 이동
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(launch);
            finish();
            return;
        }

        handleNotificationIntent();
    }

    /**
     * 일정이 과목 캘린더에 속하는지 확인한다
     *
     * @param scheduleId scheduleId
     * @return 과목 캘린더의 일정인지
     */
    private boolean isSubjectSchedule(long scheduleId) {
        CalendarBo bo = new CalendarBo();
        ScheduleEntity entity = bo.getSchedule(scheduleId);

        // With no schedule or no detail the result is false, so the caller opens
        // ScheduleDetailActivity.
        if (entity == null || entity.getDetail() == null) {
            return false;
        }

        return ServiceContainer.getInstance().isSubject(entity.getDetail().calendarId);
    }

    /**
     * 다이어리 상세로 이동
     */
    private void openDiaryDetail() {
        Intent intent;
        // When this activity is the task root, no app screen lies beneath it, so MainActivity is
        // started with the diary as its target and the splash disabled. Otherwise today's diary
        // detail opens, and CLEAR_TOP with SINGLE_TOP reuses an instance already in the stack.
        if (isTaskRoot()) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("EXTRA_IS_SHOW_SPLASH", false);
            intent.putExtra("targetNavigatorType", ScheduleType.DIARY.name());
        } else {
            intent = DiaryDetailActivity.createIntent(this, CalendarDate.today());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 홈으로 이동
     */
    private void openMainActivity() {
        // When other activities are already below this one, finishing alone returns the user to
        // them.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    private void launchIntent(Intent intent) {
        // Every schedule, to-do, timetable and push-action route goes through here, and each one
        // finishes this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 전달된 Notification 데이터를 처리합니다.
     */
    private void handleNotificationIntent() {
        String data = getIntent().getDataString();

        // A null or empty data string closes the activity without opening any screen.
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }

        String[] scheme = data.split(getString(R.string.noti_intent_separator));
        // The first field must be numeric; otherwise parseInt throws NumberFormatException.
        int notiType = Integer.parseInt(scheme[0]);

        Intent launchIntent = new Intent();
        launchIntent.putExtra("fromDelegate", true);

        // 1. 푸시 액션이 포함된 경우
        if (scheme.length > 2) {
            // With five fields, the exception date and selected date come from fields four and
            // five. With exactly three fields, both are passed as empty strings.
            String eventSeq = scheme[1];
            NotificationAction action = NotificationAction.get(scheme[2]);

            String exceptionDate = scheme.length > 3 ? scheme[3] : "";
            String selectedDate = scheme.length > 4 ? scheme[4] : "";

            launchIntent.setClass(this, MainActivity.class);
            launchIntent.putExtra("npushNotiType", action.getType());

            String scheduleId = eventSeq;
            if (action == NotificationAction.APPOINTMENT_CANCEL) {
                // A cancelled appointment is passed with an empty scheduleId instead of its event
                // sequence.
                scheduleId = "";
            }
            launchIntent.putExtra("scheduleId", scheduleId);
            launchIntent.putExtra("exceptionDate", exceptionDate);
            launchIntent.putExtra("selectedDate", selectedDate);

            // A sync is requested before MainActivity is launched for the push action.
            SyncManager.requestSync();

            launchIntent(launchIntent);
            return;
        }

        // 2. 알림 타입별 처리
        // 다이어리
        if (notiType == NotificationType.DIARY.getValue()) {
            // Diary and habit types return before the second field is parsed, so their data needs
            // only the type field.
            openDiaryDetail();
            return;
        }
        if (notiType == NotificationType.HABIT_ENCOURAGE.getValue()) {
            openMainActivity();
            return;
        }

        // Every remaining type needs a numeric second field. It serves as the schedule, event or
        // subject-time id and as the stored notification's key.
        long dataL = Long.parseLong(scheme[1]);
        // 일반 일정
        if (notiType == NotificationType.SCHEDULE.getValue()) {
            // A schedule that belongs to a subject calendar opens the subject editor rather than
            // the schedule detail.
            if (isSubjectSchedule(dataL)) {
                launchIntent.setClass(this, WriteSubjectActivity.class);
                launchIntent.putExtra("subjectTimeEventId", dataL);
            } else {
                launchIntent.setClass(this, ScheduleDetailActivity.class);
                launchIntent.putExtra("eventId", dataL);
            }
        // to-do의 경우
        } else if (notiType == NotificationType.TODO.getValue()) {
            launchIntent.setClass(this, MainActivity.class);
        // 시간표 알림의 경우
        } else if (notiType == NotificationType.TIMETABLE.getValue()) {
            launchIntent.setClass(this, WriteSubjectActivity.class);
            launchIntent.putExtra("subjectTimeEventId", dataL);
        } else {
            // Any unrecognised type falls back to schedule detail.
            launchIntent.setClass(this, ScheduleDetailActivity.class);
            launchIntent.putExtra("eventId", dataL);
        }

        // The stored notification is removed here, before launch; the push-action path does not
        // remove it.
        notificationBo.removeNotification(dataL);
        launchIntent(launchIntent);
    }
}
