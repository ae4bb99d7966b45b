/*
 * A RelativeLayout that passes every size change on to one optional listener, after the base class
 * has done its own size handling. The setter sets, replaces or clears the listener with null, and
 * the getter reads it back. With no listener set, a size change does only the default layout work.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CustomRelativeLayout
extends RelativeLayout {
    public static final int stabilityFlags = 8;
    /**
     * Holds at most one listener. Setting a new one replaces the old one.
     */
    @Nullable
    private OnSizeChangedListener sizeChangedListener;

    public CustomRelativeLayout(@Nullable Context context) {
        super(context);
    }

    public CustomRelativeLayout(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomRelativeLayout(@Nullable Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Nullable
    public final OnSizeChangedListener getOnSizeChangedListener() {
        return this.sizeChangedListener;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Reads the field once into a local, so the null check and the call use the same listener.
        OnSizeChangedListener onSizeChangedListener = this.sizeChangedListener;
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(width, height, oldWidth, oldHeight);
        }
    }

    public final void setOnSizeChangedListener(@Nullable OnSizeChangedListener onSizeChangedListener) {
        this.sizeChangedListener = onSizeChangedListener;
    }

    public static interface OnSizeChangedListener {
        public void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
    }
}
