/*
 * A ConstraintLayout that, whenever its intercept check runs for a touch event, asks its parent to
 * stop intercepting touches before handling the event as usual. This keeps gestures that start
 * inside it from being taken over by ancestor views.
 */
package com.nhn.android.calendar.feature.main.sticker.ui;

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

    public StickerBookmarkConstraintLayout(@NonNull Context context,
                                           @Nullable AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This runs on every intercept check, so the request is repeated for each event of the
        // gesture before the normal ConstraintLayout handling.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
