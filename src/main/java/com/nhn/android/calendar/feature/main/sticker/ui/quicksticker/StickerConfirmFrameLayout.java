/*
 * A FrameLayout that locks its height measure spec to the first one it receives. Until the first
 * layout pass finishes, every incoming height spec is stored. After that, onMeasure ignores new
 * height specs and measures with the stored one, while the width spec still passes through
 * unchanged.
 */
package com.nhn.android.calendar.feature.main.sticker.ui.quicksticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StickerConfirmFrameLayout extends FrameLayout {

    /**
     * fixedHeight holds the raw height MeasureSpec, not a pixel size; laidOut becomes true after
     * the first onLayout and is never reset.
     */
    private int fixedHeight;
    private boolean laidOut;

    public StickerConfirmFrameLayout(@NonNull Context context) {
        super(context);
    }

    public StickerConfirmFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerConfirmFrameLayout(@NonNull Context context,
                                     @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        laidOut = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before the first layout the latest spec is saved, so several measure passes before
        // layout end up using the last one.
        if (!laidOut) {
            fixedHeight = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, fixedHeight);
    }
}
