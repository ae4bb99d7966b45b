/*
 * Pairs a display label with a d-day value; the label is fixed at construction and returned by
 * toString, while the value can be changed.
 */
package com.nhn.android.calendar.ui.widget;

public class DdayWidgetSpinnerItem {
    private String label;

    private long dday;

    public DdayWidgetSpinnerItem(String label, long dday) {
        this.dday = dday;
        this.label = label;
    }

    public long getDday() {
        return dday;
    }

    public void setDday(long dday) {
        this.dday = dday;
    }

    @Override
    public String toString() {
        return label;
    }

}
