/*
 * A RecyclerView whose measured height is capped at a quarter of the screen height.
 */
package com.nhn.android.calendar.ui.write.recommend;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.support.util.DisplayUtils;

public class RecommendRecyclerView extends RecyclerView {

    public RecommendRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A screen height of 2000 gives a cap of 500. AT_MOST lets shorter content stay shorter,
        // and the parent's own height spec is replaced.
        int expectedHeight = (int) (DisplayUtils.getScreenHeight() * 0.25);
        heightSpec = MeasureSpec.makeMeasureSpec(expectedHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }

    public RecommendRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
