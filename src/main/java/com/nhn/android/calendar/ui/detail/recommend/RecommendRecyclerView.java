/*
 * A RecyclerView that caps its measured height at a quarter of the display height and passes the
 * width spec through unchanged.
 */
package com.nhn.android.calendar.ui.detail.recommend;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.support.util.DisplayUtil;

public class RecommendRecyclerView extends RecyclerView {

    public RecommendRecyclerView(Context context) {
        super(context);
    }

    public RecommendRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Limit the height to a quarter of the display height
        int height = (int) (DisplayUtil.getDisplayHeight() * 0.25);
        // The parent's height spec is replaced outright. AT_MOST lets the list shrink to fit its
        // content but never exceed the cap. For example, a 2001-pixel display gives 500 after the
        // cast truncates 500.25.
        heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }

}
