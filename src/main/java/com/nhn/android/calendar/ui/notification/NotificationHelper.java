/*
 * Builds the intents and PendingIntents behind calendar notifications and supplies the tags and
 * counts that other notification code reads. An ordinary notification encodes its type and event
 * id into a data URI on an intent for NotificationIntentActivity; an FCM push encodes five fields
 * instead. The clear intent targets NotificationClearReceiver. The class also keeps the
 * notiReseted preference flag and queries ScheduleBO over the writable calendars.
 */
package com.nhn.android.calendar.ui.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.support.npush.NPushNotificationType;
import com.nhn.android.calendar.support.util.PreferenceUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.notification.model.NotificationType;
import com.nhn.android.calendar.ui.schedule.AdjustmentEvent;

import java.util.List;

public class NotificationHelper {

    public static final int REQUEST_CODE_BASE = 1000;

    public static final int REQUEST_CODE_SCHEDULE = REQUEST_CODE_BASE + 2;
    public static final int REQUEST_CODE_TODO = REQUEST_CODE_BASE + 4;
    public static final int REQUEST_CODE_OTHER = REQUEST_CODE_BASE + 6;

    /**
     * Identity mapping: the value passed in becomes the request code unchanged.
     */
    public static int getRequestCode(int notiType) {
        return notiType;
    }

    /**
     * Produces "<type><separator><eventId>", with the separator read from the
     * noti_intent_separator resource; NotificationIntentActivity splits on that same resource.
     */
    private static String makeIntentData(int notiType, String eventId) {
        StringBuilder builder = new StringBuilder();

        builder.append(notiType)
                .append(ResourceUtils.getString(R.string.noti_intent_separator))
                .append(eventId);

        return builder.toString();
    }

    private static String makeFcmIntentData(int notiType, String title, NPushNotificationType pushType, String scheduleId,
            String todoId) {
        StringBuilder builder = new StringBuilder();

        builder.append(notiType)
                .append(ResourceUtils.getString(R.string.noti_intent_separator))
                .append(title).append(ResourceUtils.getString(R.string.noti_intent_separator))
                .append(pushType.getType()).append(ResourceUtils.getString(R.string.noti_intent_separator))
                .append(scheduleId).append(ResourceUtils.getString(R.string.noti_intent_separator))
                .append(todoId);

        return builder.toString();
    }

    /**
     * Each call creates new BO objects and runs a new query; nothing is cached.
     */
    public static List<AdjustmentEvent> getAdjustmentEvents() {
        CalendarBO calendarBO = new CalendarBO();
        return new ScheduleBO().getAdjustmentEvents(calendarBO.getWritableCalendars());
    }

    public static int getScheduleCount() {
        CalendarBO calendarBO = new CalendarBO();
        return new ScheduleBO().countWaitingEvents(calendarBO.getWritableCalendars());
    }

    private static PendingIntent getPendingIntentByType(Context context, int notiType, Intent intent) {
        if (notiType == NotificationType.SCHEDULE.getValue()) {
            return getActivityPendingIntent(context, REQUEST_CODE_SCHEDULE, intent);
        }
        if (notiType == NotificationType.TODO.getValue()) {
            return getActivityPendingIntent(context, REQUEST_CODE_TODO, intent);
        }
        return getActivityPendingIntent(context, REQUEST_CODE_OTHER, intent);
    }

    public static boolean isNotiReseted(Context context) {
        return PreferenceUtils.getBoolean(context, "notiReseted");
    }

    public static PendingIntent getActivityPendingIntent(Context context, int notiType, Intent intent) {
        // With FLAG_UPDATE_CURRENT, a PendingIntent whose request code and intent match is reused
        // and gets the new intent's extras.
        return PendingIntent.getActivity(context, getRequestCode(notiType), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getBroadcastPendingIntent(Context context, int notiType) {
        // Here notiType itself is the request code, not one of the REQUEST_CODE constants.
        return PendingIntent.getBroadcast(context, getRequestCode(notiType), createClearIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * TIMETABLE and any other type not listed get an empty tag.
     */
    public static String getNotificationTag(NotificationType type) {
        if (type == NotificationType.SCHEDULE) {
            return NotificationString.NAVERCAL_SCHEDULE;
        }
        if (type == NotificationType.TODO) {
            return NotificationString.NAVERCAL_TODO;
        }
        if (type == NotificationType.APPOINTMENT) {
            return NotificationString.NAVERCAL_APPOINTMENT;
        }
        if (type == NotificationType.GOAL) {
            return NotificationString.NAVERCAL_GOAL;
        }

        if (type == NotificationType.FCM_PUSH) {
            return NotificationString.NAVERCAL_NPUSH;
        }
        return "";
    }

    private static Intent createActivityIntent(Context context, String intentData) {
        Intent intent = new Intent(context, NotificationIntentActivity.class);
        intent.setData(Uri.parse(intentData));
        // If NotificationIntentActivity is already in the task, CLEAR_TOP with SINGLE_TOP clears
        // the activities above it and delivers the intent to that instance instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    private static Intent createClearIntent(Context context) {
        return new Intent(context, NotificationClearReceiver.class);
    }

    public static PendingIntent getNotificationPendingIntent(Context context, int notiType, String eventId) {
        String intentData = makeIntentData(notiType, eventId);

        return getPendingIntentByType(context, notiType, createActivityIntent(context, intentData));
    }

    public static PendingIntent getPushPendingIntent(Context context, String title, NPushNotificationType pushType,
            String scheduleId, String todoId, NotificationType notiType) {
        int notiTypeValue = notiType.getValue();
        // Only FCM_PUSH uses the five-field layout. Other types fall back to the two-field layout
        // with title in the event-id slot, so title must then be numeric for
        // NotificationIntentActivity's Long.parseLong.
        if (notiTypeValue == NotificationType.FCM_PUSH.getValue()) {
            String intentData = makeFcmIntentData(notiTypeValue, title, pushType, scheduleId, todoId);
            return getPendingIntentByType(context, notiTypeValue, createActivityIntent(context, intentData));
        }

        return getNotificationPendingIntent(context, notiTypeValue, title);
    }

    public static void setNotiReseted(Context context, boolean isReset) {
        // Uses the same key that isNotiReseted reads.
        PreferenceUtils.putBoolean(context, "notiReseted", isReset);
    }

}
