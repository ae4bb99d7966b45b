/*
 * A ScrollView whose measured height is capped by a maxHeight dimension read from its layout
 * attributes. The constructors that take attributes load the cap, except in the layout editor
 * preview. onMeasure then replaces the parent's height spec with an AT_MOST spec of that size, so
 * the view can be shorter than the cap but never taller.
 */
package com.nhn.android.calendar.core.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.R;

public class MaxHeightScrollView extends ScrollView {

    /**
     * Cap in pixels. It stays 0 when the attribute is absent or attributes were not loaded, and 0
     * leaves measuring unchanged.
     */
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // isInEditMode is true in the layout editor, where the cap is not read and stays 0.
        if (!isInEditMode()) {
            loadAttributes(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            loadAttributes(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (!isInEditMode()) {
            loadAttributes(context, attrs);
        }
    }

    private void loadAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            // getDimensionPixelSize converts the dimension to whole pixels for the current screen
            // density.
            maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When a cap is set, the parent's height spec is discarded, so even an EXACTLY or larger
        // AT_MOST height from the parent is reduced to maxHeight.
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
