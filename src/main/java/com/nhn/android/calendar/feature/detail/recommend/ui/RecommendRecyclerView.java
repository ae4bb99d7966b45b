/*
 * RecyclerView whose height is capped at a quarter of the screen. All three constructors turn off
 * nested scrolling.
 */
package com.nhn.android.calendar.feature.detail.recommend.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;

public class RecommendRecyclerView extends RecyclerView {
    public RecommendRecyclerView(Context context) {
        super(context);
        initialize();
    }

    public RecommendRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RecommendRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 디스플레이 높이의 최대 25%까지만 허용
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec((int) (DisplayUtils.getScreenHeight() * 0.25), MeasureSpec.AT_MOST));
    }
}
