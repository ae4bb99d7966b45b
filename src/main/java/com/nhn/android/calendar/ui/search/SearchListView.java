/*
 * ListView that tells a listener when it is pulled upward past its edge, while still passing the
 * overscroll to the normal ListView handling.
 */
package com.nhn.android.calendar.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.nhn.android.calendar.ui.control.OnOverScrollListener;

public class SearchListView extends ListView {

    private OnOverScrollListener overScrollListener;

    public SearchListView(Context context) {
        super(context);
    }

    public SearchListView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public SearchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
            int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        // Only a negative deltaY of at least 5 pixels counts, and it always reports true. The
        // listener is called on each qualifying overScrollBy call, so one drag can report many
        // times, and nothing happens while no listener is set.
        if (deltaY <= -5 && overScrollListener != null) {
            overScrollListener.onOverScroll(true);
        }

        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }

    public void setOnOverScrollListener(OnOverScrollListener overScrollListener) {
        this.overScrollListener = overScrollListener;
    }
}
