/*
 * A layout that asks its ancestors to stop intercepting touches for any gesture passing through
 * it, so a scrolling parent cannot take over drags started inside it. Its own interception is left
 * to ConstraintLayout.
 */
package com.nhn.android.calendar.ui.main.sticker;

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
        // Sent on every event, including each ACTION_DOWN, which resets the disallow flag, so the
        // request holds for every gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
