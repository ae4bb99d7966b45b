/*
 * Static helpers shared by the widget providers: builders for the intents launched from widget
 * taps, a today lookup, a widget update call and id arithmetic. Most builders target
 * CalendarDelegatorActivity and tag the intent with a WIDGET_MODE value, usually together with the
 * widget type code from getType(). The config builder opens WidgetConfigActivity instead.
 * getGlobalToday and updateWidget log failures rather than throwing.
 */
package com.nhn.android.calendar.ui.widget;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.urlscheme.CalendarDelegatorActivity;
import com.nhn.android.calendar.model.type.NavigatorType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.LogUtils;

import java.util.List;

public class CalendarWidgetUtil {

    /**
     * Mode values; the builders below store them under WIDGET_MODE_KEY.
     */
    public static final String EXECUTE_MODE = "execute";
    public static final String JUST_EXECUTE_MODE = "justExecute";

    public static final String WRITE_SCHEDULE_MODE = "writeSchedule";
    public static final String WRITE_TODO_MODE = "writeTodo";

    public static final String TARGET_EXECUTE_MODE = "targetExecute";

    public static final String VIEW_SCHEDULE_MODE = "viewSchedule";
    public static final String VIEW_TODO_MODE = "viewTodo";

    public static final String ADD_GOAL_MODE = "addGoal";
    public static final String ADD_SUBJECT_MODE = "addSubject";
    public static final String ADD_TIME_TABLE_MODE = "addTimeTable";
    public static final String SETTING_MODE = "setting";
    public static final String VIEW_SUBJECT_MODE = "viewSubject";
    public static final String DUMMY_EXECUTE_MODE = "dummyExecute";
    public static final String JUST_LIST_VIEW_MODE = "justListView";
    public static final String GNB_TARGET_VIEW_MODE = "gnbTargetView";

    /**
     * Extra keys written by the builders in this class.
     */
    public static final String WIDGET_MODE_KEY = "WIDGET_MODE";
    public static final String WIDGET_TYPE_KEY = "widgetType";
    public static final String SCHEDULE_TYPE_KEY = "scheduleType";
    public static final String FROM_USER_KEY = "fromUser";

    public static final String EVENT_MESSAGE_ACTION = "com.nhn.android.calendar.support.event.message";
    public static final String NCS_ACTION = "com.nhn.android.calendar.NCS";

    public static final String NAVER_ACTION = "com.nhn.android.calendar.NAVER";

    /**
     * Each request code's value equals its name suffix, so all of them are distinct.
     */
    public static final int REQUEST_CODE_20 = 20;

    public static final int REQUEST_CODE_40 = 40;

    public static final int REQUEST_CODE_50 = 50;
    public static final int REQUEST_CODE_96 = 96;

    public static final int REQUEST_CODE_100 = 100;

    public static final int REQUEST_CODE_97 = 97;
    public static final int REQUEST_CODE_98 = 98;
    public static final int REQUEST_CODE_99 = 99;

    public static final int REQUEST_CODE_101 = 101;

    public static final int REQUEST_CODE_102 = 102;

    public static final int REQUEST_CODE_103 = 103;

    public static final int REQUEST_CODE_104 = 104;

    public static final int REQUEST_CODE_105 = 105;

    public static final int REQUEST_CODE_106 = 106;

    public static final int REQUEST_CODE_107 = 107;

    public static final int REQUEST_CODE_108 = 108;

    public static final int REQUEST_CODE_112 = 112;
    public static final int REQUEST_CODE_113 = 113;

    public static final int REQUEST_CODE_116 = 116;

    public static final int REQUEST_CODE_117 = 117;

    public static final int REQUEST_CODE_118 = 118;
    public static final int REQUEST_CODE_119 = 119;
    public static final int REQUEST_CODE_120 = 120;
    public static final int REQUEST_CODE_121 = 121;
    public static final int REQUEST_CODE_122 = 122;

    public static final int REQUEST_CODE_128 = 128;
    public static final int REQUEST_CODE_129 = 129;
    public static final int REQUEST_CODE_130 = 130;
    public static final int REQUEST_CODE_131 = 131;
    public static final int REQUEST_CODE_132 = 132;
    public static final int REQUEST_CODE_133 = 133;
    public static final int REQUEST_CODE_134 = 134;
    public static final int REQUEST_CODE_135 = 135;
    public static final int REQUEST_CODE_136 = 136;
    public static final int REQUEST_CODE_137 = 137;
    public static final int REQUEST_CODE_138 = 138;
    public static final int REQUEST_CODE_139 = 139;
    public static final int REQUEST_CODE_140 = 140;
    public static final int REQUEST_CODE_141 = 141;
    public static final int REQUEST_CODE_142 = 142;
    public static final int REQUEST_CODE_143 = 143;
    public static final int REQUEST_CODE_144 = 144;
    public static final int REQUEST_CODE_145 = 145;
    public static final int REQUEST_CODE_146 = 146;
    public static final int REQUEST_CODE_147 = 147;
    public static final int REQUEST_CODE_148 = 148;
    public static final int REQUEST_CODE_149 = 149;
    public static final int REQUEST_CODE_150 = 150;
    public static final int REQUEST_CODE_151 = 151;
    public static final int REQUEST_CODE_152 = 152;
    public static final int REQUEST_CODE_153 = 153;
    public static final int REQUEST_CODE_154 = 154;
    public static final int REQUEST_CODE_155 = 155;

    /**
     * Tag for the errors logged by getGlobalToday and updateWidget.
     */
    private static final String LOG_TAG = LogUtils.getTag(CalendarWidgetUtil.class);


    /**
     * Targets the config screen for one widget id and marks the launch with FROM_USER_KEY true.
     */
    public static Intent createConfigIntent(Context context, int appWidgetId, WidgetType type) {
        Intent intent = new Intent(context, WidgetConfigActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity and
        // finishes the activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra(FROM_USER_KEY, true);
        intent.putExtra(WIDGET_TYPE_KEY, type.getType());
        return intent;
    }

    /**
     * calendarId is a boxed Long, so null is accepted, and Java resolves putExtra to its
     * Serializable overload for it.
     */
    public static Intent createTargetExecuteIntent(final Context context, WidgetType type,
                                                   NavigatorType navigatorType, Long calendarId) {

        Intent intent = new Intent(context, CalendarDelegatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra(WIDGET_MODE_KEY, TARGET_EXECUTE_MODE);
        intent.putExtra(WIDGET_TYPE_KEY, type.getType());
        intent.putExtra("targetNavigatorType", navigatorType);
        intent.putExtra("calendarId", calendarId);
        return intent;
    }

    /**
     * Has no CLEAR_TOP, so activities above an existing instance are kept.
     */
    public static Intent createExecuteIntent(Context context, WidgetType type) {
        Intent intent = new Intent(context, CalendarDelegatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra(WIDGET_MODE_KEY, EXECUTE_MODE);
        intent.putExtra(WIDGET_TYPE_KEY, type.getType());

        return intent;
    }

    /**
     * Carries only the mode, with no widget type extra.
     */
    public static Intent createJustExecuteIntent(Context context) {
        Intent intent = new Intent(context, CalendarDelegatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra(WIDGET_MODE_KEY, JUST_EXECUTE_MODE);

        return intent;
    }

    public static Intent createWriteScheduleIntent(Context context, WidgetType type) {
        Intent intent = new Intent(context, CalendarDelegatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra(WIDGET_MODE_KEY, WRITE_SCHEDULE_MODE);
        intent.putExtra(WIDGET_TYPE_KEY, type.getType());

        return intent;
    }

    /**
     * The selectedDate string is passed through as given, with no parsing here.
     */
    public static Intent createWriteTodoIntent(Context context, String selectedDate,
                                               WidgetType type) {
        Intent intent = new Intent(context, CalendarDelegatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("selectedDate", selectedDate);
        intent.putExtra(WIDGET_MODE_KEY, WRITE_TODO_MODE);
        intent.putExtra(WIDGET_TYPE_KEY, type.getType());

        return intent;
    }

    /**
     * Only CLEAR_TOP is set, so a standard-mode target already in the task is finished and
     * recreated rather than reused.
     */
    public static Intent createViewScheduleIntent(Context context, long eventId, String selectedDate, WidgetType type) {
        Intent intent = new Intent(context, CalendarDelegatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("eventId", eventId);
        intent.putExtra("selectedDate", selectedDate);
        intent.putExtra(WIDGET_MODE_KEY, VIEW_SCHEDULE_MODE);
        intent.putExtra(WIDGET_TYPE_KEY, type.getType());


        return intent;
    }

    /**
     * Uses the same flag as the schedule view, with the to-do id stored as a long.
     */
    public static Intent createViewTodoIntent(Context context, long todoId, WidgetType type) {
        Intent intent = new Intent(context, CalendarDelegatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("todoId", todoId);
        intent.putExtra(WIDGET_MODE_KEY, VIEW_TODO_MODE);
        intent.putExtra(WIDGET_TYPE_KEY, type.getType());
        return intent;
    }

    /**
     * Uses the same mode as createWriteTodoIntent, but sets isTodo true and carries no selected
     * date.
     */
    public static Intent createTodoWriteIntent(Context context, WidgetType type) {
        Intent intent = new Intent(context, CalendarDelegatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("isTodo", true);
        intent.putExtra(WIDGET_MODE_KEY, WRITE_TODO_MODE);
        intent.putExtra(WIDGET_TYPE_KEY, type.getType());
        return intent;
    }

    /**
     * Has no CLEAR_TOP, unlike the add-subject builder below.
     */
    public static Intent createAddTimeTableIntent(Context context, WidgetType type) {
        Intent intent = new Intent(context, CalendarDelegatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra(CalendarWidgetUtil.WIDGET_MODE_KEY, ADD_TIME_TABLE_MODE);
        intent.putExtra(CalendarWidgetUtil.WIDGET_TYPE_KEY, type.getType());
        return intent;
    }

    /**
     * A primitive long calendarId is stored through the long overload, unlike the boxed id in
     * createTargetExecuteIntent.
     */
    public static Intent createAddSubjectIntent(Context context, long calendarId, WidgetType type) {
        Intent intent = new Intent(context, CalendarDelegatorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("calendarId", calendarId);
        intent.putExtra(CalendarWidgetUtil.WIDGET_MODE_KEY, ADD_SUBJECT_MODE);
        intent.putExtra(CalendarWidgetUtil.WIDGET_TYPE_KEY, type.getType());
        return intent;
    }

    /**
     * Returns the current device date. If the shared CalendarTime cache holds a different day, the
     * cache is refreshed first so later readers see the new date. A failed refresh is logged, and
     * the freshly computed date is still returned.
     */
    public static Datetime getGlobalToday() {
        // force global today
        Datetime globalToday = Datetime.today();
        try {
            if (!globalToday.isSameDate(
                CalendarTime.getInstance().getToday(), true)) {
                CalendarTime.getInstance().refresh();
            }
        } catch (Exception e) {
            // refresh exception
            LogUtils.logErrorWithThrowable(LOG_TAG, "GlobalToday refresh fail", e);
        }
        return globalToday;
    }

    /**
     * Does nothing when the manager is null. Otherwise it hides the loading view inside the passed
     * RemoteViews and then pushes them to every id, logging any exception.
     */
    public static void updateWidget(AppWidgetManager appWidgetManager, int[] allWidgetIds, RemoteViews remoteViews) {
        if (appWidgetManager != null) {
            try {
                remoteViews.setViewVisibility(R.id.loading_widget, View.GONE);
                appWidgetManager.updateAppWidget(allWidgetIds, remoteViews);
            } catch (Exception e) {
                LogUtils.logErrorWithThrowable(LOG_TAG, "System server down", e);
            }
        }
    }

    // Widget id scaled by 10000 plus the decimal concatenation of both indexes
    public static int makeCompositeId(int originalWidgetId, int calendarIndex, int widgetIndex) {
        // For example, widget 7, calendar index 1 and widget index 23 give 70000 +
        // Integer.valueOf("123") = 70123.
        return originalWidgetId * 10000 + Integer.valueOf("" + calendarIndex + widgetIndex);
    }

    /**
     * Inspects the base activity of the most recent running task.
     */
    public static boolean isOtherAppOnTop(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        final List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        // An empty task list counts as another app being on top.
        if (tasks.isEmpty()) {
            return true;
        }
        final ComponentName top = tasks.get(0).baseActivity;
        // True whenever the top task's package differs from this app's package.
        return !TextUtils.equals(context.getPackageName(), top.getPackageName());
    }

    public static int makeWidgetId(int index, int widgetId) {
        // For example, index 3 and widget 42 give 30042. The index can be recovered by dividing by
        // 10000 only while widgetId is below 10000.
        return index * 10000 + widgetId;
    }

}
