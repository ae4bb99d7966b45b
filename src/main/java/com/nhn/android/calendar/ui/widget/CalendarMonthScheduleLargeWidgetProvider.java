/*
 * Configures the shared schedule widget provider for a five-by-five month grid, reporting its own
 * class and type while sharing the 4x4 month layout with the 5x4 provider.
 */
package com.nhn.android.calendar.ui.widget;

import com.nhn.android.calendar.R;

public class CalendarMonthScheduleLargeWidgetProvider extends ScheduleWidgetProvider {

    private static final int COLUMNS = 5;
    private static final int ROWS = 5;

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
        return WidgetType.MONTH5_5;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget4x4_month;
    }
}
