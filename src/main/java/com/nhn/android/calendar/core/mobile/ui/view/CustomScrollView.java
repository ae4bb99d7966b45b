/*
 * A ScrollView whose scrolling can be switched off and which can take over touches that fall
 * outside a vertical band. setTouchRange stores the band in view coordinates, and both touch
 * handlers read it. When sendEventToChild is false, a touch above or below the band is consumed
 * before the child or the ScrollView logic sees it, and onInterceptTouchEvent also fires the
 * scroll listener. Otherwise events go to ScrollView only while scrollingEnabled is true.
 */
package com.nhn.android.calendar.core.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private boolean scrollingEnabled = true;
    private boolean sendEventToChild = true;
    private OnScrollListener scrollListener;
    /**
     * Until setTouchRange runs, both bounds are 0, so with sendEventToChild false any touch with y
     * above 0 counts as outside the band.
     */
    private float touchTop;
    private float touchBottom;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    public void setTouchRange(float top, float bottom) {
        // Content positions become view positions at the current scroll; e.g. top 500 with scrollY
        // 200 gives 300. The band does not follow later scrolling until this is called again.
        this.touchTop = top - getScrollY();
        this.touchBottom = bottom - getScrollY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float y = ev.getY();

        if (!sendEventToChild && (y < touchTop || y > touchBottom)) {
            if (scrollListener != null) {
                scrollListener.onScroll();
            }
            return true;
        }

        try {
            // When disabled this returns false, so the child keeps receiving events. An
            // IllegalArgumentException from ScrollView is printed and treated as not intercepted.
            return scrollingEnabled ? super.onInterceptTouchEvent(ev) : scrollingEnabled;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;


    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();

        // Repeats the band check from onInterceptTouchEvent so touches outside the band are
        // consumed here too, but without notifying the listener.
        if (!sendEventToChild && (y < touchTop || y > touchBottom)) {
            return true;
        }

        try {
            return scrollingEnabled ? super.onTouchEvent(ev) : scrollingEnabled;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setOnScrollListener(final OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    public void setSendEventToChild(boolean sendEventToChild) {
        this.sendEventToChild = sendEventToChild;
    }

    public interface OnScrollListener {
        void onScroll();
    }
}
