/*
 * Month widget variant that uses a 4-by-4 grid on the 4x4 month layout with the large-text widget
 * type.
 */
package com.nhn.android.calendar.ui.widget;

import com.nhn.android.calendar.R;

public class CalendarMonthScheduleLargeTextWidgetProvider extends CalendarMonthDrawWidgetProvider {
    private static final int ROW_COUNT = 4;
    private static final int COLUMN_COUNT = 4;

    @Override
    protected WidgetType getWidgetType() {
        return WidgetType.MONTH4_4_LARGE_TEXT;
    }

    /**
     * Returns getClass(), so any further subclass reports its own class.
     */
    @Override
    protected Class<?> getProviderClass() {
        return getClass();
    }

    @Override
    protected int getRowCount() {
        return ROW_COUNT;
    }

    @Override
    protected int getColumnCount() {
        return COLUMN_COUNT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget4x4_month;
    }

}
