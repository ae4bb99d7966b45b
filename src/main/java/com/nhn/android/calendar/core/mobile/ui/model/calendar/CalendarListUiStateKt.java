/*
 * Public defaults for page and column, both 1 rather than 0.
 */
package com.nhn.android.calendar.core.mobile.ui.model.calendar;

public final class CalendarListUiStateKt {

    public static final int DEFAULT_PAGE = 1;
    public static final int DEFAULT_COLUMN = 1;
}
