/*
 * Configures the shared schedule widget provider for a month grid five columns wide and four rows
 * high, reporting its own class and type and using the 4x4 month layout.
 */
package com.nhn.android.calendar.ui.widget;

import com.nhn.android.calendar.R;

public class CalendarMonthSchedule5x4WidgetProvider extends ScheduleWidgetProvider {
    private static final int ROWS = 4;
    private static final int COLUMNS = 5;

    @Override
    protected int getColumnCount() {
        return COLUMNS;
    }

    @Override
    protected int getRowCount() {
        return ROWS;
    }

    @Override
    protected Class<?> getProviderClass() {
        // Returns the runtime class, so a subclass would report itself rather than this class.
        return this.getClass();
    }

    @Override
    protected WidgetType getWidgetType() {
        return WidgetType.MONTH5_4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget4x4_month;
    }
}
