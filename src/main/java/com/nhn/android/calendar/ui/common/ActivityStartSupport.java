/*
 * Static helpers that start the app's screens from a Fragment, Activity or Context, mostly by
 * building an Intent whose string-keyed extras the target activity reads. Editing paths go through
 * buildScheduleIntent, which picks the editor from the schedule type and the subject flag. Some of
 * these paths first ask isEditorBlocked, which checks EditorController permissions, and stop
 * quietly when it answers true. Editor launches end with overridePendingTransition so the slide
 * animations apply to that launch. Web pages open in an in-app browser activity or in an outside
 * app through ACTION_VIEW. No state is kept; the only fields are constants.
 */
package com.nhn.android.calendar.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.EditorController;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.NoticeModuleInAppBrowser;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.anniversary.AnniversaryActivity;
import com.nhn.android.calendar.ui.auth.ExternalAccountAuthFailActivity;
import com.nhn.android.calendar.ui.invitation.InvitationListActivity;
import com.nhn.android.calendar.ui.main.sticker.quicksticker.QuickStickerActivity;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.setting.SettingActivity;
import com.nhn.android.calendar.ui.setting.SettingLegalNoticeActivity;
import com.nhn.android.calendar.ui.setting.SettingSendErrorActivity;
import com.nhn.android.calendar.ui.setting.SettingView;
import com.nhn.android.calendar.ui.timetable.TimeRange;
import com.nhn.android.calendar.ui.timetable.TimeTableSenderActivity;
import com.nhn.android.calendar.ui.timetable.TimetableActivity;
import com.nhn.android.calendar.ui.todo.TodoActivity;
import com.nhn.android.calendar.ui.write.WriteAnniversaryActivity;
import com.nhn.android.calendar.ui.write.WriteCalendarActivity;
import com.nhn.android.calendar.ui.write.WriteEventActivity;
import com.nhn.android.calendar.ui.write.WriteSubjectActivity;
import com.nhn.android.calendar.ui.write.WriteTimetableActivity;
import com.nhn.android.calendar.ui.write.WriteTodoActivity;
import com.nhn.android.minibrowser.MiniWebBrowser;
import com.nhn.android.navernotice.NaverNoticeArchiveActivity;

public class ActivityStartSupport {

    /**
     * NO_ID marks a schedule that does not exist yet: buildScheduleIntent leaves the eventId extra
     * out for any negative id, and isEditorBlocked treats a negative id as a new item that needs
     * create permission.
     */
    private static final int NO_ID = -1;

    /**
     * Both portal addresses are opened outside the app through openUrlInBrowser, not in the in-app
     * browser.
     */
    private static final String PORTAL_MOBILE_URL = "http://m.portal.example";
    private static final String PORTAL_SERVICES_URL = "http://m.portal.example/services.html?t=app";

    /**
     * The address comes from a string resource and is shown through NoticeModuleInAppBrowser
     * rather than by starting an activity here.
     */
    public static void showPrivateTreaty(@NonNull Fragment fragment) {
        String url = ResourceUtils.getString(R.string.private_treaty_url);
        NoticeModuleInAppBrowser.openInAppBrowser(fragment.getContext(), url);
    }

    @SuppressWarnings("SameParameterValue")
    public static void openQuickSticker(@NonNull Fragment fragment, boolean autoCloseView, int appHeight) {
        // Without a host activity there is nothing to apply the transition override to, so nothing
        // is started.
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = QuickStickerActivity.createIntent(fragment.getContext(), appHeight, autoCloseView);
        fragment.startActivity(intent);
        // Passing 0 and 0 turns off both the enter and exit animations for the launch just
        // started.
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    public static void openSendErrorSetting(@NonNull Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), SettingSendErrorActivity.class));
    }

    public static void openSetting(@NonNull Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), SettingActivity.class));
    }

    /**
     * The result comes back to this activity's onActivityResult under requestCode, not to a
     * fragment.
     */
    public static void openStickerSettingForResult(@NonNull Activity activity, int requestCode) {
        Intent intent = SettingActivity.createIntent(activity, SettingView.STICKER);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openSubjectEdit(@NonNull Fragment fragment, long eventId) {
        WriteSubjectActivity.startEdit(fragment.getContext(), eventId);
    }

    public static void openUniversitySubjectWrite(@NonNull Fragment fragment) {
        WriteSubjectActivity.startWrite(fragment.getContext(), TimetableType.UNIVERSITY);
    }

    public static void openSubjectWriteInRange(@NonNull Fragment fragment, @NonNull Datetime date,
                                               @NonNull TimeRange timeRange) {
        WriteSubjectActivity.startWriteInRange(fragment.getContext(), date, timeRange);
    }

    public static void openTimetable(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, TimetableActivity.class));
    }

    /**
     * The timetable id travels under the "calendarId" key, so the receiving screen has to look it
     * up by that name.
     */
    public static void openTimeTableSender(@NonNull Fragment fragment, long timetableId) {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, TimeTableSenderActivity.class);
        intent.putExtra("calendarId", timetableId);
        fragment.startActivity(intent);
    }

    public static void openUniversityTimetableWrite(@NonNull Fragment fragment) {
        openTimetableWrite(fragment, TimetableType.UNIVERSITY);
    }

    public static void openTimetableWrite(@NonNull Fragment fragment, @NonNull TimetableType type) {
        WriteTimetableActivity.startWrite(fragment.getContext(), type);
    }

    public static void openTodoList(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, TodoActivity.class));
    }

    public static void openTodoList(@NonNull Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), TodoActivity.class));
    }

    /**
     * An implicit ACTION_VIEW intent lets the system choose the app; if no installed app handles
     * the URL, startActivity throws ActivityNotFoundException.
     */
    private static void openUrlInBrowser(@NonNull Fragment fragment, @NonNull String url) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * buildGeneralWriteIntent puts date and time into "selectedDate" and "selectedTime" only when
     * they are non-null, and sends no eventId. overridePendingTransition has to come right after
     * startActivity to apply to this launch.
     */
    public static void openWriteEventAt(@NonNull Fragment fragment, @NonNull String date, @NonNull String time) {
        fragment.startActivity(buildGeneralWriteIntent(fragment.getContext(), date, time));
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    public static void openWriteEvent(@NonNull Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), WriteEventActivity.class));
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    /**
     * The date goes as its toString() text under "selectedDate", while openWriteTodoOnDate puts a
     * long under the same key, so each editor reads a different type.
     */
    public static void openWriteEventOnDate(@NonNull Fragment fragment, @NonNull Datetime date) {
        Intent intent = new Intent(fragment.getContext(), WriteEventActivity.class);
        intent.putExtra("selectedDate", date.toString());
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    /**
     * Finishing first takes this activity off the back stack, so the copy editor replaces it
     * instead of stacking on top of it. startActivity still works from a finishing activity. The
     * copy flag and the source eventId go with the chosen date.
     */
    public static void reopenEventCopy(@NonNull Activity activity, @NonNull Event copied, @NonNull Datetime date) {
        Intent intent = new Intent(activity, WriteEventActivity.class);
        intent.putExtra("isCopyTypeWrite", true);
        intent.putExtra("eventId", copied.eventId);
        intent.putExtra("selectedDate", date.toString());
        activity.finish();
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    /**
     * Sends the same extras as reopenEventCopy, but the host activity stays in place under the new
     * editor.
     */
    public static void openEventCopyWrite(@NonNull Fragment fragment, @NonNull Event copied, @NonNull Datetime date) {
        Intent intent = new Intent(fragment.getContext(), WriteEventActivity.class);
        intent.putExtra("isCopyTypeWrite", true);
        intent.putExtra("eventId", copied.eventId);
        intent.putExtra("selectedDate", date.toString());
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    public static void openWriteTodo(@NonNull Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), WriteTodoActivity.class));
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    public static void openWriteTodoOnDate(@NonNull Fragment fragment, @NonNull Datetime date) {
        Intent intent = new Intent(fragment.getContext(), WriteTodoActivity.class);
        intent.putExtra("selectedDate", date.getTimeMillis());
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    private static Intent buildScheduleIntent(Context context, long eventId, ScheduleType scheduleType,
                                              boolean isUniversitySubject, String date, String time) {
        Intent intent = new Intent();
        if (scheduleType == ScheduleType.TODO) {
            intent.setClass(context, WriteTodoActivity.class);
            intent.putExtra("todoId", eventId);
        } else if (scheduleType == ScheduleType.ANNIVERSARY) {
            intent.setClass(context, WriteAnniversaryActivity.class);
            intent.putExtra("editType", EditType.ALL.getCode());
            intent.putExtra("eventId", eventId);
        } else if (scheduleType == ScheduleType.GENERAL && isUniversitySubject) {
            intent.setClass(context, WriteSubjectActivity.class);
            intent.putExtra("isWriteMode", false);
            intent.putExtra("subjectTimeEventId", eventId);
        } else {
            if (time != null) {
                intent.putExtra("selectedTime", time);
            }
            if (date != null) {
                intent.putExtra("selectedDate", date);
            }
            // Negative ids such as NO_ID are skipped, so the event editor gets no eventId for a
            // new event.
            if (eventId >= 0) {
                intent.putExtra("eventId", eventId);
            }
            intent.setClass(context, WriteEventActivity.class);
        }
        return intent;
    }

    private static Intent buildResourceIntent(Context ctx, UIEventResource resource) {
        String date = null;
        if (!(resource instanceof TodoUIResource)) {
            date = resource.getOriginStart().toDateString();
        }
        return buildScheduleIntent(ctx, resource.getKey(), resource.getType(), resource.isSubject(), date, null);
    }

    /**
     * Passing NO_ID and GENERAL with the subject flag false always reaches the last branch of
     * buildScheduleIntent, the event editor.
     */
    private static Intent buildGeneralWriteIntent(@NonNull Context context, @Nullable String date, @Nullable String time) {
        return buildScheduleIntent(context, NO_ID, ScheduleType.GENERAL, false, date, time);
    }

    // True when the editor for this schedule type may not be opened.
    private static boolean isEditorBlocked(@NonNull Context context, long eventId, @NonNull ScheduleType type) {
        // For a new item (eventId -1), create permission decides the first half. For an existing
        // id such as 12, short-circuiting skips canCreate, so only canEdit counts. canEdit is
        // checked in both cases, so a type that cannot be edited also blocks creation.
        return (!(eventId >= 0 || EditorController.canCreate(context, EditorController.Editor.toEditor(type), true)))
                || !EditorController.canEdit(context, EditorController.Editor.toEditor(type), true);
    }

    private static boolean isEditorBlocked(@NonNull Fragment fragment, @NonNull UIEventResource resource) {
        return isEditorBlocked(fragment.getContext(), resource.getKey(), resource.getType());
    }

    public static void openAnniversary(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, AnniversaryActivity.class));
    }

    public static void openAnniversary(@NonNull Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), AnniversaryActivity.class));
    }

    /**
     * Opens the anniversary editor on an existing event with EditType.ALL and isWriteMode false.
     * The result returns to the fragment under requestCode.
     */
    public static void openAnniversaryEditForResult(@NonNull Fragment fragment, long eventId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), WriteAnniversaryActivity.class);
        intent.putExtra("editType", EditType.ALL.getCode());
        intent.putExtra("eventId", eventId);
        intent.putExtra("isWriteMode", false);
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    /**
     * A new anniversary uses EditType.NEW with isWriteMode true, against ALL with false when
     * editing.
     */
    public static void openAnniversaryWrite(@NonNull Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), WriteAnniversaryActivity.class);
        intent.putExtra("editType", EditType.NEW.getCode());
        intent.putExtra("isWriteMode", true);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    /**
     * The day goes as the getTimeMillis value under "selectedDateToTimestamp", a key different
     * from the "selectedDate" the other editors use.
     */
    public static void openAnniversaryWriteOnDate(@NonNull Fragment fragment, @NonNull Datetime date) {
        Intent intent = new Intent(fragment.getContext(), WriteAnniversaryActivity.class);
        intent.putExtra("editType", EditType.NEW.getCode());
        intent.putExtra("isWriteMode", true);
        intent.putExtra("selectedDateToTimestamp", date.getTimeMillis());
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    /**
     * Giving the calendar editor a calendarId opens that calendar; openCalendarWrite below sends
     * no id.
     */
    public static void openCalendarEdit(@NonNull Fragment fragment, long calendarId) {
        Intent intent = new Intent(fragment.getContext(), WriteCalendarActivity.class);
        intent.putExtra("calendarId", calendarId);
        fragment.startActivity(intent);
    }

    public static void openCalendarWrite(@NonNull Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), WriteCalendarActivity.class));
    }

    /**
     * The context is checked first because the intent needs it for setClass. NEW_TASK starts the
     * browser in its own task. setClass makes the ACTION_VIEW intent explicit, so MiniWebBrowser
     * is always the target, and the "appID" extra tags the caller as the notice app.
     */
    public static void openHelpPage(@NonNull Fragment fragment) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MiniWebBrowser.class);
        intent.setData(Uri.parse(ResourceUtils.getString(R.string.help_url)));
        intent.putExtra("appID", "noticeApp");
        fragment.startActivity(intent);
    }

    /**
     * Stops when isEditorBlocked says so. Because the subject flag is passed as false, a GENERAL
     * event always goes to the event editor, with the event's subtitle as the date argument.
     */
    public static void openEventEdit(@NonNull Fragment fragment, @NonNull Event event) {
        if (isEditorBlocked(fragment.getContext(), event.eventId, event.scheduleType)) {
            return;
        }
        Intent intent = buildScheduleIntent(fragment.getContext(), event.eventId, event.scheduleType,
                false, event.subtitle, null);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    /**
     * Uses the resource's key and type for the same permission check, then the date rule of
     * buildResourceIntent.
     */
    public static void openEventForResource(@NonNull Fragment fragment, @NonNull UIEventResource resource) {
        if (isEditorBlocked(fragment, resource)) {
            return;
        }
        Intent intent = buildResourceIntent(fragment.getContext(), resource);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    /**
     * This is the shared for-result path: permission check, intent, start under requestCode, then
     * the slide animation. When it returns early no activity starts, so the caller receives no
     * result.
     */
    private static void startScheduleForResult(@NonNull Fragment fragment, long eventId, @NonNull ScheduleType type,
                                               boolean isUniversitySubject, @Nullable String date,
                                               @Nullable String time, int requestCode) {
        if (isEditorBlocked(fragment.getContext(), eventId, type)) {
            return;
        }
        Intent intent = buildScheduleIntent(fragment.getContext(), eventId, type, isUniversitySubject, date, time);
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_up_hold);
    }

    /**
     * Uses the same date rule as buildResourceIntent but goes through startScheduleForResult, so
     * the fragment gets a result back.
     */
    public static void openResourceEditForResult(@NonNull Fragment fragment, @NonNull UIEventResource resource,
                                                 int requestCode) {
        String date = null;
        if (!(resource instanceof TodoUIResource)) {
            date = resource.getOriginStart().toDateString();
        }
        startScheduleForResult(fragment, resource.getKey(), resource.getType(), resource.isSubject(), date, null,
                requestCode);
    }

    /**
     * Opens the report page in MiniWebBrowser with appID "calendar" and, unlike openHelpPage,
     * without the NEW_TASK flag.
     */
    public static void openReportPage(@NonNull Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), MiniWebBrowser.class);
        intent.setData(Uri.parse(ResourceUtils.getString(R.string.report_url)));
        intent.putExtra("appID", "calendar");
        fragment.startActivity(intent);
    }

    /**
     * The context may be any context, such as the application context. Starting an activity from a
     * non-activity context requires NEW_TASK. SINGLE_TOP hands the intent to an instance already
     * at the top of its task instead of creating a second one. The boolean travels under
     * "move_to_external_account_setting".
     */
    public static void openExternalAccountSetting(@NonNull Context context, boolean forceOpenSetting) {
        Intent intent = new Intent(context, ExternalAccountAuthFailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("move_to_external_account_setting", forceOpenSetting);
        context.startActivity(intent);
    }

    public static void openInvitationList(@NonNull Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), InvitationListActivity.class));
    }

    public static void openLegalNotice(@NonNull Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), SettingLegalNoticeActivity.class));
    }

    public static void showLocationAgreement(@NonNull Fragment fragment) {
        String url = ResourceUtils.getString(R.string.location_agreement_url);
        NoticeModuleInAppBrowser.openInAppBrowser(fragment.getContext(), url);
    }

    /**
     * Hands off to the account object from AuthHelper, and the result comes back to this activity
     * under requestCode.
     */
    public static void openLoginInfoForResult(@NonNull Activity activity, int requestCode) {
        AuthHelper.getAccount().startLoginInfoActivity(activity, requestCode);
    }

    public static void openServicesPage(@NonNull Fragment fragment) {
        openUrlInBrowser(fragment, PORTAL_SERVICES_URL);
    }

    public static void openMobileHome(@NonNull Fragment fragment) {
        openUrlInBrowser(fragment, PORTAL_MOBILE_URL);
    }

    public static void openNoticeArchive(@NonNull Activity activity) {
        Intent intent = new Intent(activity, NaverNoticeArchiveActivity.class);
        activity.startActivity(intent);
    }
}
