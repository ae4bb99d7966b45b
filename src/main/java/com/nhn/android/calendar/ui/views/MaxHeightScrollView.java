/*
 * Scroll view whose measured height can be capped by a dimension attribute; the cap is read once
 * at construction and applied on every measure pass.
 */
package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.nhn.android.calendar.R;

public class MaxHeightScrollView extends ScrollView {
    /**
     * Pixel cap; 0, the default, means no cap.
     */
    private int maxHeight;

    /**
     * Reads no attributes, so the cap stays 0.
     */
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor the attributes aren't read, so previews measure without a cap.
        if (!isInEditMode()) {
            loadAttributes(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            loadAttributes(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (!isInEditMode()) {
            loadAttributes(context, attrs);
        }
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Null attrs leaves the cap at 0. getDimensionPixelSize turns a dimension such as dp into
        // whole pixels and gives 0 when the attribute is absent.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            maxHeight = array.getDimensionPixelSize(0, 0);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When a cap is set, the parent's height spec is dropped and replaced by AT_MOST maxHeight, so, for example,
        // a 300px cap measures at most 300px even inside a taller parent.
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
