/*
 * A FrameLayout that fixes its height: it stores the height measure spec from the passes before
 * its first layout and reuses it for every later pass, while the width spec still changes. The
 * three constructors only forward to FrameLayout.
 */
package com.nhn.android.calendar.ui.main.sticker.quicksticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StickerConfirmFrameLayout extends FrameLayout {
    /**
     * Becomes true on the first onLayout and is never reset, so the height stays fixed for the
     * life of the view.
     */
    private boolean laidOut;
    /**
     * Holds a raw MeasureSpec, with size and mode packed together, not a pixel height. For
     * example, if the first pass offers EXACTLY 800 and a later pass offers 500, the frame still
     * measures at 800.
     */
    private int fixedHeight;

    public StickerConfirmFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        laidOut = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep the height spec measured before the first layout for all later measures.
        if (!laidOut) {
            fixedHeight = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, fixedHeight);
    }

    public StickerConfirmFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerConfirmFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
