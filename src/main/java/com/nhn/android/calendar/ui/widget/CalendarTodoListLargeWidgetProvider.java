package com.nhn.android.calendar.ui.widget;

import java.util.Arrays;
import java.util.List;

public class CalendarTodoListLargeWidgetProvider extends AbstractCalendarTodoListWidgetProvider {
    /**
     * Contains the base refresh actions plus list update, logout and both 4X4 to-do scroll
     * actions.
     */
    public static final List<String> WIDGET_ACTIONS = Arrays.asList(
            "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
            "com.nhn.android.calendar.intent.action.UPDATE_LIST_WIDGET",
            "com.nhn.android.calendar.intent.action.DATE_CHANGED",
            "com.nhn.android.calendar.intent.action.SYNC_END",
            "com.nhn.android.calendar.intent.action.4X4_WIDGET_TODO_SCROLL_DOWN",
            "com.nhn.android.calendar.intent.action.4X4_WIDGET_TODO_SCROLL_UP",
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET",
            "com.nhn.android.calendar.intent.action.LOGOUT");

    /**
     * Same count as the 5x4 variant, even though the widget size differs.
     */
    private static final int ITEM_COUNT = 10;

    @Override
    protected WidgetType getWidgetType() {
        return WidgetType.TODO4_4;
    }

    /**
     * Prev and next report the same code.
     */
    @Override
    protected String getNextStatsCode() {
        return "wgt.44nav";
    }

    @Override
    protected String getPrevStatsCode() {
        return "wgt.44nav";
    }

    /**
     * Scroll up pages backward; scroll down (below) pages forward.
     */
    @Override
    protected String getPrevAction() {
        return "com.nhn.android.calendar.intent.action.4X4_WIDGET_TODO_SCROLL_UP";
    }

    @Override
    protected String getNextAction() {
        return "com.nhn.android.calendar.intent.action.4X4_WIDGET_TODO_SCROLL_DOWN";
    }

    @Override
    protected int getItemCount() {
        return ITEM_COUNT;
    }
}
