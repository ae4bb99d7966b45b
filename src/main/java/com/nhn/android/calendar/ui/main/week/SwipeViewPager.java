/*
 * ViewPager whose swiping can be switched off with setPagingEnabled. When paging is disabled, move
 * events are never passed to the pager's own handling, while other events still are, and
 * interception always returns false so children keep the gesture.
 */
package com.nhn.android.calendar.ui.main.week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

public class SwipeViewPager extends ViewPager {
    /**
     * Starts enabled, so the view behaves as a plain ViewPager until setPagingEnabled(false) is
     * called.
     */
    private boolean pagingEnabled = true;

    public SwipeViewPager(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        // While paging is disabled, non-move events still reach the pager, but children keep the touch
        if (MotionEventCompat.c(ev) != MotionEvent.ACTION_MOVE
                && super.onInterceptTouchEvent(ev)) {
            // Feeds the event to the pager's touch handling even though interception is then
            // refused.
            super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            return super.onTouchEvent(ev);
        }

        // With paging off, any event whose action from MotionEventCompat.c is ACTION_MOVE returns
        // false without reaching the pager.
        return MotionEventCompat.c(ev) != MotionEvent.ACTION_MOVE
                && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public SwipeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
