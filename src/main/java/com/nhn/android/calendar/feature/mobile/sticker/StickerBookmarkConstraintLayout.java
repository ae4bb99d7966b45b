/*
 * A ConstraintLayout that tells its parent not to intercept whenever it is asked about a touch.
 * Scrolling parents therefore leave those gestures to this layout and its children, while its own
 * interception keeps the default behavior.
 */
package com.nhn.android.calendar.feature.mobile.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class StickerBookmarkConstraintLayout extends ConstraintLayout {

    public StickerBookmarkConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public StickerBookmarkConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerBookmarkConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keep parent views from taking over touches that start in this layout
        getParent().requestDisallowInterceptTouchEvent(true);
        // The request is sent on every event that reaches here, not only on the first down event.
        return super.onInterceptTouchEvent(ev);
    }
}
