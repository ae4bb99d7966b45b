/*
 * A ScrollView whose touch handling can be switched off or confined to a vertical band. With
 * scrollEnabled false it neither intercepts nor handles touches. With boundsEnabled false, touches
 * whose y lies outside touchTop..touchBottom are taken from the children, reported to the scroll
 * listener and consumed without scrolling.
 */
package com.nhn.android.calendar.ui.main.write;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.nhn.android.calendar.ui.write.CustomScrollView;

import timber.log.Timber;

public class WriteScrollView extends ScrollView {
    private boolean scrollEnabled = true;
    private boolean boundsEnabled = true;
    private CustomScrollView.OnScrollListener scrollListener;
    private float touchTop;
    private float touchBottom;

    public WriteScrollView(Context context) {
        super(context);
    }

    public WriteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float touchYPosionY = ev.getY();
        // Intercepting here keeps such a touch away from child views; onTouchEvent then consumes
        // it without passing it to the ScrollView.
        if (!boundsEnabled && (touchYPosionY < touchTop || touchYPosionY > touchBottom)) {
            if (scrollListener != null) {
                scrollListener.onScroll();
            }
            return true;
        }

        // An IllegalArgumentException from the ScrollView's own handling is logged, and the event
        // is reported as not intercepted instead of propagating.
        try {
            if (scrollEnabled) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            Timber.e("onInterceptTouchEvent error : %s", e);
            return false;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float touchYPosionY = ev.getY();
        // The empty branch falls through to return true, so out-of-band touches are consumed
        // without scrolling.
        if (!boundsEnabled && (touchYPosionY < touchTop || touchYPosionY > touchBottom)) {
        } else {
            try {
                if (scrollEnabled) {
                    return super.onTouchEvent(ev);
                }
                return false;
            } catch (IllegalArgumentException e) {
                Timber.e("onTouchEvent error : %s", e);
                return false;
            }
        }
        return true;
    }
}
