/*
 * A FrameLayout whose height measure spec is frozen after its first layout, while its width keeps
 * following the parent.
 */
package com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Keeps the height spec of the first measure pass once laid out, so the size does not change later.
public class StickerConfirmFrameLayout extends FrameLayout {

    private boolean laidOut = false;
    /**
     * Holds a full MeasureSpec (mode and size), not a pixel height; every measure before the first
     * layout overwrites it, so the last pre-layout spec wins.
     */
    private int measuredHeight;

    public StickerConfirmFrameLayout(@NonNull Context context) {
        super(context);
    }

    public StickerConfirmFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerConfirmFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        laidOut = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // laidOut is never reset, so after the first onLayout any later parent spec, such as a
        // smaller AT_MOST height, is ignored for this view's lifetime.
        if (!laidOut) {
            measuredHeight = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, measuredHeight);
    }

}
