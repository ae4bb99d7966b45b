/*
 * Activity opened by a notification tap: it decodes the data URI built by NotificationHelper,
 * forwards to the matching screen and finishes. Data with more than two fields is handled as a
 * push: it starts a sync and goes to MainActivity. Two-field data picks an editor from the type
 * and the event's calendar and schedule type, then deletes the stored notification for that id.
 */
package com.nhn.android.calendar.ui.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.NotificationBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.container.CalendarUIContainer;
import com.nhn.android.calendar.support.npush.NPushNotificationType;
import com.nhn.android.calendar.work.mobile.sync.SyncManager;
import com.nhn.android.calendar.ui.main.MainActivity;
import com.nhn.android.calendar.ui.notification.model.NotificationType;
import com.nhn.android.calendar.ui.write.WriteAnniversaryActivity;
import com.nhn.android.calendar.ui.write.WriteEventActivity;
import com.nhn.android.calendar.ui.write.WriteSubjectActivity;
import com.nhn.android.calendar.ui.write.WriteTodoActivity;

public class NotificationIntentActivity extends Activity {

    private NotificationBO notificationBO = new NotificationBO();

    /**
     * Also true when the event data or event is missing, so unknown ids fall through to
     * WriteEventActivity.
     */
    private boolean isNotAnniversary(long eventId) {
        EventData data = new ScheduleBO().getEventData(eventId);

        return (data == null) || (data.getEvent() == null) || (data.getEvent().scheduleType != ScheduleType.ANNIVERSARY);
    }

    /**
     * Decides by whether CalendarUIContainer reports the event's calendar as synced; missing data
     * counts as false.
     */
    private boolean isVisibleCalendarEvent(long eventId) {
        EventData data = new ScheduleBO().getEventData(eventId);
        if (data == null || data.getEvent() == null) {
            return false;
        }
        return CalendarUIContainer.getInstance().isSynced(data.getEvent().calendarId);
    }

    /**
     * 전달받은 인텐트에 실행 플래그를 설정해 화면을 띄우고 현재 액티비티를 종료한다.
     */
    private void launchAndFinish(Intent intent) {
        // setFlags replaces any flags the intent already had, and finish() takes this activity off
        // the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void handleNotificationIntent() {
        String intentData = getIntent().getDataString();
        if (TextUtils.isEmpty(intentData)) {
            finish();
            return;
        }

        // String.split reads the separator as a regular expression and drops trailing empty
        // strings. A push whose last field is empty therefore arrives with four fields, which is
        // why fields 3 and 4 are read only when present.
        String[] params = intentData.split(getString(R.string.noti_intent_separator));
        int notiType = Integer.parseInt(params[0]);

        Intent intent = new Intent();
        intent.putExtra("fromDelegate", true);

        // Two fields means type plus event id; more fields means the push layout from
        // makeFcmIntentData.
        if (params.length > 2) {
            String title = params[1];
            NPushNotificationType npushNotiType = NPushNotificationType.get(params[2]);
            String scheduleId = params.length > 3 ? params[3] : "";
            String selectedDate = params.length > 4 ? params[4] : "";

            intent.setClass(this, MainActivity.class);
            intent.putExtra("npushNotiType", npushNotiType.getType());
            // Field 1 becomes the scheduleId extra, or an empty string for APPOINTMENT_CANCEL;
            // field 3 goes to exceptionDate and field 4 to selectedDate.
            intent.putExtra("scheduleId", NPushNotificationType.APPOINTMENT_CANCEL == npushNotiType ? "" : title);
            intent.putExtra("exceptionDate", scheduleId);
            intent.putExtra("selectedDate", selectedDate);

            // On this path no notification record is deleted.
            SyncManager.INSTANCE.executeSync();

            launchAndFinish(intent);
            return;
        }

        long eventId = Long.parseLong(params[1]);

        if (notiType == NotificationType.SCHEDULE.getValue()) {
            // Events on a synced calendar open WriteSubjectActivity with subjectTimeEventId; other
            // events open the anniversary or event editor with eventId.
            if (isVisibleCalendarEvent(eventId)) {
                intent.setClass(this, WriteSubjectActivity.class);
                intent.putExtra("subjectTimeEventId", eventId);
            } else {
                if (isNotAnniversary(eventId)) {
                    intent.setClass(this, WriteEventActivity.class);
                } else {
                    intent.setClass(this, WriteAnniversaryActivity.class);
                }

                intent.putExtra("eventId", eventId);
            }
        } else if (notiType == NotificationType.TODO.getValue()) {
            intent.setClass(this, WriteTodoActivity.class);
            intent.putExtra("todoId", eventId);
        } else if (notiType == NotificationType.TIMETABLE.getValue()) {
            intent.setClass(this, WriteSubjectActivity.class);
            intent.putExtra("subjectTimeEventId", eventId);
        } else {
            // Any type not matched above, such as APPOINTMENT or GOAL, opens the event editor.
            intent.setClass(this, WriteEventActivity.class);
            intent.putExtra("eventId", eventId);
        }

        // Runs for every two-field type before leaving.
        notificationBO.deleteNotification(eventId);

        launchAndFinish(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean loggedIn = AuthHelper.getAccount().isLoggedIn();
        // A logged-out tap ignores the notification data and opens the app's launch intent.
        if (!loggedIn) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
            finish();
            return;
        }
        handleNotificationIntent();
    }
}
