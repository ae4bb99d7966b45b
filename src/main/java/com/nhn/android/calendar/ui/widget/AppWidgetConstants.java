/*
 * Collects the intent action names, extra keys, action and category labels, mode numbers and a
 * date pattern that the widget providers and their intents share, so a sender and a receiver match
 * on the same strings. The month schedule provider reads ACTION_MONTH_CHANGE, EXTRA_WIDGET_ID and
 * EXTRA_SELECTED_DATE from incoming intents. The other values are kept here for other code to
 * compare against.
 */
package com.nhn.android.calendar.ui.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AppWidgetConstants {

    @NotNull
    public static final AppWidgetConstants INSTANCE = new AppWidgetConstants();
    public static final int $stable = 0;
    @NotNull
    public static final String ACTION_LIST_CLICK = "android.appwidget.action.LIST_CLICK";
    @NotNull
    public static final String ACTION_EMPTY = "android.appwidget.action.EMPTY";
    @NotNull
    public static final String ACTION_MONTH_CHANGE = "android.appwidget.action.MONTH_CHANGE";

    @NotNull
    public static final String EXTRA_WIDGET_TYPE = "widgetType";
    @NotNull
    public static final String EXTRA_WIDGET_MODE = "widgetMode";
    @NotNull
    public static final String EXTRA_EVENT_ID = "eventId";
    @NotNull
    public static final String EXTRA_SELECTED_DATE = "selectedDate";
    @NotNull
    public static final String EXTRA_SCHEDULE_TYPE = "scheduleType";
    @NotNull
    public static final String EXTRA_CALENDAR_ID = "calendarId";
    /**
     * Shares the value 2 with WIDGET_MODE_VIEW, so a comparison against either constant accepts
     * both.
     */
    public static final int WIDGET_MODE_REFRESH = 2;

    @NotNull
    public static final String LIST_CLICK_EVENT = "listClickEvent";
    @NotNull
    public static final String NDS_CATEGORY = "ndsCategory";
    @NotNull
    public static final String NDS_ACTION = "ndsAction";
    @NotNull
    public static final String ACTION_VIEW_SUBJECT = "viewSubject";

    @NotNull
    public static final String ACTION_WRITE_SCHEDULE = "writeSchedule";
    @NotNull
    public static final String ACTION_WRITE_TODO = "writeTodo";
    @NotNull
    public static final String ACTION_VIEW_SCHEDULE = "viewSchedule";
    @NotNull
    public static final String ACTION_VIEW_TODO = "viewTodo";
    @NotNull
    public static final String VIEW_HABIT_ACTION = "viewHabit";
    @NotNull
    public static final String WRITE_AI_ACTION = "addTimeTable";
    @NotNull
    public static final String VIEW_SUBJECT_ACTION = "addSubject";
    @NotNull
    public static final String ACTION_WRITE_PENCIL = "targetExecute";
    @NotNull
    public static final String ACTION_WRITE_DUMMY = "dummyExecute";

    @NotNull
    public static final String AI_WRITE_MODE_STRING = "keyboard";

    @NotNull
    public static final String ACTION_CATEGORY = "execute";
    @NotNull
    public static final String AI_WRITE_MODE = "voice";

    /**
     * Formats a four-digit year, a period and a space, then the month number without zero padding
     * and a final period.
     */
    @NotNull
    public static final String DATETIME_PATTERN_MONTH_AND_YEAR = "yyyy. M.";
    @NotNull
    public static final String EXTRA_TODO_ID = "todoId";
    @NotNull
    public static final String EXTRA_WIDGET_ID = "widgetId";
    @NotNull
    public static final String EXTRA_HABIT_ID = "habitId";
    @NotNull
    public static final String EXTRA_WIDGET_EXCEPTION_DATE = "exceptionDate";
    @NotNull
    public static final String EXTRA_HABIT_CHECKED = "checked";
    @NotNull
    public static final String TIMETABLE_AI_WRITE_MODE = "aiWriteMode";
    /**
     * Sits apart from the 0 to 3 range that the other modes use.
     */
    public static final int WIDGET_MODE_WRITE = 100;
    public static final int WIDGET_MODE_DEFAULT = 0;
    public static final int WIDGET_MODE_SIMPLE = 1;
    public static final int WIDGET_MODE_VIEW = 2;
    public static final int WIDGET_MODE_FRICTION = 3;


    private AppWidgetConstants() {
    }

}
