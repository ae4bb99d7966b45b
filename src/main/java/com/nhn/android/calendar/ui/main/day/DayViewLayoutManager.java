/*
 * A LinearLayoutManager whose vertical scrolling is gated by a flag that starts true and that
 * nothing in this class changes.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DayViewLayoutManager extends LinearLayoutManager {
    private boolean scrollVerticallyEnabled = true;

    DayViewLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollVerticallyEnabled;
    }
}
