/*
 * Concrete 4x4 day-list widget. It supplies the LIST4_4 type, the 4x4 day-list layout, the 4X4
 * event scroll actions for paging and an item count of nine to the base provider's drawing flow.
 */
package com.nhn.android.calendar.ui.widget;

import com.nhn.android.calendar.R;

import java.util.Arrays;
import java.util.List;

public class CalendarDayListLargeWidgetProvider extends AbstractCalendarDayListWidgetProvider {
    /**
     * Contains the base refresh actions plus list update, schedule-cache update, logout and both
     * scroll actions.
     */
    public static final List<String> WIDGET_ACTIONS = Arrays.asList(
        "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
        "com.nhn.android.calendar.intent.action.UPDATE_LIST_WIDGET",
        "com.nhn.android.calendar.intent.action.DATE_CHANGED",
        "com.nhn.android.calendar.intent.action.SYNC_END",
        "com.nhn.android.calendar.intent.action.4X4_WIDGET_EVENT_SCROLL_DOWN",
        "com.nhn.android.calendar.intent.action.4X4_WIDGET_EVENT_SCROLL_UP",
        "com.nhn.android.calendar.intent.action.UPDATE_SCHEDULE_CACHE",
        "com.nhn.android.calendar.intent.action.UPDATE_WIDGET",
        "com.nhn.android.calendar.intent.action.LOGOUT");

    private static final int ITEM_COUNT = 9;

    @Override
    protected WidgetType getWidgetType() {
        return WidgetType.LIST4_4;
    }

    /**
     * Both directions report the same code, so the statistics don't tell prev from next.
     */
    @Override
    protected String getNextStatsCode() {
        return "wgl.44nav";
    }

    @Override
    protected String getPrevStatsCode() {
        return "wgl.44nav";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget4x4_day_list;
    }

    /**
     * Scroll up is the backward action, and scroll down (below) is the forward one.
     */
    @Override
    protected String getPrevAction() {
        return "com.nhn.android.calendar.intent.action.4X4_WIDGET_EVENT_SCROLL_UP";
    }

    @Override
    protected String getNextAction() {
        return "com.nhn.android.calendar.intent.action.4X4_WIDGET_EVENT_SCROLL_DOWN";
    }

    @Override
    protected int getItemCount() {
        return ITEM_COUNT;
    }
}
