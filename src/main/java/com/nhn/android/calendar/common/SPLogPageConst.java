/*
 * Holds one fixed name string per calendar screen, from the day, week and month views through the
 * detail and edit screens.
 */
package com.nhn.android.calendar.common;

/**
 * Every value is a plain identifier string, so callers compare or pass it as-is without building
 * names themselves.
 */
public class SPLogPageConst {
    public static final String dayView = "DayView";
    public static final String weekView = "WeekView";
    public static final String monthView = "MonthView";
    public static final String eventListView = "EventListView";
    public static final String todoView = "TodoView";
    public static final String timeTableView = "TimeTableView";
    public static final String goalView = "GoalView";
    public static final String anniversaryView = "AnniversaryView";
    public static final String detailView = "DetailView";
    public static final String editView = "EditView";
}
